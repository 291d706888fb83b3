package com.galtatia.bingors

/**
 * One text-to-speech voice of the device: the label shown (language and country, numbered), the
 * locale code (en_US) and the voice name that TextToSpeech knows it by.
 */
data class Voz(val country: String, val localecode: String, val voice: String)
