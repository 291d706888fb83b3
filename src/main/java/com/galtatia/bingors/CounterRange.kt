/*
 * Holds a min and max bound with an ajuste value, compared by value.
 */
package com.galtatia.bingors

data class CounterRange(val min: Int, val max: Int, val ajuste: Int)
