/*
 * Reacts to text-to-speech progress. Only when the utterance with id "empezamos" finishes does it
 * call moverNumeros on the activity.
 */
package com.galtatia.bingors

import android.speech.tts.UtteranceProgressListener

class Bingo80ktSpeechListener(private val activity: Bingo80kt) : UtteranceProgressListener() {
    public override fun onDone(utteranceId: String?) {
        if ("empezamos" == utteranceId) {
            // Speech callbacks may arrive off the main thread, so the call is posted to the UI
            // thread.
            this.activity.runOnUiThread(Runnable { activity.moverNumeros() })
        }
    }

    public override fun onError(utteranceId: String?) {
    }

    public override fun onStart(utteranceId: String?) {
    }
}
