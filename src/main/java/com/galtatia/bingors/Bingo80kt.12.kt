package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {
    private var delay = 0
    /**
     * Slots 1..80 hold the balls and slot 0 stays null, so ball n sits at index n.
     */
    private val bolas = arrayOfNulls<TextView>(81)
    private var arribaabajodelay = 100L
    private var diagonaldelay = 80L


    private fun animacionFinalUpDownswipe() {
        val banim = Utils.devolversiduraunsegundo()
        val incdelay = Utils.devolverincrementodelay().toLong()
        lifecycleScope.launch {
            // Even columns go left to right, then odd columns come back right to left.
            for (columna in 0..8 step 2) {
                delay(arribaabajodelay)
                // Row i and column c give ball i*10 + c + 1, eight balls per column; column 0
                // gives 1, 11, ..., 71 and column 9 gives 10, 20, ..., 80.
                val fila = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(fila, banim)
                // The gap grows after every column, e.g. 100, then 100 + incdelay. It is a field,
                // so the next animation starts from the grown value.
                arribaabajodelay += incdelay
            }
            for (columna in 9 downTo 1 step 2) {
                delay(arribaabajodelay)
                val fila = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(fila, banim)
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
                val fila = (0..7).map { i -> bolas[i*10 + columna + 1]!! }
                animateBalls(fila, banim)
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
                val fila = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(fila, banim)
                arribaabajodelay += incdelay
            }

            // pares de 0 a 8
            for (columna in 0..8 step 2) {
                delay(arribaabajodelay)
                val fila = (0..7).map { i -> bolas[i * 10 + columna + 1]!! }
                animateBalls(fila, banim)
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
}
