package com.galtatia.bingors

import android.speech.tts.UtteranceProgressListener

/** Sets the actions after the speech has been spoken  */
class Bingo75ktUtteranceListener internal constructor(
    /** access to UI  */
    private val activity: Bingo75kt
) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        // not needed
    }

    override fun onError(utteranceId: String?) {
        // not needed
    }

    /**
     * TTS reports completion off the main thread, so moverNumeros is posted to the UI thread, and
     * only for "empezamos".
     */
    override fun onDone(utteranceId: String?) {
        if (utteranceId == "empezamos") {
            activity.runOnUiThread { activity.moverNumeros() }
        }
    }
}
