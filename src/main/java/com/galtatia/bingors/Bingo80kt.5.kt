package com.galtatia.bingors

import android.animation.ObjectAnimator
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import com.google.android.gms.ads.interstitial.InterstitialAd

@Suppress("RedundantModalityModifier", "UNUSED_PARAMETER", "MemberVisibilityCanBePrivate", "PrivatePropertyName", "VariableNeverRead", "FoldInitializerAndIfToElvis")
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener { // Esta clase lo es todo: muestra bolas, provoca el movimiento de dichas bolas, lee (si tiene las voces instaladas) los númeroes sorteados y la columna en la que estan, etc., etc., etc., etc.
    lateinit var binding: ActivityBingo80Binding
    /**
     * There are 81 slots so that the index equals the ball number from 1 to 80. Slot 0 is never
     * drawn.
     */
    private val bolas = arrayOfNulls<TextView>(81)

    private var contador: Int = 0
    private var timerHandler = Handler(Looper.getMainLooper())
    private var timerRunnable1sec: Runnable? = null
    private var timerRunnable : Runnable? = null
    private var bTimerEnMarcha = false

    private var bJuegoAutomatico = false
    private var bHemosPasadoPorEscaneo = false

    private var bVoz = false
    private var bCantarDe1en1 = false
    private var bRepetirNumero = false
    private var bCantarColorColumna = false
    private var bballstostop = false
    private var ballstostop: Int = 0


    private var nombreVozGrabada = ""

    @Suppress("LocalVariableName")
    private var busarvozgrabada = true
    var interstitialAd: InterstitialAd? = null


    private lateinit var anumerosGrabados: Array<String>

    private lateinit var acoloresGrabados:Array<String>

    private var tts: TextToSpeech? = null

    private var colorColumna = ""

    private var nLoopInt = 0

    private var cadenaNumeros: String? = null
    private var caracteresextra = 0
    private var contadorScroll = 0
    private var despX = 0f
    private var numeroCaracteresScroll = 5
    private var mLoop = 1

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
                val buII = MediaPlayer()
                // Files play in this order. With repeat and color on, ball 47 plays the color, 47,
                // the color, 47.
                val sonidos : Array<String> = if (bRepetirNumero) {
                    if (bCantarColorColumna) arrayOf(colorColumna, numeroacantar.toString(), colorColumna, numeroacantar.toString()) else arrayOf(numeroacantar.toString(), numeroacantar.toString())
                } else {
                    if (bCantarColorColumna) arrayOf(colorColumna, numeroacantar.toString()) else arrayOf(numeroacantar.toString())
                }
                var i = 0
                // Each completion moves to the next file. The button is re-enabled only after the
                // last one has played.
                buII.setOnCompletionListener {
                    i ++
                    if (i < sonidos.lastIndex+1) {
                        it.reset()
                        // Recorded files live at filesDir/voces/<nombreVozGrabada>/<name>.m4a,
                        // where name is a number or the column color string.
                        it.setDataSource("$filepath/voces/$folder/${sonidos[i]}.m4a")
                        it.prepare()
                        it.start()
                    } else {
                        runOnUiThread { binding.buttonSacarBola.isEnabled = true }
                    }
                }
                buII.reset()
                buII.setDataSource("$filepath/voces/$folder/${sonidos[i]}.m4a")
                buII.prepare()
                buII.start()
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
                        tts!!.speak(numeroacantar.toString(), TextToSpeech.QUEUE_ADD, null, "")
                        tts!!.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, "silencio2")
                    }
                }else{
                    tts!!.speak(numeroacantar.toString(), TextToSpeech.QUEUE_ADD, null, "")
                    if (bRepetirNumero) {
                        tts!!.speak(colorColumna, TextToSpeech.QUEUE_ADD, null, "")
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
                        mpDelNumero.setOnCompletionListener { runOnUiThread { binding.buttonSacarBola.isEnabled = true } }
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

        cadenaNumeros = textoAscroll2.toString()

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


}
