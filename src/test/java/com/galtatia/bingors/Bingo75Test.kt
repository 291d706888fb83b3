/*
 * Robolectric tests play the 75-ball game through views looked up by id, on a fixed landscape
 * screen size. Settings are written to row _id=1 of bingo75 before the activity is built, and
 * again before a Settings result is delivered. This lets each test control the draw mode, line
 * play, QR checking and the auto-play timer. Most presses are followed by 8 s of fake time, so
 * delays finish before the next check. The board's pattern is read back from cell colours and
 * compared with the patterns stored in the database, and every game end is checked with the shared
 * reset check.
 */
package com.galtatia.bingors

import android.app.Activity
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land")
class Bingo75Test {
    /**
     * Application context used for the database helper, colours and string lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Saves settings as Settings does: row _id=1 of bingo75. */
    private fun guardar(vararg ajustes: Pair<String, Int>) = BingorsDatabaseHelper(app).use { helper ->
        val valores = ContentValues().apply { ajustes.forEach { (columna, valor) -> put(columna, valor) } }
        // Only the listed columns of row 1 change; use closes the helper once the update is done.
        helper.writableDatabase.update("bingo75", valores, "_id=1", null)
    }

    /** Starts the game as the launcher does. */
    private fun abrir(vararg ajustes: Pair<String, Int>): Bingo75 {
        // bsejuegalinea is set to 0 first and the caller's pairs follow. put on the same column
        // replaces the earlier value, so a caller passing bsejuegalinea 1 overrides the default.
        guardar("bsejuegalinea" to 0, *ajustes)
        // The activity is built from an explicit Intent, and setup() runs it up to resume before
        // returning it.
        return Robolectric.buildActivity(Bingo75::class.java, Intent(app, Bingo75::class.java)).setup().get()
    }

    /**
     * Advances the main looper by this much fake time, running the tasks posted in that span.
     */
    private fun esperar(segundos: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(segundos))
    /**
     * The !! makes a missing id fail right away.
     */
    private fun Bingo75.v(id: Int): View = findViewById<View>(id)!!
    private fun Bingo75.vista(id: Int) = v(id) as TextView
    private fun Bingo75.texto(id: Int) = vista(id).text.toString()
    private fun Bingo75.visible(id: Int) = v(id).visibility == View.VISIBLE
    /**
     * Every press made through pulsar is followed by 8 s of fake time, so timed follow-ups have
     * run before the next check.
     */
    private fun Bingo75.pulsar(id: Int) = v(id).performClick().also { esperar(8) }
    /**
     * Fails unless the draw button is enabled, then returns the number tvBola shows after the
     * press.
     */
    private fun Bingo75.sacar(): Int {
        assertTrue(vista(R.id.buttonSacarBola).isEnabled)
        pulsar(R.id.buttonSacarBola)
        return texto(R.id.tvBola).toInt()
    }

    /** The board's pattern: "1" where a cell shows as marked. */
    private fun Bingo75.patron() = (1..25).joinToString(",") {
        // Cells tvP1..tvP25 are looked up by name. Each background must be a ColorDrawable, or the
        // cast throws. The result reads like "1,0,0,0,1,...".
        val celda = v(resources.getIdentifier("tvP$it", "id", packageName))
        // Only the default marked colour counts as "1"; any other colour gives "0".
        if ((celda.background as ColorDrawable).color == ContextCompat.getColor(app, R.color.default_pattern_marked)) "1" else "0"
    }

    /**
     * Maps each pattern name to its stored pattern with the character at index 24 set to '0'.
     * These strings are compared with patron()'s output, where cell n sits at index 2(n-1). Index
     * 24 is therefore cell 13, so its saved value is ignored and the board is expected to show it
     * unmarked.
     */
    private fun patronesGuardados() = BingorsDatabaseHelper(app).use { helper ->
        helper.allPatterns.associate { it.name to it.pattern.substring(0, 24) + "0" + it.pattern.substring(25) }
    }

    private fun Bingo75.elegirPatron(nombre: String) {
        // The pulsar wait lets the pattern dialog appear before ShadowDialog is asked for it.
        pulsar(R.id.buttonCambiarPattern)
        val dialogo = ShadowDialog.getLatestDialog()
        // The name is typed in upper case: "corn" becomes "CORN" and must still match "Four
        // corners", so the filter is expected to ignore case. false types the query without
        // submitting it.
        dialogo.findViewById<SearchView>(R.id.searchView2)!!.setQuery(nombre.uppercase(), false)
        // One second lets the filtered list update.
        esperar(1)
        val filas = dialogo.findViewById<RecyclerView>(R.id.rvPatternSelect)!!
        // Exactly one row must match, so every name passed must single out one pattern.
        assertEquals(1, filas.adapter!!.itemCount)
        filas.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Picking a row must close the dialog.
        assertFalse(dialogo.isShowing)
    }

    private fun Bingo75.reiniciado() {
        // The reset counter is padded with spaces; counts during play are not.
        assertEquals(" 0 / 75 ", texto(R.id.tvContador))
        assertEquals("00", texto(R.id.tvBola))
        assertEquals(app.getString(R.string.lastnumbers), texto(R.id.tvUltimosNumeros))
        // Every number cell tvN1..tvN75 must be tagged "0", meaning no ball is marked.
        assertTrue((1..75).all { vista(resources.getIdentifier("tvN$it", "id", packageName)).tag == "0" })
    }

    @Test
    fun drawingByHandCallsEachBallOnceWithItsLetterAndVoiceUntilNewGame() {
        val juego = abrir("bjuegoautomatico" to 0)
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        val vistas = mutableSetOf<Int>()
        for (contador in 1..75) {
            val bola = juego.sacar()
            // add returns false on a repeat, so the assertion fails if any ball comes out twice.
            assertTrue(vistas.add(bola))
            // (bola - 1) / 15 indexes "BINGO": 16 gives 1, so 'I'; 75 gives 4, so 'O'.
            val letra = "BINGO"[(bola - 1) / 15].toString()
            // The newest entry is the last " - " segment of the strip, trimmed, for example "I16".
            assertEquals("$letra$bola", juego.texto(R.id.tvUltimosNumeros).split(" - ").last().trim())
            assertEquals("$contador / 75", juego.texto(R.id.tvContador))
            // Only the first ball's speech is checked: the letter, then the number, as two
            // utterances.
            if (contador == 1) assertEquals(listOf(letra, "$bola"), tts.spokenTextList)
        }
        // With the drum empty, the draw row is hidden and New game resets the board without a
        // dialog.
        assertFalse(juego.visible(R.id.LinearLayoutSacarBola))
        assertTrue(juego.visible(R.id.buttonNuevaPartida))
        juego.pulsar(R.id.buttonNuevaPartida)
        juego.reiniciado()
        assertTrue(juego.visible(R.id.LinearLayoutSacarBola))
    }

    @Test
    fun thePatternDialogPicksByNameOrAtRandomAndTheBoardShowsIt() {
        val juego = abrir()
        val guardados = patronesGuardados()
        // The pattern shown at start must be one of the stored ones.
        assertTrue(juego.patron() in guardados.values)
        juego.elegirPatron("corn")
        assertEquals(guardados["Four corners"], juego.patron())

        juego.pulsar(R.id.buttonCambiarPattern)
        // The random button must close the dialog; the test then checks only that the board shows
        // some stored pattern.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonRandom)!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(juego.patron() in guardados.values)
    }

    @Test
    fun lineFromTheFourthBallThenBingoOnceThePatternCanBeFull() {
        val juego = abrir("bjuegoautomatico" to 0)
        juego.elegirPatron("full card")
        repeat(3) { juego.sacar() }
        // Three balls are too few for a line; the fourth opens the claim.
        assertFalse(juego.vista(R.id.buttonLineaBingo).isEnabled)
        juego.sacar()
        assertTrue(juego.vista(R.id.buttonLineaBingo).isEnabled)

        juego.pulsar(R.id.buttonLineaBingo)
        assertTrue(juego.visible(R.id.LinearLayoutCorrecto))
        assertEquals(app.getString(R.string.correct_linea), juego.texto(R.id.textViewCorrecto))
        // While the panel is up, drawing is disabled.
        assertFalse(juego.vista(R.id.buttonSacarBola).isEnabled)
        juego.pulsar(R.id.buttonCorrectoNo)
        assertFalse(juego.visible(R.id.LinearLayoutCorrecto))
        // After No the same button still offers the line.
        assertEquals("Line", juego.texto(R.id.buttonLineaBingo))

        // The line is claimed again with no new ball, and Yes turns the button into "Bingo".
        juego.pulsar(R.id.buttonLineaBingo)
        juego.pulsar(R.id.buttonCorrectoSi)
        assertEquals("Bingo", juego.texto(R.id.buttonLineaBingo))
        // Four balls are already out. Nineteen more keep bingo shut, so with the full-card pattern
        // it first opens at 4 + 19 + 1 = 24 balls.
        repeat(19) {
            assertFalse(juego.vista(R.id.buttonLineaBingo).isEnabled)
            juego.sacar()
        }
        assertFalse(juego.vista(R.id.buttonLineaBingo).isEnabled)
        juego.sacar()
        assertTrue(juego.vista(R.id.buttonLineaBingo).isEnabled)
        juego.pulsar(R.id.buttonLineaBingo)
        assertEquals(app.getString(R.string.correct_bingo), juego.texto(R.id.textViewCorrecto))
        juego.pulsar(R.id.buttonCorrectoSi)
        // An accepted bingo leaves the board fully reset.
        juego.reiniciado()
    }

    @Test
    fun onlyBingoIsCheckedByQrWithTheBallsAndThePattern() {
        // With bsejuegalinea 1, the button reads "Bingo" from the start, so only bingo can be
        // claimed and checked by QR.
        val juego = abrir("bjuegoautomatico" to 0, "bsejuegalinea" to 1, "scanqr" to 1)
        juego.elegirPatron("four corners")
        assertEquals("Bingo", juego.texto(R.id.buttonLineaBingo))
        val bolas = (1..3).map { juego.sacar() }
        // Four corners: bingo is still shut after three balls and opens at the fourth.
        assertFalse(juego.vista(R.id.buttonLineaBingo).isEnabled)
        // All four balls sorted and comma-joined, for example "5,12,61,70", as the scanner is
        // expected to receive them.
        val todas = (bolas + juego.sacar()).sorted().joinToString(",")
        juego.pulsar(R.id.buttonLineaBingo)

        val shadow = shadowOf(juego)
        val qr = shadow.nextStartedActivityForResult.intent
        assertEquals(ScanQR::class.java.name, qr.component?.className)
        // The four extras are compared at once: game name, prize type, balls, and the stored Four
        // corners pattern with cell 13 set to 0.
        assertEquals(listOf("Bingo75", "bingo", todas, patronesGuardados()["Four corners"]),
            listOf("BingoRS", "TipoPremio", "Bolas", "Pattern").map { qr.getStringExtra(it) })
        // RESULT_FIRST_USER (1) rejects the claim: the panel closes and the count stays at 4.
        shadow.receiveResult(qr, Activity.RESULT_FIRST_USER, null)
        esperar(2)
        assertFalse(juego.visible(R.id.LinearLayoutCorrecto))
        assertEquals("4 / 75", juego.texto(R.id.tvContador))

        juego.pulsar(R.id.buttonLineaBingo)
        // RESULT_OK accepts the bingo and the board resets.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        esperar(2)
        juego.reiniciado()
    }

    @Test
    fun automaticDrawsOnTheTimerUntilPausedThenOffersANewGame() {
        val juego = abrir("bjuegoautomatico" to 1, "positionSeekBar" to 5)
        // Automatic play shows the start/stop row and hides the manual draw row.
        assertTrue(juego.visible(R.id.LinearLayoutBotones))
        assertFalse(juego.visible(R.id.LinearLayoutSacarBola))
        // performClick is called directly, without pulsar's 8 s wait, so time counts from the
        // press: one ball by 1 s, the second by 7 s.
        juego.v(R.id.buttonStartStop).performClick()
        esperar(1)
        assertEquals("1 / 75", juego.texto(R.id.tvContador))
        esperar(6)
        assertEquals("2 / 75", juego.texto(R.id.tvContador))
        juego.v(R.id.buttonStartStop).performClick()
        // After the pause, 20 s add no ball.
        esperar(20)
        assertEquals("2 / 75", juego.texto(R.id.tvContador))
        assertTrue(juego.visible(R.id.buttonNuevaPartida))
        juego.pulsar(R.id.buttonNuevaPartida)
        // With balls still out, New game asks first; Yes then resets the board.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        esperar(2)
        juego.reiniciado()
    }

    @Test
    fun automaticStaysStoppedWhenItsFirstBallReachesTheLimit() {
        // A limit of one ball: the first draw reaches it and play stays paused.
        val juego = abrir("bjuegoautomatico" to 1, "positionSeekBar" to 3, "bballstostop" to 1, "ballstostop" to 1)
        juego.v(R.id.buttonStartStop).performClick()
        esperar(20)
        assertEquals("1 / 75", juego.texto(R.id.tvContador))
        assertEquals("PonerEnMarcha", juego.v(R.id.buttonStartStop).tag)
    }

    @Test
    fun aRejectedLineStaysClaimableAfterTheSettingsAreSaved() {
        val juego = abrir("bjuegoautomatico" to 0)
        repeat(4) { juego.sacar() }
        juego.pulsar(R.id.buttonLineaBingo)
        juego.pulsar(R.id.buttonCorrectoNo)
        juego.pulsar(R.id.imageViewSettings)
        val shadow = shadowOf(juego)
        // RESULT_OK reloads the settings. The fifth ball then shows that the rejected line is
        // still open.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        juego.sacar()
        assertTrue(juego.vista(R.id.buttonLineaBingo).isEnabled)
    }

    @Test
    fun settingsGetsTheGameAndItsSavedChangesApplyAndBackAsksBeforeLeaving() {
        val juego = abrir("bjuegoautomatico" to 0)
        juego.sacar()
        juego.pulsar(R.id.imageViewSettings)
        val shadow = shadowOf(juego)
        val ajustes = shadow.nextStartedActivityForResult.intent
        assertEquals(SettingsActivity::class.java.name, ajustes.component?.className)
        assertEquals("Bingo75", ajustes.getStringExtra("BingoRS"))
        // One ball is out, so Settings should receive Contador 1.
        assertEquals(1, ajustes.getIntExtra("Contador", -1))
        // The row is written before the result, as Settings would save it.
        guardar("bjuegoautomatico" to 1)
        shadow.receiveResult(ajustes, Activity.RESULT_OK, null)
        assertTrue(juego.visible(R.id.LinearLayoutBotones))
        assertFalse(juego.visible(R.id.LinearLayoutSacarBola))

        juego.onBackPressedDispatcher.onBackPressed()
        val salir = ShadowAlertDialog.getLatestAlertDialog()
        // Back must ask with the 75-ball exit message; Yes finishes the activity.
        assertEquals(app.getString(R.string.wanttoexit75), shadowOf(salir).message.toString())
        salir.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        esperar(1)
        assertTrue(juego.isFinishing)
    }
}
