package com.galtatia.bingors

/**
 * A row of patterns75: pattern is 25 comma-separated cells, "1" marked; sqlid is the row _id.
 */
class Pattern75(val name: String, val pattern: String, @get:JvmName("getSQLId") val sqlid: Int)
