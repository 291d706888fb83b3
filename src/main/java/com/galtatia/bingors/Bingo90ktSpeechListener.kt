/*
 * Reacts to text-to-speech progress. Only when the utterance with id "empezamos" finishes does it
 * log that event and call moverNumeros on the activity.
 */
package com.galtatia.bingors

import android.speech.tts.UtteranceProgressListener
import android.util.Log

class Bingo90ktSpeechListener(private val activity: Bingo90kt) : UtteranceProgressListener() {
    public override fun onDone(utteranceId: String?) {
        if ("empezamos" == utteranceId) {
            Log.i("uut", "utteranceId empezamos")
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
