package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Final animation sequences, in which balls light up along the diagonals, the bomb
// and the snail paths, with growing delays between steps.
class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener{
    /**
     * These delays are fields that each run increases and nothing here resets, so a later
     * animation starts from where the last one ended.
     */
    private var delay = 0
    private var diagonaldelay:Long = 80
    private var bombadelay: Long = 40
    private var caracoldelay:Long = 20
    //----------------------------------------------------------------------------------------------

 //Hilos para las animaciones finales
    private fun animacionFinalDiagonal2IDC(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var iodev= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            // Pairs i with 18-i, so diagonals 1 and 17 light together and the middle 9 is lit
            // alone at the end. With 80 ms and a 5 ms increment the waits are 80, 85 … 115, then
            // 120.
            for (i in 1 until 9) {
                delay(diagonaldelay)
                animateBalls(getDiagonal2(i), bduraciondeunsegundo)
                animateBalls(getDiagonal2(18-i), bduraciondeunsegundo)
                diagonaldelay += iodev
            }
            delay(diagonaldelay)
            animateBalls(getDiagonal2(9), bduraciondeunsegundo)
            // Runs only after the whole sequence, so start/stop stays off while balls are still
            // animating.
            activarStartStop()

        }
    }



    private fun animacionFinalDiagonal2CDI(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var iodev= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            // Mirror of the version above: the middle diagonal 9 first, then pairs out to 1 and
            // 17.
            delay(diagonaldelay)
            animateBalls(getDiagonal2(9), bduraciondeunsegundo)
            diagonaldelay += iodev

            for (i in 8 downTo 1) {
                delay(diagonaldelay)
                animateBalls(getDiagonal2(i), bduraciondeunsegundo)
                animateBalls(getDiagonal2(18-i), bduraciondeunsegundo)
                diagonaldelay += iodev
            }
            activarStartStop()

        }
    }



    private fun animacionFinalBomba(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var iodev= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            for (i in 1 until 6) {
                delay(bombadelay)
                animateBalls(getBomba(i), bduraciondeunsegundo)
                bombadelay += iodev
            }
            activarStartStop()

        }
    }



    private fun animacionFinalBombaInvertida(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var iodev= Utils.devolverincrementodelay()
        lifecycleScope.launch {
            for (i in 5 downTo 1) {
                delay(bombadelay)
                animateBalls(getBomba(i), bduraciondeunsegundo)
                bombadelay += iodev
            }
            activarStartStop()

        }
    }



    private fun animacionFinalCaracolOutIn(){
        var bduraciondeunsegundo= Utils.devolversiduraunsegundo()
        var iodev= Utils.devolverincrementodelay()
        // El caracol tiene muchos pasos: se usa un incremento más pequeño
        iodev = when (iodev) {
            5L -> 1L
            10L -> 2L
            else -> 0L
        }
        lifecycleScope.launch {
            for (i in 1 until 28) {
                delay(caracoldelay)
                animateBalls(getCaracol1(i), bduraciondeunsegundo)
                caracoldelay += iodev
            }

            activarStartStop()


        }

    }


}
