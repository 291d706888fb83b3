package com.galtatia.bingors

import android.Manifest
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtatia.bingors.databinding.ActivityVozGrabadaBinding
import com.galtatia.bingors.databinding.CustomActionbarVozgrabadaBinding
import com.galtatia.bingors.databinding.RowVozGrabadaBinding
import java.io.File

/**
 * Records the user's own voice for the items of one game (extras nombreVoz, tipobingo,
 * bajudeclasico, bajudetodos), so the game plays the recordings instead of text-to-speech. A tap
 * on an item records it and the next tap stops; a long press plays it. Each recording is
 * filesDir/voces/<folder>/<item>.m4a and its flag goes in the voces row (tipobingo "all").
 */
class VozGrabada : AppCompatActivity(), OnListItemClickMessageListener, OnListItemLongClickMessageListener {
    lateinit var binding: ActivityVozGrabadaBinding
    lateinit var grabador: MediaRecorder
    private val reproductor = MediaPlayer()
    private lateinit var bingorsDatabaseHelper: BingorsDatabaseHelper
    private lateinit var db: SQLiteDatabase
    private var nombreVoz = ""
    private var carpeta = ""
    // Each item: its name (also its file name), the getAllNLC string that holds its flag, and
    // the flag's index there (numbers 1..90, B I N G O and A J U D E 1..5, colours 1..4).
    private val items = ArrayList<Triple<String, Int, Int>>()
    private lateinit var nlc: List<MutableList<String>>
    private var itemGrabando: String? = null
    private var itemPendiente = ""

    private val permisoLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { concedido ->
        if (concedido) grabar(itemPendiente)
        else Toast.makeText(this, R.string.vozgrabada_permiso, Toast.LENGTH_LONG).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVozGrabadaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras
        nombreVoz = extras?.getString("nombreVoz") ?: ""
        val tipobingo = extras?.getString("tipobingo") ?: ""
        if (tipobingo == "Bingo75") {
            "BINGO".forEachIndexed { i, letra -> items.add(Triple(letra.toString(), 1, i + 1)) }
            if (extras?.getString("bajudeclasico") == "1" || extras?.getString("bajudetodos") == "1") {
                "AJUDE".forEachIndexed { i, letra -> items.add(Triple(letra.toString(), 2, i + 1)) }
            }
        }
        if (tipobingo == "Bingo80") {
            listOf(R.string.bingo80_color_column1, R.string.bingo80_color_column2,
                R.string.bingo80_color_column3, R.string.bingo80_color_column4)
                .forEachIndexed { i, color -> items.add(Triple(getString(color), 3, i + 1)) }
        }
        val bolas = when (tipobingo) { "Bingo30" -> 30; "Bingo75" -> 75; "Bingo80" -> 80; else -> 90 }
        for (n in 1..bolas) items.add(Triple(n.toString(), 0, n))

        // Bingo30 and Bingo90 read the folder with the spaces of the name as "_", Bingo75 and
        // Bingo80 read the name as it is.
        val nombreCarpeta = if (tipobingo == "Bingo30" || tipobingo == "Bingo90") nombreVoz.replace(" ", "_") else nombreVoz
        carpeta = filesDir.path + "/voces/" + nombreCarpeta

        bingorsDatabaseHelper = BingorsDatabaseHelper(this)
        db = bingorsDatabaseHelper.writableDatabase
        // Settings creates the row first; the launcher's button opens voice "a", made here (and
        // removed by crearVozPlayStore).
        if (!bingorsDatabaseHelper.existeVoz(db, "all", nombreVoz)) {
            bingorsDatabaseHelper.crearVoz(db, "all", nombreVoz, false)
        }
        nlc = bingorsDatabaseHelper.getAllNLC("all", nombreVoz).map { it.split(",").toMutableList() }

        grabador = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this)
            else @Suppress("DEPRECATION") MediaRecorder()

        val actionBar = checkNotNull(supportActionBar)
        val cabecera = CustomActionbarVozgrabadaBinding.inflate(LayoutInflater.from(actionBar.themedContext))
        cabecera.tvGrabacionVoz.text = getString(R.string.vozgrabada_titulo, nombreVoz)
        cabecera.ibInfoCustom.setOnClickListener {
            AlertDialog.Builder(this).setMessage(R.string.vozgrabada_ayuda)
                .setPositiveButton(android.R.string.ok, null).show()
        }
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.customView = cabecera.root

        binding.rvVozGrabada.layoutManager = LinearLayoutManager(this)
        binding.rvVozGrabada.adapter = ItemsAdapter(this, this)
    }

    /** A tap stops the recording under way, or else records the item tapped. */
    override fun onItemClicked(message: String) {
        if (itemGrabando != null) {
            pararGrabacion()
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            grabar(message)
        } else {
            itemPendiente = message
            permisoLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    /** A long press plays a recorded item. */
    override fun onItemLongClicked(message: String) {
        val (_, columna, indice) = items[posicion(message)]
        if (itemGrabando == null && nlc[columna][indice] == "1") {
            reproductor.reset()
            reproductor.setDataSource("$carpeta/$message.m4a")
            reproductor.prepare()
            reproductor.start()
        }
    }

    private fun grabar(item: String) {
        reproductor.reset()
        File(carpeta).mkdirs()
        grabador.setAudioSource(MediaRecorder.AudioSource.MIC)
        grabador.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        grabador.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        grabador.setOutputFile("$carpeta/$item.m4a")
        grabador.prepare()
        grabador.start()
        itemGrabando = item
        binding.rvVozGrabada.adapter!!.notifyItemChanged(posicion(item))
    }

    private fun pararGrabacion() {
        val item = itemGrabando!!
        itemGrabando = null
        // stop() throws when no sound has come in yet (two quick taps): the item is then left
        // unrecorded.
        val grabado = try { grabador.stop(); true } catch (e: RuntimeException) { false }
        grabador.reset()
        val (_, columna, indice) = items[posicion(item)]
        nlc[columna][indice] = if (grabado) "1" else "0"
        bingorsDatabaseHelper.updateVozGrabada(db, "all", nombreVoz, nlc[0].joinToString(","),
            nlc[1].joinToString(","), nlc[2].joinToString(","), nlc[3].joinToString(","))
        binding.rvVozGrabada.adapter!!.notifyItemChanged(posicion(item))
    }

    private fun posicion(item: String) = items.indexOfFirst { it.first == item }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow returns to the caller, as back does.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        if (itemGrabando != null) pararGrabacion()
        grabador.release()
        reproductor.release()
        bingorsDatabaseHelper.close()
        super.onDestroy()
    }

    /** One row per item: its name and whether it is recorded, being recorded or not. */
    inner class ItemsAdapter(private val clickListener: OnListItemClickMessageListener,
                             private val longClickListener: OnListItemLongClickMessageListener) :
        RecyclerView.Adapter<ItemsAdapter.Fila>() {
        inner class Fila(val fila: RowVozGrabadaBinding) : RecyclerView.ViewHolder(fila.root)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Fila(RowVozGrabadaBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Fila, position: Int) {
            val (nombre, columna, indice) = items[position]
            holder.fila.tvItemVozGrabada.text = nombre
            holder.fila.tvEstadoVozGrabada.setText(when {
                nombre == itemGrabando -> R.string.vozgrabada_grabando
                nlc[columna][indice] == "1" -> R.string.vozgrabada_grabado
                else -> R.string.vozgrabada_sin_grabar
            })
            holder.itemView.setOnClickListener { clickListener.onItemClicked(nombre) }
            holder.itemView.setOnLongClickListener { longClickListener.onItemLongClicked(nombre); true }
        }
    }
}
