/*
 * Serializable data holder; tipoBingo and bVozSeleccionada can be reassigned, the others cannot.
 */
package com.galtatia.bingors

import java.io.Serializable

data class VozGrabadaClass (var tipoBingo : String, val nombreVoz : String,val estagrabado : String, var bVozSeleccionada: Boolean) :
    Serializable
