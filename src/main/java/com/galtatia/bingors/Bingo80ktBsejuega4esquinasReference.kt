/*
 * Exposes the bsejuega4esquinas flag of a Bingo80kt receiver as a bound, mutable Kotlin property
 * reference, so code can read and write it through the property interface.
 */
package com.galtatia.bingors

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class Bingo80ktBsejuega4esquinasReference(receiver: Any?) : MutablePropertyReference0Impl(receiver, Bingo80kt::class.java, "bsejuega4esquinas", "getBsejuega4esquinas()Z", 0) {
    public override fun get(): Any {
        return (receiver as Bingo80kt).bsejuega4esquinas
    }

    /**
     * A null or non-Boolean value fails the cast.
     */
    public override fun set(value: Any?) {
        (receiver as Bingo80kt).bsejuega4esquinas = value as Boolean
    }
}
