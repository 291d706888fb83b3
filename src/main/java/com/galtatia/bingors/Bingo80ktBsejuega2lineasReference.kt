/*
 * Exposes the bsejuega2lineas flag of a Bingo80kt receiver as a bound, mutable Kotlin property
 * reference, so code can read and write it through the property interface.
 */
package com.galtatia.bingors

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class Bingo80ktBsejuega2lineasReference(receiver: Any?) : MutablePropertyReference0Impl(receiver, Bingo80kt::class.java, "bsejuega2lineas", "getBsejuega2lineas()Z", 0) {
    public override fun get(): Any {
        return (receiver as Bingo80kt).bsejuega2lineas
    }

    /**
     * A null or non-Boolean value fails the cast.
     */
    public override fun set(value: Any?) {
        (receiver as Bingo80kt).bsejuega2lineas = value as Boolean
    }
}
