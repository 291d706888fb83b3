/*
 * Robolectric tests of the VozGrabada screen, which shows one row per item that a voice can record
 * for a bingo type. Each test opens the screen through abrir, reads rows through fila and reads
 * the stored flags through flags. With RECORD_AUDIO granted, a first tap on a row sets the
 * recorder's output file for that item. After a second tap the item's flag is set, and a reopened
 * screen shows the item as recorded. Without the permission, a tap only asks for it.
 */
package com.galtatia.bingors

import android.Manifest
import android.content.Intent
import com.galtatia.bingors.databinding.RowVozGrabadaBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VozGrabadaTest {
    private val app = RuntimeEnvironment.getApplication()

    // As Settings does: the row made by crearVoz, then the extras of lanzarVozGrabada.
    private fun abrir(tipobingo: String, ajude: String = "0"): VozGrabada {
        BingorsDatabaseHelper(app).use {
            // The check lets a test call abrir more than once, as the first two tests do, without
            // creating the voice again.
            if (!it.existeVoz(it.writableDatabase, "all", "Mi voz")) it.crearVoz(it.writableDatabase, "all", "Mi voz", false)
        }
        val intent = Intent(app, VozGrabada::class.java).putExtra("nombreVoz", "Mi voz")
            .putExtra("tipobingo", tipobingo).putExtra("bajudeclasico", ajude).putExtra("bajudetodos", "0")
        // setup drives the activity through create, start and resume, so its list adapter is in
        // place when fila reads it.
        return Robolectric.buildActivity(VozGrabada::class.java, intent).setup().get()
    }

    private fun fila(activity: VozGrabada, posicion: Int): RowVozGrabadaBinding {
        val rv = activity.binding.rvVozGrabada
        val adapter = rv.adapter as VozGrabada.ItemsAdapter
        // Each call creates and binds a new holder, so each call shows the adapter's state at that
        // moment. The click and the later text check therefore go through separate holders.
        return adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, posicion) }.fila
    }

    private fun flags() = BingorsDatabaseHelper(app).use { it.getAllNLC("all", "Mi voz") }

    @Test
    fun recordingABallMarksItsFlagInTheFolderTheGameReadsAndShowsOnReopening() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = abrir("Bingo90")
        assertEquals(90, activity.binding.rvVozGrabada.adapter!!.itemCount)
        assertEquals("7", fila(activity, 6).tvItemVozGrabada.text)
        fila(activity, 6).root.performClick()
        // Bingo90 reads voces/<name with "_">/<ball>.m4a
        assertEquals(app.filesDir.path + "/voces/Mi_voz/7.m4a", shadowOf(activity.grabador).outputPath)
        assertEquals(app.getString(R.string.vozgrabada_grabando), fila(activity, 6).tvEstadoVozGrabada.text)
        fila(activity, 6).root.performClick()
        val numeros = flags()[0].split(",")
        assertEquals(91, numeros.size)
        // Row position 6 holds ball 7, and the flag index is the ball number. So of the 91
        // entries, only index 7 is "1".
        assertEquals(listOf(7), numeros.indices.filter { numeros[it] == "1" })
        activity.finish()

        // A new screen reads the flags back: ball 7 shows as recorded, and ball 6, at position 5,
        // as not recorded.
        val otra = abrir("Bingo90")
        assertEquals(app.getString(R.string.vozgrabada_grabado), fila(otra, 6).tvEstadoVozGrabada.text)
        assertEquals(app.getString(R.string.vozgrabada_sin_grabar), fila(otra, 5).tvEstadoVozGrabada.text)
    }

    @Test
    fun bingo75WithAjudeListsAndRecordsItsLettersAndBingo80ItsColours() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = abrir("Bingo75", "1")
        // With bajudeclasico set to "1", Bingo75 has 85 rows, five more than the 80 checked below
        // without it.
        assertEquals(85, activity.binding.rvVozGrabada.adapter!!.itemCount)
        assertEquals("BINGOAJUDE1", (0..10).joinToString("") { fila(activity, it).tvItemVozGrabada.text })
        fila(activity, 6).root.performClick()
        // Bingo75 reads voces/<name as it is>/<letter>.m4a
        assertEquals(app.filesDir.path + "/voces/Mi voz/J.m4a", shadowOf(activity.grabador).outputPath)
        fila(activity, 6).root.performClick()
        // Recording the J at row 6 sets the third flag of entry 2 and leaves entry 1 all zero.
        assertEquals(listOf("0,0,0,0,0,0", "0,0,1,0,0,0"), flags().slice(1..2))

        assertEquals(80, abrir("Bingo75").binding.rvVozGrabada.adapter!!.itemCount)
        val bingo80 = abrir("Bingo80")
        assertEquals(84, bingo80.binding.rvVozGrabada.adapter!!.itemCount)
        assertEquals(app.getString(R.string.bingo80_color_column4), fila(bingo80, 3).tvItemVozGrabada.text)
    }

    @Test
    fun withoutThePermissionATapAsksForItAndRecordsNothing() {
        val activity = abrir("Bingo30")
        fila(activity, 0).root.performClick()
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // No output file was set on the recorder, so the tap started no recording.
        assertNull(shadowOf(activity.grabador).outputPath)
    }
}
