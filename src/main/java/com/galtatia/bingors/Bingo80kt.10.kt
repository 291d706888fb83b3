package com.galtatia.bingors

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Locale

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    internal lateinit var binding: ActivityBingo80Binding

    internal var interstitialAd: InterstitialAd? = null

    internal var bsejuega1linea = false
    internal var bsejuega2lineas= false
    internal var bsejuega3lineas = false
    internal var bsejuega4esquinas = false
    internal var bsejuegacentro = false

    private var bsejuega1lineaSQL = false
    private var bsejuega2lineasSQL= false
    private var bsejuega3lineasSQL = false
    private var bsejuega4esquinasSQL = false
    private var bsejuegacentroSQL = false

    private var bJuegoAutomatico = false
    private var bballstostop = false
    private var ballstostop = 0
    private var bHanCantado1Linea = false
    private var bHanCantado2Linea = false
    private var bHanCantado3Linea = false
    private var bHanCantadocentro = false
    private var bHanCantado4esquinas = false
    private var bHanCantadoColunma = false
    private var bHanCantadoDiagonal = false
    private var bJuegoEnMarcha = false
    private var bInicializarJuego = false
    private var bTimerEnMarcha = false
    private var bHemosPasadoPorOnPause = false
    private var bHemosPasadoPorEscaneo = false
    private var bAdShowed = false

    private var segundosParaSacarBola = 0
    private var segundosParaMostrar = 0

    private var progresoBarra = 0
    private var maxBarra = 0

    private var contadorScroll = 0
    private var despX = 0.0f

    private var contador = 0
    private var bContadorCreciente = true
    private var colorFondoBall = 0

    private var mLoop = 1

    /**
     * Slots 1..80 hold the number views, but the reset loop in inicializaTablero also walks slot
     * 0, so every slot must be filled before a reset or the !! there throws.
     */
    private val bolas = arrayOfNulls<TextView>(81)

    private var tts: TextToSpeech? = null

    private var timerHandler: Handler = Handler(Looper.getMainLooper())
    private var timerRunnable1sec: Runnable? = null
    private var timerRunnable: Runnable? = null

    private var izqderdelay: Long = 100
    private var izqderdelaybk: Long = 100

    private var arribaabajodelay: Long = 100
    private var arribaabajodelaybk: Long = 100

    private var diagonaldelay: Long = 80
    private var diagonaldelaybk: Long = 80

    private var bombadelay: Long = 40
    private var bombadelaybk: Long = 40

    private var caracoldelay: Long = 20
    private var caracoldelaybk: Long = 20

    private var ultimaanimacion = 0

    private var miAnim = 1   // esto me dice el seleccionado en el spinner del layout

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

}
