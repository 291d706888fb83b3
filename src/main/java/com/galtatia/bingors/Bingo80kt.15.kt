package com.galtatia.bingors

import android.speech.tts.TextToSpeech
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class Bingo80kt : AppCompatActivity(), TextToSpeech.OnInitListener {

    /**
     * Index 0 is never read. Balls 1 to 80 form a grid of 8 rows by 10 columns, with ball n in row
     * (n-1)/10 and column (n-1)%10 (so ball 35 is row 3, column 4). Every entry must be set before
     * the getters run, since each !! throws on null.
     */
    private val bolas = arrayOfNulls<TextView>(81)

    /**
     * Level 1 is the central 2x2 block, and levels 2 to 4 are the rings of 12, 20 and 28 balls
     * around it. Level 5 holds the two side columns, which no ring reaches because the grid is
     * wider than it is tall. 4+12+20+28+16 = 80, so levels 1 to 5 cover every ball exactly once.
     * Any other level yields only ball 1.
     */
    private fun getBomba(numerosBomba: Int) : List<TextView> {
        return when (numerosBomba) {
            1 -> listOf(
                bolas[35]!!, bolas[36]!!, bolas[45]!!, bolas[46]!!)
            2 -> listOf(bolas[24]!!, bolas[25]!!, bolas[26]!!, bolas[27]!!, bolas[37]!!, bolas[47]!!, bolas[57]!!, bolas[56]!!, bolas[55]!!, bolas[54]!!, bolas[34]!!, bolas[44]!!)
            3 -> listOf(bolas[13]!!, bolas[14]!!, bolas[15]!!, bolas[16]!!, bolas[17]!!, bolas[18]!!, bolas[28]!!, bolas[38]!!, bolas[48]!!, bolas[58]!!, bolas[68]!!, bolas[67]!!, bolas[66]!!, bolas[65]!!, bolas[64]!!, bolas[63]!!, bolas[53]!!, bolas[43]!!, bolas[33]!!, bolas[23]!!)
            4 -> listOf(bolas[2]!!, bolas[3]!!, bolas[4]!!, bolas[5]!!, bolas[6]!!, bolas[7]!!, bolas[8]!!, bolas[9]!!, bolas[19]!!, bolas[29]!!, bolas[39]!!, bolas[49]!!, bolas[59]!!, bolas[69]!!, bolas[79]!!, bolas[78]!!, bolas[77]!!, bolas[76]!!, bolas[75]!!, bolas[74]!!, bolas[73]!!, bolas[72]!!, bolas[62]!!, bolas[52]!!, bolas[42]!!, bolas[32]!!, bolas[22]!!, bolas[12]!!)
            5 -> listOf(bolas[1]!!, bolas[11]!!, bolas[21]!!, bolas[31]!!, bolas[41]!!, bolas[51]!!, bolas[61]!!, bolas[71]!!, bolas[10]!!, bolas[20]!!, bolas[30]!!, bolas[40]!!, bolas[50]!!, bolas[60]!!, bolas[70]!!, bolas[80]!!)
            else -> listOf(bolas[1]!!,)
        }
    }

    /**
     * Steps 1 to 27 trace a clockwise spiral from ball 1 in the top-left corner inward to ball 44.
     * Each step holds three balls, and step 27 holds two, so 26*3+2 = 80 and every ball appears
     * once. Step n starts at spiral position 3n-2, so step 4 holds positions 10 to 12: balls 10,
     * 20 and 30. Any other step yields only ball 1.
     */
    private fun getCaracol1(numerosCaracol:Int) : List<TextView> {
        return when (numerosCaracol) {
            1 -> listOf(bolas[1]!!, bolas[2]!!, bolas[3]!!)
            2 -> listOf(bolas[4]!!, bolas[5]!!, bolas[6]!!)
            3 -> listOf(bolas[7]!!, bolas[8]!!, bolas[9]!!)
            4 -> listOf(bolas[10]!!, bolas[20]!!, bolas[30]!!)
            5 -> listOf(bolas[40]!!, bolas[50]!!, bolas[60]!!)
            6 -> listOf(bolas[70]!!, bolas[80]!!, bolas[79]!!)
            7 -> listOf(bolas[78]!!, bolas[77]!!, bolas[76]!!)
            8 -> listOf(bolas[75]!!, bolas[74]!!, bolas[73]!!)
            9 -> listOf(bolas[72]!!, bolas[71]!!, bolas[61]!!)
            10 -> listOf(bolas[51]!!, bolas[41]!!, bolas[31]!!)
            11 -> listOf(bolas[21]!!, bolas[11]!!, bolas[12]!!)
            12 -> listOf(bolas[13]!!, bolas[14]!!, bolas[15]!!)
            13 -> listOf(bolas[16]!!, bolas[17]!!, bolas[18]!!)
            14 -> listOf(bolas[19]!!, bolas[29]!!, bolas[39]!!)
            15 -> listOf(bolas[49]!!, bolas[59]!!, bolas[69]!!)
            16 -> listOf(bolas[68]!!, bolas[67]!!, bolas[66]!!)
            17 -> listOf(bolas[65]!!, bolas[64]!!, bolas[63]!!)
            18 -> listOf(bolas[62]!!, bolas[52]!!, bolas[42]!!)
            19 -> listOf(bolas[32]!!, bolas[22]!!, bolas[23]!!)
            20 -> listOf(bolas[24]!!, bolas[25]!!, bolas[26]!!)
            21 -> listOf(bolas[27]!!, bolas[28]!!, bolas[38]!!)
            22 -> listOf(bolas[48]!!, bolas[58]!!, bolas[57]!!)
            23 -> listOf(bolas[56]!!, bolas[55]!!, bolas[54]!!)
            24 -> listOf(bolas[53]!!, bolas[43]!!, bolas[33]!!)
            25 -> listOf(bolas[34]!!, bolas[35]!!, bolas[36]!!)
            26 -> listOf(bolas[37]!!, bolas[47]!!, bolas[46]!!)
            27 -> listOf(bolas[45]!!, bolas[44]!!)
            else -> listOf(bolas[1]!!,)
        }
    }

    /**
     * Returns the same group as getCaracol1 for every step.
     */
    private fun getCaracol2(numerosCaracol:Int) : List<TextView> {
        return when (numerosCaracol) {
            1 -> listOf(bolas[1]!!, bolas[2]!!, bolas[3]!!)
            2 -> listOf(bolas[4]!!, bolas[5]!!, bolas[6]!!)
            3 -> listOf(bolas[7]!!, bolas[8]!!, bolas[9]!!)
            4 -> listOf(bolas[10]!!, bolas[20]!!, bolas[30]!!)
            5 -> listOf(bolas[40]!!, bolas[50]!!, bolas[60]!!)
            6 -> listOf(bolas[70]!!, bolas[80]!!, bolas[79]!!)
            7 -> listOf(bolas[78]!!, bolas[77]!!, bolas[76]!!)
            8 -> listOf(bolas[75]!!, bolas[74]!!, bolas[73]!!)
            9 -> listOf(bolas[72]!!, bolas[71]!!, bolas[61]!!)
            10 -> listOf(bolas[51]!!, bolas[41]!!, bolas[31]!!)
            11 -> listOf(bolas[21]!!, bolas[11]!!, bolas[12]!!)
            12 -> listOf(bolas[13]!!, bolas[14]!!, bolas[15]!!)
            13 -> listOf(bolas[16]!!, bolas[17]!!, bolas[18]!!)
            14 -> listOf(bolas[19]!!, bolas[29]!!, bolas[39]!!)
            15 -> listOf(bolas[49]!!, bolas[59]!!, bolas[69]!!)
            16 -> listOf(bolas[68]!!, bolas[67]!!, bolas[66]!!)
            17 -> listOf(bolas[65]!!, bolas[64]!!, bolas[63]!!)
            18 -> listOf(bolas[62]!!, bolas[52]!!, bolas[42]!!)
            19 -> listOf(bolas[32]!!, bolas[22]!!, bolas[23]!!)
            20 -> listOf(bolas[24]!!, bolas[25]!!, bolas[26]!!)
            21 -> listOf(bolas[27]!!, bolas[28]!!, bolas[38]!!)
            22 -> listOf(bolas[48]!!, bolas[58]!!, bolas[57]!!)
            23 -> listOf(bolas[56]!!, bolas[55]!!, bolas[54]!!)
            24 -> listOf(bolas[53]!!, bolas[43]!!, bolas[33]!!)
            25 -> listOf(bolas[34]!!, bolas[35]!!, bolas[36]!!)
            26 -> listOf(bolas[37]!!, bolas[47]!!, bolas[46]!!)
            27 -> listOf(bolas[45]!!, bolas[44]!!)
            else -> listOf(bolas[1]!!,)
        }
    }

    /**
     * Groups 1 to 8 together cover all 80 balls, but balls 71 and 72 each appear in two groups: 71
     * in groups 1 and 8, and 72 in groups 2 and 8. Group 1 holds the same balls as getBomba(5).
     * Group 2 is the column of ball 2, and groups 3 to 8 are bent runs. Any other value yields
     * only ball 1.
     */
    private fun getColumna(numerosCaracol:Int) : List<TextView> {
        return when (numerosCaracol) {
            1 -> listOf(
                bolas[1]!!,
                bolas[11]!!,
                bolas[21]!!,
                bolas[31]!!,
                bolas[41]!!,
                bolas[51]!!,
                bolas[61]!!,
                bolas[71]!!,
                bolas[10]!!,
                bolas[20]!!,
                bolas[30]!!,
                bolas[40]!!,
                bolas[50]!!,
                bolas[60]!!,
                bolas[70]!!,
                bolas[80]!!)
            2 -> listOf(
                bolas[2]!!,
                bolas[12]!!,
                bolas[22]!!,
                bolas[32]!!,
                bolas[42]!!,
                bolas[52]!!,
                bolas[62]!!,
                bolas[72]!!)
            3 -> listOf(
                bolas[3]!!,
                bolas[13]!!,
                bolas[23]!!,
                bolas[33]!!,
                bolas[43]!!,
                bolas[53]!!,
                bolas[63]!!,
                bolas[64]!!,
                bolas[65]!!,
                bolas[66]!!,
                bolas[67]!!,
                bolas[68]!!)
            4 -> listOf(
                bolas[4]!!,
                bolas[14]!!,
                bolas[24]!!,
                bolas[34]!!,
                bolas[44]!!,
                bolas[54]!!,
                bolas[55]!!,
                bolas[56]!!,
                bolas[57]!!,
                bolas[58]!!,
                bolas[48]!!,
                bolas[38]!!)
            5 -> listOf(
                bolas[5]!!,
                bolas[15]!!,
                bolas[25]!!,
                bolas[35]!!,
                bolas[45]!!,
                bolas[46]!!,
                bolas[47]!!,
                bolas[37]!!,
                bolas[27]!!,
                bolas[28]!!)
            6 -> listOf(
                bolas[6]!!,
                bolas[16]!!,
                bolas[26]!!,
                bolas[36]!!,
                bolas[17]!!,
                bolas[18]!!)
            7 -> listOf(
                bolas[7]!!,
                bolas[8]!!,
                bolas[9]!!,
                bolas[19]!!,
                bolas[29]!!,
                bolas[39]!!,
                bolas[49]!!,
                bolas[59]!!)
            8 -> listOf(
                bolas[69]!!,
                bolas[79]!!,
                bolas[78]!!,
                bolas[77]!!,
                bolas[76]!!,
                bolas[75]!!,
                bolas[74]!!,
                bolas[73]!!,
                bolas[72]!!,
                bolas[71]!!)
            else -> listOf(bolas[1]!!,)
        }
    }


}
