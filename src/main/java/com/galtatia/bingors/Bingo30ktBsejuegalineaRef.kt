/*
 * Exposes the bsejuegalinea Boolean of one Bingo30kt as a bound, mutable property reference; get
 * and set read and write that receiver's field directly.
 */
package com.galtatia.bingors

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class Bingo30ktBsejuegalineaRef(receiver: Bingo30kt) :
    MutablePropertyReference0Impl(receiver, Bingo30kt::class.java, "bsejuegalinea", "getBsejuegalinea()Z", 0) {
    override fun get(): Any? {
        return (receiver as Bingo30kt).bsejuegalinea
    }

    /**
     * A null or non-Boolean value fails the cast and throws, leaving the field unchanged.
     */
    override fun set(value: Any?) {
        (receiver as Bingo30kt).bsejuegalinea = value as Boolean
    }
}
