/*
 * Hands each MediaPlayer completion, together with the values captured at construction, to
 * Bingo75kt.lambdaCompletion22.
 */
package com.galtatia.bingors

import android.media.MediaPlayer

import kotlin.jvm.internal.Ref

class Bingo75ktOnCompletionListener(
            val counter: Ref.IntRef,
            val texts: Array<String>,
            val activity: Bingo75kt,
            val first: String,
            val second: String,
            val third: String
) : MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer) {
                // The activity goes third here, unlike the Bingo30kt listener.
                Bingo75kt.lambdaCompletion22(counter, texts, activity, first, second, third, player)
            }
        }
