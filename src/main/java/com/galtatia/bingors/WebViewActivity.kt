package com.galtatia.bingors

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.galtatia.bingors.databinding.ActivityWebviewBinding

class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Habilito el botón ʼatrásʼ para poder volver a la actividad anterior
        checkNotNull(supportActionBar).setDisplayHomeAsUpEnabled(true)

        // El extra "html" nombra la página local, p. ej. "es_eula.html", que va en los assets
        binding.webviewCartones.loadUrl("file:///android_asset/" + intent.getStringExtra("html"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
