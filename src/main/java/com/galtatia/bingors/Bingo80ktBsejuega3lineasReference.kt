/*
 * Exposes the bsejuega3lineas flag of a Bingo80kt receiver as a bound, mutable Kotlin property
 * reference, so code can read and write it through the property interface.
 */
package com.galtatia.bingors

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class Bingo80ktBsejuega3lineasReference(receiver: Any?) : MutablePropertyReference0Impl(receiver, Bingo80kt::class.java, "bsejuega3lineas", "getBsejuega3lineas()Z", 0) {
    public override fun get(): Any {
        return (receiver as Bingo80kt).bsejuega3lineas
    }

    /**
     * A null or non-Boolean value fails the cast.
     */
    public override fun set(value: Any?) {
        (receiver as Bingo80kt).bsejuega3lineas = value as Boolean
    }
}
