/*
 * Watches text-to-speech progress and reacts only when the utterance with id "empezamos" ends,
 * logging it and then calling moverNumeros.
 */
package com.galtatia.bingors

import android.speech.tts.UtteranceProgressListener
import android.util.Log

class Bingo30ktUtteranceListener internal constructor(
    /** access to UI  */
    private val activity: Bingo30kt
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        // not needed
    }

    override fun onError(utteranceId: String?) {
        // not needed
    }

    override fun onDone(utteranceId: String?) {
        // Any other id, including null, is ignored.
        if (utteranceId == "empezamos") {
            Log.i("uut", "utteranceId $utteranceId")
            // Progress callbacks can arrive off the main thread, so the UI update is posted to it.
            activity.runOnUiThread { activity.moverNumeros() }
        }
    }
}
