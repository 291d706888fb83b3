/*
 * Tests the card-checking screen ScanQR by playing the scanner's part. escanear starts ScanQR with
 * the game, prize type, drawn balls and optional pattern as extras. It checks that ScanQR asked
 * CaptureActivity for a result, then hands back the given text as SCAN_RESULT. The tests read the
 * verdict text and the first winning row, then press a button and read the result code it set
 * before finishing.
 */
package com.galtatia.bingors

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.journeyapps.barcodescanner.CaptureActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScanQRTest {
    // One Bingo90 card: header, text and background colour, then its 3 rows.
    private val carton90 = "CartonesRS;Bingo90;1;-1;-16777216;C1-L1,1,12,23,34,45;C1-L2,5,16,27,38,49;C1-L3,9,60,71,82,90"
    // One Bingo75 card; the free centre holds 0.
    private val carton75 = "CartonesRS;Bingo75;1;-1;-16777216;C1-L1,1,16,31,46,61;C1-L2,2,17,32,47,62;" +
            "C1-L3,3,18,0,48,63;C1-L4,4,19,33,49,64;C1-L5,5,20,34,50,65"

    /** Starts ScanQR as a game does, then hands the scanner's result back (null payload: cancelled). */
    private fun escanear(juego: String, premio: String, bolas: String, payload: String?, pattern: String? = null): ScanQR {
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanQR::class.java)
            .putExtra("BingoRS", juego).putExtra("TipoPremio", premio).putExtra("beepQR", false).putExtra("Bolas", bolas)
        if (pattern != null) intent.putExtra("Pattern", pattern)
        val activity = Robolectric.buildActivity(ScanQR::class.java, intent).setup().get()
        val scanner = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(CaptureActivity::class.java.name, scanner.component?.className)
        shadowOf(activity).receiveResult(scanner, if (payload == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            Intent().putExtra("SCAN_RESULT", payload))
        // Idling lets the screen finish handling the scan result before any view is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun ScanQR.texto(id: Int) = (findViewById<View>(id) as TextView).text.toString()

    private fun ScanQR.fila(vista: Int): String {
        val rv = findViewById<View>(R.id.rvPremios) as RecyclerView
        // Only the first child of rvPremios is read, so fila reports the first winning entry.
        return (rv.getChildAt(0).findViewById<View>(vista) as TextView).text.toString()
    }

    private fun ScanQR.pulsar(id: Int): Int {
        (findViewById<View>(id) as Button).performClick()
        // Every button checked here finishes the activity, so the result code read next is final.
        assertEquals(true, isFinishing)
        return shadowOf(this).resultCode
    }

    @Test
    fun aLineAmongTheDrawnBallsIsCorrectAndOneShortIsNot() {
        // The drawn balls 1, 12, 23, 34 and 45 cover all of row C1-L1, so the line holds. The
        // extra ball 50 does not affect it.
        val si = escanear("Bingo90", "linea", "1,12,23,34,45,50", carton90)
        assertEquals("LINE IS CORRECT", si.texto(R.id.textViewSiNoCorrecto))
        assertEquals("Card #1", si.fila(R.id.tvrvItemCarton))
        assertEquals("LINE 1", si.fila(R.id.tvrvItemLinea))
        assertEquals("1", si.texto(R.id.tvCartonesGanadores))
        assertEquals("Validate Line", si.texto(R.id.buttonContinuar))
        assertEquals(Activity.RESULT_OK, si.pulsar(R.id.buttonContinuar))

        // Without 45, row C1-L1 lacks one number, and rows C1-L2 and C1-L3 share none of the drawn
        // balls, so no row is complete.
        val no = escanear("Bingo90", "linea", "1,12,23,34,50", carton90)
        assertEquals("The line is not correct", no.texto(R.id.textViewSiNoCorrecto))
        assertEquals(View.INVISIBLE, no.findViewById<View>(R.id.rvPremios)!!.visibility)
        // A wrong claim returns RESULT_FIRST_USER, which is 1, while a correct one returns
        // RESULT_OK.
        assertEquals(Activity.RESULT_FIRST_USER, no.pulsar(R.id.buttonContinuar))
    }

    @Test
    fun aBingo75BingoNeedsOnlyThePatternCells() {
        // The first five of 25 cells are marked. The drawn balls are exactly row C1-L1, so the
        // bingo holds with most of the card undrawn.
        val primeraFila = "1,1,1,1,1" + ",0".repeat(20)
        val si = escanear("Bingo75", "bingo", "1,16,31,46,61", carton75, primeraFila)
        assertEquals("BINGO IS CORRECT", si.texto(R.id.textViewSiNoCorrecto))
        assertEquals("BINGO", si.fila(R.id.tvrvItemLinea))

        // The same five balls fail when nousarpattern is sent, so the bingo verdict depends on the
        // pattern.
        val sinPattern = escanear("Bingo75", "bingo", "1,16,31,46,61", carton75, "nousarpattern")
        assertEquals("The bingo is not correct", sinPattern.texto(R.id.textViewSiNoCorrecto))
    }

    @Test
    fun aQrOfAnotherGameOrMalformedIsRefusedAndTheScannerReopens() {
        // Four refused inputs: the other game's name in the header, the last row cut off, the -1
        // field changed to 1, and text that is not a card at all.
        for (qr in listOf(carton90.replace("Bingo90", "Bingo75"), carton90.substringBeforeLast(';'),
                carton90.replace(";-1;", ";1;"), "https://example.com")) {
            val activity = escanear("Bingo90", "linea", "1,12,23,34,45", qr)
            // The qr text is the assertion message, so a failure names the input that was not
            // refused.
            assertEquals(qr, "Not a valid QR code for Bingo 90 cards", ShadowToast.getTextOfLatestToast())
            // A refused code starts the scanner again instead of showing a result, and the card
            // list stays hidden.
            assertEquals(CaptureActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.llCartones)!!.visibility)
            assertEquals(Activity.RESULT_FIRST_USER, activity.pulsar(R.id.buttonContinuar))
        }
    }

    @Test
    fun aCancelledScanAndCancelOrBackGive2() {
        val activity = escanear("Bingo30", "linea", "1,2,3", null)
        assertEquals("SCAN CANCELLED", activity.texto(R.id.textViewSiNoCorrecto))
        // Cancel and Back both return 2, a code distinct from RESULT_OK (-1) and RESULT_FIRST_USER
        // (1).
        assertEquals(2, activity.pulsar(R.id.buttonCancelar))

        val atras = escanear("Bingo30", "linea", "1,2,3", null)
        atras.onBackPressedDispatcher.onBackPressed()
        assertEquals(2, shadowOf(atras).resultCode)
    }
}
