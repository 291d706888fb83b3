/*
 * Runs a single 500 ms countdown and, when it ends, makes the given view and the settings image
 * clickable again.
 */
package com.galtatia.bingors

import android.os.CountDownTimer
import android.view.View

class Bingo30ktStopGameTimer internal constructor(
    private val view: View,
    private val activity: Bingo30kt
) : CountDownTimer(500, 500) {
    /**
     * Interval equals duration, so ticks carry no work.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        view.isClickable = true
        activity.binding.imageViewSettings.isClickable = true
    }
}
