package com.galtatia.bingors

import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityBingo80Binding

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    internal lateinit var binding: ActivityBingo80Binding
    private var segundosParaSacarBola = 0
    private var segundosParaMostrar = 0
    private var maxBarra: Int = 0
    private var progresoBarra: Int = 0
    private var contador: Int = 0

    private var bSeHaPulsadoLCDC: Boolean = false
    private var bSeHaPulsadoPause: Boolean = false

    private val bolas: Array<TextView?> = arrayOfNulls(81)

    private var tts: TextToSpeech? = null

    private var bVoz: Boolean = false
    private var bSonidosAdicionales: Boolean = false

    private var sonidoempezamos = ""
    private var sonidolinea = ""
    private var sonidobingo = ""
    private var sonido2lineas = ""
    private var sonido3lineas = ""
    private var sonido4esquinas = ""
    private var sonidocentro = ""

    private var botoneslineabingo: Array<Button> = arrayOf()
    private lateinit var scanQRActivityResultLauncher: ActivityResultLauncher<Intent>

    private var bJuegoEnMarcha = false
    private var bTimerEnMarcha = false
    private var startTime = 0L
    private var timerHandler: Handler = Handler(Looper.getMainLooper())
    private var bJuegoAutomatico: Boolean = false
    private var botonPulsado = ""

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

    private var globaltipopremio = ""
    private var t1s: Boolean = false

    private lateinit var timerRunnable1sec: Runnable

    private lateinit var timerRunnable: Runnable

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
                            binding.buttonStartStop.setImageResource(R.drawable.ic_baseline_pause24)

                                // There are two one-second delays: the countdown, then this
                                // postDelayed. Only then does the draw timer start.
                                startTime = System.currentTimeMillis()
                                if (!bSeHaPulsadoLCDC) {
                                    if (t1s) {
                                        // The per-second runnable starts after 500 ms. The regular
                                        // one starts after a full second.
                                        timerHandler.postDelayed(getTimerRunnable1sec(), 500)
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

    private lateinit var timerRunnableStopGame: Runnable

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


        StopGameTimer(v, this).start()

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

    private var bBeepQR = false

    private fun scanQRCode(tipopremio: String) {
        val intent = Intent(this, ScanQR::class.java).apply {
            putExtra("BingoRS", "Bingo80")
            putExtra("TipoPremio", tipopremio)
            putExtra("beepQR", bBeepQR)

            val temporaryBoards = mutableListOf<Int>()

            // Indices 1..80 are scanned and slot 0 of bolas is never read. Balls tagged "1" are
            // sent as a comma list, for example "3,17,42".
            for (i in 1..80) {
                if (bolas[i]?.tag == "1") {
                    temporaryBoards.add(i)
                }
            }
            val temporaryBoardsString = temporaryBoards.joinToString(",")
            putExtra("Bolas", temporaryBoardsString)
        }
        scanQRActivityResultLauncher.launch(intent)
    }

    private var bScanQR = false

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

}
