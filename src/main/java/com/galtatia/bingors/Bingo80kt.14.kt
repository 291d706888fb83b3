package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    // --- Configuración del juego ---
    private val bolas = arrayOfNulls<TextView>(81)

    // --- Lógica del Juego ---

    // Función para obtener la diagonal descendente
    private fun getDiagonal1(diagonalNumber: Int): List<TextView> {
        // Reads the board as 8 rows of 10, with ball n at row (n-1)/10 and column (n-1)%10. A step
        // of 11 moves one row down and one column right. Numbers 1 to 17 run from the top-right
        // corner (10) to the bottom-left (71). For example, 8 gives 3, 14, … 80. Any other number
        // yields only ball 1. Slot 0 is never read.
        val diagonal = when (diagonalNumber) {
            // Diagonales de arriba hacia abajo (izquierda superior a derecha inferior)
            1 -> listOf(bolas[10]!!)
            // Every listed slot must already hold a view, or the !! throws.
            2 -> listOf(bolas[9]!!, bolas[20]!!)
            3 -> listOf(bolas[8]!!, bolas[19]!!, bolas[30]!!)
            4 -> listOf(bolas[7]!!, bolas[18]!!, bolas[29]!!, bolas[40]!!)
            5 -> listOf(bolas[6]!!, bolas[17]!!, bolas[28]!!, bolas[39]!!, bolas[50]!!)
            6 -> listOf(bolas[5]!!, bolas[16]!!, bolas[27]!!, bolas[38]!!, bolas[49]!!, bolas[60]!!)
            7 -> listOf(bolas[4]!!, bolas[15]!!, bolas[26]!!, bolas[37]!!, bolas[48]!!, bolas[59]!!, bolas[70]!!)
            // Diagonals 8 to 10 are the longest, with 8 balls, because the board has only 8 rows.
            8 -> listOf(bolas[3]!!, bolas[14]!!, bolas[25]!!, bolas[36]!!, bolas[47]!!, bolas[58]!!, bolas[69]!!, bolas[80]!!)
            9 -> listOf(bolas[2]!!, bolas[13]!!, bolas[24]!!, bolas[35]!!, bolas[46]!!, bolas[57]!!, bolas[68]!!, bolas[79]!!)
            10 -> listOf(bolas[1]!!, bolas[12]!!, bolas[23]!!, bolas[34]!!, bolas[45]!!, bolas[56]!!, bolas[67]!!, bolas[78]!!)
            11 -> listOf(bolas[11]!!, bolas[22]!!, bolas[33]!!, bolas[44]!!, bolas[55]!!, bolas[66]!!, bolas[77]!!)
            12 -> listOf(bolas[21]!!, bolas[32]!!, bolas[43]!!, bolas[54]!!, bolas[65]!!, bolas[76]!!)
            13 -> listOf(bolas[31]!!, bolas[42]!!, bolas[53]!!, bolas[64]!!, bolas[75]!!)
            14 -> listOf(bolas[41]!!, bolas[52]!!, bolas[63]!!, bolas[74]!!)
            15 -> listOf(bolas[51]!!, bolas[62]!!, bolas[73]!!)
            16 -> listOf(bolas[61]!!, bolas[72]!!)
            17 -> listOf(bolas[71]!!)
            else -> listOf(bolas[1]!!)
        }
        return diagonal
    }

    // Función para obtener la diagonal ascendente
    private fun getDiagonal2(diagonalNumber: Int): List<TextView> {
        // A step of 9 moves one row down and one column left. 1 is the top-left corner and 17 the
        // bottom-right (80). For example, 10 gives 10, 19, … 73. Other numbers again yield only
        // ball 1.
        val diagonal = when (diagonalNumber) {
            // Diagonales de arriba hacia abajo (derecha superior a izquierda inferior)
            1 -> listOf(bolas[1]!!)
            2 -> listOf(bolas[2]!!,bolas[11]!!)
            3 -> listOf(bolas[3]!!,bolas[12]!!,bolas[21]!!)
            4 -> listOf(bolas[4]!!,bolas[13]!!,bolas[22]!!,bolas[31]!!)
            5 -> listOf(bolas[5]!!,bolas[14]!!,bolas[23]!!,bolas[32]!!,bolas[41]!!)
            6 -> listOf(bolas[6]!!,bolas[15]!!,bolas[24]!!,bolas[33]!!,bolas[42]!!,bolas[51]!!)
            7 -> listOf(bolas[7]!!,bolas[16]!!,bolas[25]!!,bolas[34]!!,bolas[43]!!,bolas[52]!!,bolas[61]!!)
            8 -> listOf(bolas[8]!!,bolas[17]!!,bolas[26]!!,bolas[35]!!,bolas[44]!!,bolas[53]!!,bolas[62]!!,bolas[71]!!)
            9 -> listOf(bolas[9]!!,bolas[18]!!,bolas[27]!!,bolas[36]!!,bolas[45]!!,bolas[54]!!,bolas[63]!!,bolas[72]!!)
            10 -> listOf(bolas[10]!!,bolas[19]!!,bolas[28]!!,bolas[37]!!,bolas[46]!!,bolas[55]!!,bolas[64]!!,bolas[73]!!)
            11 -> listOf(bolas[20]!!,bolas[29]!!,bolas[38]!!,bolas[47]!!,bolas[56]!!,bolas[65]!!,bolas[74]!!)
            12 -> listOf(bolas[30]!!,bolas[39]!!,bolas[48]!!,bolas[57]!!,bolas[66]!!,bolas[75]!!)
            13 -> listOf(bolas[40]!!,bolas[49]!!,bolas[58]!!,bolas[67]!!,bolas[76]!!)
            14 -> listOf(bolas[50]!!,bolas[59]!!,bolas[68]!!,bolas[77]!!)
            15 -> listOf(bolas[60]!!,bolas[69]!!,bolas[78]!!)
            16 -> listOf(bolas[70]!!,bolas[79]!!)
            17 -> listOf(bolas[80]!!)
            else -> listOf(bolas[1]!!)
        }
        return diagonal
    }

}
