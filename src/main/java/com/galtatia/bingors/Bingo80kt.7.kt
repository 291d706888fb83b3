package com.galtatia.bingors

import android.database.sqlite.SQLiteDatabase
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.bingors.databinding.ActivityBingo80Binding

/**
 * This screen runs the 80-number game and receives the text-to-speech start-up result through
 * onInit.
 */
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {
    private var miPais=""
    private var miLocal=""
    private var miVoz=""
    private var bdevicelanguage=true
    private var nombreVozGrabada=""
    private var busarvozgrabada=true
    private var numerosGrabados=""
    private var coloresGrabados=""




    /**
     * leerConfiguracion treats both 0 and 80 as "no game running" when deciding whether to reload
     * the prize settings.
     */
    private var contador=0
    private var rangocontador1max=0
    private var rangocontador2min=0
    private var rangocontador2max=0
    private var rangocontador3min=0
    private var rangocontador1maxdec=0
    private var rangocontador2maxdec=0
    private var rangocontador3mindec=0
    private var rangocontador2mindec=0

    private var bNegrita: Boolean = false
    private var bNegritaAll: Boolean = true
    private var bAllNumbersPanel:Boolean = false
    private var bSonidosAdicionales:Boolean = false
    private var bCantarDe1en1:Boolean = false
    private var bRepetirNumero:Boolean = false
    private var bEfectosVisualesTexto:Boolean = false
    private var bEfectosVisualesFondo:Boolean = false
    private var bEfectosVisualesTextoTodos:Boolean = false
    private var bEfectosVisualesFondoTodos:Boolean = false
    private var bJuegoAutomatico:Boolean=false
    private var bMostrarSegundos:Boolean=false
    private var bContadorCreciente:Boolean=true
    private var bScanQR:Boolean = false
    private var bBeepQR:Boolean = false
    private var bDefaultColors:Boolean = true
    private var segundostimer=0
    private var ballstostop:Int=0
    private var bballstostop:Boolean=false

    private var bVoz:Boolean=false
    private var bColorContador:Boolean=false
    private var bCantarColorColumna:Boolean=false
    private var bHanCantadoLinea:Boolean=false
    private var bHanCantadoDiagonal:Boolean=false
    private var bHanCantadoColunma:Boolean=false
    private var colorFondoNoCalled: Int = 0
    private var colorTextoCalled:Int =0
    private var colorFondoCalled = 0
    private var colorTextoAllNoCalled:Int =0
    private var colorFondoAllNoCalled:Int=0
    private var colorTextoAllCalled:Int=0
    private var colorFondoAllCalled:Int=0

    private var colorFondoPanel:Int=0
    private var colorFondoPanelTodos:Int=0

    private var colorTextoLast:Int = 0
    private var colorFondoLast:Int = 0

    private var colorTextoCounterRango1:Int = 0        // 1 to X green
    private var colorFondoCounterRango1:Int = 0
    private var colorTextoCounterRango2:Int = 0         // min to max yellow
    private var colorFondoCounterRango2:Int = 0
    private var colorTextoCounterRango3:Int = 0         // min to 80
    private var colorFondoCounterRango3:Int = 0

    private var colorTextoCounterRango1dec:Int = 0        // 1 to X green
    private var colorFondoCounterRango1dec:Int = 0
    private var colorTextoCounterRango2dec:Int = 0         // min to max yellow
    private var colorFondoCounterRango2dec:Int = 0
    private var colorTextoCounterRango3dec:Int = 0         // min to 80
    private var colorFondoCounterRango3dec:Int = 0

    private var colorTextoBall:Int = 0
    private var colorFondoBall:Int = 0

    private var colorProgressbar:Int = 0
    private var ccolorProgressbarBkg:Int = 0

    internal var bsejuega1linea:Boolean=false
    internal var bsejuega2lineas:Boolean=false
    internal var bsejuega3lineas:Boolean=false
    internal var bsejuega4esquinas:Boolean=false
    internal var bsejuegacentro:Boolean=false

    private var bsejuega1lineaSQL:Boolean=false
    private var bsejuega2lineasSQL:Boolean=false
    private var bsejuega3lineasSQL:Boolean=false
    private var bsejuega4esquinasSQL:Boolean=false
    private var bsejuegacentroSQL:Boolean=false


    private var sonidobingo=""
    private var sonidoempezamos=""
    private var sonidolinea=""
    private var sonido2lineas=""
    private var sonido3lineas=""
    private var sonido4esquinas=""
    private var sonidocentro=""

    private var delay=0
    private var segundosParaMostrar=0
    private var segundosParaSacarBola=0
    private var maxBarra=0
    private var progresoBarra=0

    /**
     * These are assigned only when the voces row is read. When it is not, busarvozgrabada is
     * cleared, so check that flag before reading these arrays.
     */
    private lateinit var anumerosGrabados: Array<out String>
    private lateinit var acoloresGrabados: Array<out String>


    internal lateinit var binding: ActivityBingo80Binding
    private lateinit var db: SQLiteDatabase
    private lateinit var bingorsDatabaseHelper: BingorsDatabaseHelper
    /**
     * This loads the settings row and the recorded voice, applies the default colours if chosen,
     * prepares the timer bar, and refreshes the screen unless all 80 balls are out.
     */
    private fun leerConfiguracion() {
        // The application context is used so the shared helper does not keep a reference to this
        // activity.
        val context = getApplicationContext()
        bingorsDatabaseHelper = BingorsDatabaseHelper.getInstance(context)
        db = bingorsDatabaseHelper.readableDatabase
        // Settings live in a single row with _id 1.
        var cursor = db.rawQuery("select * from bingo80 where _id=1", null)

        try {
            cursor.moveToFirst()

            // Flags are stored as integers, and only 1 counts as true.
            bDefaultColors = cursor.getInt(cursor.getColumnIndex("bcolorespordefecto")) == 1
            bColorContador = cursor.getInt(cursor.getColumnIndex("bcolorenelcontador")) == 1
            bNegrita = cursor.getInt(cursor.getColumnIndex("bnegrita")) == 1
            bNegritaAll = cursor.getInt(cursor.getColumnIndex("bnegrita_all")) == 1
            bAllNumbersPanel = cursor.getInt(cursor.getColumnIndex("btodoslosnumerosenpanel")) == 1
            bVoz = cursor.getInt(cursor.getColumnIndex("bcantarlosnumeros")) == 1
            bSonidosAdicionales = cursor.getInt(cursor.getColumnIndex("bsonidosadicionales")) == 1
            bCantarDe1en1 = cursor.getInt(cursor.getColumnIndex("bcantar1en1")) == 1
            bRepetirNumero = cursor.getInt(cursor.getColumnIndex("brepetirnumero")) == 1
            bEfectosVisualesTexto = cursor.getInt(cursor.getColumnIndex("befectosvisualestexto")) == 1
            bEfectosVisualesFondo = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondo")) == 1
            bEfectosVisualesTextoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualestextotodos")) == 1
            bEfectosVisualesFondoTodos = cursor.getInt(cursor.getColumnIndex("befectosvisualesfondotodos")) == 1
            bJuegoAutomatico = cursor.getInt(cursor.getColumnIndex("bjuegoautomatico")) == 1
            bMostrarSegundos = cursor.getInt(cursor.getColumnIndex("bmostrarsegundos")) == 1
            bContadorCreciente = cursor.getInt(cursor.getColumnIndex("bcontadorcreciente")) == 1
            bScanQR = cursor.getInt(cursor.getColumnIndex("scanqr")) == 1
            bBeepQR = cursor.getInt(cursor.getColumnIndex("bbeepqr")) == 1
            // This is the interval in seconds between balls; 0 is replaced by 3 further down.
            segundostimer = cursor.getInt(cursor.getColumnIndex("positionSeekBar"))
            bballstostop = cursor.getInt(cursor.getColumnIndex("bballstostop")) == 1
            ballstostop = cursor.getInt(cursor.getColumnIndex("ballstostop"))

            colorFondoNoCalled = cursor.getInt(cursor.getColumnIndex("color_fondo_no_called"))
            colorTextoCalled = cursor.getInt(cursor.getColumnIndex("color_texto_called"))
            colorFondoCalled = cursor.getInt(cursor.getColumnIndex("color_fondo_called"))
            colorTextoAllNoCalled = cursor.getInt(cursor.getColumnIndex("color_texto_all_no_called"))
            colorFondoAllNoCalled = cursor.getInt(cursor.getColumnIndex("color_fondo_all_no_called"))
            colorTextoAllCalled = cursor.getInt(cursor.getColumnIndex("color_texto_all_called"))
            colorFondoAllCalled = cursor.getInt(cursor.getColumnIndex("color_fondo_all_called"))
            colorFondoPanel = cursor.getInt(cursor.getColumnIndex("color_fondo_panel"))
            colorFondoPanelTodos = cursor.getInt(cursor.getColumnIndex("color_fondo_panel_todos"))
            colorTextoLast = cursor.getInt(cursor.getColumnIndex("color_texto_last"))
            colorFondoLast = cursor.getInt(cursor.getColumnIndex("color_fondo_last"))
            colorTextoBall = cursor.getInt(cursor.getColumnIndex("color_texto_ball"))
            colorFondoBall = cursor.getInt(cursor.getColumnIndex("color_fondo_ball"))
            colorTextoCounterRango1 = cursor.getInt(cursor.getColumnIndex("color_texto_counter_green"))
            colorTextoCounterRango2 = cursor.getInt(cursor.getColumnIndex("color_texto_counter_yellow"))
            colorTextoCounterRango3 = cursor.getInt(cursor.getColumnIndex("color_texto_counter_red"))
            colorFondoCounterRango1 = cursor.getInt(cursor.getColumnIndex("color_fondo_counter_green"))
            colorFondoCounterRango2 = cursor.getInt(cursor.getColumnIndex("color_fondo_counter_yellow"))
            colorFondoCounterRango3 = cursor.getInt(cursor.getColumnIndex("color_fondo_counter_red"))

            colorTextoCounterRango1dec = cursor.getInt(cursor.getColumnIndex("colortextorango1dec"))
            colorTextoCounterRango2dec = cursor.getInt(cursor.getColumnIndex("colortextorango2dec"))
            colorTextoCounterRango3dec = cursor.getInt(cursor.getColumnIndex("colortextorango3dec"))
            colorFondoCounterRango1dec = cursor.getInt(cursor.getColumnIndex("colorfondorango1dec"))
            colorFondoCounterRango2dec = cursor.getInt(cursor.getColumnIndex("colorfondorango2dec"))
            colorFondoCounterRango3dec = cursor.getInt(cursor.getColumnIndex("colorfondorango3dec"))
            colorProgressbar = cursor.getInt(cursor.getColumnIndex("color_progressbar"))
            ccolorProgressbarBkg = cursor.getInt(cursor.getColumnIndex("color_progressbar_bkg"))

            // These reads are not guarded individually; any failure here jumps to the outer catch,
            // leaving every later field with its previous value.
            sonidobingo = cursor.getString(cursor.getColumnIndex("sonidobingo"))
            sonidoempezamos = cursor.getString(cursor.getColumnIndex("sonidoempezamos"))
            sonidolinea = cursor.getString(cursor.getColumnIndex("sonido1linea"))
            sonido2lineas = cursor.getString(cursor.getColumnIndex("sonido2lineas"))
            sonido3lineas = cursor.getString(cursor.getColumnIndex("sonido3lineas"))
            sonido4esquinas = cursor.getString(cursor.getColumnIndex("sonido4esquinas"))
            sonidocentro = cursor.getString(cursor.getColumnIndex("sonidocentro"))

            bCantarColorColumna = cursor.getInt(cursor.getColumnIndex("bcantarcolorcolumna")) == 1
            busarvozgrabada = cursor.getInt(cursor.getColumnIndex("busarvozgrabada")) == 1
            nombreVozGrabada = cursor.getString(cursor.getColumnIndex("vozgrabada"))
            bdevicelanguage = cursor.getInt(cursor.getColumnIndex("bvozdispositivo")) == 1

            //Se puede dar el caso de nunca se haya escogido un idioma y demas
            try
            {
                miPais=cursor.getString(cursor.getColumnIndex("pais"))
            }catch (e:Exception)
            {
                miPais=""
            }

            try
            {
                miLocal=cursor.getString(cursor.getColumnIndex("local"))
            }catch (e:Exception)
            {
                miLocal=""
            }
            try
            {
                miVoz=cursor.getString(cursor.getColumnIndex("voz"))
            }catch (e:Exception)
            {
                miVoz=""
            }


            // Only the upper bounds of ranges 1 and 2 are stored; the next range starts one above.
            // For example, 30 and 60 give 1–30, 31–60 and 61–80.
            rangocontador1max = cursor.getInt(cursor.getColumnIndex("rangocontador1max"))
            rangocontador2min = rangocontador1max + 1
            rangocontador2max = cursor.getInt(cursor.getColumnIndex("rangocontador2max"))
            rangocontador3min = rangocontador2max + 1
            // For the decreasing counter, the lower bounds are stored and each previous range ends
            // one below. For example, 21 and 51 give ranges 1 ending at 20, 2 spanning 21–50, and
            // 3 starting at 51.
            rangocontador3mindec = cursor.getInt(cursor.getColumnIndex("rangocontador3mindec"))
            rangocontador2maxdec = rangocontador3mindec - 1
            rangocontador2mindec = cursor.getInt(cursor.getColumnIndex("rangocontador2mindec"))
            rangocontador1maxdec = rangocontador2mindec - 1

            // Prize flags and the already-called flags are reloaded only when contador is 0 or 80,
            // so re-reading the settings during a game never changes which prizes are being
            // played.
            if (contador == 0 || contador == 80) {
                bHanCantadoLinea = false
                bHanCantadoDiagonal = false
                bHanCantadoColunma = false
                bsejuega1linea = cursor.getInt(cursor.getColumnIndex("bsejuega1linea"))==1
                bsejuega2lineas=cursor.getInt(cursor.getColumnIndex("bsejuega2lineas"))==1
                bsejuega3lineas=cursor.getInt(cursor.getColumnIndex("bsejuega3lineas")) == 1
                bsejuega4esquinas=cursor.getInt(cursor.getColumnIndex("bsejuega4esquinas")) == 1
                bsejuegacentro=cursor.getInt(cursor.getColumnIndex("bsejuegacentro")) == 1

                // The SQL copies keep the values as read from the table, while the unsuffixed
                // flags may change during the game.
                bsejuega1lineaSQL = bsejuega1linea
                bsejuega2lineasSQL = bsejuega2lineas
                bsejuega3lineasSQL = bsejuega3lineas
                bsejuega4esquinasSQL = bsejuega4esquinas
                bsejuegacentroSQL = bsejuegacentro
            }


            // This calls the listener directly with 0, the value of TextToSpeech.SUCCESS, so the
            // speech setup runs as if the engine had just reported a successful start.
            onInit(0)
            cursor.close()
        } catch (e: Exception) {
            bDefaultColors=true
        }
        // The recorded voice is looked up by the name read above and passed as a bound argument.
        // If no row matches, the reads throw and recorded-voice playback is turned off.
        cursor = db.rawQuery(
            "select * from voces where tipobingo='all' and nombrevoz=?", arrayOf(nombreVozGrabada)
        )

        try {
            cursor.moveToFirst()
            numerosGrabados = cursor.getString(cursor.getColumnIndex("numerosgrabados"))
            coloresGrabados = cursor.getString(cursor.getColumnIndex("coloresgrabados"))
            // This splits on commas and drops trailing empty items, so "a,b," yields two entries
            // and an empty string yields none.
            anumerosGrabados= Regex(",").split(numerosGrabados,0).dropLastWhile{it.isEmpty()}.toTypedArray()
            acoloresGrabados= Regex(",").split(coloresGrabados,0).dropLastWhile{it.isEmpty()}.toTypedArray()
        } catch (e: Exception) {
            println("Error leerconf()" + e.message)
            busarvozgrabada = false
        }finally{
            cursor.close()
            db.close()

        }


        // With default colours on, every colour read from the table is overwritten and the bold
        // settings are reset as well.
        if (bDefaultColors)
        {
            //Se ponen los colores por defecto:
            colorFondoNoCalled = ContextCompat.getColor(this, R.color.default_number_background)
            colorTextoCalled = ContextCompat.getColor(this, R.color.default_number_color)
            colorFondoCalled = ContextCompat.getColor(this, R.color.default_number_background)
            colorTextoAllNoCalled = ContextCompat.getColor(this, R.color.default_number_color_all)
            colorFondoAllNoCalled = ContextCompat.getColor(this, R.color.default_number_background_all)
            colorTextoAllCalled = ContextCompat.getColor(this, R.color.default_number_color_all_called)
            colorFondoAllCalled = ContextCompat.getColor(this, R.color.default_number_background_all_called)
            colorTextoLast = ContextCompat.getColor(this, R.color.default_lastnumbers_color)
            colorFondoLast = ContextCompat.getColor(this, R.color.default_lastnumbers_background)
            colorTextoBall = ContextCompat.getColor(this, R.color.default_ball_color)
            colorFondoBall = ContextCompat.getColor(this, R.color.default_ball_background)
            colorFondoPanel = ContextCompat.getColor(this, R.color.default_panel_background)
            colorFondoPanelTodos = ContextCompat.getColor(this, R.color.default_panel_background)
            colorProgressbar = ContextCompat.getColor(this, R.color.default_progressbar)
            ccolorProgressbarBkg = ContextCompat.getColor(this, R.color.default_progressbar_bkg)
            // Increasing and decreasing counters share the same colour resources; only
            // bColorContador chooses between the coloured and plain sets.
            if (bColorContador) {
                colorTextoCounterRango1 = ContextCompat.getColor(this, R.color.default_counter_rango1_color)
                colorTextoCounterRango2 = ContextCompat.getColor(this, R.color.default_counter_rango2_color)
                colorTextoCounterRango3 = ContextCompat.getColor(this, R.color.default_counter_rango3_color)

                colorFondoCounterRango1 = ContextCompat.getColor(this, R.color.default_counter_rango1_background)
                colorFondoCounterRango2 = ContextCompat.getColor(this, R.color.default_counter_rango2_background)
                colorFondoCounterRango3 = ContextCompat.getColor(this, R.color.default_counter_rango3_background)

                colorTextoCounterRango1dec = ContextCompat.getColor(this, R.color.default_counter_rango1_color)
                colorTextoCounterRango2dec = ContextCompat.getColor(this, R.color.default_counter_rango2_color)
                colorTextoCounterRango3dec = ContextCompat.getColor(this, R.color.default_counter_rango3_color)

                colorFondoCounterRango1dec = ContextCompat.getColor(this, R.color.default_counter_rango1_background)
                colorFondoCounterRango2dec = ContextCompat.getColor(this, R.color.default_counter_rango2_background)
                colorFondoCounterRango3dec = ContextCompat.getColor(this, R.color.default_counter_rango3_background)
            } else {
                colorTextoCounterRango1 = ContextCompat.getColor(this, R.color.default_counter_rango1_no_color)
                colorTextoCounterRango2 = ContextCompat.getColor(this, R.color.default_counter_rango2_no_color)
                colorTextoCounterRango3 = ContextCompat.getColor(this, R.color.default_counter_rango3_no_color)

                colorFondoCounterRango1 = ContextCompat.getColor(this, R.color.default_counter_rango1_no_background)
                colorFondoCounterRango2 = ContextCompat.getColor(this, R.color.default_counter_rango2_no_background)
                colorFondoCounterRango3 = ContextCompat.getColor(this, R.color.default_counter_rango3_no_background)

                colorTextoCounterRango1dec = ContextCompat.getColor(this, R.color.default_counter_rango1_no_color)
                colorTextoCounterRango2dec = ContextCompat.getColor(this, R.color.default_counter_rango2_no_color)
                colorTextoCounterRango3dec = ContextCompat.getColor(this, R.color.default_counter_rango3_no_color)

                colorFondoCounterRango1dec = ContextCompat.getColor(this, R.color.default_counter_rango1_no_background)
                colorFondoCounterRango2dec = ContextCompat.getColor(this, R.color.default_counter_rango2_no_background)
                colorFondoCounterRango3dec = ContextCompat.getColor(this, R.color.default_counter_rango3_no_background)
            }
            bNegrita = false
            bNegritaAll = true
        }
        // The counter must be refreshed before the timer and the UI are set up, because both read
        // the colours and ranges set above.
        actualizarContador()
        // A stored 0 means no interval was chosen, so 3 seconds is used. For example, 3 gives a
        // 3000 ms delay, a bar maximum of 2, and a bar that starts full.
        if (segundostimer == 0) segundostimer = 3
        delay = segundostimer * 1000
        segundosParaMostrar = segundostimer
        segundosParaSacarBola = segundostimer
        maxBarra = segundostimer - 1
        progresoBarra = maxBarra
        binding!!.progressBar.max = maxBarra
        binding!!.progressBar.progress = progresoBarra

        // At 80 the game is complete, so the board is not redrawn.
        if (contador != 80)
            actualizarUIv2(bJuegoAutomatico)
    }

}
