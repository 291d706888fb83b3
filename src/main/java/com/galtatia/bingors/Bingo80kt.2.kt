package com.galtatia.bingors

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import com.google.android.gms.ads.MobileAds
import kotlin.math.roundToInt

@Suppress("NonAsciiCharacters")
class Bingo80kt: AppCompatActivity(),TextToSpeech.OnInitListener{
    private var tts: TextToSpeech? = null
    private var globaltipopremio:String="";
    lateinit var binding: ActivityBingo80Binding
    private lateinit var contexto: Context;

    /**
     * Room for 81 views; slot 0 is set to tvN1 in onCreate.
     */
    private val bolas = arrayOfNulls<TextView>(81)
    private var contador = 0;
    /**
     * Step size for scrolling the last-numbers text.
     */
    private var numeroCaracteresScroll=5; //Hay que moverse de 5 en 5
    private var longitudUltimosNumeros=0
    private var posXTVUltimosNumeros=0f;
    private var nLoopInt=0
    private var caracteresextra:Int=0
    private var dX = 0f
    private var despX:Float=0F;
    private var bTimerEnMarcha = false;
    private var bSacarBolaEnable = true;
    private var bVoz = false;
    private var botonPulsado =""
    private var sonidoempezamos=""
    private var bSonidosAdicionales=false;
    private var bInicializarJuego = false;
    private var bSeHaPulsadoLCDC = false;
    private var botoneslineabingo:Array<Button> = arrayOf()


    private lateinit var  settingsActivityResultLauncher: ActivityResultLauncher<Intent>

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
        var posmenos1 = lastNumbers.indexOf("-")+1;
        // Worked example: if R.string.lastnumbers is 12 characters with no '-', lastNumbers is 14
        // long and indexOf finds the appended '-' at 13, so posmenos1 = 14, nLoopInt = 14 / 5 = 2
        // and caracteresextra = 14 - 10 = 4. A '-' inside the resource text itself would be found
        // first and shrink posmenos1.
        this.nLoopInt = longitudUltimosNumeros/numeroCaracteresScroll
        caracteresextra =  (posmenos1 - ( nLoopInt * numeroCaracteresScroll));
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
            val intent = Intent(this, SettingsActivitykt::class.java)//Nos transporta a SettingsActivity
            // Tells SettingsActivitykt which board opened it and how many balls are out.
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
                    tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {
                        }

                        override fun onDone(utteranceId: String?) {
                            if (utteranceId == "empezamos") {
                                // onDone runs off the main thread, so the views are updated
                                // through runOnUiThread.
                                runOnUiThread { moverNumeros() }
                            }
                        }

                        @Deprecated("Deprecated in Java")
                        override fun onError(utteranceId: String?) {
                        }
                    })
                }else{
                    moverNumeros();
                }
            }else {
                moverNumeros();
                view.postDelayed( {
                if (bSacarBolaEnable) {//Si se ha deshabilitado entretanto, el botón se queda inactivo
                    view.isEnabled = true
                }}, (1000).toLong())//Esperamos 1 segundo para volver a habilitar el botón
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

}
