package com.galtatia.bingors

import android.widget.TextView

import kotlinx.coroutines.delay

/**
 * Animates the end of game by bouncing each group of 15 balls in turn.
 *
 * @param bduraciondeunsegundo Whether to animate for a duration of one second.
 * @param incrementodelay The increment of the delay.
 */
suspend fun Bingo75kt.animacionFinalUpDown(bduraciondeunsegundo: Boolean, incrementodelay: Long) {
    for (i in 0..4) {
        delay(arribaabajodelay)
        // Group i holds balls i*15+1 to i*15+15, so i=0 gives 1–15 and i=4 gives 61–75.
        val arraybouncebolas = Array<TextView>(15) { j -> bolas[i * 15 + j + 1]!! }
        animateBalls(arraybouncebolas.toList(), bduraciondeunsegundo)
        // The delay is stored on the activity, so each later group, and any later call, waits
        // longer.
        arribaabajodelay += incrementodelay
    }
    activarStartStop()
}
