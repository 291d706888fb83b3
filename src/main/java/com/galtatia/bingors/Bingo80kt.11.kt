package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Final ball animations: each runs in a coroutine, stepping through the board rows and columns,
// and ends with activarStartStop().
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener { //Animacion final ID STARTSTOP
    private var delay = 0
    /**
     * Slot 0 is never read; balls 1..80 sit at indices 1..80, laid out as 8 rows of 10.
     */
    private val bolas = arrayOfNulls<TextView>(81)
    /**
     * Grows by the increment on every step and is not reset here, so a later animation starts from
     * the delay the previous one reached.
     */
    private var izqderdelay = 100L
    private var arribaabajodelay = 100L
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
}
