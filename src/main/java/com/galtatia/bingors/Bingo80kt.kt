package com.galtatia.bingors

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Activity for the 80-number game. All three runnables below are posted to the same main-looper
 * handler, so they run on the UI thread and can update views directly.
 */
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Reading binding before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: ActivityBingo80Binding

    internal var interstitialAd: InterstitialAd? = null // Variable que alojará el anuncio
    private var bAdShowed = false //Para ver si ya se ha lanzado el anuncio

    // Variables globales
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
    private var bballstostop = false            // Para ver si venimos del botón "stop" (true) o del botón BINGO (false)
    private var ballstostop = 0                 // Tantas bolas van a salir antes de cantar "Bingo" (para el modo BINGO)
    private var delay = 0                       // Variable para realizar esperas, si se desea, con sonido
    private var mMediaPlayer: MediaPlayer? = null // El repro de sonido (para la cuenta atrás de nuevo número)
    private var bBeepQR = false                     // por defecto no hay Beep si no hay escaneo
    private var botoneslineabingo = arrayOf<Button>() // Botones de línea/bingo (arranca vacío)
    /**
     * 81 slots, indices 0 to 80. Each entry stays null until a view is assigned to it.
     */
    private val bolas = arrayOfNulls<TextView>(81)
    private var bSacarBolaEnable = true
    private var bCantarDe1en1 = false
    private var bScanQR = false         // Variable para saber si hay que escanear el QR de los premios (inicilizamos a falso)
    private var globaltipopremio = ""   // Variable para saber el tipo de premio
    private var botonPulsado = ""       // Botón que se ha pulsado
    private var tts: TextToSpeech? = null // Motor de voz



    // Variables globales SQL
    private var bingorsDatabaseHelper: BingorsDatabaseHelper? = null
    private var db: SQLiteDatabase? = null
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
    internal var bsejuega1linea = false         // Para saber si se está jugando a una línea (iniciamos a false)
    private var bJuegoEnMarcha = false          // Variable para controlar que el juego está en marcha (iniciamos a false)
    internal var bsejuega2lineas = false        // Para saber si se está jugando a 2 líneas (iniciamos a false)
    internal var bsejuega3lineas = false        // Para saber si se está jugando a 3 líneas (iniciamos a false)
    internal var bsejuega4esquinas = false      // Para saber si se está jugando al 4 esquinas (iniciamos a false)
    internal var bsejuegacentro = false         // Para saber si se está jugando al centro (iniciamos a false)
    private var bJuegoAutomatico = false        // Para saber si el juego es automático o manual (iniciamos a manual false)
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
    private var anumerosGrabados: Array<String>? = null // Para tener los números que tiene el jugador grabados (null por defecto)
    private var acoloresGrabados: Array<String>? = null // Para tener los colores que tiene el jugador grabados (null por defecto)
    private var cadenaNumeros: String? = null   // Aquí se guardarán los números que se llevan sacados
    private var colorTextoBall = 0              // Color del texto en la bola
    private var colorFondoBall = 0              // Color del fondo en la bola
    private var colorTextoCalled = 0            // Color del texto en un número cantado
    private var colorFondoCalled = 0            // Color del fondo en el número cantado
    private var colorTextoAllCalled = 0         // Color del texto panel de números cantados
    private var colorFondoAllCalled = 0         // Color del fondo panel de números cantados
    private var colorFondoNoCalled = 0          // Color del fondo en el número NO cantado
    private var colorTextoAllNoCalled = 0       // Color del texto panel de números NO cantados
    private var colorFondoAllNoCalled = 0       // Color del fondo panel de números NO cantados
    private var colorTextoCounterRango1 = 0     // Color del texto de números del contador en el rango 1
    private var colorFondoCounterRango1 = 0     // Color del fondo de números del contador en el rango 1
    private var colorTextoCounterRango2 = 0     // Color del texto de números del contador en el rango 2
    private var colorFondoCounterRango2 = 0     // Color del fondo de números del contador en el rango 2
    private var colorTextoCounterRango3 = 0     // Color del texto de números del contador en el rango 3
    private var colorFondoCounterRango3 = 0     // Color del fondo de números del contador en el rango 3
    private var colorTextoCounterRango1dec = 0  // Color del texto de números del contador en el rango 1 (decreciente)
    private var colorFondoCounterRango1dec = 0  // Color del fondo de números del contador en el rango 1 (decreciente)
    private var colorTextoCounterRango2dec = 0  // Color del texto de números del contador en el rango 2 (decreciente)
    private var colorFondoCounterRango2dec = 0  // Color del fondo de números del contador en el rango 2 (decreciente)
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
    private var contexto: Context? = null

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
    private var izqderdelay : Long = 100L
    /**
     * Property initializers run in declaration order, so each *bk copy takes the value of the
     * delay declared just above it. If the copy were moved above its source, it would read 0. Long
     * values are copied, so later changes to the delay leave the copy as it was.
     */
    private var izqderdelaybk : Long = izqderdelay
    private var arribaabajodelay : Long = 100L
    private var arribaabajodelaybk : Long = arribaabajodelay
    private var diagonaldelay : Long = 80L
    private var diagonaldelaybk : Long = diagonaldelay
    private var bombadelay : Long = 40L
    private var bombadelaybk : Long = bombadelay
    private var caracoldelay : Long = 20L
    private var caracoldelaybk : Long = caracoldelay

    // Variable para realizar el scroll del TextView
    private var longitudUltimosNumeros = 0      // Variable global para guardar la longitud del TextView de todos los números ya cantados
    private var posXTVUltimosNumeros = 0f       // Variable global para guardar la posición X inicial
    private var contador = 0                    // Variable que controla la posición del scroll
    private var bNegritaAll = true              // Iniciamos a true

    // Variable para la Animación tipo LCD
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
            if (result.resultCode == 1){
                // Situación en la que los 5 (o 24, o 3x8...) números se han marcado bien pero falta la confirmación
                lineabingoCorrectoNO()
            }
            // Caso en el que no se ha completado la línea: se detiene el timer y se muestran la X y los QR
            if (result.resultCode == 2){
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

}
