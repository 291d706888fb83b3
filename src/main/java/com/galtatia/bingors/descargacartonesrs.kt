/*
 * Shows a landscape screen without a status bar that sends the user to the cartonesrs app on
 * Google Play. onCreate sets up the window and action bar and hides the print controls unless the
 * starting Intent asks for them. It also picks a Play badge by language and routes three views to
 * lanzadescarga. The up arrow ends the activity.
 */
package com.galtatia.bingors

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityDescargacartonesrsBinding
import java.util.Locale

class descargacartonesrs : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityDescargacartonesrsBinding.inflate(layoutInflater)
        val vista1 = binding.root
        setContentView(vista1)


        // On API 30 and later only the status bar is hidden through the insets controller. Older
        // versions fall back to the deprecated full-screen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        // Establezco la orientación horizontal
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE


// Habilito el botón ʼatrásʼ para poder volver a la actividad principal
        val actionBar: androidx.appcompat.app.ActionBar = checkNotNull(supportActionBar)
        actionBar.setDisplayHomeAsUpEnabled(true)
        // The up arrow's tap is delivered to onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayShowHomeEnabled(false)
        // leerDevice returning 1 gives "Bingo RS Premium "; any other value gives "Bingo RS ".
        actionBar.title = "Bingo RS " + (if (Utils.leerDevice(applicationContext) == 1) "Premium " else "")


        // Sin extras se toma "0" y se ocultan
        if (intent.extras.let { if (it != null) it.getString("mostrarimprimir") else "0" } == "0")
        {
// Oculto el acceso al pdf y el de imprimir
            binding.textViewDonde.visibility=View.GONE
            // If extras exist but lack the key, getString yields null, which is not "0", so these
            // views stay visible.
            binding.textViewPrint.visibility=View.GONE
            binding.buttonURL.visibility=View.GONE
            binding.view1h.visibility=View.GONE
        }


        // Spanish, Catalan, Basque, Galician and Aragonese share the Spanish badge; any other
        // language, e.g. "de", gets the English one.
        val nombrebadget = when (Locale.getDefault().language)
        {
            "es", "ca", "eu", "gl", "an" -> R.drawable.gplaybadge_es
            "fr" -> R.drawable.gplaybadge_fr
            "it" -> R.drawable.gplaybadge_it
            "pt" -> R.drawable.gplaybadge_pt
            else ->
            {
                R.drawable.gplaybadge_en
            }
        }
        binding.imageViewBadget.setImageResource(nombrebadget)


        binding.buttonURL.setOnClickListener{

            val stringURL = resources.getString(R.string.get_cartones_url1)
            val urlCarton : Uri = Uri.parse(stringURL)
            startActivity(Intent(Intent.ACTION_VIEW,urlCarton))

        }
        // The button, the badge and the cartones image all start the same store lookup.
        binding.buttonbingors.setOnClickListener{
            lanzadescarga()
        }

        binding.imageViewBadget.setOnClickListener{
            lanzadescarga()
        }

        binding.imageViewCartonesRS.setOnClickListener {
            lanzadescarga()
        }


    }

    private fun lanzadescarga()
    {
        // The market: scheme needs a Play Store handler. If none exists, ActivityNotFoundException
        // leads to the https page, which a browser can open.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.galtatia.cartonesrs")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.galtatia.cartonesrs")
                )
            )
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // finish closes this screen, and true marks the tap as handled; other items go to the
            // superclass.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
