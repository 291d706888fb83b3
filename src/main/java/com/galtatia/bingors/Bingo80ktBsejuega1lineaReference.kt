/*
 * Exposes the bsejuega1linea flag of a Bingo80kt receiver as a bound, mutable Kotlin property
 * reference, so code can read and write it through the property interface.
 */
package com.galtatia.bingors

import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class Bingo80ktBsejuega1lineaReference(receiver: Any?) : MutablePropertyReference0Impl(receiver, Bingo80kt::class.java, "bsejuega1linea", "getBsejuega1linea()Z", 0) {
    public override fun get(): Any {
        return (receiver as Bingo80kt).bsejuega1linea
    }

    /**
     * A null or non-Boolean value fails the cast.
     */
    public override fun set(value: Any?) {
        (receiver as Bingo80kt).bsejuega1linea = value as Boolean
    }
}
