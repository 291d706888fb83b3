/*
 * Lets the user mark cells on a 25-cell pattern grid, name the pattern, and store it as a row of
 * the patterns75 SQLite table, with a searchable RecyclerView of saved patterns beside the grid.
 * findViews fills the pattern array from the layout, and each cell's tag ("0" or "1") is its mark
 * state: getStringBuilder turns the tags into the saved string, and tapping a list item parses
 * that string back into tags and colours. The adapter shows listPatterns75, which filter rebuilds
 * from the full copy listPatterns75v2. Every database change ends in updateRecyclerView, which
 * clears the form through borrarDatos and resets mSQLID, so the next save inserts unless a row is
 * loaded again. A banner ad is created only when Utils.leerDevice returns 0.
 */
package com.galtatia.bingors

import android.content.ContentValues
import android.content.Context
import android.content.pm.ActivityInfo
import android.database.sqlite.SQLiteDatabase
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.galtatia.bingors.databinding.ActivityPatterns75Binding
import com.galtatia.bingors.databinding.CustomDialogAlertTitleBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds

import java.util.Locale

/**
 * Also serves as the click listener for the 24 tappable grid cells, and onClick receives every tap
 * on them.
 */
class Patterns75kt : AppCompatActivity(), View.OnClickListener {

    /**
     * Indexed by cell number 1 to 25 as filled by findViews, so index 0 is never used; every later
     * access uses !! and assumes findViews found all 25 cells.
     */
    private val pattern = arrayOfNulls<TextView>(26)

    /**
     * The list the adapter displays, possibly filtered; positions from adapter callbacks index
     * this list.
     */
    private lateinit var listPatterns75: MutableList<Pattern75>
    /**
     * Unfiltered copy of all saved patterns, used as the source that filter searches.
     */
    private lateinit var listPatterns75v2: MutableList<Pattern75>

    private lateinit var bingorsDatabaseHelper: BingorsDatabaseHelper
    private lateinit var db: SQLiteDatabase
    /**
     * True when at least one cell is marked; the save button is enabled only when this is true and
     * the name field is non-empty.
     */
    private var bAlMenosUno: Boolean = false
    private lateinit var binding: ActivityPatterns75Binding
    private lateinit var patternAdapterRecycler: PatternAdapter
    private lateinit var adView: AdView
    /**
     * _id of the pattern loaded from the list, or 0 when none is loaded; the save handler uses it
     * to choose between insert and update.
     */
    private var mSQLID = 0
    /**
     * Name of the loaded pattern, compared with the typed name to detect a rename.
     */
    private var mSQLNAME = ""
    /**
     * Banner container height stored by an earlier onDestroy, or 0 if none has been stored.
     */
    private var alturabanner = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val context = this
        binding = ActivityPatterns75Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // Uses the same leerDevice value that gates ad creation below, so the container is visible
        // only when an ad is created.
        binding.adViewContainer.visibility = if(Utils.leerDevice(applicationContext)==0) View.GONE else View.VISIBLE
        //Oculta la barra de estado
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }


        if (Utils.leerDevice(applicationContext)==0) {
            MobileAds.initialize(context)
            adView = AdView(context)
            binding.adViewContainer.addView(adView)
            val prefs = getSharedPreferences("BingoRS", Context.MODE_PRIVATE)
            alturabanner = prefs.getInt("altura_banner",0)
            // A stored height reserves the banner's space before the ad arrives, so the layout
            // does not jump when it loads.
            if (alturabanner > 0) {
                binding.adViewContainer.layoutParams.height = alturabanner
                binding.adViewContainer.requestLayout()
            }

            loadBanner()
        }

        val actionBar = checkNotNull(this.supportActionBar)
        actionBar.setDisplayHomeAsUpEnabled(true)
        actionBar.setDisplayShowHomeEnabled(false)
        actionBar.title = java.lang.String.format("%s %s", resources.getString(R.string.pattern_title),
            resources.getString(R.string.settings_title_75)
        )

        // adView is initialised only under this same condition; touching it otherwise would throw
        // UninitializedPropertyAccessException.
        if(Utils.leerDevice(applicationContext)==0){
            adView.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Once an ad has loaded, the fixed reserved height is released so the
                    // container fits the actual ad.
                    binding.adViewContainer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.adViewContainer.requestLayout()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                }
            }
        }

        // Must run before any list tap, clear or save, because those dereference the pattern
        // entries with !!.
        findViews(binding.tableLayoutPattern)
        val desired_height =  binding.tableLayoutPattern.height

        // The code treats an idDevuelto of 0 as meaning no row has the typed name. Example: if id
        // 4 "L" is loaded and the user renames it to "X", which is row 7, the second branch runs,
        // the re-query returns 7, and the user is asked to overwrite row 7.
        binding.imageButtonGrabar.setOnClickListener {

            val strNombrePattern = binding.etnombrepattern75.text.toString()
            val entraPattern = getStringBuilder()
            var idDevuelto = bingorsDatabaseHelper.existePattern(db, strNombrePattern)
            val cv = ContentValues()
            cv.put("name", strNombrePattern)
            cv.put("pattern", entraPattern.toString())

            when {
                // New name and nothing loaded: a plain insert, after which both lists are reloaded
                // from the database.
                idDevuelto == 0 && mSQLID == 0 -> {
                    db.insert("patterns75", null, cv)
                    listPatterns75.clear()
                    listPatterns75.addAll(bingorsDatabaseHelper.allPatterns)
                    listPatterns75v2.clear()
                    listPatterns75v2.addAll(bingorsDatabaseHelper.allPatterns)
                    updateRecyclerView()
                }
                // A loaded pattern under a new name: if the name is free, it is inserted as a new
                // row and the loaded row is left unchanged; if the name is taken, the user must
                // confirm overwriting the row that holds it.
                mSQLID != 0 && strNombrePattern != mSQLNAME -> {
                    idDevuelto = bingorsDatabaseHelper.existePattern(db, strNombrePattern)
                    if (idDevuelto == 0) {
                        db.insert("patterns75", null, cv)
                        listPatterns75.clear()
                        listPatterns75.addAll(bingorsDatabaseHelper.allPatterns)
                        listPatterns75v2.clear()
                        listPatterns75v2.addAll(bingorsDatabaseHelper.allPatterns)
                        updateRecyclerView()
                    } else {
                        updatePattern(strNombrePattern, cv, idDevuelto)
                    }
                }
                // The name belongs to the loaded row (for example, id 4 loaded and its name
                // unchanged), so that row is overwritten without asking.
                idDevuelto == mSQLID -> {
                    db.update("patterns75", cv, "_id=$mSQLID", null)
                    listPatterns75.clear()
                    listPatterns75.addAll(bingorsDatabaseHelper.allPatterns)
                    listPatterns75v2.clear()
                    listPatterns75v2.addAll(bingorsDatabaseHelper.allPatterns)
                    updateRecyclerView()
                }
                else -> {
                    // Remaining cases, such as an existing name typed while nothing is loaded: the
                    // user must confirm before that row is overwritten.
                    updatePattern(strNombrePattern, cv, idDevuelto)
                }
            }

        }
    
        binding.imageButtonClear.setOnClickListener { borrarDatos() }

        // Starts disabled because the name is empty and no cell is marked.
        binding.imageButtonGrabar.isEnabled = false
        binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey)
        binding.etnombrepattern75.addTextChangedListener(object : TextWatcher {
            // Also fires on programmatic setText calls, such as those in borrarDatos and
            // onItemClick.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val bTexto1Vacio = TextUtils.isEmpty(s.toString())
                if (bTexto1Vacio) {
                    binding.imageButtonGrabar.isEnabled = false
                    binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey)
                } else {

                    if (bAlMenosUno) {
                        binding.imageButtonGrabar.isEnabled = true
                        binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp)
                    } else {
                        binding.imageButtonGrabar.isEnabled = false
                        binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })


        // Both submit and every keystroke re-filter the list; because updateRecyclerView ends with
        // borrarDatos, typing a query also clears the grid and any loaded pattern.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                updateRecyclerView()
                return true
            }

            override fun onQueryTextChange(s: String): Boolean {
                updateRecyclerView()

                return true
            }
        })
        // search_src_text is the SearchView's inner EditText; the !! throws if the view is not
        // found.
        val searchEditText = binding.searchView.findViewById<EditText>(R.id.search_src_text)
        searchEditText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (Utils.isTabletvg(context)) 30f else 20f)
        // The helper and db must be set before the lists are read and before any click can reach
        // the save handler.
        bingorsDatabaseHelper = BingorsDatabaseHelper.getInstance(applicationContext)
        db = bingorsDatabaseHelper.readableDatabase

        binding.rvPattern.layoutManager = LinearLayoutManager(context)
        listPatterns75 = bingorsDatabaseHelper.allPatterns
        listPatterns75v2 = bingorsDatabaseHelper.allPatterns
        // The adapter keeps a reference to listPatterns75, so clear and addAll on that list
        // followed by a notify change what it shows.
        patternAdapterRecycler = PatternAdapter(context, listPatterns75)
        binding.rvPattern.adapter = patternAdapterRecycler
        patternAdapterRecycler.setOnItemClickListener(object : PatternAdapter.ClickListener {
            override fun onItemClick(position: Int, v: View) {
                // This setText fires the TextWatcher while bAlMenosUno may still be false, which
                // greys the button; the next lines enable it again.
                binding.etnombrepattern75.setText(listPatterns75[position].name)
                bAlMenosUno = true
                binding.imageButtonGrabar.isEnabled = true
                binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp)
                mSQLID = listPatterns75[position].sqlid
                mSQLNAME = listPatterns75[position].name
                // Split by comma, removing any empty trailing strings
                // (similar to Java's behavior when using String.split(String))
                val  existePattern = listPatterns75[position].pattern.split(",".toRegex(), 0).let {
                    it.subList(0, it.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()
                }

                // String index i maps to cell i+1, so "1,0,..." marks cell 1; index 12 (cell 13)
                // is skipped, so the centre keeps its look and its "0" tag. A string with fewer
                // than 25 values would throw here.
                for (i in 0..24) {
                    if (i != 12) {
                        if (existePattern[i] == "1") {
                            pattern[i + 1]!!.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@Patterns75kt,
                                    R.color.default_pattern_marked
                                )
                            )
                            pattern[i + 1]!!.tag = "1"
                        } else {
                            pattern[i + 1]!!.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@Patterns75kt,
                                    R.color.default_pattern_free
                                )
                            )
                            pattern[i + 1]!!.tag = "0"
                        }
                    }
                }

            }

            override fun onItemLongClick(position: Int, v: View) {
                // Records the row whose deletion the Yes button performs.
                mSQLID = listPatterns75[position].sqlid
                val nombreRegistro = listPatterns75[position].name
                val alertDialog =
                    AlertDialog.Builder(this@Patterns75kt)
                val binding2: CustomDialogAlertTitleBinding =
                    CustomDialogAlertTitleBinding.inflate(layoutInflater)
                if(Utils.isDarkMode(context)){
                    binding2.tvTitle2.setTextColor(Color.WHITE)
                }else{
                    binding2.tvTitle2.setTextColor(Color.BLACK)
                }
                alertDialog.setCustomTitle(binding2.clAlertTitle)

                val strEliminar = resources.getString(R.string.entry_delete_question)
                alertDialog.setMessage(strEliminar.replace("XXXX", nombreRegistro, ignoreCase = false))

                alertDialog.setCancelable(false)
                alertDialog.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
                    bingorsDatabaseHelper.deletePattern(db, mSQLID.toLong())
                    val borrado = resources.getString(R.string.entry_deleted)
                    Toast.makeText(
                        context,
                        borrado.replace("XXXX", nombreRegistro, ignoreCase = false),
                        Toast.LENGTH_SHORT
                    ).show()
                    // position indexes the displayed, possibly filtered list; the full list is
                    // matched by id.
                    listPatterns75.removeAt(position)
                    listPatterns75v2.removeAll { it.sqlid == mSQLID }
                    patternAdapterRecycler.notifyItemRemoved(position)
                    // Resets mSQLID to 0, so a later save cannot target the deleted id.
                    borrarDatos()
                }
                alertDialog.setNegativeButton(resources.getString(R.string.no), null)
                val alert = alertDialog.create()

                if (Utils.isTabletvg(context)) {
                    // The message view and buttons exist only after the dialog is shown, so the
                    // sizing is done in the show listener.
                    alert.setOnShowListener {
                        val textView = alert.findViewById<TextView>(android.R.id.message)
                        if (textView != null) {
                            Log.i("message", "NOTNULL")
                            val tamanoTexto = resources.getDimension(R.dimen.alert_text_size).toInt()
                            textView.setTextSize(tamanoTexto.toFloat())
                            alert.getButton(AlertDialog.BUTTON_POSITIVE)
                                .setTextSize(tamanoTexto.toFloat())
                            alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                                .setTextSize(tamanoTexto.toFloat())
                        } else {
                            Log.i("message", "NULL")
                        }
                    }
                }

                alert.show()

            }
        })

        binding.rvPattern.requestFocus()



        // A one-shot 100 ms timer lets the first layout pass measure the views first. It then
        // makes the grid square: for example, a viewDeMedir width of 600 gives 570, so a 700-high
        // table becomes 570 by 570, while a 500-high table just gets a width of 500.
        val contador = object : CountDownTimer(100, 100) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                var desired_height1 = binding.viewDeMedir.width
                val desired_height2 = binding.tableLayoutPattern.height
                desired_height1 -= 30

                if (desired_height2 > desired_height1) {
                    binding.tableLayoutPattern.layoutParams.height = desired_height1
                    binding.tableLayoutPattern.layoutParams.width = desired_height1
                } else {
                    binding.tableLayoutPattern.layoutParams.width = desired_height2
                }
                binding.tableLayoutPattern.requestLayout()
            }
        }

        contador.start()

    }

    /**
     * Asks before overwriting row idDevuelto with cv. Yes updates the row, reloads both lists and
     * refreshes the view; No only dismisses the dialog.
     */
    private fun updatePattern(nombrePattern: String, cv : ContentValues, idDevuelto : Int){
        val context = this@Patterns75kt

        val alertDialog =
            AlertDialog.Builder(context)
        val binding2: CustomDialogAlertTitleBinding =
            CustomDialogAlertTitleBinding.inflate(layoutInflater)
        if(Utils.isDarkMode(context)){
            binding2.tvTitle2.setTextColor(Color.WHITE)
        }else{
            binding2.tvTitle2.setTextColor(Color.BLACK)
        }
        alertDialog.setCustomTitle(binding2.clAlertTitle)

        val strModificar = resources.getString(R.string.entry_update_pattern)
        alertDialog.setMessage(strModificar.replace("XXXX", nombrePattern, ignoreCase = false))

        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(resources.getString(R.string.yes)) { _, _ ->
            db.update("patterns75", cv, "_id=$idDevuelto", null)
            val modificado = resources.getString(R.string.pattern_has_been_update)
            Toast.makeText(
                context,
                modificado.replace("XXXX", nombrePattern, ignoreCase = false),
                Toast.LENGTH_SHORT
            ).show()
            listPatterns75.clear()
            listPatterns75.addAll(bingorsDatabaseHelper.allPatterns)
            listPatterns75v2.clear()
            listPatterns75v2.addAll(bingorsDatabaseHelper.allPatterns)
            updateRecyclerView()
        }
        alertDialog.setNegativeButton(resources.getString(R.string.no)) { dialog, _ ->
            dialog.dismiss()
        }
        val alert = alertDialog.create()
        if (Utils.isTabletvg(context)) {
            alert.setOnShowListener {
                val textView = alert.findViewById<TextView>(android.R.id.message)
                if (textView != null) {
                    val tamanoTexto =
                        resources.getDimension(R.dimen.alert_text_size).toInt()
                    textView.setTextSize(tamanoTexto.toFloat())
                    alert.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextSize(tamanoTexto.toFloat())
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextSize(tamanoTexto.toFloat())
                } else {
                    Log.i("message", "NULL")
                }
            }
        }
        alert.show()
    }

    /**
     * Writes the 25 tags in cell order, separated by commas. For example, marks on cells 1, 7 and
     * 25 give "1,0,0,0,0,0,1,0,...,0,1" with 24 commas. Cell 13's tag is only ever set to "0", so
     * position 13 is always "0".
     */
    private fun getStringBuilder() : StringBuilder{
        val entraPattern = StringBuilder()
        for (p in 1..25) {
            val marcado = if (pattern[p]!!.tag == "1") "1" else "0"
            entraPattern.append(marcado)
            entraPattern.append(if (p < 25) "," else "")
        }
        return  entraPattern
    }

    /**
     * Walks the view tree recursively and registers every TextView whose resource name contains
     * "tvP". Each call has its own try, so a view that throws (no id, a non-numeric suffix, or a
     * number above 25 for the 26-slot array) is skipped while its siblings are still visited.
     */
    private fun findViews(v: View) {
        try {
            if (v is ViewGroup) {
                val vg = v
                for (i in 0 until vg.childCount) {
                    val child = vg.getChildAt(i)
                    findViews(child)
                }
            } else if (v is TextView) {
                if (resources.getResourceName(v.id).contains("tvP")) {
                    // El número de casilla sigue al prefijo "com.galtatia.bingors:id/tvP"
                    val numero = resources.getResourceName(v.id).substring(27).toInt()
                    // For example, a view with the id tvP7 lands in pattern[7].
                    pattern[numero] = v
                    pattern[numero]!!.tag = "0"
                    //Centro lo pinto y no me hace nada Pregunto todo menos el 13
                    if (numero != 13) {
                        pattern[numero]!!.setOnClickListener(this)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the screen to the state with nothing loaded. Clearing the name fires the
     * TextWatcher, which greys the save button. All 25 tags are reset, but only the 24 editable
     * cells are repainted.
     */
    private fun borrarDatos() {
        mSQLID = 0
        mSQLNAME = ""
        bAlMenosUno = false
        binding.etnombrepattern75.setText("")
        for (i in 1..25) {
            pattern[i]!!.tag = "0"
            if (i != 13) {
                pattern[i]!!.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_free))
            }
        }
    }

    /**
     * Requests an anchored adaptive banner as wide as the current screen width in dp.
     */
    private fun getAdSize(activity: AppCompatActivity): AdSize{
        // Determine the screen width to use for the ad width.
        val widthDp  = activity.resources.configuration.screenWidthDp

        return  AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, widthDp)
    }

    private fun loadBanner() {
        // The ad unit id and size must be set before loadAd.
        adView.adUnitId = resources.getString(R.string.ad_unit_id_patterns)

        adView.setAdSize(getAdSize(this))

        // Create an ad request.
        val adRequest = AdRequest.Builder().build()

        // Start loading the ad in the background.
        adView.loadAd(adRequest)
    }

    override fun onResume() {
        super.onResume()
        binding.adViewContainer.visibility = if(Utils.leerDevice(applicationContext)==1) View.GONE else View.VISIBLE
    }

    /**
     * Saves the container height only when it exceeds the stored value, so the stored value never
     * decreases; the height is read before super.onDestroy.
     */
    override fun onDestroy() {
        if(binding.adViewContainer.height>alturabanner){
            val prefs = getSharedPreferences(
                "BingoRS",
                Context.MODE_PRIVATE
            )
            val edit = prefs.edit()
            edit.putInt("altura_banner", binding.adViewContainer.height)
            edit.apply()
        }

        // adView exists only when ads were enabled in onCreate.
        if (::adView.isInitialized) {
            adView.destroy()
        }

        super.onDestroy()
    }

    /**
     * Toggles the tapped cell between marked and unmarked, then recomputes the save button state.
     * For example, unmarking the last marked cell greys the button even when a name is typed.
     */
    override fun onClick(view: View) {
        val tv: TextView = view as TextView
        if (tv.tag == "0") {
            tv.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_marked))
            tv.tag = "1"
        } else {
            tv.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            tv.tag = "0"
        }
        bAlMenosUno = false
        var p = 1
        // A full rescan of cells 1 to 25 rather than a running count, so bAlMenosUno always
        // matches the current tags.
        while (p < 26) {
            if (pattern[p]!!.tag == "1") {
                bAlMenosUno = true
            }
            p++
        }
        val texto1Vacio = TextUtils.isEmpty(binding.etnombrepattern75.text.toString())
        if (texto1Vacio) {
            binding.imageButtonGrabar.isEnabled = false
            binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey)
        } else if (bAlMenosUno) {
            binding.imageButtonGrabar.isEnabled = true
            binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp)
        } else {
            binding.imageButtonGrabar.isEnabled = false
            binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey)
        }
    }

    /**
     * Re-applies the current query to the full list, then scrolls to a name if there is one, and
     * finally clears the form.
     */
    private fun updateRecyclerView(){
        val text = binding.searchView.query.toString()
        filter(text,listPatterns75v2)
        patternAdapterRecycler.notifyDataSetChanged()
        var textoSearchView = ""
        if (binding.searchView.query.toString().isNotEmpty()) {
            textoSearchView = binding.searchView.query.toString()
        }
        // The name field takes precedence over the query as the scroll target; it is read here,
        // before borrarDatos empties it.
        if (binding.etnombrepattern75.text.toString().isNotEmpty()){
            textoSearchView = binding.etnombrepattern75.text.toString()
        }
        if (textoSearchView.isNotEmpty()) {
            // Scrolls to the first exact, case-sensitive name match in the displayed list, if
            // there is one.
            for (i in listPatterns75.indices) {
                if (listPatterns75[i].name == textoSearchView) {
                    binding.rvPattern.smoothScrollToPosition(i)
                    break
                }
            }
        } else {
            // With no query and no name, both lists are reloaded from the database and the list
            // scrolls back to the top.
            listPatterns75.clear()
            listPatterns75.addAll(bingorsDatabaseHelper.allPatterns)
            listPatterns75v2.clear()
            listPatterns75v2.addAll(listPatterns75)
            binding.rvPattern.smoothScrollToPosition(0)
        }
        borrarDatos()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's up arrow closes the activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rebuilds the displayed list from the given source by case-insensitive substring match with
     * Locale.ROOT, so "cor" keeps "Corners" and "Four Corners"; empty text keeps everything. The
     * source must not be listPatterns75 itself, because that list is cleared first; the one caller
     * passes listPatterns75v2.
     */
    fun filter(text: String,listPatterns75v2: List<Pattern75>) {
        listPatterns75.clear()
        if (text.isEmpty()) {
            listPatterns75.addAll(listPatterns75v2)
        } else {
            for (patterns75 in listPatterns75v2) {
                if (patterns75.name.lowercase(Locale.ROOT).contains(text.lowercase(Locale.ROOT))) {
                    listPatterns75.add(patterns75)
                }
            }
        }

        // Points the adapter at the displayed list before notifying it.
        patternAdapterRecycler.listPatterns75 = listPatterns75
        patternAdapterRecycler.notifyDataSetChanged()

    }
}
