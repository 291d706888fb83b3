/*
 * Forwards each MediaPlayer completion to Bingo90kt.playbackCompleted, passing along the finished
 * player and the counter, sound list, three strings and activity captured at construction.
 */
package com.galtatia.bingors

import android.media.MediaPlayer

import kotlin.jvm.internal.Ref

class Bingo90ktSoundCompletionListener(
    private val counter: Ref.IntRef,
    private val sounds: Array<String>,
    private val first: String,
    private val second: String,
    private val third: String,
    private val activity: Bingo90kt
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        Bingo90kt.playbackCompleted(
            counter = counter,
            sounds = sounds,
            first = first,
            second = second,
            third = third,
            activity = activity,
            player = player
        )
    }
}
