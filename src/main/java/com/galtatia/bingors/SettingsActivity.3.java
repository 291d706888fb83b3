package com.galtatia.bingors;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import de.psdev.licensesdialog.LicensesDialog;
import java.util.ArrayList;

/**
 * Settings screen. The color fields start at 0 and change only when the color picker's positive
 * button is pressed.
 */
public class SettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener
{
    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    int color_fondo_no_called = 0;
    int color_texto_called = 0;
    int color_fondo_called = 0;
    int color_texto_all_no_called = 0;
    int color_fondo_all_no_called = 0;
    int color_texto_all_called = 0;
    int color_fondo_all_called = 0;
    int color_fondo_panel = 0;
    int color_fondo_panel_todos = 0;
    int color_texto_last = 0;
    int color_fondo_last = 0;
    int color_texto_ball = 0;
    int color_fondo_ball = 0;
    int color_texto_counter_green = 0;
    int color_fondo_counter_green = 0;
    int color_texto_counter_yellow = 0;
    int color_fondo_counter_yellow = 0;
    int color_texto_counter_red = 0;
    int color_fondo_counter_red = 0;
    int color_fondo_pattern_free = 0;
    int color_fondo_pattern_marked = 0;
    int color_fondo_pattern_center = 0;
    int color_fondo_pattern_panel = 0;
    int color_progressbar = 0;
    int color_progressbar_bkg = 0;

    //Launchers para abrir actividad y recoger un retorno de la misma
    ActivityResultLauncher<Intent> CompraResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Runs on return from the purchase screen; it re-applies the same leerDevice check
                // used for the remove-ads item, so the ad container hides as soon as that check
                // reports 1.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    // There are no request codes
                    binding.adViewContainer.setVisibility(Utils.leerDevice(this) == 1 ? View.GONE : View.VISIBLE);
                }
            });

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Computed for every item, though only the attributions, EULA and privacy pages use it.
        String defLanguage = detectarIdiomav2();
        int id = item.getItemId();
        if (id == android.R.id.home)
        {
            // Preferences are saved first; setResult has to come before finish for the caller to
            // receive RESULT_OK.
            grabarPreferencias();
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            finish();
            return true;
        }
        if (id == R.id.action_remove_ads)
        {
            // When leerDevice returns 1 the purchase screen is not opened and an informational
            // dialog is shown instead.
            if (Utils.leerDevice(this) == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(getResources().getString(R.string.comprar_ispremium_title));
                builder.setIcon(R.drawable.ic_baseline_warning_24);
                builder.setMessage(getResources().getString(R.string.comprar_ispremium))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.ok), (dialog, id2) -> {
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            else
            {
                // The purchase screen is opened only with an internet connection; otherwise a
                // dialog explains why nothing happens.
                if (!Utils.isInternetConnection(this)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getResources().getString(R.string.comprar_nodatos));
                    builder.setIcon(R.drawable.ic_baseline_warning_24);
                    builder.setMessage(getResources().getString(R.string.comprar_nointernet))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.ok), (dialog, id2) -> {
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                else {
                    Intent intent = new Intent(this, Iap.class);
                    // Started through CompraResultLauncher rather than startActivity so the ad
                    // visibility is refreshed when the purchase screen returns.
                    CompraResultLauncher.launch(intent);
                }
            }

            return true;
        }
        if (id == R.id.action_attributions)
        {
            Intent intent = new Intent(this, WebViewActivity.class);
            final Bundle bundle = new Bundle();

            // Any language other than "es" falls back to the English attributions page.
            if (!defLanguage.equals("es")) defLanguage ="en";
            bundle.putString("html", defLanguage + "_atribuciones.html");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_getcartones)
        {
            Intent intent = new Intent(this, descargacartonesrs.class);
            final Bundle bundle = new Bundle();
            // The flag travels as the string "1", not a boolean, so the receiving screen has to
            // read it as a string.
            bundle.putString("mostrarimprimir","1");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_licenses)
        {
            new LicensesDialog.Builder(this)
                    .setNotices(R.raw.notices)
                    .setTitle(getResources().getString(R.string.action_licenses))
                    .setCloseText(getResources().getString(R.string.action_close))
                    .build()
                    .show();
            return true;
        }

        if (id == R.id.action_eula)
        {
            Intent intent = new Intent(this, WebViewActivity.class);
            final Bundle bundle = new Bundle();

            // No fallback here: the EULA page is built straight from defLanguage, so a matching
            // file must exist for every code detectarIdiomav2 can return.
            bundle.putString("html", defLanguage + "_eula.html");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_privacy)
        {
            Intent intent = new Intent(this, WebViewActivity.class);
            final Bundle bundle = new Bundle();

            // Same as the EULA: the privacy page name uses defLanguage with no fallback.
            bundle.putString("html", defLanguage + "_privacidad.html");
            intent.putExtras(bundle);

            startActivity(intent);
            return true;
        }

        if (id == R.id.action_privacy_settings)
        {
            // Uses the application context, so the singleton does not hold a reference to this
            // activity.
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());

            // Show the privacy options form; report any form error
            googleMobileAdsConsentManager.showPrivacyOptionsForm(
                    this,
                    formError -> {
                        // A null formError means the form closed without error; a toast is shown
                        // only on failure.
                        if (formError != null) {
                            Toast.makeText(this, formError.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
            return true;
        }

        if (id == R.id.action_about)
        {
            Intent intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }

        // Items not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a color wheel for one setting; idobjeto picks which preview views are recolored and
     * which field keeps the color. obj1..obj3 are cast by idobjeto, so callers must pass the
     * matching types (TextView, ConstraintLayout or ProgressBar) or the cast throws
     * ClassCastException; slots a case never reads may be null.
     */
    private void mostrarColorPickerv5(int color, final String idobjeto,
                                      final Object obj1, final Object obj2, final Object obj3) {
        ArrayList<String> textos = devuelveTextoColorPicker(idobjeto);
        // devuelveTextoColorPicker must return at least two entries; the title is the choose
        // string, then entry 0, then entry 1, joined by single spaces.
        String title = getResources().getString(R.string.colorpicker_choose) + " " + textos.get(0) + " " + textos.get(1);

        ColorPickerDialogBuilder
                .with(this)
                .setTitle(title)
                .initialColor(color)
                .showAlphaSlider(false)
                .showLightnessSlider(true)
                .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                .density(14)
                .setOnColorSelectedListener(selectedColor -> {
                })
                .setPositiveButton(getResources().getString(R.string.colorpicker_ok), (dialog, selectedColor, allColors) -> {

                    // Apply the chosen color to the preview view(s) and remember it
                    switch (idobjeto) {
                        // There is no default branch: an unknown idobjeto leaves both the views
                        // and the color fields unchanged.
                        case "bkgcantadoclasico":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_called = selectedColor;
                            break;
                        case "bkgnocantadoclasico":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_no_called = selectedColor;
                            break;
                        case "bkgcantadotodos":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_all_called = selectedColor;
                            break;
                        case "bkgnocantadotodos":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_all_no_called = selectedColor;
                            break;
                        // panelclasico recolors two layouts and panelclasico80 only one, but both
                        // write the same field, so one stored color serves both previews.
                        case "panelclasico":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            ((ConstraintLayout) obj2).setBackgroundColor(selectedColor);
                            color_fondo_panel = selectedColor;
                            break;
                        case "panelclasico80":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            color_fondo_panel = selectedColor;
                            break;
                        // Same pairing as the clasico panels: both paneltodos ids share
                        // color_fondo_panel_todos.
                        case "paneltodos":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            ((ConstraintLayout) obj2).setBackgroundColor(selectedColor);
                            color_fondo_panel_todos = selectedColor;
                            break;
                        case "paneltodos80":
                            ((ConstraintLayout) obj1).setBackgroundColor(selectedColor);
                            color_fondo_panel_todos = selectedColor;
                            break;
                        case "bkgultimos":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_last = selectedColor;
                            break;
                        case "bola":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_ball = selectedColor;
                            break;
                        case "bkgbola":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_ball = selectedColor;
                            break;
                        case "cantadoclasico":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_called = selectedColor;
                            break;
                        case "cantadotodos":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_all_called = selectedColor;
                            break;
                        case "nocantadotodos":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_all_no_called = selectedColor;
                            break;
                        case "bkg1a49":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_counter_green = selectedColor;
                            break;
                        case "1a49":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_counter_green = selectedColor;
                            break;
                        case "bkg50a74":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_counter_yellow = selectedColor;
                            break;
                        case "50a74":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_counter_yellow = selectedColor;
                            break;
                        case "bkg75a90":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_counter_red = selectedColor;
                            break;
                        case "75a90":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_counter_red = selectedColor;
                            break;
                        case "ultimos":
                            ((TextView)obj1).setTextColor(selectedColor);
                            color_texto_last = selectedColor;
                            break;
                        case "patronmarcado":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_pattern_marked = selectedColor;
                            break;
                        case "patronlibre":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_pattern_free = selectedColor;
                            break;
                        case "patroncentral":
                            ((TextView)obj1).setBackgroundColor(selectedColor);
                            color_fondo_pattern_center = selectedColor;
                            break;
                        // The pattern panel color is shown on three layouts at once, all from one
                        // stored value.
                        case "patronpanel":
                            ((ConstraintLayout)obj1).setBackgroundColor(selectedColor);
                            ((ConstraintLayout)obj2).setBackgroundColor(selectedColor);
                            ((ConstraintLayout) obj3).setBackgroundColor(selectedColor);
                            color_fondo_pattern_panel = selectedColor;
                            break;
                        // The tint is a color filter on the progress drawable rather than a
                        // background, and SRC_ATOP keeps the drawable's shape. The label in obj2
                        // takes a contrasting color so it stays readable; only the bar color is
                        // stored.
                        case "progressbar":
                            ((ProgressBar)obj1).getProgressDrawable().setColorFilter(
                                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                            selectedColor,
                                            BlendModeCompat.SRC_ATOP
                                    )
                            );
                            ((TextView)obj2).setTextColor(Utils.getContrastColor(selectedColor));
                            color_progressbar = selectedColor;
                            break;
                        // Unlike the progressbar case, this colors the view background behind the
                        // drawable.
                        case "bkgprogressbar":
                            ((ProgressBar)obj1).setBackgroundColor(selectedColor);
                            color_progressbar_bkg = selectedColor;
                            break;
                    }
                })
                .setNegativeButton(getResources().getString(R.string.colorpicker_cancel), (dialog, which) -> {
                })
                .build()
                .show();
    }

}
