package com.galtatia.bingors

/**
 * A prize found on a scanned card: numerocarton is the card's number (1 to 6), titulo and
 * descripcion the row's texts, colorTexto and colorFondo the card's colours from the QR header.
 */
class Premio(val numerocarton: Int, val titulo: String, val descripcion: String, val colorTexto: Int, val colorFondo: Int)
