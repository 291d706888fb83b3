/*
 * Checks a claimed bingo prize by scanning a QR code that encodes a player's cards and comparing
 * each card number against the drawn balls passed in by the calling screen. onCreate reads the
 * game type, the drawn balls, the prize key and, for Bingo75, a pattern from the intent, then
 * opens the scanner at once. The scan result callback sends the QR text to the checker for the
 * current game. Each checker first validates the layout, then loads the card colours, evaluates
 * the prize, shows the outcome and returns whether the prize holds. A success flag stays set
 * across rescans, and each button, back press or up arrow ends the activity with a result code the
 * caller can read.
 */
package com.galtatia.bingors

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatia.bingors.databinding.ActivityScanQrBinding
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import java.util.Locale

@Suppress("unused")
class ScanQR : AppCompatActivity() {

    /**
     * Assigned in onCreate before the first scan is launched, so the result callback and every
     * helper can use it.
     */
    private lateinit var binding: ActivityScanQrBinding
    /**
     * Game type from the "BingoRS" extra. It is compared with "Bingo90", "Bingo75", "Bingo30" and
     * "Bingo80" to pick a checker, and passed to comprobarerrorenQR as the game the QR must
     * declare.
     */
    private lateinit var tipoBingo: String
    /**
     * Text after the first five characters of tipoBingo, for example "75" for "Bingo75"; it is
     * used only in the error toast.
     */
    private lateinit var tipoNumericoBingo: String
    /**
     * Comma-separated drawn balls. Every checker splits this and matches card tokens by exact
     * string equality, so "07" and "7" do not match.
     */
    private lateinit var bolassalidas:String
    /**
     * Prize key such as "linea", "2lineas" or "bingo". It selects the checker branch, the scanner
     * prompt and the result titles.
     */
    private lateinit var tipoPremio:String
    /**
     * Localized prize name, recomputed on every scanQRCode call and appended to the continue
     * button after a scan passes.
     */
    private lateinit var localizedprize:String
    /**
     * Assigned only for Bingo75 and read only by comprobarQRBingo75: "nousarpattern" means the
     * whole card, and any other value is a comma list of cell flags.
     */
    private lateinit var patternactual: String
    /**
     * Outcome of the most recent scan only.
     */
    private var premiocorrecto = false
    /**
     * Once set to true it stays true for the life of the activity, so Continue returns RESULT_OK
     * even if later scans fail.
     */
    private var almenosunpremiocorrecto = false
    private lateinit var layoutManager : RecyclerView.LayoutManager
    /**
     * Indexed by card number 1 to 6, with slot 0 only ever cleared. llenarcoloresHeader refills
     * both arrays from each QR before prizes are built.
     */
    private var coloresbkgcarton = IntArray(7)
    private var colorestextcarton = IntArray(7)
    /**
     * Taken from the "beepQR" extra and passed to the scanner options on every launch.
     */
    private var bBeepQR : Boolean = false



    // Register the launcher and result handler
    private val barcodeLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(ScanContract()) { result ->
        if (result.contents == null) {
            // A null contents means the scanner closed without reading a code. The status shows
            // the cancel text in red instead of a prize result.
            Toast.makeText(this@ScanQR, resources.getString(R.string.qr_scan_canceled), Toast.LENGTH_SHORT).show()
            binding.textViewSiNoCorrecto.text = (resources.getString(R.string.qr_scan_canceled).uppercase(Locale.getDefault()))
            binding.textViewSiNoCorrecto.setTextColor(ContextCompat.getColor(this, R.color.background_red))
            binding.textViewSiNoCorrecto.setBackgroundColor(Color.TRANSPARENT)
            // The winning-cards panel is hidden on cancel, even if an earlier scan had filled it.
            binding.llCartones.visibility = View.GONE
        } else {
            // Four separate when checks are used, and at most one of them matches. A type that
            // matches none leaves premiocorrecto at its previous value. Each checker shows its own
            // outcome before it returns.
            when(tipoBingo){
                "Bingo90"-> premiocorrecto = comprobarQRBingo90(result.contents,tipoPremio)
            }
            when(tipoBingo){
                "Bingo75"-> premiocorrecto = comprobarQRBingo75(result.contents,tipoPremio,patternactual)
            }
            when(tipoBingo){
                "Bingo30"-> premiocorrecto = comprobarQRBingo30(result.contents,tipoPremio)
            }
            when(tipoBingo){
                "Bingo80"-> premiocorrecto = comprobarQRBingo80(result.contents,tipoPremio)
            }

            //Si lo encuenta a correcto indico en el boton que salga el premio a validar
            if (premiocorrecto){
                // This is the only place the flag is set to true. It is never cleared after
                // onCreate, so one passing scan is enough for Continue to report success.
                almenosunpremiocorrecto = true
                // The button reads, for example, "<qr_validate> <line name>", using the
                // localizedprize set by the scanQRCode call that started this scan.
                binding.buttonContinuar.text = String.format("%s %s",  resources.getString(R.string.qr_validate),localizedprize)
            }else{
                // A failed or malformed scan only clears the background here. The text comes from
                // mostrarMensajeNoCorrecto, or stays as it was on the error path, where a toast is
                // shown and a new scan has already started.
                binding.textViewSiNoCorrecto.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Sets up the screen, reads the extras and starts the first scan immediately. Every exit path
     * finishes with a result: RESULT_OK or RESULT_FIRST_USER from Continue, and 2 from Cancel,
     * back or up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        //Evitamos que el ScreenSaver entre en funcionamiento, para que no se apague la pantalla
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // binding must exist before scanQRCode runs below, because that method and the result
        // callback both read views through it.
        binding = ActivityScanQrBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        //Forzamos que ocupe toda la pantalla
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API 30 the status bar is hidden through the insets controller, which can be
            // null. Older versions use the deprecated fullscreen window flag.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        //Obtenemos parametros pasados
        tipoBingo = intent.getStringExtra("BingoRS").toString()
        // Requires tipoBingo to have at least five characters. For example, "Bingo30".substring(5)
        // gives "30". toString turns a missing extra into the text "null", which matches no game
        // type.
        tipoNumericoBingo = tipoBingo.substring(5)
        bolassalidas = intent.getStringExtra("Bolas").toString()
        tipoPremio = intent.getStringExtra("TipoPremio").toString()
        // Defaults to false, so the scanner stays silent unless the caller asks for a beep.
        bBeepQR = intent.getBooleanExtra("beepQR", false)

        // checkNotNull throws IllegalStateException when the theme provides no action bar. The
        // code below relies on having one.
        val actionBar = checkNotNull(supportActionBar)
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The up arrow is shown and the home icon hidden. A tap on the arrow arrives at
        // onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.title = "$tipoBingo  "+resources.getString(R.string.qr_check)
        // Only Bingo75 reads patternactual, so the other game types can leave this lateinit field
        // unassigned.
        if (tipoBingo == "Bingo75") patternactual = intent.getStringExtra("Pattern").toString()

        almenosunpremiocorrecto = false

        // Launching here is allowed because barcodeLauncher was registered during construction,
        // before the activity is started, as registerForActivityResult requires.
        scanQRCode()

        //Si presionamos el boton ScanQR lanzamos la instrucción de lectura
        binding.buttonScanQR.setOnClickListener {
            // A rescan evaluates the new QR and overwrites the status text and prize list from the
            // previous scan.
            scanQRCode()
        }

        binding.buttonContinuar.setOnClickListener {

            val i = Intent()
            // The result reflects whether any scan in this session passed, not only the last one.
            if (almenosunpremiocorrecto){
                setResult (RESULT_OK, i)
            } else {
                // RESULT_FIRST_USER (1) tells the caller that scans were made but none of them
                // confirmed the prize.
                setResult(RESULT_FIRST_USER, i)
            }
            finish()
        }

        binding.buttonCancelar.setOnClickListener{
            val i = Intent()
            // Code 2 keeps cancellation apart from both Continue outcomes. Back and up send the
            // same code.
            setResult(2, i)
            finish()
        }

        // The callback is enabled from the start and tied to this activity's lifecycle. It
        // replaces the default back behaviour so that back also returns code 2.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val i = Intent()
                setResult(2, i)
                finish()
            }
        })

        binding.textViewSiNoCorrecto.setOnClickListener {
            // Tapping the status text writes the drawn-ball string to the log under the tag
            // "bolasalidas".
            Log.i("bolasalidas",bolassalidas)
        }
    }

    /**
     * Sets up and launches one scan. The QR text arrives later, asynchronously, in the
     * barcodeLauncher callback.
     */
    private fun scanQRCode() {
        // The panel is hidden only while no winners text exists, so the card numbers from an
        // earlier passing scan stay visible while a new scan runs.
        if (binding.tvCartonesGanadores.text == ""){
            binding.llCartones.visibility = View.GONE
        }

        val options = ScanOptions()
        // Restricts decoding to QR codes, so other barcode formats are not returned as results.
        options.setDesiredBarcodeFormats("QR_CODE")
        options.setBeepEnabled(bBeepQR)

        // Maps the same prize keys used by the result titles. An unknown key gives a single space.
        localizedprize = when(tipoPremio){
            "4esquinas" -> resources.getString(R.string.qr_4corners)
            "centro" -> resources.getString(R.string.qr_centre)
            "diagonal" -> resources.getString(R.string.qr_diagonal)
            "bingo" -> resources.getString(R.string.qr_bingo)
            "linea" -> resources.getString(R.string.qr_line)
            "2lineas" -> resources.getString(R.string.qr_2lines)
            "columna" -> resources.getString(R.string.qr_column)
            "3lineas" -> resources.getString(R.string.qr_3lines)
            "1linea" -> resources.getString(R.string.qr_1line)
            else -> " "
        }

        // The prompt reads, for example, "<qr_scanning> Bingo90 <qr_qrcode> LINE", with the prize
        // name in upper case.
        options.setPrompt(String.format("%s %s %s %s", resources.getString(R.string.qr_scanning),
        tipoBingo, resources.getString(R.string.qr_qrcode), localizedprize.uppercase(Locale.getDefault())))
        barcodeLauncher.launch(options)
    }

    /**
     * Returns true when the QR text does not fit the expected layout. Fields are split on ';': [0]
     * must be "CartonesRS", [1] the game, [2] a card count from 1 to 6, then two colour fields per
     * card, then data rows. Each data row is a label followed by numbers separated by ','. For
     * example, two Bingo90 cards take 3 + 4 + 6 = 13 fields.
     */
    private fun comprobarerrorenQR(quebingo:String, qr:String): Boolean {


        // Trailing empty fields from a final ';' are dropped, so a terminator is not counted as a
        // data row.
        val lineas = qr.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        //Cabecera
        //CartonesRS;Tipo Bingo;numerocartones;color_texto1;color_bkg1
        var numerocolumnas = 1

        //Controles de que no es un QR correcto BingoRS
        if (lineas[0] != "CartonesRS") return true //QR alien o sin licencia BingoRS
        // The range 1..6 matches the seven-slot colour arrays, which are indexed by card number.
        val numerocartones = lineas[2].toInt()
        if (numerocartones !in 1..6) return true //QR con numero de cartones / numero de linea incorrectos
        // Bingo90 cards have 3 rows of 6 tokens: the label plus five numbers.
        if (quebingo == "Bingo90"){ if (lineas[1]!="Bingo90") return true //No es un QR del Bingo 90, es de otro juego
            if (lineas.size < 8) return true
            // calculo is the number of data rows, meaning all fields minus the three header fields
            // and the colour pairs. Example: 13 fields and 2 cards give 13 - 7 = 6, and 6 % 3 == 0
            // passes. The row total is tested only for divisibility, not compared with
            // numerocartones.
            val calculo = (lineas.size - (3 + numerocartones * 2))
            if (calculo % 3 != 0) return true
            numerocolumnas = 6
        }
        // Bingo75 cards have 5 rows of 6 tokens. Fewer than 9 fields is rejected.
        if (quebingo == "Bingo75") { if (lineas[1] != "Bingo75") return true
            if (lineas.size < 9) return true
            val calculo = (lineas.size - (3 + numerocartones * 2))
            if (calculo % 5 != 0) return true
            numerocolumnas = 6
        }
        // Bingo30 cards have 3 rows of 4 tokens: the label plus three numbers.
        if (quebingo == "Bingo30"){ if (lineas[1]!="Bingo30") return true
            if (lineas.size < 8) return true
            val calculo = (lineas.size - (3 + numerocartones * 2))
            if (calculo % 3 != 0) return true
            numerocolumnas = 4
        }
        // Bingo80 cards have 4 rows of 5 tokens: the label plus four numbers.
        if (quebingo == "Bingo80"){ if (lineas[1]!="Bingo80") return true
            if (lineas.size < 9) return true
            val calculo = (lineas.size - (3 + numerocartones * 2))
            if (calculo % 4 != 0) return true
            numerocolumnas = 5
        }
        //Comprobamos que las cabeceras son correctas
        for (n in 3..2 + numerocartones*2){
            // The colour fields run from index 3 to 2 + 2 × count, for example 3 to 6 for two
            // cards. Each one must start with '-', and the rest must pass Utils.isNotInteger as
            // false.
            if (lineas[n][0]!='-') return true
            val steadycabecera = lineas[n].substring(1)
            if (Utils.isNotInteger(steadycabecera)) return true
        }
        //Comprobamos que los bloques de cartones tienen el formato correcto y los datos en cada columna son enteros
        for (n in 3 + numerocartones*2 .. lineas.size - 1){
            // Each data row must split into exactly numerocolumnas tokens, with the label counted
            // as the first.
            val datoscolumna = lineas[n].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (datoscolumna.size != numerocolumnas) return true
            // The label needs 'C' at index 0, a digit at index 1 (the card), 'L' at index 3 and a
            // digit at index 4 (the line). Index 2 is not checked.
            if (datoscolumna[0][0]!= 'C')   return true
            val cariton = datoscolumna[0].substring(1,2)
            if (Utils.isNotInteger(cariton)) return true
            if (datoscolumna[0][3]!= 'L')   return true
            val nlinea = datoscolumna[0].substring(4,5)
            if (Utils.isNotInteger(nlinea)) return true
            // Every number after the label must pass the integer check. Values are not
            // range-checked.
            for (a in 1 ..numerocolumnas-1){
                if (Utils.isNotInteger(datoscolumna[a])) return true
            }
        }
        // The header, the colour fields and every data row passed.
        return false
    }

    /**
     * Checks Bingo90 cards for "linea" (any full row) and "bingo" (all 15 numbers). Any other
     * prize key finds nothing and shows the not-correct message.
     */
    private fun comprobarQRBingo90(qr:String, tipoPremio:String): Boolean {

        var esunopremioganador = false


        val lineas = qr.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        val bolas = bolassalidas.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

        val mispremios = ArrayList<Premio>()

        //Comprobar errores en el QR para avisar al usuario
        if (comprobarerrorenQR(tipoBingo,qr)) {
            mostrarMensajeError()
            return false
        }

        //Obtenemos el color de los cartones
        val nlineacolores = llenarcoloresHeader(lineas)

        //Si el premio a comprobar es 'linea'
        if (tipoPremio == "linea"){
            // Número de línea dentro del cartón (1 a 3)
            var numerolinea = 1
            // Rows are checked one at a time. numerolinea follows row position within each
            // three-row card, not the L digit in the label.
            for (a in nlineacolores*2 + 3 ..  lineas.size -1) {
                val datoslinea = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                // The card digit at label index 1 selects the colour slot, for example 2 selects
                // colorestextcarton[2].
                val numeroCartonReal = datoslinea[0].substring(1,2).toInt()
                val title = resources.getString(R.string.qr_card) + datoslinea[0].substring(1,2)

                var numerocoincidencias = 0
                for (s in datoslinea) {
                    // The label is matched too, but it can only count if the same text appears in
                    // the drawn list. Five matches therefore means all five numbers were drawn.
                    if (bolas.contains(s)) numerocoincidencias++
                }
                if (numerocoincidencias == 5) {
                    val description = resources.getString(R.string.qr_line).uppercase(Locale.getDefault()) + " " + numerolinea
                    mispremios.add(Premio(numeroCartonReal,title,description,colorestextcarton[numeroCartonReal],coloresbkgcarton[numeroCartonReal]))
                    esunopremioganador = true
                }
                // The pre-increment resets to 1 after the third row, giving 1, 2, 3, 1, 2, 3
                // across consecutive cards.
                if (++numerolinea == 4) numerolinea = 1
            }
        }

        //Si el premio a comprobar es 'bingo'
        if (tipoPremio == "bingo"){
            // Stepping by 3 groups each card's three rows. The last start is size - 3, so a + 2 is
            // the final field.
            for (a in nlineacolores*2 + 3 .. lineas.size -3  step 3) {
                // Tokens are trimmed here, so spaces around numbers still match in this branch,
                // unlike the linea branch.
                val linea11 = lineas[a].split(",").map { it.trim() }
                val linea22 = lineas[a+1].split(",").map { it.trim() }
                val linea33 = lineas[a+2].split(",").map { it.trim() }
                val linea = linea11 + linea22 + linea33
                val numeroCartonReal = linea[0].substring(1,2).toInt()  // titulo para Recyclerview

                var numeroCartones = 0
                for (s in linea) {
                    if (bolas.contains(s)) numeroCartones++
                }
                // 15 is 3 rows × 5 numbers, meaning every number on the card has been drawn.
                if (numeroCartones == 15){
                    val titulo = resources.getString(R.string.qr_card) + numeroCartonReal
                    mispremios.add(Premio(numeroCartonReal,titulo,"BINGO",colorestextcarton[(numeroCartonReal)],coloresbkgcarton[(numeroCartonReal)]))
                    esunopremioganador = true
                }
            }
        }

        // The message is shown before returning, so the callback only has to update the button or
        // background.
        if (esunopremioganador){
            //Mensaje para indicar que el premio es CORRECTO
            mostrarMensajeCorrecto(mispremios)
        }else{
            //Mensaje para indicar que el premio NO es CORRECTO
            mostrarMensajeNoCorrecto()
        }

        return esunopremioganador
    }

    /**
     * Checks Bingo75 five-by-five cards. "linea" and "2lineas" pool rows, columns and both
     * diagonals per card and compare the count with a threshold. "bingo" needs either the whole
     * card or the cells flagged in pattern.
     */
    private fun comprobarQRBingo75(qr:String, tipoPremio:String,pattern:String): Boolean {

        var esunopremioganador = false


        val lineas = qr.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        val bolas = bolassalidas.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

        val mispremios = ArrayList<Premio>()
        val numerocartonactual = ArrayList<Int>()

        // Listas de premios por cartón (1 a 6)
        val columna1: MutableList<Premio> = mutableListOf()
        // columna1 to columna6 each hold the winning rows, columns and diagonals of one card
        // number, despite the name.
        val columna2: MutableList<Premio> = mutableListOf()
        val columna3: MutableList<Premio> = mutableListOf()
        val columna4: MutableList<Premio> = mutableListOf()
        val columna5: MutableList<Premio> = mutableListOf()
        val columna6: MutableList<Premio> = mutableListOf()

        // Contadores para cada cartón
        val lineascartones = IntArray(7) // índices del 1 al 6 para cartones
        //Comprobar errores en el QR para avisar al usuario
        if (comprobarerrorenQR(tipoBingo,qr)) {
            mostrarMensajeError()
            return false
        }

        //Obtenemos el color de los cartones
        val nlineacolores = llenarcoloresHeader(lineas)

        //Recorrer todas las líneas y buscar los premios quiera el usuario
        if (tipoPremio == "linea" || tipoPremio == "2lineas") {

            //Premios de lineas
            // Número de línea dentro del cartón (1 a 5)
            var numerolinea = 1
            // Rows are checked one at a time, with numerolinea cycling 1 to 5 by position within
            // each card.
            for (a in nlineacolores * 2 + 3..lineas.size - 1) {
                val datoslinea = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val numeroCartonReal =datoslinea[0].substring(1,2).toInt() // Número de cartón real, titulo para Recyclerview
                val titulo = resources.getString(R.string.qr_card) + datoslinea[0].substring(1,2)

                // Verificar si hay 4 o 5 números que coinciden con las bolas extraídas
                val numeroCoincidencias = datoslinea.count { it in bolas }
                // Index 3 is the middle number of the row. A "0" there is the free centre, which
                // is never drawn, so that row needs only 4. Example: numbers 4,19,0,50,70 with 4,
                // 19, 50 and 70 drawn give 4 and win.
                val LinesRequeridas = if (datoslinea[3] == "0") 4 else 5

                if (numeroCoincidencias == LinesRequeridas) {
                    //para 2lineas se cuentan las lineas hechas
                    val numerocarton = Character.getNumericValue(datoslinea[0][1])
                    lineascartones[numerocarton]++
                    val premio = Premio(numerocarton, titulo, resources.getString(R.string.qr_line).uppercase(Locale.getDefault())
                            + " " + numerolinea, colorestextcarton[numeroCartonReal], coloresbkgcarton[numeroCartonReal])
                    // A card number outside 1..6 matches no branch, and its prize is dropped.
                    when (numerocarton) {
                        1 -> columna1.add(premio)
                        2 -> columna2.add(premio)
                        3 -> columna3.add(premio)
                        4 -> columna4.add(premio)
                        5 -> columna5.add(premio)
                        6 -> columna6.add(premio)
                    }
                }
                // Resets after the fifth row so each card's rows are numbered 1 to 5.
                if (++numerolinea == 6) numerolinea = 1
            }
            //Premios de columnas
            for (a in nlineacolores * 2 + 3..lineas.size - 1 step 5) {
                // Each card takes five consecutive rows, a to a + 4. Stepping by 5 moves to the
                // next card.
                val colactual1 = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual2 = lineas[a + 1].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual3 = lineas[a + 2].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual4 = lineas[a + 3].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual5 = lineas[a + 4].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val numeroCartonReal = colactual1[0].substring(1, 2).toInt() //  Numero real cartón, titulo para Recyclerview
                val titulo = resources.getString(R.string.qr_card) + numeroCartonReal

                var numColocalizados = 0
                // n is the token index of the column, 1 to 5. Index 0 holds the label.
                for (n in 1..5) {
                    val columna = arrayOf(
                            colactual1[n],
                            colactual2[n],
                            colactual3[n],
                            colactual4[n],
                            colactual5[n]
                    )
                    // numColocalizados always equals n and supplies the column number in the
                    // description.
                    numColocalizados++

                    val numeroCoincidencias = columna.count { it in bolas }
                    // columna[2] is row 3 of the column. A "0" there is the free centre, so the
                    // middle column needs only 4 matches.
                    val LinesRequeridas = if (columna[2] == "0") 4 else 5

                    if (numeroCoincidencias == LinesRequeridas) {
                        //para 2lineas se cuentan las lineas hechas
                        lineascartones[numeroCartonReal]++
                        val premio = Premio(numeroCartonReal, titulo,resources.getString(R.string.qr_column).uppercase(Locale.getDefault()) +
                                " " + numColocalizados, colorestextcarton[numeroCartonReal],
                                coloresbkgcarton[numeroCartonReal])
                        when (numeroCartonReal) {
                            1 -> columna1.add(premio)
                            2 -> columna2.add(premio)
                            3 -> columna3.add(premio)
                            4 -> columna4.add(premio)
                            5 -> columna5.add(premio)
                            6 -> columna6.add(premio)
                        }
                    }
                }
            }
            //Premios diagonales
            for (a in nlineacolores*2 + 3..lineas.size - 1 step 5) {
                // Same five-row block walk as the column loop, this time reading the two
                // diagonals.
                val colactual1 = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual2 = lineas[a + 1].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual3 = lineas[a + 2].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual4 = lineas[a + 3].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val colactual5 = lineas[a + 4].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val numeroCartonReal = colactual1[0].substring(1,2).toInt() //  Numero real cartón, titulo para Recyclerview
                val titulo = resources.getString(R.string.qr_card) + numeroCartonReal

                var numfila = 0
                // The first diagonal takes row i, column i. The second runs from top right to
                // bottom left. Both pass through the centre cell colactual3[3].
                repeat(2) {
                    numfila++
                    val diagonal = if (numfila == 1) {
                        arrayOf( colactual1[1], colactual2[2], colactual3[3], colactual4[4],colactual5[5] )
                    } else {
                        arrayOf( colactual1[5], colactual2[4], colactual3[3], colactual4[2],colactual5[1] )
                    }
                    // Verifica si hay 4 números que coincidan con las bolas extraídas
                    val numeroCoincidencias = diagonal.count { it in bolas }
                    // Si hay 4 números que coinciden, se añaden al premio correspondiente

                    if (numeroCoincidencias == 4) {
                        lineascartones[numeroCartonReal]++
                        val premio = Premio(
                                numeroCartonReal,
                                titulo,
                                resources.getString(R.string.qr_diagonal).uppercase(Locale.getDefault()) + " " + numfila + " (" + (if (numfila == 1) "\\)" else "/)"),
                                colorestextcarton[numeroCartonReal],
                                coloresbkgcarton[numeroCartonReal])
                        when (numeroCartonReal) {
                            1 -> columna1.add(premio)
                            2 -> columna2.add(premio)
                            3 -> columna3.add(premio)
                            4 -> columna4.add(premio)
                            5 -> columna5.add(premio)
                            6 -> columna6.add(premio)
                        }
                    }
                }
            }
            //Agrupar premios por número de cartón requerido para lograr los 2 lineas
            val lineasRequeridas = if (tipoPremio == "2lineas") 1 else 0
            // Cards 1 to 6 are checked against the threshold just set: 0 for "linea" and 1 for
            // "2lineas".
            for (i in 1..6) {
                val premiosCartonN = when (i) {
                    1 -> columna1
                    2 -> columna2
                    3 -> columna3
                    4 -> columna4
                    5 -> columna5
                    6 -> columna6
                    else -> mutableListOf()
                }
                if (premiosCartonN.size > lineasRequeridas) {
                    // Agregar a la lista de premios ganados
                    mispremios.addAll(premiosCartonN)
                    for (a in mispremios) {
                        numerocartonactual.add(a.numerocarton)
                    }
                    esunopremioganador = true

                }
            }
        }
        //Si el premio a comprobar es 'bingo'
        if (tipoPremio == "bingo")
        {
            //Sin pattern, el BINGO es tachar todos los números del cartón, si se ha marcado el patterrn se miraran los cartones que lo han cumplido
            if (pattern == "nousarpattern")
            {
                // The same token list as bolas, split again for this branch.
                val numerosbolasextraidas = bolassalidas.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                // Each iteration covers one card: five rows starting at a.
                for (a in nlineacolores * 2 + 3 .. lineas.size - 1 step 5) {

                    val sb = StringBuilder()
                    sb.clear()

                    // Character 1 of the first row is the card digit in its label.
                    val titulocarton = lineas[a].substring(1,2).toInt() // titulo para Recyclerview
                    val titulo = resources.getString(R.string.qr_card) + lineas[a].substring(1,2)

                    val max = a + 5
                    for (n in a..max-1 step 1) {
                        // substring(6) drops the first six characters, meaning a five-character
                        // label and its comma, and leaves only that row's numbers.
                        sb.append(lineas[n].substring(6))
                        sb.append(",")
                    }
                    // The final comma is removed before splitting, which leaves 25 cell values in
                    // row-major order.
                    val contenidocarton = sb.substring(0,sb.length-1).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

                    var numeroCartones = 0
                    for (s in  contenidocarton) {
                        if (s in  numerosbolasextraidas) numeroCartones++
                    }
                    // 24 is the 25 cells minus the free centre, which cannot be drawn.
                    if (numeroCartones == 24){
                        mispremios.add(Premio(titulocarton,titulo,"BINGO",colorestextcarton[(titulocarton)],coloresbkgcarton[(titulocarton)]))
                        esunopremioganador = true
                    }
                }
            }
            //Con Pattern, el BINGO es tachar todos los números del cartón que el pattern requiere
            else
            {
                // celdasPattern is read in the same row-major order as contenidocarton, with "1"
                // marking a cell the pattern requires. For example, a pattern with 8 ones sets
                // celdasRequeridas to 8, and the card wins once all 8 required cells have been drawn.
                val celdasPattern = pattern.split(",").dropLastWhile{it.isEmpty()}.toTypedArray()
                // Drawn balls, matched against the card cells below.
                val respuesta = bolassalidas.split(",").dropLastWhile{it.isEmpty()}.toTypedArray()
                val celdasRequeridas = celdasPattern.count {it=="1"}
                // Same five-row block walk and label stripping as the no-pattern branch, so
                // contenidocarton lines up index by index with celdasPattern.
                for (a in nlineacolores * 2 + 3 .. lineas.size -1 step 5) {
                    var aciertos = 0
                    val sb = StringBuilder()
                    sb.clear()

                    val titulocarton = lineas[a].substring(1,2).toInt() // titulo para Recyclerview
                    val titulo = resources.getString(R.string.qr_card) + lineas[a].substring(1,2)
                    val mxmax = a + 5
                    for (n in a..mxmax-1 step 1) {
                        sb.append(lineas[n].substring(6))
                        sb.append(",")
                    }
                    val contenidocarton = sb.substring(0, sb.length - 1).split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                    for (s in respuesta) {
                        for (index in contenidocarton.indices) {
                            // Only drawn balls found in a required position add to aciertos, so
                            // matches elsewhere on the card do not help.
                            if (s == contenidocarton[index] && celdasPattern[index] == "1") aciertos++
                        }
                    }
                    // The card wins only when the hits equal the number of required cells, for
                    // example 8 of 8.
                    if (aciertos == celdasRequeridas){
                        mispremios.add(Premio(titulocarton,titulo,"BINGO",colorestextcarton[(titulocarton)],coloresbkgcarton[(titulocarton)]))
                        esunopremioganador = true
                    }
                }
            }

            //Obtenemos el numero real del cartón
            for (a in mispremios){ numerocartonactual.add(a.numerocarton) }
        }
        // Both branches show their message before the result is returned to the callback.
        if (!esunopremioganador){
            //Mensaje para indicar que el premio NO es CORRECTO
            mostrarMensajeNoCorrecto()
        }else{
            //Mensaje para indicar que el premio ES CORRECTO
            mostrarMensajeCorrecto(mispremios)
        }

        return esunopremioganador
    }

    /**
     * Checks Bingo30 three-by-three cards for "linea", "columna", "diagonal" and "bingo". A prize
     * key outside these finds nothing.
     */
    private fun comprobarQRBingo30(qr:String, tipoPremio:String): Boolean {

        var esunopremioganador = false

        val lineas = qr.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        val bolas = bolassalidas.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

        val mispremios = ArrayList<Premio>()
        val numerocartonactual = ArrayList<Int>()


        //Comprobar errores en el QR para avisar al usuario
        if (comprobarerrorenQR(tipoBingo,qr)) {
            mostrarMensajeError()
            return false
        }

        //Obtenemos el color de los cartones
        val nlineacolores = llenarcoloresHeader(lineas)

        //Si el premio a comprobar es 'linea'
        if (tipoPremio == "linea"){
            // Rows are checked one at a time, across all cards.
            for (a in nlineacolores*2 + 3 .. lineas.size - 1 ) {
                val datoslinea = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val cartonreal = datoslinea[0].substring(1,2).toInt() // numero de cartón real, titulo para Recyclerview
                val titulo = resources.getString(R.string.qr_card) + datoslinea[0].substring(1,2)
                var numerocoincidencias = 0
                for (s in datoslinea) {
                    if (s in bolas) numerocoincidencias++
                }

                // Three matches means every number in the row was drawn.
                if (numerocoincidencias == 3){
                    val description = resources.getString(R.string.qr_line).uppercase(Locale.getDefault()) + " " + datoslinea[0].substring(datoslinea[0].length-1)
                    mispremios.add(Premio(cartonreal,titulo,description,colorestextcarton[(cartonreal)],coloresbkgcarton[(cartonreal)]))
                    for (premio in mispremios) { numerocartonactual.add(premio.numerocarton) }

                    esunopremioganador = true
                }
            }
        }
        //Si el premio a comprobar es 'columna'
        if (tipoPremio == "columna"){
            // Each card takes three consecutive rows. Stepping by 3 moves to the next card.
            for (a in nlineacolores*2 + 3 .. lineas.size -1  step 3) {
                val linea1 = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val linea2 = lineas[a+1].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val linea3 = lineas[a+2].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val cartonreal = linea1[0].substring(1,2).toInt() // numero de cartón real, titulo para Recyclerview
                val titulo = resources.getString(R.string.qr_card) + linea1[0].substring(1,2)
                var numerocolumna = 0
                // n is the token index of the column, 1 to 3. numerocolumna mirrors it for the
                // description.
                for (n in 1..3) {
                    val columna = arrayOf( linea1[n], linea2[n], linea3[n] )
                    numerocolumna++

                    val numeroCoincidencias = columna.count { it in bolas }
                    Log.i("numcarton",3.toString())
                    // All three cells of the column must be drawn.
                    if (numeroCoincidencias == 3){
                        val description = resources.getString(R.string.qr_column).uppercase(Locale.getDefault()) + " " + numerocolumna
                        mispremios.add(Premio(cartonreal,titulo,description,colorestextcarton[(cartonreal)],coloresbkgcarton[(cartonreal)]))
                        for (a in mispremios){ numerocartonactual.add(a.numerocarton) }
                        esunopremioganador = true
                    }
                }
            }
        }
        //Si el premio a comprobar es 'diagonal'
        if (tipoPremio == "diagonal"){
            // Same three-row block walk as the column branch.
            for (a in nlineacolores*2 +3 .. lineas.size - 1 step 3) {
                val linea1 = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val linea2 = lineas[a+1].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val linea3 = lineas[a+2].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val cartonreal = linea1[0].substring(1,2).toInt() // numero de cartón real, titulo para Recyclerview
                val titulo = resources.getString(R.string.qr_card) + linea1[0].substring(1,2)

                var numfila = 0
                // The first diagonal is (1,1), (2,2), (3,3) and the second is (1,3), (2,2), (3,1).
                // Both share the centre linea2[2].
                repeat(2){
                    numfila++
                    val diagonal = if (numfila == 1) {
                        arrayOf( linea1[1], linea2[2], linea3[3] )
                    } else {
                        arrayOf( linea1[3], linea2[2], linea3[1] )
                    }

                    val numeroCoincidencias = diagonal.count { it in bolas }

                    if (numeroCoincidencias == 3){
                        // The first diagonal gets "(\)" and the second "(/)", as in the Bingo75
                        // checker.
                        val description = resources.getString(R.string.qr_diagonal).uppercase(Locale.getDefault()) + " " + numfila + " (" + (if (numfila==1) "\\)" else "/)")
                        mispremios.add(Premio(cartonreal,titulo,description,colorestextcarton[(cartonreal)],coloresbkgcarton[(cartonreal)]))
                        for (a in mispremios){ numerocartonactual.add(a.numerocarton) }
                        esunopremioganador = true
                    }
                }
            }
        }
        //Si el premio a comprobar es 'bingo'
        if (tipoPremio == "bingo"){
            // Same three-row block walk. The three rows are joined into one array to test the
            // whole card.
            for (a in nlineacolores*2 + 3 .. lineas.size - 1  step 3) {
                val linea1 = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val linea2 = lineas[a+1].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val linea3 = lineas[a+2].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                // The joined array includes the three labels, which count only if their text
                // appears among the drawn balls.
                val linea = linea1 + linea2 + linea3
                val cartonreal = linea1[0].substring(1,2).toInt() // numero de cartón real, titulo para Recyclerview
                val titulo = resources.getString(R.string.qr_card) + linea1[0].substring(1,2)

                val numerocoincidencias = linea.count { it in bolas }

                // 9 is 3 rows × 3 numbers, meaning the whole card has been drawn.
                if (numerocoincidencias == 9){
                    mispremios.add(Premio(cartonreal,titulo,"BINGO",colorestextcarton[(cartonreal)],coloresbkgcarton[(cartonreal)]))
                    for (a in mispremios){ numerocartonactual.add(a.numerocarton) }
                    esunopremioganador = true
                }
            }
        }

        if (esunopremioganador){
            //Mensaje para indicar que el premio es CORRECTO
            mostrarMensajeCorrecto(mispremios)
        }else{
            //Mensaje para indicar que el premio NO es CORRECTO
            mostrarMensajeNoCorrecto()
        }

        return esunopremioganador
    }

    /**
     * Checks Bingo80 four-by-four cards. "1linea", "2lineas" and "3lineas" pool rows, columns and
     * both diagonals per card against a threshold. "4esquinas", "centro" and "bingo" check fixed
     * cell sets.
     */
    private fun comprobarQRBingo80(qr:String, tipoPremio:String): Boolean {

        var esunopremioganador = false


        val lineas = qr.split(";").dropLastWhile { it.isEmpty() }.toTypedArray()
        val bolas = bolassalidas.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()

        val mispremios = ArrayList<Premio>()

        // Listas de premios
        val mispremios1: MutableList<Premio> = mutableListOf()
        val mispremios2: MutableList<Premio> = mutableListOf()
        val mispremios3: MutableList<Premio> = mutableListOf()
        val mispremios4: MutableList<Premio> = mutableListOf()
        val mispremios5: MutableList<Premio> = mutableListOf()
        val mispremios6: MutableList<Premio> = mutableListOf()
        // listas[card - 1] is the prize list of that card, so card 1 uses mispremios1.
        val listas = listOf(mispremios1, mispremios2, mispremios3, mispremios4, mispremios5, mispremios6)

        // Running prize count per card, at indexes 1 to 6. It numbers the "-L" suffix of the
        // titles.
        val numerocartones = IntArray(7) { 0 }

        //Comprobar errores en el QR para avisar al usuario
        if (comprobarerrorenQR(tipoBingo,qr)) {
            mostrarMensajeError()
            return false
        }

        //valores del header
        //Obtenemos el color de los cartones
        val nlineacolores = llenarcoloresHeader(lineas)

        //Si el premio a comprobar es 1linea, 2lineas o 3lineas
        if (tipoPremio == "2lineas" || tipoPremio == "3lineas" || tipoPremio == "1linea")
        {
            //bucle de premios en horizontal
            // Número de línea dentro del cartón (1 a 4)
            var numerolinea = 1
            // Rows are checked one at a time, with numerolinea cycling 1 to 4 by position within
            // each card.
            for (a in nlineacolores * 2 + 3..lineas.size - 1) {
                val datoslinea = lineas[a].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                val numeroCartonReal = datoslinea[0].substring(1, 2).toInt() // Número de cartón real, titulo para Recyclerview
                val title = resources.getString(R.string.qr_card) + datoslinea[0].substring(1, 2)

                // Verificar si hay 4 números que coinciden con las bolas extraídas
                val numeroCoincidencias = datoslinea.count { it in bolas }

                // Four matches means every number in the row was drawn.
                if (numeroCoincidencias == 4) {
                    //para 2lineas se cuentan las lineas hechas y se marca la siguiente linea a marcar
                    val numerocarton = Character.getNumericValue(datoslinea[0][1]) //con getNumericValue podemos hacer un indide en el array de 6 en rango [1-6]
                    // The count is increased before building the title, so a card's first prize is
                    // "-L1". Example: card 2's second prize is titled "<qr_card>2-L2". The counter
                    // is shared by rows, columns and diagonals.
                    numerocartones[numerocarton]++
                    val titulo= title+ "-L" + numerocartones[numerocarton]
                    val premio = Premio(numerocarton,titulo,resources.getString(R.string.qr_line).uppercase(Locale.getDefault())+ " " + numerolinea,colorestextcarton[(numeroCartonReal)],coloresbkgcarton[(numeroCartonReal)])
                    // Only cards 1 to 6 have a list. Other numbers are not stored.
                    if (numerocarton in 1..6) { listas[numerocarton - 1].add(premio) }
                }
                // Resets after the fourth row so each card's rows are numbered 1 to 4.
                if (++numerolinea == 5) numerolinea = 1
            }
            //Bucle de premios en vertical
            for (a in nlineacolores * 2 + 3..lineas.size - 1 step 4) {
                // filter removes every empty token, not just trailing ones, before indexing by
                // column.
                val linea1 = lineas[a].split(",").filter { it.isNotEmpty() }
                val linea2 = lineas[a+ 1].split(",").filter { it.isNotEmpty() }
                val linea3 = lineas[a + 2].split(",").filter { it.isNotEmpty() }
                val linea4 = lineas[a + 3].split(",").filter { it.isNotEmpty() }
                val lineaTotal = listOf(linea1, linea2, linea3, linea4)

                val numerocartonreal = linea1[0].substring(1, 2).toInt() // Número real cartón, titulo para Recyclerview
                val title = resources.getString(R.string.qr_card) + linea1[0].substring(1, 2)

                // col is the token index 1 to 4. The map takes that index from each of the four
                // rows to form the column.
                for (col in 1..4) {
                    val columna = lineaTotal.map { it[col] }

                    val othgradecolumna = columna.count { it in bolas }

                    // All four cells of the column must be drawn.
                    if (othgradecolumna == 4) {
                        numerocartones[numerocartonreal]++
                        val titulo= title+ "-L" + numerocartones[numerocartonreal]
                        val premio = Premio(numerocartonreal,titulo,resources.getString(R.string.qr_column).uppercase () + " " + (col),colorestextcarton[(numerocartonreal)],coloresbkgcarton[(numerocartonreal)])
                        if (numerocartonreal in 1..6) { listas[numerocartonreal - 1].add(premio) }
                    }
                }
            }

            //Bucle de premios en diagonal
            for (a in nlineacolores * 2 + 3..lineas.size - 1 step 4) {
                // Character 1 of the first row in the block is the card digit in its label.
                val numerocartonreal = lineas[a].substring(1, 2).toInt() // Número real cartón, titulo para Recyclerview
                val title = resources.getString(R.string.qr_card) + numerocartonreal

                // Index 0 reads (1,1), (2,2), (3,3), (4,4), and index 1 reads (1,4), (2,3), (3,2),
                // (4,1). These rows are split without filtering, so the positions assume no empty
                // tokens.
                repeat(2) { indicediagonal ->
                    val diagonal = if (indicediagonal == 0) {
                        listOf(
                                lineas[a].split(",")[1],
                                lineas[a + 1].split(",")[2],
                                lineas[a + 2].split(",")[3],
                                lineas[a + 3].split(",")[4]
                        )
                    } else {
                        listOf(
                                lineas[a].split(",")[4],
                                lineas[a + 1].split(",")[3],
                                lineas[a + 2].split(",")[2],
                                lineas[a + 3].split(",")[1]
                        )
                    }

                    val numeroCoincidencias = diagonal.count { it in bolas }
                    // Si hay 4 números que coinciden, se añaden al premio correspondiente

                    if (numeroCoincidencias == 4) {
                        numerocartones[numerocartonreal]++
                        val titulo= title+ "-L" + numerocartones[numerocartonreal]
                        val premio = Premio(numerocartonreal,titulo,
                                resources.getString(R.string.qr_diagonal).uppercase() + " " + (indicediagonal + 1) + "  (" + (if (indicediagonal + 1 == 1) "\\)" else "/)"),
                                colorestextcarton[(numerocartonreal)],coloresbkgcarton[(numerocartonreal)])
                        if (numerocartonreal in 1..6) { listas[numerocartonreal - 1].add(premio) }
                    }
                }
            }
            //Filtrar con el numero de lineas segun requisito, si hay mas de las requeridas es que se ha cumplido el requisito
            val lineasRequeridas = when (tipoPremio) {
                "2lineas" -> 1
                "3lineas" -> 2
                else -> 0
            }

            // The threshold is 0 for "1linea", 1 for "2lineas" and 2 for "3lineas". Example: for
            // "3lineas", a card with three prizes passes because 3 > 2, while a card with two does
            // not.
            if (listas.any { it.size > lineasRequeridas }) {
                val nuevalista = listas.filter { it.size > lineasRequeridas }
                //Aplanandolo ya 1 carton 1 linea
                mispremios.addAll(nuevalista.flatten())
                esunopremioganador = true
            }
        }

        //Si el premio a comprobar es '4esquinas'
        if (tipoPremio == "4esquinas") {
            // The first data row comes after the header and the colour pairs. Each card is a block
            // of four rows.
            val indicelineacuatro_a = nlineacolores * 2 + 3
            for (a in indicelineacuatro_a..lineas.size - 1 step 4) {
                val linea1 = lineas[a].split(",").filter { it.isNotEmpty() }
                val linea4 = lineas[a + 3].split(",").filter { it.isNotEmpty() }
                // Número real cartón, titulo para Recyclerview
                val numerocartonreal = linea1[0].substring(1, 2).toInt()
                val title = resources.getString(R.string.qr_card) + numerocartonreal

                // The corners are tokens 1 and 4 of the first row and tokens 1 and 4 of the fourth
                // row.
                val esquinas = arrayOf(linea1[1], linea1[4], linea4[1], linea4[4])
                val numeroCoincidencias = esquinas.count { it in bolas }

                if (numeroCoincidencias == 4) {
                    val premio = Premio(numerocartonreal,title,resources.getString(R.string.qr_4corners).uppercase(Locale.getDefault()),
                                    colorestextcarton[(numerocartonreal)],coloresbkgcarton[(numerocartonreal)])
                    mispremios.add(premio)
                    esunopremioganador = true
                }
            }
        }

        //Si el premio a comprobar es 'centro'
        if (tipoPremio == "centro") {
            val indicelineacentro_a = nlineacolores * 2 + 3
            for (a in indicelineacentro_a..lineas.size - 1 step 4) {
                val linea2 = lineas[a + 1].split(",").filter { it.isNotEmpty() }
                val linea3 = lineas[a + 2].split(",").filter { it.isNotEmpty() }
                // The card digit is read from the second row's label, which belongs to the same
                // card as the first.
                val numerocartonreal =linea2[0].substring(1, 2).toInt() // Número real cartón, titulo para Recyclerview
                val title = resources.getString(R.string.qr_card) + numerocartonreal

                // The centre is the inner two-by-two square: tokens 2 and 3 of rows 2 and 3.
                val centro = arrayOf( linea2[2], linea2[3], linea3[2], linea3[3] )
                val numeroCoincidencias = centro.count { it in bolas }

                if (numeroCoincidencias == 4) {
                    val premio = Premio(numerocartonreal,title,resources.getString(R.string.qr_centre).uppercase(Locale.getDefault()),colorestextcarton[(numerocartonreal)],
                            coloresbkgcarton[(numerocartonreal)])
                    mispremios.add(premio)
                    esunopremioganador = true
                }
            }
        }

        //Si el premio a comprobar es 'bingo'
        if (tipoPremio == "bingo") {
            val indicelineabingo_a = nlineacolores * 2 + 3
            for (a in indicelineabingo_a..lineas.size - 1 step 4) {
                val numerocartonreal =lineas[a].substring(1, 2).toInt() // Número real cartón, titulo para Recyclerview
                val title = resources.getString(R.string.qr_card) + numerocartonreal

                // Concatenar las 4 líneas en una lista y contar cuántos números coinciden con las bolas extraídas
                val listalineas = (0..3).map { lineas[a + it].split(",").dropLastWhile { it.isEmpty() } }
                // The matches of all four rows are added together.
                val numeroCoincidencias = listalineas.sumOf { linea -> linea.count { it in bolas } }

                // Si se han encontrado 16 coincidencias, se añade un nuevo premio
                if (numeroCoincidencias == 16) {
                    // 16 is 4 rows × 4 numbers, meaning every number on the card has been drawn.
                    val premiobingo = Premio(numerocartonreal,title,"BINGO",colorestextcarton[(numerocartonreal)],
                                    coloresbkgcarton[(numerocartonreal)])
                    mispremios.add(premiobingo)
                    esunopremioganador = true
                }
            }
        }

        if (esunopremioganador){
            //Mensaje para indicar que el premio es CORRECTO
            mostrarMensajeCorrecto(mispremios)
        }else{
            //Mensaje para indicar que el premio NO es CORRECTO
            mostrarMensajeNoCorrecto()
        }
        return esunopremioganador
    }

    /**
     * Shows a passing result: the prize list in the RecyclerView, a title built from the prize
     * key, and the sorted distinct card numbers that won.
     */
    private fun mostrarMensajeCorrecto(mispremios: ArrayList<Premio>) {

        val numerocartonactual = ArrayList<Int>()


        // A new adapter replaces the list from any previous scan instead of adding to it.
        binding.rvPremios.adapter = PremioAdapter(this, mispremios)
        layoutManager = LinearLayoutManager(this)
        binding.rvPremios.layoutManager = layoutManager

        binding.textViewSiNoCorrecto.setTextColor(ContextCompat.getColor(this, R.color.white))
        // White text on the carton3_900 colour marks the pass, in contrast with the red text of a
        // failure.
        binding.textViewSiNoCorrecto.setBackgroundColor(ContextCompat.getColor(this,R.color.carton3_900))
        // Each prize key is paired with one of qr_iscorrect_fp, qr_iscorrect_m or qr_iscorrect_f.
        // "linea" and "1linea" share a title, and an unknown key shows a single space.
        val tittle = when(tipoPremio){
            "4esquinas" -> resources.getString(R.string.qr_4corners).uppercase(Locale.getDefault()) +" "+ resources.getString(R.string.qr_iscorrect_fp).uppercase(Locale.getDefault())
            "centro" -> resources.getString(R.string.qr_centre).uppercase(Locale.getDefault()) +" "+ resources.getString(R.string.qr_iscorrect_m).uppercase(Locale.getDefault())
            "diagonal" -> "${resources.getString(R.string.qr_diagonal).uppercase(Locale.getDefault())} ${resources.getString(R.string.qr_iscorrect_f).uppercase(Locale.getDefault())}"
            "bingo" -> "${resources.getString(R.string.qr_bingo).uppercase(Locale.getDefault())} ${resources.getString(R.string.qr_iscorrect_m).uppercase(Locale.getDefault())}"
            "linea","1linea" -> "${resources.getString(R.string.qr_line).uppercase(Locale.getDefault())} ${resources.getString(R.string.qr_iscorrect_f).uppercase(Locale.getDefault())}"
            "2lineas" -> "${resources.getString(R.string.qr_2lines).uppercase(Locale.getDefault())} ${resources.getString(R.string.qr_iscorrect_fp).uppercase(Locale.getDefault())}"
            "columna" -> "${resources.getString(R.string.qr_column).uppercase(Locale.getDefault())} ${resources.getString(R.string.qr_iscorrect_f).uppercase(Locale.getDefault())}"
            "3lineas" -> "${resources.getString(R.string.qr_3lines).uppercase(Locale.getDefault())} ${resources.getString(R.string.qr_iscorrect_fp).uppercase(Locale.getDefault())}"
            else -> " "
        }
        binding.textViewSiNoCorrecto.text = tittle
        binding.rvPremios.visibility = View.VISIBLE

        binding.llCartones.visibility = View.VISIBLE
        for (premio in mispremios) { numerocartonactual.add(premio.numerocarton) }
        // Example: prizes on cards 3, 1 and 3 are sorted to 1, 3, 3, and distinct gives [1, 3],
        // displayed as "1 - 3".
        numerocartonactual.sort()
        val cartones = numerocartonactual.distinct()
        // More than one distinct card selects the qr_cartones label, and exactly one selects
        // qr_carton.
        if (cartones.size > 1){
            binding.tvCartonesStatic.text = resources.getString(R.string.qr_cartones)
        } else{
            binding.tvCartonesStatic.text = resources.getString(R.string.qr_carton)
        }
        binding.tvCartonesGanadores.text = cartones.joinToString(" - ")
    }

    /**
     * Shows a failing result. Only the text colour is set here; the callback clears the background
     * afterwards.
     */
    private fun mostrarMensajeNoCorrecto() {

        binding.textViewSiNoCorrecto.setTextColor(ContextCompat.getColor(this, R.color.background_red))
        val tittle = when(tipoPremio){
            "4esquinas" -> "${resources.getString(R.string.qr_the4corners)} ${resources.getString(R.string.qr_notcorrect_fp)}"
            "centro" -> "${resources.getString(R.string.qr_thecenter)} ${resources.getString(R.string.qr_notcorrect_m)}"
            "diagonal" -> "${resources.getString(R.string.qr_thediagonal)} ${resources.getString(R.string.qr_notcorrect_f)}"
            "bingo" -> "${resources.getString(R.string.qr_thebingo)} ${resources.getString(R.string.qr_notcorrect_m)}"
            "linea","1linea" -> "${resources.getString(R.string.qr_theline)} ${resources.getString(R.string.qr_notcorrect_f)}"
            "2lineas" -> "${resources.getString(R.string.qr_the2lines)} ${resources.getString(R.string.qr_notcorrect_fp)}"
            "columna" -> "${resources.getString(R.string.qr_thecolumn)} ${resources.getString(R.string.qr_notcorrect_f)}"
            "3lineas" -> "${resources.getString(R.string.qr_the3lines)} ${resources.getString(R.string.qr_notcorrect_fp)}"
            else -> " "
        }
        binding.textViewSiNoCorrecto.text = tittle

        // INVISIBLE hides the prize list but keeps its space in the layout, while GONE removes the
        // cards panel entirely.
        binding.rvPremios.visibility = View.INVISIBLE
        binding.llCartones.visibility = View.GONE
    }

    private fun mostrarMensajeError() {
        val tittle1 = resources.getString(R.string.qr_wrong1)
        // The toast reads, for example, "<qr_wrong1> 75 <qr_wrong2>", naming the game whose QR was
        // expected.
        val text = String.format("%s %s %s", tittle1, tipoNumericoBingo, resources.getString(R.string.qr_wrong2))
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

        // A new scan is launched while still inside the result callback. The caller then returns
        // false, and the callback finishes its own updates.
        scanQRCode()
    }

    /**
     * Loads the text and background colour of each card from the header and returns the card
     * count. Callers use that count to locate the first data row.
     */
    private fun llenarcoloresHeader(lineas:Array<String>): Int {

        // Clears all seven slots so that cards missing from this QR do not keep colours from an
        // earlier scan.
        for (a in 0..6){
            colorestextcarton[a] = 0
            coloresbkgcarton[a] = 0
        }
        // With a single card, its number comes from character 1 of lineas[5], the first data row's
        // label. Example: a lone card 4 stores its colours in slot 4, not slot 1.
        if (lineas[2].toInt() == 1) {
            val ncarton = lineas[5].substring(1, 2).toInt()
            // The validator requires these fields to start with '-', so toInt parses them as
            // negative Int colour values.
            colorestextcarton[ncarton] = lineas[3].toInt()
            coloresbkgcarton[ncarton] = lineas[4].toInt()
        } else {

            // With several cards, colour pairs are assigned in order to cards 1 to n. Example: a
            // count of 3 maps fields 3 and 4 to card 1, fields 5 and 6 to card 2, and fields 7 and
            // 8 to card 3.
            var a = 3
            for (b in 1..lineas[2].toInt()) {
                colorestextcarton[b] = lineas[a++].toInt()
                coloresbkgcarton[b] = lineas[a++].toInt()
            }
        }
        // The count is read again from field 2. Callers compute the first data row as 2 × count +
        // 3.
        return lineas[2].toInt()
    }

    /**
     * The up arrow behaves like Cancel, returning result code 2. Other menu items fall through to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val i = Intent()
                setResult(2, i)
                finish()
                // The activity is already finishing when super is called, and its return value is
                // passed back unchanged.
                return super.onOptionsItemSelected(item)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
