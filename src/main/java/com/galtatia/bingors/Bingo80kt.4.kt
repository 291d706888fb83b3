package com.galtatia.bingors

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import kotlin.reflect.KMutableProperty0

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    private var startTime:Long = 0
    private lateinit var timerRunnable: Runnable
    private var bTimerEnMarcha:Boolean=false
    private var bJuegoEnMarcha:Boolean=false
    private var bJuegoAutomatico=false

    var bsejuega1linea=false
    var bsejuega2lineas=false
    var bsejuega3lineas=false
    var bsejuega4esquinas=false
    var bsejuegacentro=false

    private var bHanCantado1Linea=false
    private var bHanCantado2Linea=false
    private var bHanCantado3Linea=false
    private var bHanCantado4esquinas=false
    private var bHanCantadocentro=false
    private var bHanCantadoLinea=false


    private var segundosParaSacarBola=0
    private var segundosParaMostrar=0
    private var t1s=false
    private var contador=0
    private var maxBarra=0
    private var bSacarBolaEnable=true

    private var bSeHaPulsadoLCDC=false
    private var timerHandler = Handler(Looper.getMainLooper())
    private var botonPulsado=""
    private var bSonidosAdicionales=false
    private var sonidocontinuamos=""
    private var bVoz=false

    private var tts: TextToSpeech? = null
    lateinit var binding: ActivityBingo80Binding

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

                        disableButtonAndGame(binding.button4corners, ::bsejuega4esquinas)

                    }
                }
                "centro"->{

                    if(bsejuegacentro==true&&bHanCantadocentro!=true){


                        disableButtonAndGame(binding.buttoncentro,::bsejuegacentro)

                    }
                }
                "2lineas"->{

                    if(bsejuega2lineas==true&&bHanCantado2Linea!=true){


                        disableButtonAndGame(binding.button2lineas,::bsejuega2lineas)

                    }
                }
                "3lineas"->{

                    if(bsejuega3lineas==true&&bHanCantado3Linea!=true){


                        disableButtonAndGame(binding.button3lineas,::bsejuega3lineas)

                    }

                }
                "1linea"->{
                    if(bsejuega1linea==true&& bHanCantadoLinea!=true){

                        disableButtonAndGame(binding.button1linea, ::bsejuega1linea)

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
    private fun disableButtonAndGame(button: Button, booleanProperty: KMutableProperty0<Boolean>) {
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
                // 1000 ms.
                if (t1s) {
                    timerHandler.postDelayed(getTimerRunnable1sec(), (500).toLong())
                } else {
                    timerHandler.postDelayed(timerRunnable, (1000).toLong())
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

        // Local copy of the drawn-ball count; each prize unlocks only after enough balls, e.g. a
        // line after the 4th ball, two lines after the 7th, three after the 9th, bingo after the
        // 16th.
        val contador = contador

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


}
