/*
 * A one-shot timer that lasts half a second. When it finishes, it makes the given view and the
 * settings image clickable again. Ticks do nothing.
 */
package com.galtatia.bingors

import android.os.CountDownTimer
import android.view.View

class Bingo90ktStopGameTimer(
    private val view: View,
    private val activity: Bingo90kt
) : CountDownTimer(500, 500) {
    public override fun onFinish() {
        view.setClickable(true)
        activity.binding.imageViewSettings.setClickable(true)
    }

    public override fun onTick(millisUntilFinished: Long) {
    }
}
