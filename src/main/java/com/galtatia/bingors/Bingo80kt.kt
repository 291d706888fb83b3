package com.galtatia.bingors

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import com.galtatia.bingors.Utils.devolverincrementodelay
import com.galtatia.bingors.Utils.devolversiduraunsegundo
import com.galtatia.bingors.Utils.getContrastColor
import com.galtatia.bingors.Utils.isDarkMode
import com.galtatia.bingors.Utils.isTabletvg
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import com.galtatia.bingors.databinding.CustomDialogAlertTitleBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.io.IOException
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Activity for the 80-number game. All three runnables below are posted to the same main-looper
 * handler, so they run on the UI thread and can update views directly.
 *
 * This screen runs the 80-number game and receives the text-to-speech start-up result through
 * onInit.
 */
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    // Enable binding for the activity layout
    /**
     * Reading binding before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityBingo80Binding

    internal var interstitialAd: InterstitialAd? = null // Variable que alojará el anuncio
    private var bAdShowed = false //Para ver si ya se ha lanzado el anuncio

    // Variables globales
    //Hay que moverse de 5 en 5
    /**
     * Step size for scrolling the last-numbers text.
     */
    private var numeroCaracteresScroll = 5      // Número máximo de números a mostrar en el scroll
    private var duracionAnimacion = 900         // Duración de la animación (el LCD)
    private var despX = 0f                      // Offset X de la animación (el LCD)
    private var bHanCantado1Linea = false       // Variable para controlar que ya han cantado "Línea"
    private var bHanCantado2Linea = false       // Variable para controlar que ya han cantado "2 Líneas"
    private var bHanCantado3Linea = false       // Variable para controlar que ya han cantado "3 Líneas"
    private var bHanCantado4esquinas = false    // Variable para controlar que ya han cantado "4 Esquinas"
    private var bHanCantadocentro = false       // Variable para controlar que ya han cantado "Centro"
    private var bHanCantadoLinea = false        // Variable para controlar que ya han cantado una línea
    private var bHanCantadoColunma = false      // Variable para controlar que ya han cantado una columna
    private var bHanCantadoDiagonal = false     // Variable para controlar que ya han cantado una diagonal
    //Parada del juego
    private var bballstostop = false            // Para ver si venimos del botón "stop" (true) o del botón BINGO (false)
    private var ballstostop = 0                 // Tantas bolas van a salir antes de cantar "Bingo" (para el modo BINGO)
    private var delay = 0                       // Variable para realizar esperas, si se desea, con sonido
    private var mMediaPlayer: MediaPlayer? = null // El repro de sonido (para la cuenta atrás de nuevo número)
    private var bBeepQR = false                     // por defecto no hay Beep si no hay escaneo
    private var botoneslineabingo = arrayOf<Button>() // Botones de línea/bingo (arranca vacío)
    // --- Configuración del juego ---
    // Array de los TextViews que contendrán cada número de las bolas.
    // Array para las bolas (IDs del 1 al 80)
    /**
     * 81 slots, indices 0 to 80. Each entry stays null until a view is assigned to it.
     *
     * Room for 81 views; slot 0 is set to tvN1 in onCreate.
     *
     * There are 81 slots so that the index equals the ball number from 1 to 80. Slot 0 is never
     * drawn.
     *
     * Sized 81 so that a ball number can be used directly as the index. Slot 0 stays unused.
     *
     * Sized 81 so each ball sits at the index of its own number, 1 to 80; index 0 stays null.
     *
     * Slots 1..80 hold the number views, but the reset loop in inicializaTablero also walks slot
     * 0, so every slot must be filled before a reset or the !! there throws.
     *
     * Slot 0 is never read; balls 1..80 sit at indices 1..80, laid out as 8 rows of 10.
     *
     * Slots 1..80 hold the balls and slot 0 stays null, so ball n sits at index n.
     *
     * Index 0 is never read. Balls 1 to 80 form a grid of 8 rows by 10 columns, with ball n in row
     * (n-1)/10 and column (n-1)%10 (so ball 35 is row 3, column 4). Every entry must be set before
     * the getters run, since each !! throws on null.
     *
     * Index 0 is never read here: rows map j + row * 10 + 1 onto 1..80, so size 81 keeps ball
     * numbers as indices.
     *
     * Slot 0 is never read. Balls sit at indices 1..80 as an 8-row by 10-column grid, where index
     * = row * 10 + column + 1.
     */
    private val bolas = arrayOfNulls<TextView>(81)
    private var bSacarBolaEnable = true
    private var bCantarDe1en1 = false
    // true to show the QR image when the game is over
    private var bScanQR = false         // Variable para saber si hay que escanear el QR de los premios (inicilizamos a falso)
    private var globaltipopremio = ""   // Variable para saber el tipo de premio
    private var botonPulsado = ""       // Botón que se ha pulsado
    //TTS
    private var tts: TextToSpeech? = null // Motor de voz



    // Variables globales SQL
    private lateinit var bingorsDatabaseHelper: BingorsDatabaseHelper
    private lateinit var db: SQLiteDatabase
    private var bsejuega1lineaSQL = false
    private var bsejuega2lineasSQL = false
    private var bsejuega3lineasSQL = false
    private var bsejuega4esquinasSQL = false
    private var bsejuegacentroSQL = false

    private var caracteresextra = 0 //num de caracteres extra

    // Variables globales
    private var nLoopInt = 0                    // Duración de la animación (sonido LCD)
    private var bMostrarSegundos = false        // Para mostrar, cuando creemos oportuno, el conteo de segundos que contamos en el timer
    private var mLoop = 1                       // Mitad del bucle (para el anuncio intersicial)
    var bsejuega1linea = false         // Para saber si se está jugando a una línea (iniciamos a false)
    private var bJuegoEnMarcha = false          // Variable para controlar que el juego está en marcha (iniciamos a false)
    var bsejuega2lineas = false        // Para saber si se está jugando a 2 líneas (iniciamos a false)
    var bsejuega3lineas = false        // Para saber si se está jugando a 3 líneas (iniciamos a false)
    var bsejuega4esquinas = false      // Para saber si se está jugando al 4 esquinas (iniciamos a false)
    var bsejuegacentro = false         // Para saber si se está jugando al centro (iniciamos a false)
    private var bJuegoAutomatico = false        // Para saber si el juego es automático o manual (iniciamos a manual false)
    // Añadida para saber si el timer está o no en marcha y poner el icono Play / Pause
    private var bTimerEnMarcha = false          // Para saber si el contador está arrancado (iniciamos a false)
    /**
     * Built once at construction on the main looper. removeCallbacks only matches posts made
     * through this same instance, so it should not be replaced while runnables are queued.
     */
    private var timerHandler = Handler(Looper.getMainLooper()) // Comienza cuando sale la primera bola. Para salir posteriores tras el intervalo
    private var progresoBarra = 0               // Para mover la progressbar (cuenta regresiva)
    private var bVoz = false                    // Para saber si se debe utilizar o no audio explicando el número que ha salido (iniciamos por defecto a false)
    private var segundosParaMostrar = 0         // Variable para mostrar los segundos que faltan para salir la bola
    private var segundosParaSacarBola = 0       // Para guardar los segundos que queremos que trascurran entre bola y bola
    var segundostimer = 0                       // Segundos del timer
    private var maxBarra = 0                    // Valor máximo de la progressbar.
    /**
     * These are assigned only when the voces row is read. When it is not, busarvozgrabada is
     * cleared, so check that flag before reading these arrays.
     */
    private lateinit var anumerosGrabados: Array<String> // Para tener los números que tiene el jugador grabados
    private lateinit var acoloresGrabados: Array<String> // Para tener los colores que tiene el jugador grabados
    private var cadenaNumeros: String? = null   // Aquí se guardarán los números que se llevan sacados
    // Variables para colores.
    private var colorTextoBall = 0              // Color del texto en la bola
    private var colorFondoBall = 0              // Color del fondo en la bola
    private var colorTextoCalled = 0            // Color del texto en un número cantado
    private var colorFondoCalled = 0            // Color del fondo en el número cantado
    private var colorTextoAllCalled = 0         // Color del texto panel de números cantados
    private var colorFondoAllCalled = 0         // Color del fondo panel de números cantados
    private var colorFondoNoCalled = 0          // Color del fondo en el número NO cantado
    private var colorTextoAllNoCalled = 0       // Color del texto panel de números NO cantados
    private var colorFondoAllNoCalled = 0       // Color del fondo panel de números NO cantados
    // Colores contador
    // 1 to X green
    private var colorTextoCounterRango1 = 0     // Color del texto de números del contador en el rango 1
    private var colorFondoCounterRango1 = 0     // Color del fondo de números del contador en el rango 1
    // min to max yellow
    private var colorTextoCounterRango2 = 0     // Color del texto de números del contador en el rango 2
    private var colorFondoCounterRango2 = 0     // Color del fondo de números del contador en el rango 2
    // min to 80
    private var colorTextoCounterRango3 = 0     // Color del texto de números del contador en el rango 3
    private var colorFondoCounterRango3 = 0     // Color del fondo de números del contador en el rango 3
    // 1 to X green
    private var colorTextoCounterRango1dec = 0  // Color del texto de números del contador en el rango 1 (decreciente)
    private var colorFondoCounterRango1dec = 0  // Color del fondo de números del contador en el rango 1 (decreciente)
    // min to max yellow
    private var colorTextoCounterRango2dec = 0  // Color del texto de números del contador en el rango 2 (decreciente)
    private var colorFondoCounterRango2dec = 0  // Color del fondo de números del contador en el rango 2 (decreciente)
    // min to 80
    private var colorTextoCounterRango3dec = 0  // Color del texto de números del contador en el rango 3 (decreciente)
    private var colorFondoCounterRango3dec = 0  // Color del fondo de números del contador en el rango 3 (decreciente)
    private var bColorContador = false       // Para saber si se debe utilizar o no color en la cuenta atrás del contador (por defecto false)
    private var rangocontador1max = 0        // Número máximo para el rango 1 del contador
    private var rangocontador2min = 0        // Número mínimo para el rango 2 del contador
    private var rangocontador2max = 0        // Número máximo para el rango 2 del contador
    private var rangocontador3min = 0        // Número mínimo para el rango 3 del contador
    private var rangocontador1maxdec = 0        // Número máximo para el rango 1 del contador
    private var rangocontador2mindec = 0        // Número mínimo para el rango 2 del contador
    private var rangocontador2maxdec = 0        // Número máximo para el rango 2 del contador
    private var rangocontador3mindec = 0        // Número mínimo para el rango 3 del contador
    private var numerosGrabados = ""
    private var coloresGrabados = ""
    private var colorColumna = ""         // Colores por columnas
    private var ultimaanimacion = 0             // Para ir variando la animación

    // Colores del panel, del último número y de la barra
    private var colorFondoPanel = 0       // Color del fonto del panel de números cantados
    private var colorFondoPanelTodos = 0       // Color del fonto del panel de números cantados
    private var colorFondoLast = 0        // Color del fonto del último número cantado
    private var colorTextoLast = 0        // Color del texto del último número cantado
    private var ccolorProgressbarBkg = 0   // Color del fonto de la barra de refresco
    private var colorProgressbar = 0      // Color del fonto de la barra de refresco
    private var contadorScroll = 0                  // Contador para guardar el número de números que hay en el scroll de números cantados

    // Variables temporales
    private lateinit var contexto: Context

    // Variables globales nuevas
    private var dX = 0f                             // Distancia en eje X
    private var bInicializarJuego = false           // Para saber si hay que inicializar el juego
    private var bSeHaPulsadoSettings = false        // Para saber si se ha pulsado el botón "Configurar"
    private var bSeHaPulsadoPause = false           // Para saber si se ha pulsado el botón "Pause"
    private var bHemosPasadoPorOnPause = false      // Para saber si se ha pasado por onPause
    /**
     * Set only when the countdown reaches zero. It stays 0 until the first ball is drawn by the
     * timer.
     */
    private var startTime: Long = 0                 // Tiempo en milisegundos de cuando se llega a cero en el timer

    // Variables globales nuevas desde BINGORS
    private var bRepetirNumero = false          // Por defecto no se repite
    private var bAllNumbersPanel = false        // Por defecto se muestran los números ya jugados
    private var bCantarColorColumna = false     // Squitamos el color a las columnas
    private var bSonidosAdicionales = false     // No sonidos adicionales de voz
    private var bDefaultColors = true           // Los colores por defecto
    private var bEfectosVisualesTexto = false   // No hay efectos visuales
    private var bEfectosVisualesFondo = false   // No hay efectos visuales
    private var bEfectosVisualesTextoTodos = false   // No hay efectos visuales para todos los números
    private var bEfectosVisualesFondoTodos = false   // No hay efectos visuales para todos los números de fondo
    private var bHemosPasadoPorEscaneo = false  // Iniciamos a false
    private var bNegrita = false                // Iniciamos a false el modo Negrita
    private var bSeHaPulsadoLCDC = false        // Iniciamos a false la variable para teenr control de si se ha pulsado algún número del panel


    // Variables nuevas con información del juego en curso desde SQL
    private var sonidoempezamos: String = ""
    private var sonidocontinuamos: String = ""
    private var sonidolinea: String = ""
    private var sonidobingo: String = ""
    private var sonido2lineas: String = ""
    private var sonido3lineas: String = ""
    private var sonido4esquinas: String = ""
    private var sonidocentro: String = ""
    private var miPais: String = ""
    private var miLocal: String = ""
    private var miVoz: String = ""
    private var bdevicelanguage: Boolean = true
    private var bContadorCreciente = true   // Iniciamos a true la cuenta atrás
    private var nombreVozGrabada: String = ""   //Por defecto iniciamos sin nombre
    private var busarvozgrabada: Boolean = true   //Por defecto a true

    // Variables globales con los valores de las velocidades iniciales de las animaciones (se podrán cambiar)
    // Delay inicial para la animación
    /**
     * These delays are fields that each run increases and nothing here resets, so a later
     * animation starts from where the last one ended.
     *
     * Grows by the increment on every step and is not reset here, so a later animation starts from
     * the delay the previous one reached.
     */
    private var izqderdelay : Long = 100L
    /**
     * Property initializers run in declaration order, so each *bk copy takes the value of the
     * delay declared just above it. If the copy were moved above its source, it would read 0. Long
     * values are copied, so later changes to the delay leave the copy as it was.
     */
    private var izqderdelaybk : Long = izqderdelay
    private var arribaabajodelay : Long = 100L
    private var arribaabajodelaybk : Long = arribaabajodelay
    // Delay inicial para la animación diagonal
    /**
     * Grows after every step and is not reset here, so a later run starts slower; on a first run
     * step k waits 80 + k × increment ms.
     *
     * This field only grows in the code shown, so each later run waits longer per step than the
     * one before.
     */
    private var diagonaldelay : Long = 80L
    private var diagonaldelaybk : Long = diagonaldelay
    private var bombadelay : Long = 40L
    private var bombadelaybk : Long = bombadelay
    private var caracoldelay : Long = 20L
    private var caracoldelaybk : Long = caracoldelay

    // Variable para realizar el scroll del TextView
    private var longitudUltimosNumeros = 0      // Variable global para guardar la longitud del TextView de todos los números ya cantados
    private var posXTVUltimosNumeros = 0f       // Variable global para guardar la posición X inicial
    // Tablero de bolas
    // Contador de número de elementos que han salido.
    /**
     * leerConfiguracion treats both 0 and 80 as "no game running" when deciding whether to reload
     * the prize settings.
     */
    private var contador = 0                    // Variable que controla la posición del scroll
    private var bNegritaAll = true              // Iniciamos a true

    // Variable para la Animación tipo LCD
    // esto me dice el seleccionado en el spinner del layout
    private var miAnim = 1

    // Definimos un Boolean para saber si SOLO queremos hablar (y no contar segundos o cualquier otro sonido) al comenzar el juego
    private var t1s = false

    /******************************************************/

    // Registrar un callback para el resultado de la actividad Settings --> Configurar
    private var settingsActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // Se ejecuta cuando finaliza la actividad Settings
            if (result.resultCode == RESULT_OK) {
                // La actividad se ha cerrado correctamente
                bSeHaPulsadoSettings = false
                // Cleared before leerConfiguracion so the new settings apply to a stopped game,
                // and the count only restarts from play/pause.
                bJuegoEnMarcha = false // Para que no comience la cuenta hasta que se de al Play (botón pload/pause)
                // Leemos configuración grabada
                leerConfiguracion()
            }
        }

    // Registrar un callback para el resultado de la actividad ScanQR. Scan (escanea) de los AR--> Escanear los números para validarlos por QR y ver si han conseguido el premio
    private var scanQRActivityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            bHemosPasadoPorEscaneo = true //hemos pasado por el escáner
            // Se ejecuta cuando finaliza la actividad ScanQR
            if (result.resultCode == RESULT_OK) {
                // Caso en el que se ha ganado de verdad (se ha acertado)
                lineabingoCorrectoSI()
            }
            // Caso en el que no se ha ganado pero tenemos todos los números para ello (se ha fallado)
            if (result.resultCode == RESULT_FIRST_USER){
                // Situación en la que los 5 (o 24, o 3x8...) números se han marcado bien pero falta la confirmación
                lineabingoCorrectoNO()
            }
            // Caso en el que no se ha completado la línea: se detiene el timer y se muestran la X y los QR
            if (result.resultCode == RESULT_FIRST_USER + 1){
                // Clearing the flag stops both timer runnables from reposting, and the watchdog
                // removes any posts still queued.
                bTimerEnMarcha = false //se queda en pause
                binding.imageViewQR.visibility = View.VISIBLE //mostramso la X
                binding.clCorrecto.visibility = View.VISIBLE // enseñamso los QR
            }
        }

    // Runnable que detiene los timers cuando el juego no está en marcha, se ha pulsado el panel o hay que inicializar el juego
    private var timerRunnableStopGame: Runnable = object : Runnable {
        // Watchdog: when the game is paused, a panel number was pressed or the game must be reset,
        // it cancels the pending countdown and 500 ms posts. It never removes itself, so once
        // posted it keeps checking every half second until something else removes it.
        override fun run() {
            if (!bTimerEnMarcha
                || bSeHaPulsadoLCDC
                || bInicializarJuego) {
                // Detengo el intervalo en el timer
                timerHandler.removeCallbacks(timerRunnable1sec)
                // removeCallbacks only drops posts still queued on timerHandler. A run already in
                // progress finishes and may post itself again if bTimerEnMarcha is still true; the
                // next watchdog pass removes that post.
                timerHandler.removeCallbacks(timerRunnable)
            }
            // Reposted unconditionally, unlike the other two runnables, so the check keeps running
            // while the game is stopped.
            timerHandler.postDelayed(this,500)  // Repetir cada medio segundo
        }
    }

    // Definimos el timer que se activa cada medio segundo y sigue mientras se mantenga bTimerEnMarcha a true
    var timerRunnable1sec: Runnable = object : Runnable {
        override fun run() {
            moverNumeros()
            // moverNumeros has already run once before the flag is checked, so a run that started
            // before the pause still moves the numbers once.
            if (bTimerEnMarcha)
                timerHandler.postDelayed(this, 500)  // Repetir cada medio segundo
        }
    }

    /**
     * Countdown between balls. With segundosParaSacarBola = 5 the display goes 4, 3, 2, 1, 0. At 0
     * the next number is drawn and the count is reset to 5, so a ball comes out every 5 seconds.
     */
    private var timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // La cuenta atrás
            segundosParaMostrar--
            updateSegundos(segundosParaMostrar)    // Actualizamos el TextView de los segundos (con descenso)
            // The bar value is decremented here, but updateBarra receives segundosParaMostrar, and
            // progresoBarra is not reset when the count reaches zero.
            progresoBarra--
            updateBarra(segundosParaMostrar)    //Actualizamos la barra (con descenso también)

            // Si ya llegamos a 0 vamos a por el siguiente número...
            if (segundosParaMostrar == 0) {
                // The check uses ==, so segundosParaSacarBola must be at least 1. With 0 the count
                // would go to -1 after the reset and never equal 0 again, so no further ball would
                // be drawn.
                updateSegundos(segundosParaMostrar)    // Para que se vea ese 0 un segundo completo
                // Reset before moverNumeros, so the next tick counts down from the full interval
                // whatever moverNumeros does.
                segundosParaMostrar = segundosParaSacarBola //Seteamos el Setup INIT Segundos para que vuelva el valor
                moverNumeros() //Vamos directos a sacar el siguiente número
                // Wall-clock milliseconds taken after the ball is drawn. A system clock change
                // affects any elapsed time later computed from it.
                startTime = System.currentTimeMillis()   // Guardamos el último tiempo (cuando se llega a cero)
            }
            // Si hay autoplay, arranca/continua el timer
            if(bTimerEnMarcha)
                // Reposting depends on bTimerEnMarcha at the end of this run, so clearing the flag
                // stops the countdown after at most one more tick.
                timerHandler.postDelayed(this, 1000)  // Repetir cada segundo
            // Si bTimerEnMarcha cae a false, se detendrá el contador
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBingo80Binding.inflate(layoutInflater)
        setContentView(binding.root)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Esconder action bar
        supportActionBar!!.hide()
        //Mantener pantalla despierta.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        //Esconder barra superior de información.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and above hide the status bar through insetsController; older versions use
            // FLAG_FULLSCREEN.
            getWindow().insetsController?.hide(android.view.WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        // The manual stop button starts greyed out and disabled.
        binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey)
        binding.imageButtonStopManual.isEnabled = false;
        bolas[0] = binding.tvN1
        findViews(binding.MainLayout)
        tts = TextToSpeech(this,this)
        // Ads are initialised and loaded only when leerDevice returns 0.
        if(Utils.leerDevice(this.applicationContext) == 0){
            MobileAds.initialize(this) {}
            loadAd();
        }
        binding.clCorrecto.visibility=View.GONE;
        leerConfiguracion();
        contexto = this;
        var lastNumbers = resources.getString(R.string.lastnumbers)+" -"
        this.longitudUltimosNumeros = lastNumbers.length;
        var posTrasGuion = lastNumbers.indexOf("-")+1;
        // Worked example: if R.string.lastnumbers is 12 characters with no '-', lastNumbers is 14
        // long and indexOf finds the appended '-' at 13, so posTrasGuion = 14, nLoopInt = 14 / 5 = 2
        // and caracteresextra = 14 - 10 = 4. A '-' inside the resource text itself would be found
        // first and shrink posTrasGuion.
        this.nLoopInt = longitudUltimosNumeros/numeroCaracteresScroll
        caracteresextra =  (posTrasGuion - ( nLoopInt * numeroCaracteresScroll));
        // This is read before layout, so it may not be the final on-screen x; the touch listener
        // raises it to the largest x it sees.
        this.posXTVUltimosNumeros =  binding.tvUltimosNumeros.x;

        //Metemos en un array los botones de linea y bingo
        val button1linea :Button = binding.button1linea
        val button2lineas :Button = binding.button2lineas
        val button3lineas:Button = binding.button3lineas
        val button4corners:Button = binding.button4corners
        val buttoncentro:Button = binding.buttoncentro
        val buttonbingo:Button = binding.buttonbingo
        // Order is 1 line, 2 lines, 3 lines, 4 corners, centre, bingo.
        this.botoneslineabingo = arrayOf(button1linea,button2lineas,button3lineas, button4corners,buttoncentro,buttonbingo)

        //Esto nos permite recibir los datos de la configuracion desde el SettingsActivity
        binding.imageViewSettings.setOnClickListener {
            val intent = Intent(this, SettingsActivity::class.java)//Nos transporta a SettingsActivity
            // Tells SettingsActivity which board opened it and how many balls are out.
            intent.putExtra("BingoRS","Bingo80")//Esto es para meter datos en el intent: BingoRS va a valer Bingo80.
            intent.putExtra("Contador", contador)
            this.settingsActivityResultLauncher.launch(intent)
        }

        binding.buttonNuevaPartida.setOnClickListener {
            // With all 80 balls drawn the board resets at once; otherwise the user must confirm.
            if (contador != 80) {
                var mensaje = resources.getString(R.string.newgamequestion)
                alertaGenerica(mensaje, "inicializatablero")
            }else{
               inicializaTablero();
            }
        }

        binding.imageButtonStopManual.setOnClickListener {
            var mensaje = resources.getString(R.string.newgamequestion)
            alertaGenerica(mensaje,"stop")
        }

        //Añadidos para diferenciar qué botón se ha pulsado
        binding.button1linea.setOnClickListener {
            this.botonPulsado ="1linea"
            // Set for line, corner and centre claims but never for bingo.
            this.bSeHaPulsadoLCDC = true
            procesaBotones();
        }
        binding.button2lineas.setOnClickListener {
            this.botonPulsado ="2lineas"
            this.bSeHaPulsadoLCDC = true
            procesaBotones();
        }
        binding.button3lineas.setOnClickListener {
            this.botonPulsado ="3lineas"
            this.bSeHaPulsadoLCDC = true
            procesaBotones();
        }
        binding.button4corners.setOnClickListener {
            this.botonPulsado ="4esquinas"
            this.bSeHaPulsadoLCDC = true
            procesaBotones();
        }
        binding.buttoncentro.setOnClickListener {
            this.botonPulsado ="centro"
            this.bSeHaPulsadoLCDC = true
            procesaBotones();
        }
        binding.buttonbingo.setOnClickListener {
            this.botonPulsado ="bingo"
            procesaBotones();
        }

        binding.buttonCorrectoSi.setOnClickListener {
            lineabingoCorrectoSI();
        }

        binding.buttonCorrectoNo.setOnClickListener {
            lineabingoCorrectoNO();
        }

        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)//icono de play
        binding.buttonStartStop.setTag("PonerEnMarcha")
        //Nos aseguramos siempre que al arranque la etiqueta del botón sea "PonerEnMarcha" para que la primera pulsación arranque el juego.
        binding.buttonStartStop.setOnClickListener {view->
            bInicializarJuego = false;
            // Both stay unclickable after this handler, so a second tap cannot start or stop
            // twice.
            view.isClickable = false;
            binding.imageViewSettings.isClickable = false;
            bSeHaPulsadoLCDC = false;
            // The tag decides between start and stop; it is set to "PonerEnMarcha" above so the
            // first tap starts.
            if (binding.buttonStartStop.tag == "PararJuego") {
                stopGame(view);
            } else {
                startGame(view);
            }
        }

        binding.buttonSacarBola.setOnClickListener() {view->
            view.isEnabled = false;
            if (bVoz) {
                if (contador == 0 && bSonidosAdicionales) {
                    // The utterance id is empty, so only the 400 ms silence tagged "empezamos"
                    // triggers the first ball.
                    tts!!.speak(sonidoempezamos, TextToSpeech.QUEUE_ADD, null, "")//haremos una espera de 0.4 seg
                    tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "empezamos")
                    //Al terminar la espera se saca la primera bola
                    // onDone runs off the main thread, so the views are updated
                    // through runOnUiThread.
                    tts!!.setOnUtteranceProgressListener(Bingo80ktSpeechListener(this))
                }else{
                    moverNumeros();
                }
            }else {
                moverNumeros();
                view.postDelayed( {
                if (bSacarBolaEnable) {//Si se ha deshabilitado entretanto, el botón se queda inactivo
                    view.isEnabled = true
                }}, 1000L)//Esperamos 1 segundo para volver a habilitar el botón
            }
        }

        binding.imageViewQR.setOnClickListener{
            scanQRCode(globaltipopremio);
        }

        //Para poder mover los últimos números con el dedo. No se mueve si no ha salido ninguna bola
        binding.tvUltimosNumeros.setOnTouchListener (OnTouchListener{view, event ->

            if(view.x > posXTVUltimosNumeros){
                posXTVUltimosNumeros = view.x;
            }

            if(contador == 0){//No hay nada que mover.
                return@OnTouchListener true;
            }
            //Bloqueamos el movimiento mientras el timer está en marcha
            if(this.bTimerEnMarcha){//Bloquear el movimiento
                return@OnTouchListener true;
            }

            when (event!!.action) {
                MotionEvent.ACTION_DOWN -> {
                    dX = view!!.x - event.rawX;
                }

                MotionEvent.ACTION_MOVE -> {
                    //Limitar la izquierda
                    val posactual = (event.rawX + dX).roundToInt();
                    val posFin =-despX.roundToInt()
                    // Dragging right past 0 snaps back to the origin; dragging left below -despX
                    // is pinned at origin - despX.
                    if(posactual > 0){
                        view.x = 0f + posXTVUltimosNumeros
                    }else
                    //Limitar la derecha
                    if(posactual < posFin){
                        view.x = posFin + posXTVUltimosNumeros
                    }else view.animate()
                            .x(event.rawX + dX)
                            .setDuration(0)
                            .start();

                }

                else ->return@OnTouchListener false
            }
            true;
        })

        // Back press asks for confirmation instead of closing the activity.
        onBackPressedDispatcher.addCallback(this, object: OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                var mensaje = resources.getString(R.string.wanttoexit80)
                alertaGenerica(mensaje,"finish")
            }

        })
    }

    private fun handlePrizeClaim(prizeType: String) {
        globaltipopremio = prizeType
        if (bVoz) {
            if (bSonidosAdicionales) {
                // An unknown prizeType returns here, before anything is spoken and before the
                // dialog or the scanner is shown.
                val soundToPlay = when (prizeType) {
                    "1linea" -> sonidolinea
                    "2lineas" -> sonido2lineas
                    "3lineas" -> sonido3lineas
                    "4esquinas" -> sonido4esquinas
                    "centro" -> sonidocentro
                    "bingo" -> sonidobingo
                    else -> return
                }

                tts!!.speak(soundToPlay, TextToSpeech.QUEUE_FLUSH, null, "")
                // A 400 ms silence is queued after the announcement, so the dialog or the scanner
                // appears only after a short pause.
                tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, prizeType)
                tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                    override fun onDone(utteranceId: String?) {
                        // TextToSpeech reports progress off the main thread, so the view changes
                        // have to be posted back to the UI thread.
                        runOnUiThread {
                            binding.buttonCorrectoSi.isEnabled = true
                            binding.buttonCorrectoNo.isEnabled = true
                            if (bScanQR) {
                                // This reads globaltipopremio when speech finishes, which is why
                                // it is stored at the start of handlePrizeClaim.
                                scanQRCode(globaltipopremio)
                            } else {
                                binding.clCorrecto.visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onError(utteranceId: String?) {}
                    override fun onStart(utteranceId: String?) {}
                })

            } else {
                if (bScanQR) {
                    scanQRCode(prizeType)
                } else {
                    binding.clCorrecto.visibility = View.VISIBLE
                }

            }
        }
        else
        {
            if (bScanQR) {
                scanQRCode(prizeType)
            } else {
                binding.clCorrecto.visibility = View.VISIBLE
            }
            // Without voice the confirm buttons are enabled at once. In the voice-and-sounds path
            // they are enabled only after speech ends.
            binding.buttonCorrectoSi.isEnabled = true
            binding.buttonCorrectoNo.isEnabled = true
        }

    }

    private fun esperaUnSegundoParaContinuar() {
        if (!bSeHaPulsadoLCDC) {
            val timer = object: CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    //nada
                }

                override fun onFinish() {
                    // This is checked again because a prize button may be pressed during the
                    // one-second wait. If it was, the game stays paused instead of resuming.
                    if (!bSeHaPulsadoLCDC) {
                        moverNumeros()

                        segundosParaMostrar = segundosParaSacarBola
                        updateSegundos(segundosParaMostrar)
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({

                            binding.buttonStartStop.isClickable = true
                            binding.imageViewSettings.isClickable = true
                            if (binding.buttonStartStop.tag == "PararJuego") binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24)

                                // There are two one-second delays: the countdown, then this
                                // postDelayed. Only then does the draw timer start.
                                startTime = System.currentTimeMillis()
                                if (!bSeHaPulsadoLCDC && binding.buttonStartStop.tag == "PararJuego") {
                                    if (t1s) {
                                        // The per-second runnable starts after 500 ms. The regular
                                        // one starts after a full second.
                                        timerHandler.postDelayed(timerRunnable1sec, 500)
                                    } else {
                                        timerHandler.postDelayed(timerRunnable, 1000)
                                    }

                                    bTimerEnMarcha = true
                                    bJuegoEnMarcha = true
                                    // The display starts one below the full interval. For example,
                                    // with segundosParaSacarBola = 5 it shows 4.
                                    segundosParaMostrar = segundosParaSacarBola - 1
                                    updateSegundos(segundosParaMostrar)
                                    updateBarra(maxBarra)

                                }

                                comprobarBotones()

                        }, 1000)// transcurrido 1 segundo
                    } else {
                        binding.buttonStartStop.isClickable = true
                        binding.buttonStartStop.isEnabled = true
                        binding.imageViewSettings.isClickable = true
                        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
                        binding.buttonStartStop.tag = "PonerEnMarcha"

                        bJuegoEnMarcha = false
                        bTimerEnMarcha = false

                    }
                }

            }
            timer.start()
        }
    }

    private fun stopGame(v: View){

        // All three pending runnables are removed so that no draw or stop callback fires after the
        // game is stopped.
        timerHandler.removeCallbacks(timerRunnableStopGame) // Stop the timer for stopping the game
        timerHandler.removeCallbacks(timerRunnable1sec) // Stop the timer for sacar bola
        timerHandler.removeCallbacks(timerRunnable) // Stop the timer for sacar bola

        bSeHaPulsadoPause = true

        bTimerEnMarcha = false
        bJuegoEnMarcha = false

        progresoBarra = maxBarra
        segundosParaMostrar = segundosParaSacarBola
        updateSegundos(0)
        updateBarra(progresoBarra)

        // Nueva partida stays hidden while contador is zero.
        if (contador == 0){
            binding.buttonNuevaPartida.visibility = View.INVISIBLE
        }else {
            binding.buttonNuevaPartida.visibility = View.VISIBLE
        }

        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
        binding.buttonStartStop.tag = "PonerEnMarcha"

        Bingo80ktStopGameTimer(v, this).start()

    }

    private fun startGame(v: View) {
        // The stop-game runnable is posted 500 ms after start.
        timerHandler.postDelayed(timerRunnableStopGame, 500)
        bJuegoEnMarcha = true
        bSeHaPulsadoPause = false
        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey)
        // The tag records the button's current role, and stopGame sets it back to "PonerEnMarcha".
        binding.buttonStartStop.tag = "PararJuego"
        binding.buttonNuevaPartida.visibility = View.INVISIBLE

        // The opening phrase is spoken only before the first ball (contador == 0) and only when
        // voice and extra sounds are both on.
        if (contador == 0 && bVoz && bSonidosAdicionales) {
            tts!!.speak(sonidoempezamos, TextToSpeech.QUEUE_ADD, null, "")
            // QUEUE_ADD appends after anything already queued. The wait only begins when the
            // utterance with id "empezamos" finishes.
            tts!!.playSilentUtterance(1000, TextToSpeech.QUEUE_ADD, "empezamos")     // Trick to keep it quiet for 1 second

            tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onDone(utteranceId: String?) {
                    if (utteranceId == "empezamos") {
                        runOnUiThread {
                            esperaUnSegundoParaContinuar()
                        }
                    }
                }
                override fun onError(utteranceId: String?) {}
                override fun onStart(utteranceId: String?) {}
            })

        }
        else
        {
            if (!bSeHaPulsadoLCDC) {
                esperaUnSegundoParaContinuar()
            }
        }
    }

    private fun scanQRCode(tipopremio: String) {
        val intent = Intent(this, ScanQR::class.java).apply {
            putExtra("BingoRS", "Bingo80")
            putExtra("TipoPremio", tipopremio)
            putExtra("beepQR", bBeepQR)

            val bolasCantadas = mutableListOf<Int>()

            // Indices 1..80 are scanned and slot 0 of bolas is never read. Balls tagged "1" are
            // sent as a comma list, for example "3,17,42".
            for (i in 1..80) {
                if (bolas[i]?.tag == "1") {
                    bolasCantadas.add(i)
                }
            }
            putExtra("Bolas", bolasCantadas.joinToString(","))
        }
        scanQRActivityResultLauncher.launch(intent)
    }

    private fun procesaBotones(){
        // This is set first so that callbacks already pending in esperaUnSegundoParaContinuar see
        // it and do not resume the game.
        bSeHaPulsadoLCDC = true
        binding.buttonStartStop.isEnabled = false
        if (bJuegoEnMarcha)
        {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey)
        }
        else
        {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey)
        }

        for (b in botoneslineabingo)
        {
            b.isEnabled = false
        }
        binding.buttonCorrectoSi.isEnabled = true
        binding.buttonCorrectoNo.isEnabled = true
        binding.buttonNuevaPartida.visibility = View.INVISIBLE
        binding.buttonSacarBola.isEnabled = false
        binding.imageButtonStopManual.isEnabled = false
        binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey)

        if (bJuegoAutomatico)
        {
            // In automatic mode, pending draw runnables are cancelled so no ball is drawn while a
            // claim is being checked.
            timerHandler.removeCallbacks(timerRunnable1sec)
            timerHandler.removeCallbacks(timerRunnable)
            bTimerEnMarcha = false

            bSeHaPulsadoLCDC = true
            binding.buttonNuevaPartida.visibility = View.INVISIBLE
            binding.buttonStartStop.tag = "PonerEnMarcha"

            progresoBarra = maxBarra
            updateSegundos(0)
            updateBarra(progresoBarra)
            segundosParaMostrar = segundosParaSacarBola - 1
        }

        // Any other botonPulsado value leaves textViewCorrecto unchanged.
        when (botonPulsado) {
            "4esquinas" -> {
                binding.textViewCorrecto.text = resources.getString(R.string.correct_4esquinas)
            }
            "centro" -> {
                binding.textViewCorrecto.text = resources.getString(R.string.correct_centro)
            }
            "1linea" -> {
                binding.textViewCorrecto.text = resources.getString(R.string.correct_1linea)
            }
            "2lineas" -> {
                binding.textViewCorrecto.text = resources.getString(R.string.correct_2lineas)
            }
            "3lineas" -> {
                binding.textViewCorrecto.text = resources.getString(R.string.correct_3lineas)
            }
            "bingo" -> {
                binding.textViewCorrecto.text = resources.getString(R.string.correct_bingo)
            }
        }

        handlePrizeClaim(botonPulsado)
    }

    private fun lineabingoCorrectoSI(){

        binding.imageViewQR.visibility=View.INVISIBLE
        binding.llStartStop.visibility=View.VISIBLE
        binding.clCorrecto.visibility=View.INVISIBLE

        // A confirmed bingo ends the game: both running flags are cleared before the board is
        // reset, and no delayed resume is scheduled.
        if(botonPulsado!="bingo"){

            when(botonPulsado){
                "4esquinas"->{
                    // A confirmed prize is removed from play and its button disabled, so it cannot
                    // be claimed again.
                    if(bsejuega4esquinas==true&&bHanCantado4esquinas!=true){

                        disableButtonAndGame(binding.button4corners, Bingo80ktBsejuega4esquinasReference(this))

                    }
                }
                "centro"->{

                    if(bsejuegacentro==true&&bHanCantadocentro!=true){

                        disableButtonAndGame(binding.buttoncentro,Bingo80ktBsejuegacentroReference(this))

                    }
                }
                "2lineas"->{

                    if(bsejuega2lineas==true&&bHanCantado2Linea!=true){

                        disableButtonAndGame(binding.button2lineas,Bingo80ktBsejuega2lineasReference(this))

                    }
                }
                "3lineas"->{

                    if(bsejuega3lineas==true&&bHanCantado3Linea!=true){

                        disableButtonAndGame(binding.button3lineas,Bingo80ktBsejuega3lineasReference(this))

                    }

                }
                "1linea"->{
                    if(bsejuega1linea==true&& bHanCantado1Linea!=true){

                        disableButtonAndGame(binding.button1linea, Bingo80ktBsejuega1lineaReference(this))

                    }
                }

            }

            // Used as a one-second delay before resuming; ticks are ignored.
            object :CountDownTimer(1000,500){
                override fun onTick(l: Long) {

                }
                override fun onFinish() {

                    // With voice on, an extra phrase may be spoken first, and resuming waits until
                    // it ends.
                    if(bVoz){

                        if(bSonidosAdicionales){
                            speakAdicionales(sonidocontinuamos)
                            }
                        else{
                                handleGameMode()
                            }

                        when(botonPulsado){
                            "4esquinas"->{
                                bHanCantado4esquinas = true
                            }
                            "centro"->{
                                bHanCantadocentro=true
                            }
                            "2lineas"->{
                                bHanCantado2Linea= true
                            }
                            "3lineas"->{
                                bHanCantado3Linea= true
                            }
                            "1linea"->{
                                bHanCantado1Linea= true
                            }
                        }

                    }
                    else{
                        handleGameMode()
                    }

                }
            }
        .start()

        } else{
            bTimerEnMarcha = false
            bJuegoEnMarcha=false

            inicializaTablero()

        }

    }

    /**
     * A rejected claim shows the claim panel again and resumes play without changing any prize.
     */
    private fun lineabingoCorrectoNO(){

        binding.imageViewQR.visibility=View.INVISIBLE
        binding.llStartStop.visibility=View.VISIBLE
        binding.LinearLayoutLineaBingo.visibility=View.VISIBLE
        binding.clCorrecto.visibility=View.INVISIBLE

            handleGameMode()

    }

    /**
     * This function disables a button and its associated game feature.
     *
     * @param button The button view that should be disabled.
     * @param booleanProperty The corresponding boolean property of the game feature
     * associated with the button.
     */
    private fun disableButtonAndGame(button: Button, booleanProperty: KMutableProperty0<in Boolean>) {
        // Writes through the bound property, so the field itself changes and enableGameButtons
        // keeps the button off.
        booleanProperty.set(false)
        button.isEnabled = false
    }

    private fun handleAutomaticMode() {
        bSeHaPulsadoLCDC=false

        // When the game is paused, only the prize buttons are refreshed and no draw is scheduled.
        if(bJuegoEnMarcha) {

        binding.buttonNuevaPartida.visibility= View.INVISIBLE
        binding.buttonStartStop.tag = "PararJuego"
        bSeHaPulsadoLCDC = false
        bTimerEnMarcha = true
        bJuegoEnMarcha=true
        // Shows one extra second to cover the one-second delay below; with 5 seconds per ball the
        // display reads 6, then resets to 5 after the draw.
        segundosParaMostrar = segundosParaSacarBola + 1
        updateSegundos(segundosParaMostrar)
        updateBarra(maxBarra)

        object : CountDownTimer(1000, 500) {
            override fun onTick(l: Long) {

            }
            override fun onFinish() {
                moverNumeros()
                segundosParaMostrar = segundosParaSacarBola
                updateSegundos(segundosParaMostrar)
                startTime = System.currentTimeMillis()
                // With t1s the next tick is posted after 500 ms, otherwise timerRunnable after
                // 1000 ms. None is posted once the draw has ended or paused the game.
                if (binding.buttonStartStop.tag == "PararJuego") {
                    if (t1s) {
                        timerHandler.postDelayed(timerRunnable1sec, 500L)
                    } else {
                        timerHandler.postDelayed(timerRunnable, 1000L)
                    }
                }
                comprobarBotones()
            }
        }.start()
         }
         else{
            comprobarBotones()
        }

    }

    private fun handleManualMode() {
        // Manual mode re-enables drawing a ball and the stop button before recomputing the prize
        // buttons.
        bSacarBolaEnable = true
        binding.buttonSacarBola.isEnabled = true
        binding.imageButtonStopManual.isEnabled = true
        binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24)

        enableGameButtons()
    }
    /**
     * This function checks various conditions and enables the game buttons based on those conditions.
     */
    private fun enableGameButtons() {

        // Each prize unlocks only after enough balls, e.g. a line after the 4th ball, two lines
        // after the 7th, three after the 9th, bingo after the 16th.
        binding.button1linea.isEnabled = contador > 3 && bsejuega1linea && !bHanCantado1Linea
        binding.button2lineas.isEnabled = contador > 6 && bsejuega2lineas && !bHanCantado2Linea
        binding.button3lineas.isEnabled = contador > 8 && bsejuega3lineas && !bHanCantado3Linea
        binding.button4corners.isEnabled = contador > 3 && bsejuega4esquinas && !bHanCantado4esquinas
        binding.buttoncentro.isEnabled = contador > 3 && bsejuegacentro && !bHanCantadocentro
        binding.buttonbingo.isEnabled = contador > 15
    }

    /**
     * This function reads out loud a given string of text and
     * then handles the game mode after a short silence has been played.
     *
     * @param texto The "texto" parameter is a String representing the text that has
     * to be spoken by the text-to-speech service.
     */
    private fun speakAdicionales(texto: String?) {
        // The listener is replaced on every call, so only the latest one is active.
        tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                // Not used, but needs to be implemented
            }

            override fun onDone(utteranceId: String?) {
                if (utteranceId == "adicionales") {
                    // onDone arrives off the main thread, and handleGameMode touches views.
                    runOnUiThread {
                        handleGameMode()
                    }
                }
            }

            override fun onError(utteranceId: String?) {
                // Not used, but needs to be implemented
            }
        })

        // QUEUE_ADD keeps this text behind any announcement already queued.
        tts!!.speak(texto, TextToSpeech.QUEUE_ADD, null, "")
        // The 400 ms silence carries the "adicionales" id, so onDone resumes the game only after
        // the text and the pause have both finished; the text itself uses an empty id, which
        // onDone ignores.
        tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "adicionales")
    }

    /**
     * Esta función gestiona el modo de juego en función de si es automático o manual y actualiza la interfaz de usuario en consecuencia.
     */
    private fun handleGameMode() {
        // The icon reflects the state: pause while the game runs, play while it is stopped.
        binding.buttonStartStop.isEnabled = true

        if (bJuegoEnMarcha) {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24)
        } else {
            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
        }

        if (bJuegoAutomatico) {
            handleAutomaticMode()
        } else {
            handleManualMode()
        }
    }

    // Esta clase lo es todo: muestra bolas, provoca el movimiento de dichas bolas, lee (si tiene las voces instaladas) los númeroes sorteados y la columna en la que estan, etc., etc., etc., etc.

    fun moverNumeros() {
        bHemosPasadoPorEscaneo = false
        // An interstitial is loaded ahead of time only when leerDevice returns 0 and none is
        // already held.
        if (Utils.leerDevice(applicationContext) == 0 && interstitialAd == null) loadAd()
        var numeroacantar: Int
        // Only call this while at least one ball is still untagged. The loop redraws until it hits
        // a ball not yet tagged "1", so with all 80 tagged it never ends.
        do {
            numeroacantar = (1..80).random()
        } while (bolas[numeroacantar]!!.tag == "1")

        // Vuelve a cantar el número.
        fun speakNumber(numero: Int) {
            tts!!.speak(numero.toString(), TextToSpeech.QUEUE_ADD, null, "")
        }

        // Canta el número cifra a cifra.
        fun cantarNumeroDe1en1() {
            // This needs a two-digit number because substring(1, 2) reads the second digit.
            // Callers check numeroacantar > 9. For 47 it says "4", waits 200 ms, then says "7".
            tts!!.speak(numeroacantar.toString().substring(0, 1), TextToSpeech.QUEUE_ADD, null, "")
            tts!!.playSilentUtterance(200, TextToSpeech.QUEUE_ADD, "")
            tts!!.speak(numeroacantar.toString().substring(1, 2), TextToSpeech.QUEUE_ADD, null, "")
        }

//--------------------------------------------------------------------
// Averiguo a qué columna pertenece la nueva bola.
//--------------------------------------------------------------------
        if (bVoz) {

            // Busco las columnas.
            if (numeroacantar <21) colorColumna = getString(R.string.bingo80_color_column1)
            else if (numeroacantar <41) colorColumna = getString(R.string.bingo80_color_column2)
            else if (numeroacantar <61) colorColumna = getString(R.string.bingo80_color_column3)
            else colorColumna = getString(R.string.bingo80_color_column4)

            // Columns are 1–20, 21–40, 41–60 and 61–80, so 47 is column 3. This index selects the
            // entry in acoloresGrabados, while anumerosGrabados is indexed by the ball number
            // itself.
            var columna = 1
            if (numeroacantar <21) columna= 1
            else if (numeroacantar <41) columna= 2
            else if (numeroacantar <61) columna= 3
            else columna= 4
            val testColorAudioOK = busarvozgrabada && acoloresGrabados[columna] == "1" // Si es true signfica que el sonido del color existe, si es false signfica que no existe y habra que usar el TTS del movile.
            val testNumero = busarvozgrabada && anumerosGrabados[numeroacantar] =="1"
            val filepath = applicationContext.filesDir.path
            val folder = nombreVozGrabada
            // This is true only when recorded voices are off and singing digit by digit is on.
            val usarTTS = busarvozgrabada==false && bCantarDe1en1
            if (testColorAudioOK&&testNumero){
                val reproductorSonidos = MediaPlayer()
                // Files play in this order. With repeat and color on, ball 47 plays the color, 47,
                // the color, 47.
                val sonidos : Array<String> = if (bRepetirNumero) {
                    if (bCantarColorColumna) arrayOf(colorColumna, numeroacantar.toString(), colorColumna, numeroacantar.toString()) else arrayOf(numeroacantar.toString(), numeroacantar.toString())
                } else {
                    if (bCantarColorColumna) arrayOf(colorColumna, numeroacantar.toString()) else arrayOf(numeroacantar.toString())
                }
                val indiceSonido = Ref.IntRef()
                // Each completion moves to the next file. The button is re-enabled only after the
                // last one has played.
                // Recorded files live at filesDir/voces/<nombreVozGrabada>/<name>.m4a,
                // where name is a number or the column color string.
                reproductorSonidos.setOnCompletionListener(Bingo80ktSoundCompletionListener(indiceSonido, sonidos, filepath, "voces", folder, this))
                reproductorSonidos.reset()
                reproductorSonidos.setDataSource("$filepath/voces/$folder/${sonidos[indiceSonido.element]}.m4a")
                reproductorSonidos.prepare()
                reproductorSonidos.start()
            }
            if (testColorAudioOK && testNumero==false){
                if (bCantarColorColumna){
                    val miSonidoDeColor = MediaPlayer()
                    val sonido = "$colorColumna.m4a"
                    miSonidoDeColor.reset()
                    miSonidoDeColor.setDataSource("$filepath" + "/" + "voces" + "/" + folder + "/" + sonido)
                    miSonidoDeColor.prepare()
                    miSonidoDeColor.start()
                    // After the recorded color, TTS speaks the number. The "silencio2" silence
                    // then decides in onDone whether to repeat.
                    miSonidoDeColor.setOnCompletionListener {
                        it.release()
                        tts!!.speak(numeroacantar.toString(), TextToSpeech.QUEUE_ADD, null, "")
                        tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "silencio2")
                    }
                }else{
                    tts!!.speak(numeroacantar.toString(), TextToSpeech.QUEUE_ADD, null, "")
                    if (bRepetirNumero) {
                        tts!!.speak(numeroacantar.toString(), TextToSpeech.QUEUE_ADD, null,"")
                        val segundos = if (busarvozgrabada==false && usarTTS==false) 500L else 400L
                        tts!!.playSilentUtterance(segundos, TextToSpeech.QUEUE_ADD, "enable_sacar_bola")
                    } else {
                        // The > 9 check keeps single-digit numbers away from the second-digit
                        // substring.
                        if (busarvozgrabada==false && usarTTS && numeroacantar > 9) {
                            tts!!.speak(numeroacantar.toString().substring(0, 1), TextToSpeech.QUEUE_ADD, null, "")
                            tts!!.playSilentUtterance(200, TextToSpeech.QUEUE_ADD, "")
                            tts!!.speak(numeroacantar.toString().substring(1, 2), TextToSpeech.QUEUE_ADD, null, "")
                            tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "enable_sacar_bola")
                        }else{
                            tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "enable_sacar_bola")
                        }
                    }
                }
            }
            // "silencio3" is queued even when the color is not sung, so onDone still plays the
            // recorded number.
            if (testColorAudioOK == false && testNumero){
                if (bCantarColorColumna) tts!!.speak(colorColumna, TextToSpeech.QUEUE_ADD, null, "")
                tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD,"silencio3")
            }
            if (testColorAudioOK == false && testNumero==false) {
                if (bCantarColorColumna) {
                    tts!!.speak(colorColumna, TextToSpeech.QUEUE_ADD, null, "")
                    tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "")
                }
                tts!!.speak(numeroacantar.toString(), TextToSpeech.QUEUE_ADD, null, "")
                if (bRepetirNumero) {
                    speakNumber(numeroacantar)
                    if (busarvozgrabada == false && usarTTS && numeroacantar > 9) cantarNumeroDe1en1()
                    tts!!.playSilentUtterance(500, TextToSpeech.QUEUE_ADD, "enable_sacar_bola")
                } else {
                    if (busarvozgrabada == false && usarTTS && numeroacantar > 9) cantarNumeroDe1en1()
                    tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "enable_sacar_bola")
                }
            }
            // The utterance ids work as steps. "enable_sacar_bola" re-enables the button.
            // "silencio2" comes after the TTS number that follows a recorded color. "silencio3"
            // comes after the TTS color and starts the recorded number. "silencio3-1" starts the
            // recorded number a second time.
            tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String) {
                }
                override fun onError(utteranceId: String) {
                }
                override fun onDone(utteranceId: String) {
                    if (utteranceId == "enable_sacar_bola") {
                        runOnUiThread { binding.buttonSacarBola.isEnabled = true }
                    }
                    // This is the repeat pass. stop() clears the TTS queue, then the recorded
                    // number plays again and the button returns when it finishes.
                    if (utteranceId == "silencio3-1"){
                        tts!!.stop()
                        val sonidoDelNumero = "$numeroacantar.m4a"
                        val mpDelNumero = MediaPlayer()
                        mpDelNumero.reset()
                        mpDelNumero.setDataSource("$filepath" + "/" + "voces" + "/" + folder + "/" + sonidoDelNumero)
                        mpDelNumero.prepare()
                        mpDelNumero.start()
                        mpDelNumero.setOnCompletionListener { it.release(); runOnUiThread { binding.buttonSacarBola.isEnabled = true } }
                    }
                    if (utteranceId == "silencio2"){
                        if (bRepetirNumero){
                            val miSonidoDeColor = MediaPlayer()
                            val sonido = "$colorColumna.m4a"
                            miSonidoDeColor.reset()
                            miSonidoDeColor.setDataSource("$filepath" + "/" + "voces" + "/" + folder + "/" + sonido)
                            miSonidoDeColor.prepare()
                            miSonidoDeColor.start()
                            val numero = numeroacantar
                            miSonidoDeColor.setOnCompletionListener {
                                it.release()
                                tts!!.speak(numero.toString(), TextToSpeech.QUEUE_ADD, null, "")
                                tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "enable_sacar_bola")
                            }
                        }else{
                            runOnUiThread { binding.buttonSacarBola.isEnabled = true }
                        }
                    }
                    if (utteranceId == "silencio3"){
                        val sonido = "$numeroacantar.m4a"
                        val miSonidoDeNumeroArA = MediaPlayer()
                        miSonidoDeNumeroArA.reset()
                        miSonidoDeNumeroArA.setDataSource("$filepath" + "/" + "voces" + "/" + folder + "/" + sonido)
                        miSonidoDeNumeroArA.prepare()
                        miSonidoDeNumeroArA.start()
                        miSonidoDeNumeroArA.setOnCompletionListener {
                            it.release()
                            if (bRepetirNumero) {
                                if (bCantarColorColumna) tts!!.speak(colorColumna, TextToSpeech.QUEUE_ADD, null, "")
                                tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "silencio3-1")
                            }else{
                                runOnUiThread { binding.buttonSacarBola.isEnabled = true }
                            }
                        }
                    }
                }
            })

        }

//--------------------------------------------------------------------
//----- Lo visual.
        bolas[numeroacantar]!!.setTag("1")
        // The "1" tag set just above is what keeps this ball out of later draws.
        ponerColorNumero(bolas[numeroacantar]!!,true)

        binding.tvBola.setText (numeroacantar.toString())
        // Single-digit numbers get two spaces after the dash, so every entry is exactly 5
        // characters. For example, " -  5" and " - 47" are both 5, which matches
        // numeroCaracteresScroll, so dropping 5 characters removes exactly one entry.
        val textoAscroll: String = binding.tvUltimosNumerosBK.text.toString() +  (if (numeroacantar < 10 ) " -  " else " - ")  +  numeroacantar // Para lo del scroll de los últimos números.

        val textoAscroll2: String = binding.tvUltimosNumeros.text.toString() +  (if (numeroacantar < 10 ) " -  " else " - ")  +  numeroacantar // Para lo del scroll de los últimos números.

        cadenaNumeros = textoAscroll2

        // When the static copy overflows, drop its oldest entry and slide the animated copy left
        // by the pixel width of that same span.
        if (isTooLarge(binding.tvUltimosNumerosBK, textoAscroll)) {
            var textoAscrollFinal: String
            if (mLoop == nLoopInt) {
                // Sé que cuando mLoop = nLoopInt estamos en la última pasada así que le añadimos caracteresextra para que confluya bien.
                textoAscrollFinal = textoAscroll.substring(numeroCaracteresScroll + caracteresextra)
            } else {
                textoAscrollFinal = textoAscroll.substring(numeroCaracteresScroll)
            }

            binding.tvUltimosNumerosBK.text = textoAscrollFinal// Le añado el sobrante del mismo tamaño de caracteresextra para que de el salto adelante justo.
            binding.tvUltimosNumeros.text = textoAscroll2 // La cadena del animator.

            val tvTextoAnimado = binding.tvUltimosNumeros
            // Calcular el ancho del tramo de texto que se desplaza utilizando el paint del TextView
            var textoAnimado = binding.tvUltimosNumeros
            val paintfake = Paint(textoAnimado.paint)
            // Copia del paint del TextView con el texto medido en tiempo de animación.
            val mediciondelantoAnimado = paintfake.measureText(
                binding.tvUltimosNumeros.text.toString().substring(
                    contadorScroll,
                    contadorScroll + numeroCaracteresScroll + (if (mLoop == nLoopInt) caracteresextra else 0)
                ))
            // despX adds up over the game and translationX is animated to the absolute -despX. If
            // the first span measures 30 px and the next 32 px, the targets are -30 and then -62.
            despX += mediciondelantoAnimado
            // Crear una animación para la posición deltviTextoAnimado
            val animator = ObjectAnimator.ofFloat(tvTextoAnimado, "translationX", -despX)
            // Aplicar la animación
            animator.duration = 1000 // Duración de la animación en milisegundos

            animator.start()
            // contadorScroll must advance by exactly the span that was measured, or the next
            // measurement covers the wrong characters. substring throws if the span runs past the
            // text.
            contadorScroll+= numeroCaracteresScroll+ (if (mLoop == nLoopInt) caracteresextra else 0)
            mLoop++
        } else {
            binding.tvUltimosNumeros.text = textoAscroll2 // La cadena del animator.
            binding.tvUltimosNumerosBK.text = textoAscroll
        }

        // contador counts balls drawn. Reaching 80 ends the game.
        contador++
//---------------------------------------------------------------------
        actualizarContador()
        comprobarBotones()
        // After the last ball, the manual, start/stop and line/bingo controls are hidden. In
        // automatic mode both timers are also stopped and the button is reset to its play state.
        if (contador ==80){
            binding.imageButtonStopManual.visibility = View.INVISIBLE
            binding.llStartStop.visibility = View.INVISIBLE
            binding.LinearLayoutLineaBingo.visibility = View.INVISIBLE
            if (bJuegoAutomatico){
                bTimerEnMarcha = false
                timerHandler.removeCallbacks(timerRunnable1sec)
                timerHandler.removeCallbacks(timerRunnable)
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
                binding.buttonStartStop.tag = "PonerEnMarcha"
            }
            binding.buttonNuevaPartida.visibility=View.VISIBLE
        }
        // Automatic play pauses once the chosen count is reached. It goes through the start/stop
        // button's own click handler, and only fires on an exact match.
        if (bJuegoAutomatico && bballstostop && contador==ballstostop) binding.buttonStartStop.performClick()
    }

    companion object {
        // Bingo80ktSoundCompletionListener hands each finished sound on to reproducirSiguienteSonido.
        fun playbackCompleted(counter: Ref.IntRef, sounds: Array<String>, first: String, second: String, third: String, activity: Bingo80kt, player: MediaPlayer) =
            activity.reproducirSiguienteSonido(counter, sounds, first, second, third, activity, player)
    }

    /**
     * Called once the current sound ends: advances the index and plays
     * appDir/subdir1/subdir2/<name>.m4a. Past the last entry it resets the index to 0, releases
     * the player (which cannot be reused) and re-enables the draw button. E.g. with two sounds,
     * index 0 plays sounds[1], the next call ends the sequence.
     */
    private fun reproducirSiguienteSonido(currentSoundIndex:Ref.IntRef, sounds: Array<String>, appDir:String?, subdir1:String, subdir2:String, b80: Bingo80kt, player: MediaPlayer){
        currentSoundIndex.element++
        if (currentSoundIndex.element < sounds.size) {
            // Reset the player and play the next sound
            player.reset()
            player.setDataSource("${appDir}/${subdir1}/${subdir2}/${sounds[currentSoundIndex.element]}" + ".m4a")
            player.prepare()
            player.start()
        } else {
            currentSoundIndex.element = 0
            player.reset()
            player.release()
            b80.binding.buttonSacarBola.isEnabled = true
        }
    }
    private fun moverNumerosSpeakNumber(b80: Bingo80kt, bolaIndividual:Int){
        if (b80.bCantarColorColumna) {
            // QUEUE_ADD keeps the column colour ahead of the number in the speech queue.
            b80.tts!!.speak(b80.colorColumna, TextToSpeech.QUEUE_ADD, null, "")
        }
        b80.tts!!.speak(bolaIndividual.toString(), TextToSpeech.QUEUE_ADD, null, "")
    }
    private fun moverNumerosCantarNumeroDe1en1(b80: Bingo80kt, bolaIndividual:Ref.IntRef){
        // Needs at least two digits or substring throws; 45 speaks "4", 200 ms of silence, then
        // "5".
        val bolaIndividualPrimerNumero = bolaIndividual.element.toString().substring(0,1)
        b80.tts!!.speak(bolaIndividualPrimerNumero, TextToSpeech.QUEUE_ADD, null, "")
        b80.tts!!.playSilentUtterance(200, TextToSpeech.QUEUE_ADD, "")
        val bolaIndividualSegundoNumero = bolaIndividual.element.toString().substring(1,2)
        b80.tts!!.speak(bolaIndividualSegundoNumero, TextToSpeech.QUEUE_ADD, null, "")
    }

    private fun cantarunnumero(nac: Int) {
        if (busarvozgrabada) {
            // A "1" at index nac marks a recording for that number, so the array needs at least
            // nac + 1 entries. The file read is filesDir/voces/<nombreVozGrabada>/<nac>.m4a.
            if (anumerosGrabados[nac] == "1") {
                mMediaPlayer!!.reset()
                var file1 = nac.toString() + ".m4a"
                val filePath = applicationContext.filesDir.path
                val filePath1 = filePath + ("/voces/") + nombreVozGrabada + "/" + file1
                try {
                    mMediaPlayer!!.setDataSource(filePath1)
                } catch (e: IOException) {
                    // IO failures become unchecked and propagate out of this method.
                    throw RuntimeException(e)
                }
                try {
                    // After setting the data source, you must prepare the MediaPlayer.
                    // Use mediaPlayer.prepareAsync() for larger files to avoid blocking
                    // the main thread.
                    mMediaPlayer!!.prepare()
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
                mMediaPlayer!!.start()
                // Stops the player when playback ends; the reset at the top of the next call
                // brings it back to idle.
                mMediaPlayer!!.setOnCompletionListener { mp ->
                    mMediaPlayer!!.stop()
                }
                // A played recording skips all text-to-speech, including repeats and
                // digit-by-digit.
                return
            }
        }
        speakOut(nac.toString(), TextToSpeech.QUEUE_FLUSH)
        // Repeat and digit-by-digit speech apply only when recorded voices are off; with them on
        // but no recording, the number is spoken once.
        if (!busarvozgrabada) {
            if (bRepetirNumero) {
                if (bCantarColorColumna) {
                    speakOut(colorColumna, TextToSpeech.QUEUE_ADD)
                }
                speakOut(nac.toString(), TextToSpeech.QUEUE_ADD)
            }
            // Two-digit numbers are also sung digit by digit
            if (bCantarDe1en1 && nac > 9) {
                speakOut(nac.toString().substring(0, 1), TextToSpeech.QUEUE_ADD)
                speakOut(nac.toString().substring(1, 2), TextToSpeech.QUEUE_ADD)
            }
        }
    }

    private fun ttsspeakOutcolor(habla: String, numeroacantar: Int) {
        val myUtteranceId = "myUtteranceId"
        tts!!.speak(habla, TextToSpeech.QUEUE_ADD, null, myUtteranceId)
        // The 400 ms silence shares the utterance id with the spoken colour, so onDone matches
        // both.
        tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, myUtteranceId)
        tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {

            override fun onStart(s: String) {}

            override fun onError(s: String) {}

            override fun onDone(utteranceId: String) {
                if (utteranceId == myUtteranceId) {
                    cantarunnumero(numeroacantar)
                }
            }
        })
    }

    private fun isTooLarge(text: TextView, newText: String): Boolean {
        val roundOffset: Float = 8F
        val paint = text.paint
        val width = paint.measureText(newText)
        // Leaves an 8% margin: measuredWidth 200 gives a limit of 184, and text measuring 184
        // already counts as too large. Before layout measuredWidth is 0, so any text counts as too
        // large.
        val textWidth = text.measuredWidth - (text.measuredWidth * roundOffset / 100F)
        return width >= textWidth
    }

    private fun ponerColorNumero(tv: TextView, busarAnimacion: Boolean) {
        val estiloLetra = if(bAllNumbersPanel) {if(bNegritaAll) Typeface.BOLD else Typeface.NORMAL} else{if(bNegrita) Typeface.BOLD else Typeface.NORMAL}
        var bEfectosVisualesTextoAplicar = false
        var bEfectosVisualesFondoAplicar = false
        var tamanoletra = R.dimen.number_size_all_called
        if(!bAllNumbersPanel) {
            bEfectosVisualesTextoAplicar = bEfectosVisualesTexto
            bEfectosVisualesFondoAplicar = bEfectosVisualesFondo
            tamanoletra = R.dimen.number_size
        }
        else{
            bEfectosVisualesTextoAplicar = bEfectosVisualesTextoTodos
            bEfectosVisualesFondoAplicar = bEfectosVisualesFondoTodos
            tamanoletra = R.dimen.number_size_all_called
        }

        // The dimension is already in pixels, so PX stops it being scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(tamanoletra))
        tv.setTypeface(null, estiloLetra)

        if(busarAnimacion && bEfectosVisualesTextoAplicar) {
            txtColorAnim(tv,true)
        }
        else{
            tv.setTextColor(devolverColor(tv,true,false))
        }
        if(busarAnimacion && bEfectosVisualesFondoAplicar) {
            // While the background animates, the text takes the fixed called colour instead of its
            // range colour.
            tv.setTextColor(if(bAllNumbersPanel) colorTextoAllCalled else colorTextoCalled)
            bkColorAnim(tv,true)
        }
    }

    private fun txtColorAnim(textView: TextView, fadein: Boolean,besperasolounsegundo:Boolean = true){
        var duracion = duracionAnimacion
        var color1 : Int
        var color2 : Int
        if(fadein){
            if(!bAllNumbersPanel){
                color1 = devolverColor(textView,false,false)
                color2 = devolverColor(textView,true,false)
            }
            else{
                color1 = devolverColor(textView,false,true)
                color2 = devolverColor(textView,true,false)
            }
        }
        else{
            if(!bAllNumbersPanel){
                color1 = devolverColor(textView,true,false)
                color2 = devolverColor(textView,false,false)
                // Fade-out lasts exactly 1000 ms when besperasolounsegundo is set, otherwise a
                // random 1001–2000 ms.
                duracion =  (if (besperasolounsegundo) 0 else (1..1000).random()) + 1000
            }
            else{
                textView.setTypeface(null, Typeface.NORMAL)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.number_size_all))
                color1 = devolverColor(textView,true,false)
                color2 = devolverColor(textView,true,true)
                duracion =  (if (besperasolounsegundo) 0 else (1..1000).random()) + 1000
            }
        }
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), color1, color2)
        animator.duration = duracion.toLong()

        animator.addUpdateListener { animation -> textView.setTextColor(animation.animatedValue as Int) }
        animator.start()
    }

    private fun devolverColor(textView: TextView,isText:Boolean, allNumbersMarked:Boolean ):Int {
        // Parses the cell's text as an Int, so non-numeric text throws NumberFormatException.
        // Ranges pick the colour family: 0–20 red, 21–40 yellow, 41–60 blue, anything else (61–80,
        // negatives) white; e.g. 35 gives yellow.
        val colorAnimReturn =
            when (textView.text.toString().toInt()) {
                in 0..20 ->
                    if(isText) {if(allNumbersMarked) R.color.b80_all_text_red else R.color.b80_text_red} else
                        R.color.b80_background_red
                in 21..40 ->
                    if(isText) {if(allNumbersMarked) R.color.b80_all_text_yellow else R.color.b80_text_yellow} else
                        R.color.b80_background_yellow
                in 41..60 ->
                    if(isText) {if(allNumbersMarked) R.color.b80_all_text_blue else R.color.b80_text_blue} else
                        R.color.b80_background_blue
                else ->
                    if(isText) {if(allNumbersMarked) R.color.b80_all_text_white else R.color.b80_text_white} else
                        R.color.b80_background_white

            }
        return ContextCompat.getColor(this, colorAnimReturn)
    }

    private fun bkColorAnim(textView: TextView, fadein: Boolean,besperasolounsegundo:Boolean = true){
        // Every animation starts from background_blue, not from the cell's current colour.
        var colorAnim1 = ContextCompat.getColor(this, R.color.background_blue)
        var colorAnim2: Int
        var duracion = duracionAnimacion

        if (fadein) {
            if (!bAllNumbersPanel) {
                colorAnim2 = devolverColor(textView, false, false)
            } else {
                colorAnim2 = devolverColor(textView, false, true)
            }
        } else {
            // 0 is fully transparent ARGB, so the fade-out clears the background.
            colorAnim2 = 0
            duracion =  (if (besperasolounsegundo) 0 else (1..1000).random()) + 1000
        }
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorAnim1, colorAnim2)
        animator.duration = duracion.toLong()
        animator.addUpdateListener { animation -> textView.setBackgroundColor(animation.animatedValue as Int) }
        animator.start()
    }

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
            sonidocontinuamos = cursor.getString(cursor.getColumnIndex("sonidocontinuamos"))
            sonidolinea = cursor.getString(cursor.getColumnIndex("sonido1linea"))
            sonido2lineas = cursor.getString(cursor.getColumnIndex("sonido2lineas"))
            sonido3lineas = cursor.getString(cursor.getColumnIndex("sonido3lineas"))
            sonido4esquinas = cursor.getString(cursor.getColumnIndex("sonido4esquinas"))
            sonidocentro = cursor.getString(cursor.getColumnIndex("sonidocentro"))

            bCantarColorColumna = cursor.getInt(cursor.getColumnIndex("bcantarcolorcolumna")) == 1
            busarvozgrabada = cursor.getInt(cursor.getColumnIndex("busarvozgrabada")) == 1
            nombreVozGrabada = cursor.getString(cursor.getColumnIndex("vozgrabada")) ?: "" // null until a recorded voice is chosen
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

            // This calls the listener directly with TextToSpeech.SUCCESS, so the speech setup runs
            // as if the engine had just reported a successful start.
            onInit(TextToSpeech.SUCCESS)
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

    /**
     * con esta función se actualiza la interfaz de usuario, para saber si las combinaciones se activan o no.
     * @param isAutomaticMode true if we are playing in automatic mode
     */
    private fun actualizarUIv2(isAutomaticMode: Boolean) {
        // into this function, show and enable the controls according to the number of balls called and the game mode (automatic, manual)
        ponerColorUI()
        // Combinations in play get the custom background. The others use the platform default
        // button.
        binding.button1linea.setBackgroundResource(if (bsejuega1linea) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.button2lineas.setBackgroundResource(if (bsejuega2lineas) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.button3lineas.setBackgroundResource(if (bsejuega3lineas) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.button4corners.setBackgroundResource(if (bsejuega4esquinas) R.drawable.my_button_bg else android.R.drawable.btn_default)
        binding.buttoncentro.setBackgroundResource(if (bsejuegacentro) R.drawable.my_button_bg else android.R.drawable.btn_default)
        //si contador está por debajo del mínimo de bolas necesarias para la combinación, deshabilito el botón
        binding.button1linea.isEnabled = bsejuega1linea && contador > 3 //1 línea gana a partir de 4 bolas
        // Same rule as the line above: two lines need at least 7 balls, three lines at least 9.
        binding.button2lineas.isEnabled = bsejuega2lineas && contador > 6
        binding.button3lineas.isEnabled = bsejuega3lineas && contador > 8
        binding.button4corners.isEnabled = bsejuega4esquinas && contador > 3
        binding.buttoncentro.isEnabled = bsejuegacentro && contador > 3
        // The bingo button follows contador only and needs no game-mode flag.
        binding.buttonbingo.isEnabled = contador > 15 //bingo gana a partir de 16 bolas
        //solo si estamos en automático y tenemos "Mostrar contador de segundos" se lo pondremos visible.
        binding.clSegundos.visibility = if (isAutomaticMode && bMostrarSegundos) View.VISIBLE else View.INVISIBLE

        binding.llStartStop.visibility = View.VISIBLE

        // according to the gameplay mode I show or hide the start button
        if (isAutomaticMode) {
            binding.buttonStartStop.visibility = View.VISIBLE
            binding.buttonSacarBola.visibility = View.GONE
            binding.imageButtonStopManual.visibility = View.INVISIBLE
        } else {
            binding.clSegundos.visibility = View.INVISIBLE
            binding.buttonStartStop.visibility = View.GONE
            binding.buttonNuevaPartida.visibility = View.INVISIBLE
            binding.buttonSacarBola.visibility = View.VISIBLE
            binding.imageButtonStopManual.visibility = View.VISIBLE
        }
        // While clCorrecto is visible, the start/stop, draw and stop controls are shown grey. The
        // QR image appears only if bScanQR is set.
        if (binding.clCorrecto.visibility == View.VISIBLE) { // clCorrecto is shown: grey out the game controls
            if (bScanQR) binding.imageViewQR.visibility = View.VISIBLE else binding.imageViewQR.visibility = View.INVISIBLE
            if (isAutomaticMode) {
                // The icon is chosen from the button's tag, not from bTimerEnMarcha.
                if (binding.buttonStartStop.getTag().equals("PararJuego")) {
                    // Tag "PararJuego": show the grey play icon.
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey)
                } else {
                    // Otherwise show the grey pause icon.
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause_24_grey)
                }
            } else {
                binding.buttonSacarBola.isEnabled = false
                binding.imageButtonStopManual.isEnabled = false
                binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey)
            }
        } else { // si estoy en pausa o parado pongo el botón start o pause según corresponda.
            if (isAutomaticMode) {
                binding.buttonStartStop.isEnabled = true
                // With no balls drawn yet, play is always offered and the new-game button stays
                // hidden.
                if (contador == 0) {
                    binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
                    binding.buttonNuevaPartida.visibility = View.INVISIBLE
                } else {
                    // The icon shows the action available: pause while the timer runs, play
                    // otherwise.
                    binding.buttonStartStop.setImageResource(if (bTimerEnMarcha) R.drawable.ic_baseline_pause24 else R.drawable.ic_baseline_play_arrow24)
                }
            } else {
                binding.buttonSacarBola.isEnabled = true
                // Stop only makes sense once at least one ball has been drawn.
                if (contador > 0) {
                    binding.imageButtonStopManual.isEnabled = true
                    binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24)
                } else {
                    binding.imageButtonStopManual.isEnabled = false
                    binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey)
                }
            }
        }
    }

    /**
     * Sets the UI color for the bingo game elements.
     */
    private fun ponerColorUI() {
        // Set the color of the ball grids in the main screen.
        for (i in 1..80) {
            // The non-null assertion throws unless every slot from 1 to 80 of bolas has been
            // filled before any UI refresh. Slot 0 is never read.
            val currentTextView = bolas[i]!! // Using non-null assertion operator

            if (bAllNumbersPanel) {
                applyAllNumbersPanelStyle(currentTextView)
            } else {
                applyStandardPanelStyle(currentTextView)
            }
        }
        // Set the color for other UI elements.
        styleOtherUiElements()
    }

    private fun applyAllNumbersPanelStyle(ball: TextView) {
        ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.number_size_all))

        // Only the exact string "0" counts as uncalled. Any other tag, including null, gets the
        // called style.
        if (ball.tag == "0") { // The number has not been called yet.
            ball.setTypeface(null, Typeface.NORMAL)
            val textColor = devolverColor(ball, true, true)
            val backgroundColor = devolverColor(ball, false, true)
            ball.setTextColor(textColor)
            ball.setBackgroundColor(backgroundColor)
        } else { // The number has been called.
            ball.setTypeface(null, if (bNegritaAll) Typeface.BOLD else Typeface.NORMAL)
            // Replaces the size set at the top of this method, so called numbers use
            // number_size_all_called.
            ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.number_size_all_called))
            val textColor = devolverColor(ball, true, false)
            val backgroundColor = devolverColor(ball, false, false)
            ball.setTextColor(textColor)
            ball.setBackgroundColor(backgroundColor)
        }
    }

    private fun applyStandardPanelStyle(ball: TextView) {
        ball.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.number_size))
        ball.setTypeface(null, Typeface.NORMAL)

        if (ball.tag == "0") { // The number has not been called yet.
            val colorFondo = devolverColor(ball, false, false)
            // Text colour equals background colour, so on the standard panel an uncalled number is
            // present but invisible.
            ball.setTextColor(colorFondo)
            ball.setBackgroundColor(colorFondo)
        } else { // The number has been called.
            ball.setTypeface(null, if (bNegrita) Typeface.BOLD else Typeface.NORMAL)
            val textColor = devolverColor(ball, true, false)
            val backgroundColor = devolverColor(ball, false, false)
            ball.setTextColor(textColor)
            ball.setBackgroundColor(backgroundColor)
        }
    }

    private fun styleOtherUiElements() {
        // tv of the last numbers called
        binding.tvUltimosNumeros.setTextColor(colorTextoLast)
        binding.tvUltimosNumeros.setBackgroundColor(colorFondoLast)
        // tv big bingo numbers
        binding.tvBola.setTextColor(colorTextoBall)
        binding.tvBola.setBackgroundColor(colorFondoBall)
        // panel backgrounds
        setPanelBackgroundColors()
        // set the colour of the ball counter to favour maximum contrast
        binding.textViewBallCounter.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.imageViewSettings.setColorFilter(Utils.getContrastColor(colorFondoBall), PorterDuff.Mode.SRC_IN)
        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(colorFondoBall))
        // Runs on every refresh through ponerColorUI, so each call to actualizarUIv2 resets the
        // seconds display to 0.
        binding.textViewSegundos.text = "0" // start the count with 0 seconds
        // The contrast is taken against the progress bar colour, not the ball background used for
        // the other counters.
        binding.textViewSegundos.setTextColor(Utils.getContrastColor(colorProgressbar))
        // ProgressBar
        binding.progressBar.progressDrawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                colorProgressbar, BlendModeCompat.SRC_ATOP)

        binding.progressBar.setBackgroundColor(ccolorProgressbarBkg)
    }

    private fun setPanelBackgroundColors() {
        val panelViews = arrayOf(
            binding.clR1,binding.clR2,binding.clR3,binding.clR4,binding.clR5,
            binding.clR6,binding.clR7,binding.clR8,binding.clR9,binding.clR10
        )
        // Uses the same flag as the ball styling, so the panels match whichever layout is active.
        val color = if (bAllNumbersPanel) colorFondoPanelTodos else colorFondoPanel
        for (i in panelViews.indices) {
            panelViews[i].setBackgroundColor(color)
        }
    }

    private fun actualizarContador() {
        val nCont = String.format(
            Locale.getDefault(),
            "%d",
            if (bContadorCreciente) contador else (80 - contador)
        )

        val sCont = "$nCont / 80"
        binding.tvContador.text = sCont

        ponerColorAlContador()

    }

    private fun ponerColorAlContador() {
        // Si en el juego automático se ha escogido un límite de número de bolas para parar
        // mostramos en el tvMaxBolas cuantas quedan hasta llegar al límite. Y lo mostramos.
        if (bJuegoAutomatico && bballstostop) {
            var quedan = ballstostop - contador
            // A count of 0 is still shown; the label hides once contador passes ballstostop, e.g.
            // limit 40 at ball 38 shows 2, at ball 41 hides.
            if (quedan > -1) {
                binding.tvMaxBolas.visibility = View.VISIBLE
                val sballstostop = String.format(
                    Locale.getDefault(),
                    "%s: %d",
                    resources.getString(R.string.ballstostop),
                    quedan
                )
                binding.tvMaxBolas.text = sballstostop
            } else {
                binding.tvMaxBolas.visibility = View.GONE
            }
        } else {
            binding.tvMaxBolas.visibility = View.GONE
        }

        // Color Contador
        if (bColorContador) {
            applyCounterColor()
        } else {
            resetCounterColor()
        }
    }

    // Colorea el contador según el rango en el que se encuentre
    private fun applyCounterColor() {
        if (bContadorCreciente) {
            when (contador) {
                // Before any ball the counter looks the same as with colours off.
                0 -> {
                    binding.tvContador.setTextColor(Utils.getContrastColor(colorFondoBall))
                    binding.tvContador.setBackgroundColor(Color.TRANSPARENT)
                }
                in 1 until rangocontador2min -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango1)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango1)
                }
                in rangocontador2min until rangocontador3min -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango2)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango2)
                }
                else -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango3)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango3)
                }
            }

        } else {
            when (contador) {
                0 -> {
                    binding.tvContador.setTextColor(Utils.getContrastColor(colorFondoBall))
                    binding.tvContador.setBackgroundColor(Color.TRANSPARENT)
                }
                in 1..(80 - rangocontador3mindec) -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango1dec)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango1dec)
                }
                in (80 - rangocontador3mindec + 1)..(80 - rangocontador2mindec) -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango2dec)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango2dec)
                }
                else -> {
                    binding.tvContador.setTextColor(colorTextoCounterRango3dec)
                    binding.tvContador.setBackgroundColor(colorFondoCounterRango3dec)
                }
            }
        }
    }

    // Sin colores: texto en contraste con el fondo y fondo transparente
    private fun resetCounterColor() {
        binding.tvContador.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.tvContador.setBackgroundColor(Color.TRANSPARENT)
        // Only this path resets tvMaxBolas colours; applyCounterColor never sets them.
        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.tvMaxBolas.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun comprobarBotones() {
    // En cada bola comprobamos si se ha llegado a alguno de los botones de 1,2,3 lineas o 4 esquinas
    // para que se habiliten o no. Y una vez cantados se deshabilitarán, y ya no se volverán a habilitar
        // 15 para decir Bingo cuando ha salido el 15 (número máximo de bolas necesarias), aunque
        // del 11-14 casi no se de el caso
        if (contador > 3 &&
            !bHanCantado1Linea && bsejuega1linea
                        ) {
            binding.button1linea.isEnabled = true
        }
        if (contador > 6 &&
            !bHanCantado2Linea && bsejuega2lineas
        ) {
            binding.button2lineas.isEnabled = true
        }
        if (contador > 8 &&
            !bHanCantado3Linea && bsejuega3lineas
                        ) {
            binding.button3lineas.isEnabled = true
        }
        if (contador > 3 &&
            !bHanCantado4esquinas && bsejuega4esquinas
                        ) {
            binding.button4corners.isEnabled = true
        }
        if (contador > 3 &&
            !bHanCantadocentro && bsejuegacentro
                        ) {
            binding.buttoncentro.isEnabled = true
        }
        // Assigned both ways on every ball, so bingo is enabled only from the 16th ball on.
        binding.buttonbingo.isEnabled = contador > 15

        // Si es el primer número que sale habilitamos el botón de parar el juego automático
        if (contador == 1) {
            binding.imageButtonStopManual.isEnabled = true
            binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop24)
        }

    }

    /* Método que busca las views que tienen ids del tipo tvN y los coloca en el array de bolas */
    fun findViews(v:View){
        // Every recursive call has its own try, so a view that fails is skipped and its siblings
        // are still scanned.
        try {
            if (v is ViewGroup) {
                for (nView in 0 until v.childCount) {
                    val child: View = v.getChildAt(nView)
                    findViews(child)
                }
            }
            else if (v is TextView){

                val ix = resources.getResourceName(v.id)
                if (ix.contains("tvN")) {
                    // The view's text must parse as an integer in 0..80, or the catch skips it.
                    val ifutura = v.text.toString().toInt()
                    bolas[ifutura] = v
                    // Every ball found starts with tag "0".
                    v.tag = "0"
                }
            }

        } catch(e:Exception){
            e.printStackTrace()
        }

    }

    /**
     * Resets the board for a new game: stops pending callbacks and speech, marks every ball as not
     * drawn, plays a closing animation, and restores controls, counters, timer and played-line
     * flags.
     */
    private fun inicializaTablero() {
        // Delays are restored from their ...bk copies, so a change made to them during a game
        // lasts only until the next reset.
        izqderdelay = izqderdelaybk
        arribaabajodelay = arribaabajodelaybk
        diagonaldelay = diagonaldelaybk
        bombadelay = bombadelaybk
        caracoldelay = caracoldelaybk

        bHemosPasadoPorEscaneo = false
        binding.imageViewSettings.isClickable = true

        bInicializarJuego = true
        bTimerEnMarcha = false
        bJuegoEnMarcha = false
        bHemosPasadoPorEscaneo = false
        binding.imageViewSettings.isClickable = true

        binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey)
        binding.buttonStartStop.isEnabled = false

        binding.buttonSacarBola.isEnabled = false

        // Throws if tts is still null, so a reset must only happen after tts is assigned.
        tts!!.stop()

        // Removing both callbacks keeps any queued draw or one-second tick from firing on the
        // fresh board.
        timerRunnable1sec?.let { timerHandler.removeCallbacks(it) }
        timerRunnable?.let { timerHandler.removeCallbacks(it) }

        for (tv in bolas) { // pintar todas las bolas como no salidas
            ponerColorNumero(tv!!, false)
            // Tag "1" marks a ball for the closing animation run below.
            tv.tag = "1"
        }

        // animación al azar, distinta de la anterior
        var i = (1..29).random()
        // Re-rolls until the pick differs from the previous game's; each roll has a 28 in 29
        // chance to succeed.
        while (i==ultimaanimacion) {
            i = (1..29).random()
        }
        ultimaanimacion = i

        // A visible spinner overrides the random pick, but ultimaanimacion still holds the random
        // value, so the next random pick avoids that one.
        if (binding.spinnerAnim.visibility == View.VISIBLE) i = miAnim
        when (i) {
            1 -> animacionFinalNormal()
            2 -> animacionFinalID()
            3 -> animacionFinalDI()
            4 -> animacionFinalIDswipe()
            5 -> animacionFinalDIswipe()
            6 -> animacionFinalUpDown()
            7 -> animacionFinalDownUp()
            8 -> animacionFinalUpDownswipe()
            9 -> animacionFinalDownUpswipe()
            10 -> animacionFinalDiagonal1ID()
            11 -> animacionFinalDiagonal1DI()
            12 -> animacionFinalDiagonal1IDswipe()
            13 -> animacionFinalDiagonal1DIswipe()
            14 -> animacionFinalDiagonal2ID()
            15 -> animacionFinalDiagonal2DI()
            16 -> animacionFinalDiagonal2IDswipe()
            17 -> animacionFinalDiagonal2DIswipe()
            18 -> animacionFinalCID()
            19 -> animacionFinalIDC()
            20 -> animacionFinalCUpDown()
            21 -> animacionFinalUpDownC()
            22 -> animacionFinalDiagonal1IDC()
            23 -> animacionFinalDiagonal1CID()
            24 -> animacionFinalDiagonal2IDC()
            25 -> animacionFinalDiagonal2CDI()
            26 -> animacionFinalBomba()
            27 -> animacionFinalBombaInvertida()
            28 -> animacionFinalCaracolOutIn()
            29 -> animacionFinalCaracolInOut()
        }

        binding.textViewCorrecto.text = resources.getString(R.string.correct_linea)

        binding.imageButtonStopManual.isEnabled = false
        binding.imageButtonStopManual.setImageResource(R.drawable.ic_baseline_stop_24_grey)

        binding.LinearLayoutLineaBingo.visibility = View.VISIBLE

        if (bJuegoAutomatico) {
            binding.buttonStartStop.visibility = View.VISIBLE
            binding.buttonSacarBola.visibility = View.GONE
            binding.imageButtonStopManual.visibility = View.INVISIBLE
        } else {
            binding.buttonStartStop.visibility = View.GONE
            binding.buttonSacarBola.visibility = View.VISIBLE
            binding.imageButtonStopManual.visibility = View.VISIBLE
        }

        binding.llStartStop.visibility = View.VISIBLE
        binding.clCorrecto.visibility = View.INVISIBLE

        binding.tvUltimosNumeros.text = resources.getString(R.string.lastnumbers)
        binding.tvUltimosNumerosBK.text = resources.getString(R.string.lastnumbers)

        if (bContadorCreciente) {
            // The counter starts at 0 when counting up and at 80 when counting down.
            binding.tvContador.text = " 0 / 80 "
        } else {
            binding.tvContador.text = " 80 / 80 "
        }

        binding.tvContador.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.tvContador.setBackgroundColor(Color.TRANSPARENT)

        binding.tvMaxBolas.setTextColor(Utils.getContrastColor(colorFondoBall))
        binding.tvMaxBolas.setBackgroundColor(Color.TRANSPARENT)

        // contador must be zeroed before the remaining count is shown; with ballstostop = 20 the
        // label reads 20.
        contador = 0
        if (bJuegoAutomatico) {
            if (bballstostop) {
                binding.tvMaxBolas.visibility = View.VISIBLE
                binding.tvMaxBolas.text = java.lang.String.format(
                    Locale.getDefault(), "%s: %d",
                    resources.getString(R.string.ballstostop), (ballstostop - contador))
            }
        }

        bHanCantado1Linea = false
        bHanCantado2Linea = false
        bHanCantado3Linea = false
        bHanCantadocentro = false
        bHanCantadoColunma = false
        bHanCantado4esquinas = false
        bHanCantadoDiagonal = false

        bTimerEnMarcha = false
        bHemosPasadoPorOnPause = false

        binding.tvBola.text = "00"

        // despX is zeroed before the animator below moves translationX to -despX, so the
        // last-numbers strip slides back to 0 over one second.
        despX = 0.0f
        contadorScroll = 0
        mLoop = 1

        // The countdown restarts from segundosParaSacarBola and the bar from maxBarra, its full
        // value.
        segundosParaMostrar = segundosParaSacarBola
        progresoBarra = maxBarra
        updateSegundos(0)
        updateBarra(progresoBarra) // ponerla a tope

        val animator: ObjectAnimator = ObjectAnimator.ofFloat(binding.tvUltimosNumeros, "translationX", -despX)
        animator.duration = 1000
        animator.start()

        // marcar que la partida se puede poner en marcha
        binding.buttonStartStop.tag = "PonerEnMarcha"

        // ocultar el boton de nueva partida
        binding.buttonNuevaPartida.visibility = View.INVISIBLE

        // deshabilitar que se pueden cambiar las lineas
        binding.button1linea.isEnabled = false
        binding.button2lineas.isEnabled = false
        binding.button3lineas.isEnabled = false
        binding.button4corners.isEnabled = false
        binding.buttoncentro.isEnabled = false
        binding.buttonbingo.isEnabled = false

        // poner las que se juega con su color
        bsejuega1linea = bsejuega1lineaSQL
        bsejuega2lineas= bsejuega2lineasSQL
        bsejuega3lineas = bsejuega3lineasSQL
        bsejuega4esquinas = bsejuega4esquinasSQL
        bsejuegacentro = bsejuegacentroSQL

        if (bsejuega1linea)
            binding.button1linea.setBackgroundResource(R.drawable.my_button_bg)
        else binding.button1linea.setBackgroundResource(android.R.drawable.btn_default)

        if (bsejuega2lineas)
            binding.button2lineas.setBackgroundResource(R.drawable.my_button_bg)
        else binding.button2lineas.setBackgroundResource(android.R.drawable.btn_default)

        if (bsejuega3lineas)
            binding.button3lineas.setBackgroundResource(R.drawable.my_button_bg)
        else binding.button3lineas.setBackgroundResource(android.R.drawable.btn_default)

        if (bsejuega4esquinas)
            binding.button4corners.setBackgroundResource(R.drawable.my_button_bg)
        else binding.button4corners.setBackgroundResource(android.R.drawable.btn_default)

        if (bsejuegacentro)
            binding.buttoncentro.setBackgroundResource(R.drawable.my_button_bg)
        else binding.buttoncentro.setBackgroundResource(android.R.drawable.btn_default)

        // de vez en cuando compruebo las compras
        if ((1..10).random() > 9) {
            ChkInAppPurchase(this, "Bingo80")
        }

        // anuncio intersticial
        if (Utils.leerDevice(applicationContext) == 0
            && ((1..10).random() > 6)) { // 4 de c/10
            // With no loaded ad nothing is shown and bAdShowed is cleared; if the outer check
            // fails, bAdShowed keeps its previous value.
            if (interstitialAd != null) {
                interstitialAd!!.show(this)
                bAdShowed = true
            }
            else bAdShowed = false
        }

    }

    private fun animacionFinalNormal() { // 1 la habitual
        // The value is read once and passed to every ball's animation.
        val bespera = Utils.devolversiduraunsegundo()
        for (i in 1..80) {
            // Only balls still tagged "1" animate, and every ball is then set to "0", so a second
            // call animates nothing until inicializaTablero re-tags them.
            if (bolas[i]!!.tag == "1") txtColorAnim(bolas[i]!!, false, bespera)
            bolas[i]!!.tag = "0"
        }
        // The start control is enabled only after the loop has passed over all 80 balls.
        activarStartStop()
    }

    // Final ball animations: each runs in a coroutine, stepping through the board rows and columns,
    // and ends with activarStartStop().
    //Animacion final ID STARTSTOP
    private fun animacionFinalID() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incremento = Utils.devolverincrementodelay()
        // lifecycleScope cancels this coroutine when the activity is destroyed, so
        // activarStartStop() is then skipped.
        lifecycleScope.launch {
            for (i in 0 until 8) {
                delay(izqderdelay)
                // Row i covers balls i*10+1 to i*10+10, e.g. row 2 is 21..30; the !! throws if any
                // of them is unset.
                val listaTextViews = List(10) { index ->
                    bolas[i * 10 + index + 1]!!
                }
                izqderdelay += incremento
                animateBalls(listaTextViews, banimacion)

            }
            activarStartStop()
        }
    }
    private fun animacionFinalIDswipe() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incremento = Utils.devolverincrementodelay()
        lifecycleScope.launch {
            // Even rows 0, 2, 4, 6 first, then odd rows 7, 5, 3, 1, so each of the 8 rows runs
            // once.
            for (i in 0..6 step (2)) {
                delay(izqderdelay)
                val listaTextViews = List(10) { index ->
                    bolas[i * 10 + index + 1]!!
                }
                animateBalls(listaTextViews, banimacion)
                izqderdelay += incremento
            }
            for (i in 7 downTo 1 step (2)) {
                delay(izqderdelay)
                val listaTextViews = List(10) { index ->
                    bolas[i * 10 + index + 1]!!
                }
                animateBalls(listaTextViews, banimacion)
                izqderdelay += incremento
            }
            activarStartStop()
        }
    }
    //Animacion final Derecha a IZQUIERDA
    private fun animacionFinalDI() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incremento = Utils.devolverincrementodelay()
        lifecycleScope.launch {
            for (i in 7 downTo 0) {
                delay(izqderdelay )
                val listaTextViews = List(10) { index ->
                    bolas[i * 10 + index + 1]!!
                }
                animateBalls(listaTextViews, banimacion)
                izqderdelay += incremento
            }
            activarStartStop()
        }
    }
    private fun animacionFinalDIswipe() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incremento = Utils.devolverincrementodelay()
        lifecycleScope.launch {
            // Reverse of the swipe order: odd rows 7, 5, 3, 1, then even rows 0, 2, 4, 6.
            for (i in 7 downTo 1 step (2)) {
                delay(izqderdelay)
                val listaTextViews = List(10) { index ->
                    bolas[i * 10 + index + 1]!!
                }
                animateBalls(listaTextViews, banimacion)
                izqderdelay += incremento
            }
            for (i in 0..6 step (2)) {
                delay(izqderdelay)
                val listaTextViews = List(10) { index ->
                    bolas[i * 10 + index + 1]!!
                }
                animateBalls(listaTextViews, banimacion)
                izqderdelay += incremento
            }
            activarStartStop()
        }
    }
    private fun animacionFinalUpDown() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incremento = Utils.devolverincrementodelay()
        lifecycleScope.launch {
            for (i in 0..9) {
                delay(arribaabajodelay )
                // Column i takes one ball per row, e.g. column 0 is 1, 11, ..., 71.
                val listaTextViews = List(8) { index ->
                    bolas[index * 10 + i + 1]!!
                }
                animateBalls(listaTextViews, banimacion)
                arribaabajodelay += incremento
            }
            activarStartStop()
        }
    }

    private fun animacionFinalUpDownswipe() {
        val banim = Utils.devolversiduraunsegundo()
        val incdelay = Utils.devolverincrementodelay().toLong()
        lifecycleScope.launch {
            // Even columns go left to right, then odd columns come back right to left.
            for (columna in 0..8 step 2) {
                delay(arribaabajodelay)
                // Row i and column c give ball i*10 + c + 1, eight balls per column; column 0
                // gives 1, 11, ..., 71 and column 9 gives 10, 20, ..., 80.
                val bolasColumna = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(bolasColumna, banim)
                // The gap grows after every column, e.g. 100, then 100 + incdelay. It is a field,
                // so the next animation starts from the grown value.
                arribaabajodelay += incdelay
            }
            for (columna in 9 downTo 1 step 2) {
                delay(arribaabajodelay)
                val bolasColumna = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(bolasColumna, banim)
                arribaabajodelay += incdelay
            }
            // Runs only after the last column's delay, once the sweep has finished.
            activarStartStop()
        }
    }

    private fun animacionFinalDownUp() {
        val banim = Utils.devolversiduraunsegundo()
        val incdelay = Utils.devolverincrementodelay().toLong()
        lifecycleScope.launch {
            (9 downTo 0).forEach { columna ->
                delay(arribaabajodelay)
                val bolasColumna = (0..7).map { i -> bolas[i*10 + columna + 1]!! }
                animateBalls(bolasColumna, banim)
                arribaabajodelay += incdelay
            }
            activarStartStop()
        }
    }

    private fun animacionFinalDownUpswipe() {
        val banim = Utils.devolversiduraunsegundo()
        val incdelay = Utils.devolverincrementodelay().toLong()

        lifecycleScope.launch {
            // impares de 9 a 1
            for (columna in 9 downTo 1 step 2) {
                delay(arribaabajodelay)
                val bolasColumna = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(bolasColumna, banim)
                arribaabajodelay += incdelay
            }

            // pares de 0 a 8
            for (columna in 0..8 step 2) {
                delay(arribaabajodelay)
                val bolasColumna = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(bolasColumna, banim)
                arribaabajodelay += incdelay
            }

            activarStartStop()
        }
    }

    private fun animacionFinalDiagonal1ID() {
        var banim = Utils.devolversiduraunsegundo()
        var incdelay = Utils.devolverincrementodelay().toLong()
        lifecycleScope.launch {
            for (grupo in 1..17) {
                delay(diagonaldelay)
                val listaBolas = getDiagonal1(grupo)
                animateBalls(listaBolas, banim)
                diagonaldelay += incdelay
            }
            activarStartStop()
        }
    }

    // Animation routines that light the diagonal rows of balls one after another with a growing delay.

    private fun animacionFinalDiagonal1IDswipe() {

        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Odd diagonals 1 to 17 first, then even ones 16 down to 2, so all 17 light once.
            for (i in (1..17 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }

            for (i in (16 downTo 2 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }

            // Runs only after the last diagonal; if lifecycleScope is cancelled first, it never
            // runs.
            activarStartStop()
        }

    }

    private fun animacionFinalDiagonal1DI() {

        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            for (i in (17 downTo 1).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }
            activarStartStop()
        }
    }

    private fun animacionFinalDiagonal1DIswipe() {

        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Reverse order of the swipe above: odd from 17 down, then even upward.
            for (i in (17 downTo 1 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }

            for (i in (2..16 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }

            activarStartStop()
        }
    }

    // --- Lógica del Juego ---

    // Función para obtener la diagonal descendente
    private fun getDiagonal1(diagonalNumber: Int): List<TextView> {
        // Reads the board as 8 rows of 10, with ball n at row (n-1)/10 and column (n-1)%10. A step
        // of 11 moves one row down and one column right. Numbers 1 to 17 run from the top-right
        // corner (10) to the bottom-left (71). For example, 8 gives 3, 14, … 80. Any other number
        // yields only ball 1. Slot 0 is never read.
        val diagonal = when (diagonalNumber) {
            // Diagonales de arriba hacia abajo (izquierda superior a derecha inferior)
            1 -> listOf(bolas[10]!!)
            // Every listed slot must already hold a view, or the !! throws.
            2 -> listOf(bolas[9]!!, bolas[20]!!)
            3 -> listOf(bolas[8]!!, bolas[19]!!, bolas[30]!!)
            4 -> listOf(bolas[7]!!, bolas[18]!!, bolas[29]!!, bolas[40]!!)
            5 -> listOf(bolas[6]!!, bolas[17]!!, bolas[28]!!, bolas[39]!!, bolas[50]!!)
            6 -> listOf(bolas[5]!!, bolas[16]!!, bolas[27]!!, bolas[38]!!, bolas[49]!!, bolas[60]!!)
            7 -> listOf(bolas[4]!!, bolas[15]!!, bolas[26]!!, bolas[37]!!, bolas[48]!!, bolas[59]!!, bolas[70]!!)
            // Diagonals 8 to 10 are the longest, with 8 balls, because the board has only 8 rows.
            8 -> listOf(bolas[3]!!, bolas[14]!!, bolas[25]!!, bolas[36]!!, bolas[47]!!, bolas[58]!!, bolas[69]!!, bolas[80]!!)
            9 -> listOf(bolas[2]!!, bolas[13]!!, bolas[24]!!, bolas[35]!!, bolas[46]!!, bolas[57]!!, bolas[68]!!, bolas[79]!!)
            10 -> listOf(bolas[1]!!, bolas[12]!!, bolas[23]!!, bolas[34]!!, bolas[45]!!, bolas[56]!!, bolas[67]!!, bolas[78]!!)
            11 -> listOf(bolas[11]!!, bolas[22]!!, bolas[33]!!, bolas[44]!!, bolas[55]!!, bolas[66]!!, bolas[77]!!)
            12 -> listOf(bolas[21]!!, bolas[32]!!, bolas[43]!!, bolas[54]!!, bolas[65]!!, bolas[76]!!)
            13 -> listOf(bolas[31]!!, bolas[42]!!, bolas[53]!!, bolas[64]!!, bolas[75]!!)
            14 -> listOf(bolas[41]!!, bolas[52]!!, bolas[63]!!, bolas[74]!!)
            15 -> listOf(bolas[51]!!, bolas[62]!!, bolas[73]!!)
            16 -> listOf(bolas[61]!!, bolas[72]!!)
            17 -> listOf(bolas[71]!!)
            else -> listOf(bolas[1]!!)
        }
        return diagonal
    }

    // Función para obtener la diagonal ascendente
    private fun getDiagonal2(diagonalNumber: Int): List<TextView> {
        // A step of 9 moves one row down and one column left. 1 is the top-left corner and 17 the
        // bottom-right (80). For example, 10 gives 10, 19, … 73. Other numbers again yield only
        // ball 1.
        val diagonal = when (diagonalNumber) {
            // Diagonales de arriba hacia abajo (derecha superior a izquierda inferior)
            1 -> listOf(bolas[1]!!)
            2 -> listOf(bolas[2]!!,bolas[11]!!)
            3 -> listOf(bolas[3]!!,bolas[12]!!,bolas[21]!!)
            4 -> listOf(bolas[4]!!,bolas[13]!!,bolas[22]!!,bolas[31]!!)
            5 -> listOf(bolas[5]!!,bolas[14]!!,bolas[23]!!,bolas[32]!!,bolas[41]!!)
            6 -> listOf(bolas[6]!!,bolas[15]!!,bolas[24]!!,bolas[33]!!,bolas[42]!!,bolas[51]!!)
            7 -> listOf(bolas[7]!!,bolas[16]!!,bolas[25]!!,bolas[34]!!,bolas[43]!!,bolas[52]!!,bolas[61]!!)
            8 -> listOf(bolas[8]!!,bolas[17]!!,bolas[26]!!,bolas[35]!!,bolas[44]!!,bolas[53]!!,bolas[62]!!,bolas[71]!!)
            9 -> listOf(bolas[9]!!,bolas[18]!!,bolas[27]!!,bolas[36]!!,bolas[45]!!,bolas[54]!!,bolas[63]!!,bolas[72]!!)
            10 -> listOf(bolas[10]!!,bolas[19]!!,bolas[28]!!,bolas[37]!!,bolas[46]!!,bolas[55]!!,bolas[64]!!,bolas[73]!!)
            11 -> listOf(bolas[20]!!,bolas[29]!!,bolas[38]!!,bolas[47]!!,bolas[56]!!,bolas[65]!!,bolas[74]!!)
            12 -> listOf(bolas[30]!!,bolas[39]!!,bolas[48]!!,bolas[57]!!,bolas[66]!!,bolas[75]!!)
            13 -> listOf(bolas[40]!!,bolas[49]!!,bolas[58]!!,bolas[67]!!,bolas[76]!!)
            14 -> listOf(bolas[50]!!,bolas[59]!!,bolas[68]!!,bolas[77]!!)
            15 -> listOf(bolas[60]!!,bolas[69]!!,bolas[78]!!)
            16 -> listOf(bolas[70]!!,bolas[79]!!)
            17 -> listOf(bolas[80]!!)
            else -> listOf(bolas[1]!!)
        }
        return diagonal
    }

    /**
     * Level 1 is the central 2x2 block, and levels 2 to 4 are the rings of 12, 20 and 28 balls
     * around it. Level 5 holds the two side columns, which no ring reaches because the grid is
     * wider than it is tall. 4+12+20+28+16 = 80, so levels 1 to 5 cover every ball exactly once.
     * Any other level yields only ball 1.
     */
    private fun getBomba(numerosBomba: Int) : List<TextView> {
        return when (numerosBomba) {
            1 -> listOf(
                bolas[35]!!, bolas[36]!!, bolas[45]!!, bolas[46]!!)
            2 -> listOf(bolas[24]!!, bolas[25]!!, bolas[26]!!, bolas[27]!!, bolas[37]!!, bolas[47]!!, bolas[57]!!, bolas[56]!!, bolas[55]!!, bolas[54]!!, bolas[34]!!, bolas[44]!!)
            3 -> listOf(bolas[13]!!, bolas[14]!!, bolas[15]!!, bolas[16]!!, bolas[17]!!, bolas[18]!!, bolas[28]!!, bolas[38]!!, bolas[48]!!, bolas[58]!!, bolas[68]!!, bolas[67]!!, bolas[66]!!, bolas[65]!!, bolas[64]!!, bolas[63]!!, bolas[53]!!, bolas[43]!!, bolas[33]!!, bolas[23]!!)
            4 -> listOf(bolas[2]!!, bolas[3]!!, bolas[4]!!, bolas[5]!!, bolas[6]!!, bolas[7]!!, bolas[8]!!, bolas[9]!!, bolas[19]!!, bolas[29]!!, bolas[39]!!, bolas[49]!!, bolas[59]!!, bolas[69]!!, bolas[79]!!, bolas[78]!!, bolas[77]!!, bolas[76]!!, bolas[75]!!, bolas[74]!!, bolas[73]!!, bolas[72]!!, bolas[62]!!, bolas[52]!!, bolas[42]!!, bolas[32]!!, bolas[22]!!, bolas[12]!!)
            5 -> listOf(bolas[1]!!, bolas[11]!!, bolas[21]!!, bolas[31]!!, bolas[41]!!, bolas[51]!!, bolas[61]!!, bolas[71]!!, bolas[10]!!, bolas[20]!!, bolas[30]!!, bolas[40]!!, bolas[50]!!, bolas[60]!!, bolas[70]!!, bolas[80]!!)
            else -> listOf(bolas[1]!!,)
        }
    }

    /**
     * Steps 1 to 27 trace a clockwise spiral from ball 1 in the top-left corner inward to ball 44.
     * Each step holds three balls, and step 27 holds two, so 26*3+2 = 80 and every ball appears
     * once. Step n starts at spiral position 3n-2, so step 4 holds positions 10 to 12: balls 10,
     * 20 and 30. Any other step yields only ball 1.
     */
    private fun getCaracol1(numerosCaracol:Int) : List<TextView> {
        return when (numerosCaracol) {
            1 -> listOf(bolas[1]!!, bolas[2]!!, bolas[3]!!)
            2 -> listOf(bolas[4]!!, bolas[5]!!, bolas[6]!!)
            3 -> listOf(bolas[7]!!, bolas[8]!!, bolas[9]!!)
            4 -> listOf(bolas[10]!!, bolas[20]!!, bolas[30]!!)
            5 -> listOf(bolas[40]!!, bolas[50]!!, bolas[60]!!)
            6 -> listOf(bolas[70]!!, bolas[80]!!, bolas[79]!!)
            7 -> listOf(bolas[78]!!, bolas[77]!!, bolas[76]!!)
            8 -> listOf(bolas[75]!!, bolas[74]!!, bolas[73]!!)
            9 -> listOf(bolas[72]!!, bolas[71]!!, bolas[61]!!)
            10 -> listOf(bolas[51]!!, bolas[41]!!, bolas[31]!!)
            11 -> listOf(bolas[21]!!, bolas[11]!!, bolas[12]!!)
            12 -> listOf(bolas[13]!!, bolas[14]!!, bolas[15]!!)
            13 -> listOf(bolas[16]!!, bolas[17]!!, bolas[18]!!)
            14 -> listOf(bolas[19]!!, bolas[29]!!, bolas[39]!!)
            15 -> listOf(bolas[49]!!, bolas[59]!!, bolas[69]!!)
            16 -> listOf(bolas[68]!!, bolas[67]!!, bolas[66]!!)
            17 -> listOf(bolas[65]!!, bolas[64]!!, bolas[63]!!)
            18 -> listOf(bolas[62]!!, bolas[52]!!, bolas[42]!!)
            19 -> listOf(bolas[32]!!, bolas[22]!!, bolas[23]!!)
            20 -> listOf(bolas[24]!!, bolas[25]!!, bolas[26]!!)
            21 -> listOf(bolas[27]!!, bolas[28]!!, bolas[38]!!)
            22 -> listOf(bolas[48]!!, bolas[58]!!, bolas[57]!!)
            23 -> listOf(bolas[56]!!, bolas[55]!!, bolas[54]!!)
            24 -> listOf(bolas[53]!!, bolas[43]!!, bolas[33]!!)
            25 -> listOf(bolas[34]!!, bolas[35]!!, bolas[36]!!)
            26 -> listOf(bolas[37]!!, bolas[47]!!, bolas[46]!!)
            27 -> listOf(bolas[45]!!, bolas[44]!!)
            else -> listOf(bolas[1]!!,)
        }
    }

    /**
     * Returns the same group as getCaracol1 for every step.
     */
    private fun getCaracol2(numerosCaracol:Int) : List<TextView> {
        return when (numerosCaracol) {
            1 -> listOf(bolas[1]!!, bolas[2]!!, bolas[3]!!)
            2 -> listOf(bolas[4]!!, bolas[5]!!, bolas[6]!!)
            3 -> listOf(bolas[7]!!, bolas[8]!!, bolas[9]!!)
            4 -> listOf(bolas[10]!!, bolas[20]!!, bolas[30]!!)
            5 -> listOf(bolas[40]!!, bolas[50]!!, bolas[60]!!)
            6 -> listOf(bolas[70]!!, bolas[80]!!, bolas[79]!!)
            7 -> listOf(bolas[78]!!, bolas[77]!!, bolas[76]!!)
            8 -> listOf(bolas[75]!!, bolas[74]!!, bolas[73]!!)
            9 -> listOf(bolas[72]!!, bolas[71]!!, bolas[61]!!)
            10 -> listOf(bolas[51]!!, bolas[41]!!, bolas[31]!!)
            11 -> listOf(bolas[21]!!, bolas[11]!!, bolas[12]!!)
            12 -> listOf(bolas[13]!!, bolas[14]!!, bolas[15]!!)
            13 -> listOf(bolas[16]!!, bolas[17]!!, bolas[18]!!)
            14 -> listOf(bolas[19]!!, bolas[29]!!, bolas[39]!!)
            15 -> listOf(bolas[49]!!, bolas[59]!!, bolas[69]!!)
            16 -> listOf(bolas[68]!!, bolas[67]!!, bolas[66]!!)
            17 -> listOf(bolas[65]!!, bolas[64]!!, bolas[63]!!)
            18 -> listOf(bolas[62]!!, bolas[52]!!, bolas[42]!!)
            19 -> listOf(bolas[32]!!, bolas[22]!!, bolas[23]!!)
            20 -> listOf(bolas[24]!!, bolas[25]!!, bolas[26]!!)
            21 -> listOf(bolas[27]!!, bolas[28]!!, bolas[38]!!)
            22 -> listOf(bolas[48]!!, bolas[58]!!, bolas[57]!!)
            23 -> listOf(bolas[56]!!, bolas[55]!!, bolas[54]!!)
            24 -> listOf(bolas[53]!!, bolas[43]!!, bolas[33]!!)
            25 -> listOf(bolas[34]!!, bolas[35]!!, bolas[36]!!)
            26 -> listOf(bolas[37]!!, bolas[47]!!, bolas[46]!!)
            27 -> listOf(bolas[45]!!, bolas[44]!!)
            else -> listOf(bolas[1]!!,)
        }
    }

    /**
     * Groups 1 to 8 together cover all 80 balls, but balls 71 and 72 each appear in two groups: 71
     * in groups 1 and 8, and 72 in groups 2 and 8. Group 1 holds the same balls as getBomba(5).
     * Group 2 is the column of ball 2, and groups 3 to 8 are bent runs. Any other value yields
     * only ball 1.
     */
    private fun getColumna(numerosCaracol:Int) : List<TextView> {
        return when (numerosCaracol) {
            1 -> listOf(
                bolas[1]!!,
                bolas[11]!!,
                bolas[21]!!,
                bolas[31]!!,
                bolas[41]!!,
                bolas[51]!!,
                bolas[61]!!,
                bolas[71]!!,
                bolas[10]!!,
                bolas[20]!!,
                bolas[30]!!,
                bolas[40]!!,
                bolas[50]!!,
                bolas[60]!!,
                bolas[70]!!,
                bolas[80]!!)
            2 -> listOf(
                bolas[2]!!,
                bolas[12]!!,
                bolas[22]!!,
                bolas[32]!!,
                bolas[42]!!,
                bolas[52]!!,
                bolas[62]!!,
                bolas[72]!!)
            3 -> listOf(
                bolas[3]!!,
                bolas[13]!!,
                bolas[23]!!,
                bolas[33]!!,
                bolas[43]!!,
                bolas[53]!!,
                bolas[63]!!,
                bolas[64]!!,
                bolas[65]!!,
                bolas[66]!!,
                bolas[67]!!,
                bolas[68]!!)
            4 -> listOf(
                bolas[4]!!,
                bolas[14]!!,
                bolas[24]!!,
                bolas[34]!!,
                bolas[44]!!,
                bolas[54]!!,
                bolas[55]!!,
                bolas[56]!!,
                bolas[57]!!,
                bolas[58]!!,
                bolas[48]!!,
                bolas[38]!!)
            5 -> listOf(
                bolas[5]!!,
                bolas[15]!!,
                bolas[25]!!,
                bolas[35]!!,
                bolas[45]!!,
                bolas[46]!!,
                bolas[47]!!,
                bolas[37]!!,
                bolas[27]!!,
                bolas[28]!!)
            6 -> listOf(
                bolas[6]!!,
                bolas[16]!!,
                bolas[26]!!,
                bolas[36]!!,
                bolas[17]!!,
                bolas[18]!!)
            7 -> listOf(
                bolas[7]!!,
                bolas[8]!!,
                bolas[9]!!,
                bolas[19]!!,
                bolas[29]!!,
                bolas[39]!!,
                bolas[49]!!,
                bolas[59]!!)
            8 -> listOf(
                bolas[69]!!,
                bolas[79]!!,
                bolas[78]!!,
                bolas[77]!!,
                bolas[76]!!,
                bolas[75]!!,
                bolas[74]!!,
                bolas[73]!!,
                bolas[72]!!,
                bolas[71]!!)
            else -> listOf(bolas[1]!!,)
        }
    }

    // Animation routines that run the diagonal and row ball sequences in timed steps.

    // Función para animar la diagonal 2 de izquierda a derecha (1 a 17)
    private fun animacionFinalDiagonal2ID() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Animar las bolas de izquierda (1) a derecha (17)
            for (i in 1..17) {
                // With increment d, step k waits 80 + (k - 1) * d ms on the first run, so 17 steps
                // wait 1360 + 136 * d ms in total.
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación para cada bola
                diagonaldelay += incrementodelay // Incrementar delay para las siguientes animaciones
            }
            // This runs only after every step; if the lifecycle scope is cancelled first, it is
            // skipped.
            activarStartStop()
        }
    }

    // Función para animar la diagonal 2 de izquierda a derecha en orden impar/par (1, 3, 5, ..., luego 16, 14, 12, ...)
    private fun animacionFinalDiagonal2IDswipe() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Primero los números impares de izquierda a derecha (1, 3, 5, ...)
            for (i in 1..17 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += incrementodelay // Incrementar delay para las siguientes animaciones
            }

            // Luego los números pares de derecha a izquierda (16, 14, 12, ...)
            for (i in 16 downTo 2 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += incrementodelay // Incrementar delay para las siguientes animaciones
            }
            activarStartStop()
        }
    }

    // Función para animar la diagonal 2 de derecha a izquierda (17 a 1)
    private fun animacionFinalDiagonal2DI() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Animar las bolas de derecha (17) a izquierda (1)
            for (i in 17 downTo 1) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación para cada bola
                diagonaldelay += incrementodelay // Incrementar delay para las siguientes animaciones
            }
            activarStartStop()
        }
    }

    // Función para animar la diagonal 2 de derecha a izquierda en orden impar/par (17, 15, 13, ..., luego 2, 4, 6, ...)
    private fun animacionFinalDiagonal2DIswipe() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Primero los números impares de derecha a izquierda (17, 15, 13, ...)
            for (i in 17 downTo 1 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += incrementodelay // Incrementar delay para las siguientes animaciones
            }

            // Luego los números pares de izquierda a derecha (2, 4, 6, ...)
            for (i in 2..16 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += incrementodelay // Incrementar delay para las siguientes animaciones
            }
            activarStartStop()
        }
    }

    // Función para animar desde el centro hacia los bordes en línea horizontal alternada
    private fun animacionFinalCID() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Rows i and 7 - i go out together: (4, 3), (5, 2), (6, 1), (7, 0), from the middle
            // out to the edges.
            for (i in 4..7) {
                delay(izqderdelay)
                // Row 4 covers bolas[41..50]; the !! throws if any ball in a row was never
                // assigned.
                animateBalls((0..9).map { j -> bolas[j + i * 10 + 1]!! }, banimacion) // Fila i
                animateBalls((0..9).map { j -> bolas[j + (7 - i) * 10 + 1]!! }, banimacion) // Simetría
                izqderdelay += incrementodelay // Incrementar el delay
            }
            activarStartStop()
        }
    }

    // Bingo activity. The final animations light up the ball grid in timed sequences: from the
    // edges inward, from the centre outward, by columns and along the diagonals.
    private fun animacionFinalIDC() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay= Utils.devolverincrementodelay()

        lifecycleScope.launch {
            var i = 0
            while (i < 4) {
                delay(izqderdelay)
                // Row i from the top, e.g. i = 1 gives indices 11..20. The !! throws if any of
                // those slots is still null.
                val listaBolasUpDown = Array(10) { j -> bolas[i * 10 + j + 1]!! }.toList()
                animateBalls(listaBolasUpDown, banimacion)
                // Mirror row 7 - i, so the pairs run 0/7, 1/6, 2/5, 3/4 from the edges inward.
                val listaBolasDownUp = Array(10) { j -> bolas[(7 - i) * 10 + j + 1]!! }.toList()
                animateBalls(listaBolasDownUp, banimacion)
                // The increment is added to the field itself, so each step waits longer than the
                // last and a later call starts from the grown value.
                izqderdelay += incrementodelay
                i++
            }
            activarStartStop()
        }
    }
    private fun animacionFinalCUpDown() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay= Utils.devolverincrementodelay()

        lifecycleScope.launch {
            var i = 4
            while (i >= 0) {
                delay(arribaabajodelay)

                // Column i down all 8 rows, e.g. i = 4 gives 5, 15, ..., 75.
                val listaBolasUpDown = Array(8) { j -> bolas[j * 10 + i + 1]!! }.toList()
                animateBalls(listaBolasUpDown, banimacion)
                // Mirror column 9 - i. Starting at i = 4 pairs columns 4/5 first, then 3/6, out to
                // 0/9.
                val listaBolasDownUp = Array(8) { j -> bolas[j * 10 + (9 - i) + 1]!! }.toList()
                animateBalls(listaBolasDownUp, banimacion)
                arribaabajodelay += incrementodelay
                i--
            }
            activarStartStop()
        }
    }

    private fun animacionFinalUpDownC() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            // Same column pairs as animacionFinalCUpDown but in reverse order, from 0/9 inward to
            // 4/5.
            var i = 0
            while (i < 5) {
                delay(arribaabajodelay)
                val listaBolasUpDown = Array(8) { j -> bolas[j * 10 + i + 1]!! }.toList()
                animateBalls(listaBolasUpDown, banimacion)
                val listaBolasDownUp = Array(8) { j -> bolas[j * 10 + (9 - i) + 1]!! }.toList()
                animateBalls(listaBolasDownUp, banimacion)
                arribaabajodelay += incrementodelay
                i++
            }
            activarStartStop()
        }

    }
    private fun animacionFinalDiagonal1IDC() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay= Utils.devolverincrementodelay()

        lifecycleScope.launch {
            var i = 1
            // Outer diagonals first, pairing diagonal i with its mirror 18 - i
            while (i<9) {

                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                animateBalls(getDiagonal1(18-i), banimacion)
                i++
                diagonaldelay+=incrementodelay
            }
            // Diagonal 9 has no mirror, so it is lit alone after the eight pairs.
            delay(diagonaldelay)
            animateBalls(getDiagonal1(9), banimacion)
            activarStartStop()
        }
    }

    private fun animacionFinalDiagonal1CID() {
        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay= Utils.devolverincrementodelay()

        lifecycleScope.launch {
                // Diagonal 9 has no mirror, so it is lit alone before the pairs.
                val diagonal = getDiagonal1(9)
                delay(diagonaldelay)
                animateBalls(diagonal, banimacion)
            var i = 8
            // From the central diagonal outward, pairing diagonal i with its mirror 18 - i
            while (i >=1)  {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                animateBalls(getDiagonal1(18-i), banimacion)
                i--
                diagonaldelay+=incrementodelay
            }

            activarStartStop()
        }
    }

    // Final animation sequences, in which balls light up along the diagonals, the bomb
    // and the snail paths, with growing delays between steps.
    //----------------------------------------------------------------------------------------------

 //Hilos para las animaciones finales
    private fun animacionFinalDiagonal2IDC(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var incrementodelay= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            // Pairs i with 18-i, so diagonals 1 and 17 light together and the middle 9 is lit
            // alone at the end. With 80 ms and a 5 ms increment the waits are 80, 85 … 115, then
            // 120.
            for (i in 1 until 9) {
                delay(diagonaldelay)
                animateBalls(getDiagonal2(i), bduraciondeunsegundo)
                animateBalls(getDiagonal2(18-i), bduraciondeunsegundo)
                diagonaldelay += incrementodelay
            }
            delay(diagonaldelay)
            animateBalls(getDiagonal2(9), bduraciondeunsegundo)
            // Runs only after the whole sequence, so start/stop stays off while balls are still
            // animating.
            activarStartStop()

        }
    }

    private fun animacionFinalDiagonal2CDI(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var incrementodelay= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            // Mirror of the version above: the middle diagonal 9 first, then pairs out to 1 and
            // 17.
            delay(diagonaldelay)
            animateBalls(getDiagonal2(9), bduraciondeunsegundo)
            diagonaldelay += incrementodelay

            for (i in 8 downTo 1) {
                delay(diagonaldelay)
                animateBalls(getDiagonal2(i), bduraciondeunsegundo)
                animateBalls(getDiagonal2(18-i), bduraciondeunsegundo)
                diagonaldelay += incrementodelay
            }
            activarStartStop()

        }
    }

    private fun animacionFinalBomba(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var incrementodelay= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            for (i in 1 until 6) {
                delay(bombadelay)
                animateBalls(getBomba(i), bduraciondeunsegundo)
                bombadelay += incrementodelay
            }
            activarStartStop()

        }
    }

    private fun animacionFinalBombaInvertida(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var incrementodelay= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            for (i in 5 downTo 1) {
                delay(bombadelay)
                animateBalls(getBomba(i), bduraciondeunsegundo)
                bombadelay += incrementodelay
            }
            activarStartStop()

        }
    }

    private fun animacionFinalCaracolOutIn(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var incrementodelay= Utils.devolverincrementodelay()
        // El caracol tiene muchos pasos: se usa un incremento más pequeño
        incrementodelay = when (incrementodelay) {
            5L -> 1L
            10L -> 2L
            else -> 0L
        }
        lifecycleScope.launch {
            for (i in 1 until 28) {
                delay(caracoldelay)
                animateBalls(getCaracol1(i), bduraciondeunsegundo)
                caracoldelay += incrementodelay
            }

            activarStartStop()

        }

    }

    private fun animacionFinalCaracolInOut() {
        val duracionAnimacion = devolversiduraunsegundo()
        val incrementodelay :Long

        // A devolverincrementodelay of 5 grows each wait by 1 ms and 10 by 2 ms. Any other value
        // keeps the wait fixed.
        when (devolverincrementodelay()) {
            5L -> {
                incrementodelay = 1
            }
            10L -> {
                incrementodelay = 2
            }
            else -> {
                incrementodelay = 0
            }
        }

        lifecycleScope.launch {
            // Each step waits longer than the last. With an increment of 2 and caracoldelay at 20,
            // the waits run 20, 22, … 72 ms over the 27 steps.
            for (num in 27 downTo 1) {
                delay(caracoldelay)
                animateBalls(getCaracol1(num), duracionAnimacion)
                caracoldelay += incrementodelay
            }
            // This runs only after the last group has started animating, so the buttons stay
            // disabled until the sweep is done.
            activarStartStop()
        }
    }

    private fun activarStartStop() {
        // A single one-second countdown with an empty onTick adds a one-second pause before the
        // buttons are re-enabled on the main thread.
        object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_play_arrow24)
                binding.buttonStartStop.isEnabled = true
                binding.buttonSacarBola.isEnabled = true
            }
        }.start()
    }

    private fun animateBalls(lista: List<TextView>, banimacion: Boolean) {
        for (numero in lista) {
            // Only views tagged "1" are animated, but every view is reset to "0".
            if (numero.tag == "1") {
                txtColorAnim(numero, false, banimacion)
            }
            numero.tag = "0"
        }
    }

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            if (bdevicelanguage) {
                val result = tts!!.setLanguage(Locale.getDefault())
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "The Language not supported!")
                }
            } else {
                // The check is on miPais but miLocal is parsed. If the language is refused, it is
                // only logged and the engine keeps its current language.
                if (miPais.isNotEmpty()) {
                    val miLocale = Locale.forLanguageTag(miLocal)
                    val result = tts!!.setLanguage(miLocale)
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("TTS", "The Language not supported!")
                    }
                }
            }
        }
    }

    private fun speakOut(textACantar: String, queueDATA: Int) {
        // The 400 ms silent utterance is always queued with QUEUE_ADD, so it follows this phrase
        // even when queueDATA flushes the queue, leaving a pause before the next call is spoken.
        tts!!.speak(textACantar, queueDATA, null, "")
        tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null)
    }

    private fun updateBarra(barra: Int) {
        // Animated progress needs API 24 (N) or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(barra, true)
        } else {
            binding.progressBar.progress = barra
        }
    }

    private fun updateSegundos(segundos: Int) {
        binding.textViewSegundos.text = segundos.toString()

        val colorTextoSegundos: Int

        // At zero seconds with the bar not full, the digits sit over the bar background, so the
        // contrast is taken against that colour.
        if ((segundos == 0) && (progresoBarra != maxBarra))
            colorTextoSegundos = getContrastColor(ccolorProgressbarBkg)
        else
            colorTextoSegundos = getContrastColor(colorProgressbar)

        binding.textViewSegundos.setTextColor(colorTextoSegundos)
    }

    fun loadAd() {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(this,resources.getString(R.string.ad_unit_id_bingo80), adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    ad.fullScreenContentCallback =
                        Bingo80ktAdContentCallback(this@Bingo80kt)
                }
                override fun onAdFailedToLoad(error: LoadAdError) {
                    interstitialAd = null
                }
            })
    }

    private fun alertaGenerica(mensaje: String, quehacer: String) {
        // Only the runnable selected by t1s is cancelled while the dialog is open.
        if (t1s)
            timerHandler.removeCallbacks(timerRunnable1sec)
        else
            timerHandler.removeCallbacks(timerRunnable)
        val alertDialogBuilder = AlertDialog.Builder(contexto)
        val dialogBinding = CustomDialogAlertTitleBinding.inflate(layoutInflater)

        if (isDarkMode(contexto))
            dialogBinding.tvTitle2.setTextColor(Color.WHITE)
        else
            dialogBinding.tvTitle2.setTextColor(Color.BLACK)

        alertDialogBuilder.apply {
            setCustomTitle(dialogBinding.clAlertTitle)
            setMessage(mensaje)
            setCancelable(false)
            setPositiveButton(R.string.yes) { _, _ ->
                if (quehacer == "finish") {
                    finish()
                }
                if ((quehacer == "inicializatablero") || (quehacer == "stop")) {
                    inicializaTablero()
                }
            }
            setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
                dialog.cancel()
                // Declining to finish resumes a running timer, resets startTime and makes the
                // first tick one second later.
                if (quehacer == "finish") {
                    if (bTimerEnMarcha) {
                        startTime = System.currentTimeMillis()
                        timerHandler.postDelayed(timerRunnable, 1000)
                    }
                }
            }
        }

        val dialog = alertDialogBuilder.create()

        if (isTabletvg(contexto)) {
            // The message view and buttons exist only once the dialog is shown, so the tablet
            // sizes are applied here.
            dialog.setOnShowListener {
                val textView = dialog.findViewById<TextView>(android.R.id.message)
                textView?.let {
                    val tsp = resources.getDimension(R.dimen.alert_text_size).toInt()
                    val tspb = resources.getDimension(R.dimen.alert_button_text_size).toInt()
                    it.textSize = tsp.toFloat()
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).textSize =
                        tspb.toFloat()
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).textSize =
                        tspb.toFloat()
                }
            }
        }

        dialog.show()
    }

    override fun onResume() {
        super.onResume()

        progresoBarra = maxBarra
        segundosParaMostrar = segundosParaSacarBola
        updateSegundos(0)
        updateBarra(progresoBarra)
        binding.imageViewSettings.isClickable = true

        // A shut-down engine cannot be reused, so a new one is built. Its onInit applies the
        // language again. Nothing is built if tts is still null.
        tts?.let {
            it.stop()
            it.shutdown()
            tts = TextToSpeech(this, this)
        }
    }

    override fun onPause() {
        super.onPause()
        tts!!.stop()
        timerHandler.removeCallbacks(timerRunnableStopGame)
        timerHandler.removeCallbacks(timerRunnable1sec)
        timerHandler.removeCallbacks(timerRunnable)
        // Once contador reaches 80, the start button tag is left as it is.
        if (contador != 80)
            binding.buttonStartStop.tag = "PonerEnMarcha"
        bTimerEnMarcha = false
        bHemosPasadoPorOnPause = true
    }

    override fun onDestroy() {
        if (tts != null) {
            tts!!.stop()
            tts!!.shutdown()
        }
        // The database is closed before its helper.
        db.close()
        bingorsDatabaseHelper.close()
        super.onDestroy()
    }
}
