/*
 * Runs a single 500 ms countdown and, when it ends, makes the given view, the triple start/stop
 * button and the settings image usable again.
 */
package com.galtatia.bingors

import android.os.CountDownTimer
import android.view.View

class Bingo75ktStopGameTimer internal constructor(
    private val view: View,
    private val activity: Bingo75kt
) : CountDownTimer(500, 500) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        view.isClickable = true
        // The button is made both clickable and enabled.
        activity.binding.buttonStartStopTriple.isClickable = true
        activity.binding.buttonStartStopTriple.isEnabled = true
        activity.binding.imageViewSettings.isClickable = true
    }
}
