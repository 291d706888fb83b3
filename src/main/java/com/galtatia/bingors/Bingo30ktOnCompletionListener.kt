/*
 * Hands each MediaPlayer completion, together with the values captured at construction, to
 * Bingo30kt.lambdaCompletion18.
 */
package com.galtatia.bingors

import android.media.MediaPlayer

import kotlin.jvm.internal.Ref

class Bingo30ktOnCompletionListener(
    val counter: Ref.IntRef,
    val texts: Array<String>,
    val first: String,
    val second: String,
    val third: String,
    val activity: Bingo30kt
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        Bingo30kt.lambdaCompletion18(counter, texts, first, second, third, activity, player)
    }
}
