/*
 * Drives SettingsActivity for each game as the games open it. Tests change switches, sliders,
 * texts and colours, then press Back or Up and check both the _id 1 row of that game's table and
 * what a second opening shows. The short extensions look views up by id, row copies that database
 * row into ContentValues, find searches a view tree for a class, and pickRed works the colour
 * picker dialog. The last tests cover the recorded-voice list, which hands off to VozGrabada and
 * waits for its result, and the menu items, which each start a screen or open a dialog.
 */
package com.galtatia.bingors

import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.database.DatabaseUtils
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.flask.colorpicker.ColorPickerView
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val red = Color.RED

    /** Opens Settings as the games do: extras BingoRS and Contador. */
    private fun open(game: String): SettingsActivity =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(context, SettingsActivity::class.java)
            .putExtra("BingoRS", game).putExtra("Contador", 0)).setup().get()

    /**
     * The !! turns a missing id into a NullPointerException at the lookup rather than at some
     * later use.
     */
    private fun <T : View> SettingsActivity.v(id: Int): T = findViewById<T>(id)!!
    private fun SettingsActivity.click(id: Int) = v<View>(id).performClick()
    private fun SettingsActivity.switch(id: Int) = v<SwitchMaterial>(id)
    private fun SettingsActivity.slider(id: Int) = v<Slider>(id)
    private fun SettingsActivity.text(id: Int) = v<EditText>(id)

    /**
     * A new helper reads the row on each call, so it sees what the activity wrote when Back was
     * pressed. The row with _id 1 is expected to exist, as the seeding checked in
     * BingorsDatabaseHelperTest ensures. use closes both the cursor and the helper.
     */
    private fun row(table: String): ContentValues = BingorsDatabaseHelper(context).use { helper ->
        helper.readableDatabase.rawQuery("select * from $table where _id=1", null).use {
            it.moveToFirst(); ContentValues().also { v -> DatabaseUtils.cursorRowToContentValues(it, v) }
        }
    }

    /**
     * Returns the view itself if it is of the given type. Otherwise it returns the first match
     * among the children in order, searching each child's subtree fully before the next, or null
     * if nothing matches.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    /** In the open colour picker: full lightness, a touch on the right edge of the wheel (red), OK. */
    private fun pickRed() {
        // This first idle lets the dialog finish showing so that its views exist before they are
        // searched.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val picker = dialog.window!!.decorView.find(ColorPickerView::class.java)!!
        dialog.window!!.decorView.find(SeekBar::class.java)!!.progress = 255
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // A down and then an up are sent at one point, width - 1 across and half the height
            // down, so the touch starts and ends on the wheel's right edge.
            picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, picker.width - 1f, picker.height / 2f, 0))
        }
        // After OK, the second idle runs any work the dialog posted, so the settings screen has
        // taken the colour before the test goes on.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun leaveDefaultColours(a: SettingsActivity) {
        val defecto = a.v<View>(R.id.textViewDefecto)
        // The option is clicked only while it is visible. The bingo90 test later finds
        // bcolorespordefecto saved as 0.
        if (defecto.visibility == View.VISIBLE) defecto.performClick()
    }

    private fun back(a: SettingsActivity) {
        a.onBackPressedDispatcher.onBackPressed()
        // Back must both set RESULT_OK and finish the activity, and that is the point at which
        // these tests expect the row to be written.
        assertEquals(RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
    }

    @Test
    fun bingo90SettingsAreSavedOnBackAndShownAgain() {
        val a = open("Bingo90")
        a.click(R.id.textViewSonido)
        // The switch's starting state comes from the stored row, so the expected saved value is
        // taken as the opposite of what it shows before the click.
        val voz = !a.switch(R.id.switchCantar).isChecked
        a.click(R.id.switchCantar)
        a.click(R.id.textViewSonidosAdicionales)
        a.text(R.id.et_bingo).setText("Bingo!!")
        a.click(R.id.textViewExtraccion)
        // Clicking only when the switch is off means the saved value is 1 whatever the starting
        // state. A blind click could turn it off instead.
        if (!a.switch(R.id.switchAutomatic2).isChecked) a.click(R.id.switchAutomatic2)
        a.slider(R.id.slidersegundos).value = 20f
        a.click(R.id.llColoresBola)
        leaveDefaultColours(a)
        a.click(R.id.buttonTextoBola)
        pickRed()
        back(a)

        val saved = row("bingo90")
        assertEquals(if (voz) 1 else 0, saved.getAsInteger("bcantarlosnumeros"))
        assertEquals("Bingo!!", saved.getAsString("sonidobingo"))
        assertEquals(1, saved.getAsInteger("bjuegoautomatico"))
        // The slider value of 20 is stored as positionSeekBar 20.
        assertEquals(20, saved.getAsInteger("positionSeekBar"))
        assertEquals(0, saved.getAsInteger("bcolorespordefecto"))
        assertEquals(red, saved.getAsInteger("color_texto_ball"))

        val b = open("Bingo90")   // reopens on the last section, the ball
        // The colour is read back from the ball view, which shows that the saved colour is applied
        // on reopening as well as stored.
        assertEquals(red, b.v<TextView>(R.id.textViewBola90).currentTextColor)
        b.click(R.id.textViewSonido)
        assertEquals(voz, b.switch(R.id.switchCantar).isChecked)
        b.click(R.id.textViewExtraccion)
        assertEquals(20f, b.slider(R.id.slidersegundos).value)
        b.click(R.id.textViewSonidosAdicionales)
        assertEquals("Bingo!!", b.text(R.id.et_bingo).text.toString())
    }

    @Test
    fun bingo75SettingsAreSavedOnBackAndShownAgain() {
        val a = open("Bingo75")
        a.click(R.id.textViewTipoJuego)
        a.click(R.id.checkBoxLine75)
        // This is read after the click, so the expected value reflects the toggle whatever the
        // starting state.
        val lineas = a.v<CheckBox>(R.id.checkBoxLine75).isChecked
        a.click(R.id.textViewSonidosAdicionales)
        a.text(R.id.et_linea).setText("Line!!")
        a.click(R.id.textViewExtraccion)
        if (!a.switch(R.id.switchAutomatic2).isChecked) a.click(R.id.switchAutomatic2)
        if (!a.switch(R.id.switchparar).isChecked) a.click(R.id.switchparar)
        a.slider(R.id.sliderparar).value = 30f
        a.click(R.id.llColoresPanelClasico)
        val letra = !a.switch(R.id.switchEfectosBingoTextoClasico).isChecked
        a.click(R.id.switchEfectosBingoTextoClasico)
        a.click(R.id.llColoresPatrones)
        leaveDefaultColours(a)
        a.click(R.id.buttonFondoPanel)
        pickRed()
        back(a)

        val saved = row("bingo75")
        // bsejuegalinea is stored as the opposite of the checkbox: checked gives 0 and unchecked
        // gives 1.
        assertEquals(if (lineas) 0 else 1, saved.getAsInteger("bsejuegalinea"))
        assertEquals("Line!!", saved.getAsString("sonidolinea"))
        assertEquals(1, saved.getAsInteger("bballstostop"))
        // sliderparar at 30 becomes ballstostop 30, and the stop switch is saved as bballstostop
        // 1.
        assertEquals(30, saved.getAsInteger("ballstostop"))
        assertEquals(if (letra) 1 else 0, saved.getAsInteger("befectosvisualestextobingo"))
        assertEquals(red, saved.getAsInteger("color_fondo_pattern_panel"))

        val b = open("Bingo75")   // reopens on the patterns section
        // The chosen colour shows up as the ColorDrawable background of clPatternFree.
        assertEquals(red, (b.v<View>(R.id.clPatternFree).background as ColorDrawable).color)
        b.click(R.id.textViewTipoJuego)
        assertEquals(lineas, b.v<CheckBox>(R.id.checkBoxLine75).isChecked)
        b.click(R.id.textViewExtraccion)
        assertEquals(30f, b.slider(R.id.sliderparar).value)
    }

    @Test
    fun bingo80BoldSwitchOfAllNumbersBoardShowsItsOwnFlag() {
        BingorsDatabaseHelper(context).use {
            // The two bold flags are set to opposite values, so the switch passes only if it reads
            // bnegrita_all rather than bnegrita.
            it.writableDatabase.execSQL("update bingo80 set bnegrita=0, bnegrita_all=1 where _id=1")
        }
        val a = open("Bingo80")
        a.click(R.id.llColoresPanelTodos)
        assertTrue(a.switch(R.id.switchNegritaCantadoTodosBingo80).isChecked)
    }

    @Test
    fun aRecordedVoiceNeedsANewName() {
        val a = open("Bingo75")
        a.click(R.id.textViewVozGrabada)
        val add = a.v<ImageButton>(R.id.ibAddVoice)
        val name = a.text(R.id.et_nombrevoz)
        // The add button starts out disabled because the name field is empty.
        assertFalse(add.isEnabled)   // an empty name cannot be added

        name.setText("Ana")
        add.performClick()
        val started = shadowOf(a).nextStartedActivity
        assertEquals("com.galtatia.bingors.VozGrabada", started.component!!.className)
        assertEquals("Ana", started.getStringExtra("nombreVoz"))
        assertEquals("Bingo75", started.getStringExtra("tipobingo"))
        // Adding creates the voice's folder under voces in filesDir before the recording screen
        // returns, and then disables the add button again.
        assertTrue(File(a.filesDir, "voces/Ana").isDirectory)
        assertFalse(add.isEnabled)
        shadowOf(a).receiveResult(started, RESULT_OK, null)
        // 200 ms of looper time lets the list refresh after the result arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val list = a.v<RecyclerView>(R.id.rvVocesGrabadas)
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Ana", list.findViewHolderForAdapterPosition(0)!!.itemView.find(TextView::class.java)!!.text.toString())
        assertTrue(a.v<View>(R.id.ibDelete).isEnabled)   // the new voice is selected

        name.setText("Ana")
        add.performClick()
        // A second add under the same name starts nothing and shows an alert instead.
        assertNull(shadowOf(a).nextStartedActivity)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("A voice named Ana already exists.", alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The voices are counted through a new helper, so the count comes from the database rather
        // than from the on-screen list.
        assertEquals(1, BingorsDatabaseHelper(context).use { it.getAllVoicesv2("all").size })
    }

    @Test
    fun editOpensTheVoiceTappedAfterTheListWasRebuilt() {
        val a = open("Bingo30")
        a.click(R.id.textViewVozGrabada)
        for (voz in listOf("Ana", "Bea")) {
            a.text(R.id.et_nombrevoz).setText(voz)
            a.click(R.id.ibAddVoice)
            shadowOf(a).receiveResult(shadowOf(a).nextStartedActivity, RESULT_OK, null)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
        // Row 0 is tapped after the second add has rebuilt the list, and the edit intent must
        // carry the name from that row.
        a.v<RecyclerView>(R.id.rvVocesGrabadas).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        a.click(R.id.ibEdit)
        assertEquals("Ana", shadowOf(a).nextStartedActivity.getStringExtra("nombreVoz"))
    }

    @Test
    fun menuItemsStartTheScreensTheyName() {
        val a = open("Bingo90")
        val s = shadowOf(a)
        // started asserts that the menu click was handled, then pops the intent it sent, so each
        // call checks only its own item.
        fun started(id: Int): Intent = s.run { assertTrue(clickMenuItem(id)); nextStartedActivity }
        assertEquals("com.galtatia.bingors.AboutActivity", started(R.id.action_about).component!!.className)
        assertEquals("com.galtatia.bingors.Iap", started(R.id.action_remove_ads).component!!.className)
        started(R.id.action_getcartones).let {
            assertEquals("com.galtatia.bingors.descargacartonesrs", it.component!!.className)
            assertEquals("1", it.getStringExtra("mostrarimprimir"))
        }
        // Every page is expected with the en prefix under the test's default locale.
        for ((id, page) in listOf(R.id.action_attributions to "en_atribuciones.html",
                R.id.action_eula to "en_eula.html", R.id.action_privacy to "en_privacidad.html")) {
            started(id).let {
                assertEquals("com.galtatia.bingors.WebViewActivity", it.component!!.className)
                assertEquals(page, it.getStringExtra("html"))
            }
        }
        s.clickMenuItem(R.id.action_licenses)
        // The licences item opens a dialog instead of starting a screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        Utils.grabarDevice(context, 1)   // premium: a notice instead of the purchase screen
        s.clickMenuItem(R.id.action_remove_ads)
        // A null here means no purchase screen was started.
        assertNull(s.nextStartedActivity)
        // The flag goes back to 0 so that premium does not affect the Up check or later tests.
        Utils.grabarDevice(context, 0)

        s.clickMenuItem(android.R.id.home)   // Up saves and returns like Back
        assertEquals(RESULT_OK, s.resultCode)
        assertTrue(a.isFinishing)
    }
}
