/*
 * Shows the about screen: the build's version name, and a premium or free label chosen from the
 * flag Utils.leerDevice reads from the database, with the action bar's up arrow closing the
 * screen.
 */
package com.galtatia.bingors

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityAboutBinding

class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Habilito el botón ʼatrásʼ para poder volver a la actividad anterior
        checkNotNull(supportActionBar).setDisplayHomeAsUpEnabled(true)

        // menu_version is a format string, and VERSION_NAME fills its argument.
        binding.textViewVersion.text = getString(R.string.menu_version, BuildConfig.VERSION_NAME)
        // leerDevice devuelve 1 si se ha comprado la versión Premium
        binding.textViewPremium.text = getString(
            if (Utils.leerDevice(applicationContext) == 1) R.string.menu_premium else R.string.menu_free)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Closing returns to whichever activity opened this one; returning true marks the item
            // handled, so the superclass is not asked.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
