package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Animation routines that light the diagonal rows of balls one after another with a growing delay.
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    private var delay = 0
    /**
     * Grows after every step and is not reset here, so a later run starts slower; on a first run
     * step k waits 80 + k × increment ms.
     */
    private var diagonaldelay = 80L

    private fun animacionFinalDiagonal1IDswipe() {

        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()


        lifecycleScope.launch {
            // Odd diagonals 1 to 17 first, then even ones 16 down to 2, so all 17 light once.
            for (i in (1..17 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }

            for (i in (16 downTo 2 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }

            // Runs only after the last diagonal; if lifecycleScope is cancelled first, it never
            // runs.
            activarStartStop()
        }

    }


    private fun animacionFinalDiagonal1DI() {

        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()


        lifecycleScope.launch {
            for (i in (17 downTo 1).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }
            activarStartStop()
        }
    }


    private fun animacionFinalDiagonal1DIswipe() {

        val banimacion = Utils.devolversiduraunsegundo()
        val incrementodelay = Utils.devolverincrementodelay()


        lifecycleScope.launch {
            // Reverse order of the swipe above: odd from 17 down, then even upward.
            for (i in (17 downTo 1 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }


            for (i in (2..16 step 2).toList()) {
                delay(diagonaldelay)
                animateBalls(getDiagonal1(i), banimacion)
                diagonaldelay += incrementodelay
            }


            activarStartStop()
        }
    }
}
