package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Animation routines that run the diagonal and row ball sequences in timed steps.
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {
    private var delay = 0
    /**
     * Index 0 is never read here: rows map j + row * 10 + 1 onto 1..80, so size 81 keeps ball
     * numbers as indices.
     */
    private val bolas = arrayOfNulls<TextView>(81) // Array para las bolas (IDs del 1 al 80)
    private var izqderdelay: Long = 100 // Delay inicial para la animación
    /**
     * This field only grows in the code shown, so each later run waits longer per step than the
     * one before.
     */
    private var diagonaldelay: Long = 80 // Delay inicial para la animación diagonal

    // Función para animar la diagonal 2 de izquierda a derecha (1 a 17)
    private fun animacionFinalDiagonal2ID() {
        val banimacion = Utils.devolversiduraunsegundo()
        // This local shadows the field named delay.
        val delay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Animar las bolas de izquierda (1) a derecha (17)
            for (i in 1..17) {
                // With increment d, step k waits 80 + (k - 1) * d ms on the first run, so 17 steps
                // wait 1360 + 136 * d ms in total.
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación para cada bola
                diagonaldelay += delay // Incrementar delay para las siguientes animaciones
            }
            // This runs only after every step; if the lifecycle scope is cancelled first, it is
            // skipped.
            activarStartStop()
        }
    }

    // Función para animar la diagonal 2 de izquierda a derecha en orden impar/par (1, 3, 5, ..., luego 16, 14, 12, ...)
    private fun animacionFinalDiagonal2IDswipe() {
        val banimacion = Utils.devolversiduraunsegundo()
        val delay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Primero los números impares de izquierda a derecha (1, 3, 5, ...)
            for (i in 1..17 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += delay // Incrementar delay para las siguientes animaciones
            }

            // Luego los números pares de derecha a izquierda (16, 14, 12, ...)
            for (i in 16 downTo 2 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += delay // Incrementar delay para las siguientes animaciones
            }
            activarStartStop()
        }
    }

    // Función para animar la diagonal 2 de derecha a izquierda (17 a 1)
    private fun animacionFinalDiagonal2DI() {
        val banimacion = Utils.devolversiduraunsegundo()
        val delay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Animar las bolas de derecha (17) a izquierda (1)
            for (i in 17 downTo 1) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación para cada bola
                diagonaldelay += delay // Incrementar delay para las siguientes animaciones
            }
            activarStartStop()
        }
    }

    // Función para animar la diagonal 2 de derecha a izquierda en orden impar/par (17, 15, 13, ..., luego 2, 4, 6, ...)
    private fun animacionFinalDiagonal2DIswipe() {
        val banimacion = Utils.devolversiduraunsegundo()
        val delay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Primero los números impares de derecha a izquierda (17, 15, 13, ...)
            for (i in 17 downTo 1 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += delay // Incrementar delay para las siguientes animaciones
            }

            // Luego los números pares de izquierda a derecha (2, 4, 6, ...)
            for (i in 2..16 step 2) {
                delay(diagonaldelay)
                val bolaDiagonal = getDiagonal2(i) // Obtener las bolas en la diagonal 2 para el número i
                animateBalls(bolaDiagonal, banimacion) // Llama a la función de animación
                diagonaldelay += delay // Incrementar delay para las siguientes animaciones
            }
            activarStartStop()
        }
    }

    // Función para animar desde el centro hacia los bordes en línea horizontal alternada
    private fun animacionFinalCID() {
        val banimacion = Utils.devolversiduraunsegundo()
        val delay = Utils.devolverincrementodelay()

        lifecycleScope.launch {
            // Rows i and 7 - i go out together: (4, 3), (5, 2), (6, 1), (7, 0), from the middle
            // out to the edges.
            for (i in 4..7) {
                delay(izqderdelay)
                // Row 4 covers bolas[41..50]; the !! throws if any ball in a row was never
                // assigned.
                animateBalls((0..9).map { j -> bolas[j + i * 10 + 1]!! }, banimacion) // Fila i
                animateBalls((0..9).map { j -> bolas[j + (7 - i) * 10 + 1]!! }, banimacion) // Simetría
                izqderdelay += delay // Incrementar el delay
            }
            activarStartStop()
        }
    }

}
