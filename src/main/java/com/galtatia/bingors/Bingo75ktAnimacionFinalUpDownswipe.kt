package com.galtatia.bingors

import android.widget.TextView

import kotlinx.coroutines.delay

/**
 * Animates the end of game by bouncing the groups of 15 balls 0, 2 and 4, then the groups 3 and 1.
 *
 * @param bduraciondeunsegundo A boolean indicating whether the animation duration should be one second.
 * @param incrementodelay The amount to increment the delay variable after each animation.
 */
suspend fun Bingo75kt.animacionFinalUpDownswipe(bduraciondeunsegundo: Boolean, incrementodelay: Long) {
    /**
     * Helper function that bounces the groups of balls from start to end, one after the other.
     *
     * @param start The index of the first group to be bounced.
     * @param end The index of the last group to be bounced.
     * @param step The distance between bounced groups; negative to go backwards.
     */
    suspend fun bounceAlternateBalls(start: Int, end: Int, step: Int) {
        // With step -2 the range must start at or above end. For example, 3 down to 1 gives 3 and
        // then 1.
        for (i in IntProgression.fromClosedRange(start, end, step)) {
            delay(arribaabajodelay)
            // Same mapping as the plain version: group 2 holds balls 31–45.
            val arraybouncebolas = Array<TextView>(15) { j -> bolas[i * 15 + j + 1]!! }
            animateBalls(arraybouncebolas.toList(), bduraciondeunsegundo)
            // arribaabajodelay keeps growing across both helper calls, so the return pass waits
            // longer than the first.
            arribaabajodelay += incrementodelay
        }
    }
    // Groups 0, 2 and 4, which hold balls 1–15, 31–45 and 61–75.
    bounceAlternateBalls(0, 4, 2)
    bounceAlternateBalls(3, 1, -2)
    activarStartStop()
}
