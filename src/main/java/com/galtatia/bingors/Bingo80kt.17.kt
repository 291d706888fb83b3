package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Bingo activity. The final animations light up the ball grid in timed sequences: from the
// edges inward, from the centre outward, by columns and along the diagonals.
class Bingo80kt  : AppCompatActivity(), TextToSpeech.OnInitListener {
    private var delay = 0
    /**
     * Slot 0 is never read. Balls sit at indices 1..80 as an 8-row by 10-column grid, where index
     * = row * 10 + column + 1.
     */
    private val bolas: Array<TextView?> = arrayOfNulls(81)
    private var izqderdelay = 100L
    private var arribaabajodelay = 100L
    private var diagonaldelay = 80L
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
}
