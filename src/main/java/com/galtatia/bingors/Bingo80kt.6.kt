package com.galtatia.bingors

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.media.MediaPlayer
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.galtatia.bingors.databinding.ActivityBingo80Binding
import java.io.IOException
import kotlin.jvm.internal.Ref

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {
    lateinit var binding: ActivityBingo80Binding
    private var tts: TextToSpeech? = null

    private var mMediaPlayer: MediaPlayer? = null

    private var duracionAnimacion: Int = 900
    private var bNegrita: Boolean = false
    private var bNegritaAll: Boolean = true
    private var bCantarColorColumna: Boolean = false

    private var bRepetirNumero: Boolean = false

    private var nombreVozGrabada: String = ""
    private var busarvozgrabada: Boolean = true
    private var colorColumna: String = ""
    private var bCantarDe1en1: Boolean = false

    private var bAllNumbersPanel: Boolean = false

    private var bEfectosVisualesTexto: Boolean = false
    private var bEfectosVisualesFondo: Boolean = false
    private var bEfectosVisualesTextoTodos: Boolean = false
    private var bEfectosVisualesFondoTodos: Boolean = false
    private var colorTextoCalled : Int = 0
    private var colorTextoAllCalled : Int = 0

    private lateinit var anumerosGrabados : Array<String>

    /**
     * Called once the current sound ends: advances the index and plays
     * appDir/subdir1/subdir2/<name>.m4a. Past the last entry it resets the index to 0, releases
     * the player (which cannot be reused) and re-enables the draw button. E.g. with two sounds,
     * index 0 plays sounds[1], the next call ends the sequence.
     */
    private fun moverNumerosLambda(currentSoundIndex:Ref.IntRef, sounds: Array<String>, appDir:String?, subdir1:String, subdir2:String, b80: Bingo80kt, player: MediaPlayer){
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
        speakOut(nac.toString(), 0)
        // Repeat and digit-by-digit speech apply only when recorded voices are off; with them on
        // but no recording, the number is spoken once.
        if (!busarvozgrabada) {
            if (bRepetirNumero) {
                if (bCantarColorColumna) {
                    speakOut(colorColumna, 1)
                }
                speakOut(nac.toString(), 1)
            }
            // Two-digit numbers are also sung digit by digit
            if (bCantarDe1en1 && nac > 9) {
                speakOut(nac.toString().substring(0, 1), 1)
                speakOut(nac.toString().substring(1, 2), 1)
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
        val bNegritaAplicar = if(bAllNumbersPanel) {if(bNegritaAll) Typeface.BOLD else Typeface.NORMAL} else{if(bNegrita) Typeface.BOLD else Typeface.NORMAL}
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
        tv.setTypeface(null, bNegritaAplicar)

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
        var aleatoriedadmasuno = duracionAnimacion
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
                aleatoriedadmasuno =  (if (besperasolounsegundo) 0 else (1..1000).random()) + 1000
            }
            else{
                textView.setTypeface(null, Typeface.NORMAL)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimension(R.dimen.number_size_all))
                color1 = devolverColor(textView,true,false)
                color2 = devolverColor(textView,true,true)
                aleatoriedadmasuno =  (if (besperasolounsegundo) 0 else (1..1000).random()) + 1000
            }
        }
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), color1, color2)
        animator.duration = aleatoriedadmasuno.toLong()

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
        var aleatoriedadmasuno = duracionAnimacion

        if (fadein) {
            if (!bAllNumbersPanel) {
                colorAnim2 = devolverColor(textView, false, false)
            } else {
                colorAnim2 = devolverColor(textView, false, true)
            }
        } else {
            // 0 is fully transparent ARGB, so the fade-out clears the background.
            colorAnim2 = 0
            aleatoriedadmasuno =  (if (besperasolounsegundo) 0 else (1..1000).random()) + 1000
        }
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), colorAnim1, colorAnim2)
        animator.duration = aleatoriedadmasuno.toLong()
        animator.addUpdateListener { animation -> textView.setBackgroundColor(animation.animatedValue as Int) }
        animator.start()
    }



}
