/*
 * Runs the landscape start screen where the player picks a bingo variant and launches the matching
 * game activity. onCreate gets a SharedViewModel and publishes it through the companion object. It
 * resets and observes the premium flag, and shows or hides the premium label from the stored
 * device value. When that value is 0, it also gathers ad consent and starts Mobile Ads at most
 * once. Several text views show density, locale and pixel information, and two of them switch the
 * stored device value when tapped. onResume runs a purchase check on roughly three of every ten
 * resumes.
 */
package com.galtatia.bingors

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.galtatia.bingors.databinding.ActivityPantallaSeleccionBinding
import com.galtatia.bingors.databinding.DialogGraciasBinding
import com.galtatia.cartonesrs.GoogleMobileAdsConsentManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import java.util.Locale
import java.util.Objects
import java.util.Random
import java.util.concurrent.atomic.AtomicBoolean

class PantallaSeleccion : AppCompatActivity() {

    private lateinit var consentInformation: ConsentInformation
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager


    private lateinit var binding: ActivityPantallaSeleccionBinding
    companion object {
        @JvmField
        var viewModel: SharedViewModel? = null
        private const val TAG = "BRS"


        /**
         * Maps the density scale factor to a bucket name by descending thresholds. For example,
         * 2.625 is below 3.0 but at least 2.0, so it gives "xhdpi", and 0.75 falls through to
         * "ldpi".
         */
        private fun getDensityName(context: Context): String {
            val density: Double = context.resources.displayMetrics.density.toDouble()
            return if (density >= 4.0) {
                "xxxhdpi"
            } else if (density >= 3.0) {
                "xxhdpi"
            } else if (density >= 2.0) {
                "xhdpi"
            } else if (density >= 1.5) {
                "hdpi"
            } else if (density >= 1.0) {
                "mdpi"
            } else {
                "ldpi"
            }
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPantallaSeleccionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The ViewModel is scoped to this activity, but the companion reference lets other classes
        // reach the same instance.
        viewModel = ViewModelProvider(this)[SharedViewModel::class.java]
        // Every creation of the screen starts with premium set to false, whatever was set before.
        viewModel!!.setPremium(false)
        val model1 = viewModel!!.getDataChangedPremium()
        // Only a true value does work. Resetting the flag to false afterwards fires the observer
        // again, and that false value is ignored, so the label refresh runs once per change
        // signal.
        model1.observe(this) { isPremium ->
            if (isPremium == true) {
                binding.textViewPremium.visibility =
                    if (Utils.leerDevice(applicationContext) == 1) View.VISIBLE else View.GONE
                viewModel!!.setDataChangedPremium(false)
            }
        }

        val bingors = BingorsDatabaseHelper.getInstance(applicationContext)
        // The purchase check here runs only when getConfig returns 1, and setConfig is called
        // before it.
        if (bingors.getConfig() == 1) {
            bingors.setConfig()
            ChkInAppPurchase(this, "onCreate PantallaSeleccion")
        }

        // Consent and ad setup run only for device value 0. The tap handlers below store 1
        // together with premium true.
        if (Utils.leerDevice(applicationContext) == 0) {
            googleMobileAdsConsentManager =
                GoogleMobileAdsConsentManager.getInstance(applicationContext)

            // The callback runs when the consent flow finishes. Any error is only logged, and ads
            // still start if earlier consent allows requests.
            googleMobileAdsConsentManager.gatherConsent(this) { consentError ->
                if (consentError != null) {
                    // Consent not obtained in current session.
                    Log.w(TAG, String.format("%s: %s", consentError.errorCode, consentError.message))
                }

                // This check can run both here and just below. initializeMobileAdsSdk lets only
                // its first call through, so the SDK is initialized once.
                if (googleMobileAdsConsentManager.canRequestAds) {
                    initializeMobileAdsSdk()
                }

                if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                    // Regenerate the options menu to include a privacy setting.
                    invalidateOptionsMenu()
                }
            }

            // This sample attempts to load ads using consent obtained in the previous session.
            if (googleMobileAdsConsentManager.canRequestAds) {
                initializeMobileAdsSdk()
            }

            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder().setTestDeviceIds(mutableListOf("ABCDEF012345")).build()
            )
        }

        // The label is set directly here as well, because the observer only acts when the premium
        // change flag is true.
        binding.textViewPremium.visibility = if (Utils.leerDevice(applicationContext) == 1) {
            View.VISIBLE
        } else
            View.GONE

        // API 30 and later hide the status bar through the insets controller. Older versions fall
        // back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        Objects.requireNonNull(supportActionBar)?.hide()

        // Each variant has a button, an image and a layout that all start the same activity, so
        // any of the three areas opens that game.
        binding.button30bolas.setOnClickListener {
            startActivity(Intent(this, Bingo30::class.java))
        }

        binding.imageViewBola30.setOnClickListener {
            startActivity(Intent(this, Bingo30::class.java))
        }

        binding.ll30bolas.setOnClickListener {
            startActivity(Intent(this, Bingo30::class.java))
        }

        binding.button75bolas.setOnClickListener {
            startActivity(Intent(this, Bingo75::class.java))
        }

        binding.imageViewBola75.setOnClickListener {
            startActivity(Intent(this, Bingo75::class.java))
        }

        binding.ll75bolas.setOnClickListener {
            startActivity(Intent(this, Bingo75::class.java))
        }

        binding.button80bolas.setOnClickListener {
            startActivity(Intent(this, Bingo80kt::class.java))
        }

        binding.imageViewBola80.setOnClickListener {
            startActivity(Intent(this, Bingo80kt::class.java))
        }

        binding.ll80bolas.setOnClickListener {
            startActivity(Intent(this, Bingo80kt::class.java))
        }

        binding.button90bolas.setOnClickListener {
            startActivity(Intent(this, Bingo90::class.java))
        }

        binding.imageViewBola90.setOnClickListener {
            startActivity(Intent(this, Bingo90::class.java))
        }

        binding.ll90bolas.setOnClickListener {
            startActivity(Intent(this, Bingo90::class.java))
        }

        // Sets the non-premium state: premium false, device value 0, label hidden. The change flag
        // makes the observer re-read the stored value and hide the label as well.
        binding.textViewDensity1.setOnClickListener {
            viewModel!!.setPremium(false)
            viewModel!!.setDataChangedPremium(true)
            Utils.grabarDevice(this, 0)
            binding.textViewPremium.visibility = View.GONE
        }

        // Mirror of the handler above: premium true, device value 1, and the label becomes
        // visible.
        binding.textViewDensity2.setOnClickListener {
            viewModel!!.setPremium(true)
            viewModel!!.setDataChangedPremium(true)
            Utils.grabarDevice(this, 1)
            binding.textViewPremium.visibility = View.VISIBLE
        }

        // A new dialog is built on every tap, and its OK button only dismisses it.
        binding.textViewDensity3.setOnClickListener {
            val dialogoAlerta: Dialog = Dialog(this)
            val dialogGraciasBinding = DialogGraciasBinding.inflate(layoutInflater)
            dialogoAlerta.setContentView(dialogGraciasBinding.root)
            dialogGraciasBinding.buttonOk.setOnClickListener { dialogoAlerta.dismiss() }
            dialogoAlerta.show()
        }

        // All extras are passed as strings, including "0" for both flag values, so the receiving
        // side must read them as strings.
        binding.buttonCartonesRS.setOnClickListener {
            val intent: Intent = Intent(this, VozGrabada::class.java)
            intent.putExtra("nombreVoz", "a")
            intent.putExtra("tipobingo", "Bingo75")
            intent.putExtra("bajudeclasico", "0")
            intent.putExtra("bajudetodos", "0")
            startActivity(intent)
        }

        val ctx: Context = this@PantallaSeleccion
        differentDensityAndScreenSize(ctx)

        binding.textViewDensity1.text = getDensityName(ctx)
        // The size and density string assigned here is replaced a few lines below by the locale
        // text.
        binding.textViewDensity2.text = differentDensityAndScreenSize(ctx)

        binding.textViewDensity3.text = resources.getString(R.string.screen_density)

        // From API 24 the first entry of the locale list is used; earlier versions read the single
        // deprecated locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            this.resources.configuration.locale
        }
        binding.textViewDensity2.text = locale.toString()

        // Raw pixel sizes come from the application context's display metrics, so they reflect the
        // current orientation.
        val widthPixels = applicationContext.resources.displayMetrics.widthPixels
        val heightPixels = applicationContext.resources.displayMetrics.heightPixels
        binding.tvW.text = widthPixels.toString()
        binding.tvH.text = heightPixels.toString()
    }

    /**
     * Clears the stored UMP consent state, so the next gatherConsent call asks again. The view
     * parameter is not read.
     */
    private fun resetConsent(view: View) {
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.reset()
        Toast.makeText(this, "Consent.RESET", Toast.LENGTH_SHORT).show()
    }

    private val isMobileAdsInitializeCalled = AtomicBoolean(false)
    private val initialLayoutComplete = AtomicBoolean(false)

    /**
     * getAndSet atomically returns the previous value, so only the first caller sees false and
     * continues to MobileAds.initialize.
     */
    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return  // Exit if already initialized.
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this) {}

        initialLayoutComplete.get()
    }


    override fun onResume() {
        super.onResume()
        val rand = Random()
        // nextInt(10) gives 0 to 9, so randomNum + 1 is 1 to 10. Only 8, 9 and 10 pass the test,
        // which means 3 in 10 resumes on average trigger the check.
        val randomNum: Int = rand.nextInt(10)
        if (randomNum + 1 > 7) {
            ChkInAppPurchase(this, "onResume PantallaSeleccion")
        }
    }

    // To determine which density resource folder such as res/drawable-xhdpi to grab, knowing the
    // Context, call this function and provide Resources obtained via
    // yourContext.getResources()
    @SuppressLint("SwitchIntDef", "ResourceType")
    fun getDensityBucket(resources: Resources): String {
        // densityDpi is compared for exact equality with the listed constants. A value between
        // buckets, such as 420, matches none of them and returns "unknown".
        return when (resources.displayMetrics.densityDpi) {
            DisplayMetrics.DENSITY_LOW -> return "ldpi"

            DisplayMetrics.DENSITY_MEDIUM -> return "mdpi"

            DisplayMetrics.DENSITY_TV -> return "tvdpi"

            DisplayMetrics.DENSITY_HIGH -> return "hdpi"

            DisplayMetrics.DENSITY_XHIGH -> return "xhdpi"

            DisplayMetrics.DENSITY_XXHIGH -> return "xxhdpi"

            DisplayMetrics.DENSITY_XXXHIGH -> return "xxxhdpi"

            else -> return "unknown"
        }
    }

    /**
     * Masks screenLayout down to its size bits and prefixes the density bucket, for example
     * "normal-xxhdpi". An undefined size gives an empty string without the density part.
     */
    fun differentDensityAndScreenSize(context: Context): String {
        var size: String = ""

        //screen size (small/normal/large/xlarge)
        val screenSize =
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        size = when (screenSize) {
            Configuration.SCREENLAYOUT_SIZE_SMALL -> "small-"+getDensityBucket(context.resources)

            Configuration.SCREENLAYOUT_SIZE_NORMAL -> "normal-"+getDensityBucket(context.resources)

            Configuration.SCREENLAYOUT_SIZE_LARGE -> "large-"+getDensityBucket(context.resources)

            Configuration.SCREENLAYOUT_SIZE_XLARGE -> "xlarge-"+getDensityBucket(context.resources)

            else -> ""
        }

        return size
    }
}
