/*
 * Compile-time flags and identifiers shared across the app; all three boolean switches are false.
 */
package com.galtatia.bingors

object Constants {
    const val KEY_CONSENTRESET: Boolean = false

    const val KEY_FOTOS: Boolean = false
    const val KEY_DEBUG: Boolean = false
    const val KEY_VERSION = "2.3.6"
    const val KEY_APP = "BRS"
}
