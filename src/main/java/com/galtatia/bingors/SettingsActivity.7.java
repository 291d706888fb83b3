package com.galtatia.bingors;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galtatia.bingors.databinding.ActivitySettingsBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    public List<VozGrabadaClass> listvocesGrabadas = new ArrayList<>();
    String tipoBingo, miPais, miVoz, miLocal;
    boolean bUsarAjudeClasico = false, bUsarAjudeTodos = false;
    String nombreVozGlobal = "";
    Boolean bUsarVozGrabada = false;
    private TextToSpeech tts;
    boolean bdevicelanguage = true;
    ActivitySettingsBinding binding;
    int altura_banner=0;


    /**
     * Picks the TextToSpeech language. With bdevicelanguage it tries the device locale; otherwise
     * it tries the saved tag in miLocal, but only when miPais is non-empty. If a locale is missing
     * or unsupported, it falls back to Spanish for es, ca, an, eu and gl, and to US English for
     * anything else, and then tells the user. Only an accepted locale plays the sample.
     */
    private void compruebaTTS() {
        if (bdevicelanguage) {
            int result = tts.setLanguage(Locale.getDefault());
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                String aviso = "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported.\n\n";
                switch (Locale.getDefault().getLanguage()) {
                    case "es":
                    case "ca":
                    case "an":
                    case "eu":
                    case "gl":
                        Locale locSpanish = new Locale("spa", "ES");
                        tts.setLanguage(locSpanish);
                        aviso += "TextToSpeech Language now is set to Spanish.";
                        break;
                    default:
                        tts.setLanguage(Locale.US);
                        aviso += "TextToSpeech Language now is set to English.";
                        break;
                }
                int alertDialogSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                Utils.mostrarAlertaIdioma(SettingsActivity.this,aviso,alertDialogSize);
            } else {
                // Speaks "26" as an audible sample, then queues 400 ms of silence after it.
                tts.speak("26", TextToSpeech.QUEUE_ADD, null, null);
                tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);
            }
        } else {
            if (!TextUtils.isEmpty(miPais)) {
                Locale locSpanish = Locale.forLanguageTag(miLocal);
                int result = tts.setLanguage(locSpanish);
                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    // The saved locale was rejected, so this falls back to the device locale. If
                    // the device locale is accepted, nothing is spoken and no alert is shown.
                    String aviso = "";
                    Locale.getDefault().getDisplayName();
                    result = tts.setLanguage(Locale.getDefault());
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        aviso = "TextToSpeech Language " + Locale.getDefault().getDisplayName() + " not supported.\n\n";
                        switch (Locale.getDefault().getLanguage()) {
                            case "es":
                            case "ca":
                            case "an":
                            case "eu":
                            case "gl":
                                Locale locSpanish2 = new Locale("spa", "ES");
                                tts.setLanguage(locSpanish2);
                                aviso += "TextToSpeech Language now is set to Spanish.";
                                break;
                            default:
                                tts.setLanguage(Locale.US);
                                aviso += "TextToSpeech Language now is set to English.";
                                break;
                        }
                        int alertDialogSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                        Utils.mostrarAlertaIdioma(SettingsActivity.this,aviso,alertDialogSize);
                    }
                } else {
                    // Builds the voice from the locale parsed from miLocal, whatever its language,
                    // with the saved voice name miVoz. 400 is Voice.QUALITY_HIGH; no network is
                    // required and no features are passed.
                    Voice voz2 = new Voice(miVoz, locSpanish, 400, 1, false, null);
                    tts.setVoice(voz2);
                    tts.speak("26", TextToSpeech.QUEUE_ADD, null, null);
                    tts.playSilentUtterance(400, TextToSpeech.QUEUE_ADD, null);
                }
            }
        }
    }
    @Override
    protected void onDestroy() {
        // tts is null when the engine was never created. stop drops queued speech, and shutdown
        // releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        SharedPreferences configura = getSharedPreferences("BingoRS", Context.MODE_PRIVATE);
        // Saves the banner container height only when it differs from altura_banner, so unchanged
        // heights cause no write. This runs before super.onDestroy, while the binding's views are
        // still in place.
        if (binding.adViewContainer.getHeight()!=altura_banner){
            SharedPreferences.Editor editor = configura.edit();
            editor.putInt("altura_banner", binding.adViewContainer.getHeight());
            editor.apply();
        }

        super.onDestroy();
    }
    /**
     * True only when the whole view lies strictly inside the visible scroll area, so a view
     * touching an edge counts as hidden. getY is relative to the parent, so the view's parent must
     * be the scroll view's content. Example: scrolled to 300 with height 800 gives 300..1100; a
     * view at 400 with height 200 (400..600) is visible.
     */
    private boolean isViewVisible(View view) {
        Rect scrollBounds = new Rect();
        binding.scrollviewOpciones.getDrawingRect(scrollBounds);

        float top = view.getY();
        float bottom = top + view.getHeight();

        return scrollBounds.top < top && scrollBounds.bottom > bottom;
    }
    /**
     * Returns the two labels for a color picker of the given kind, followed by "T1" and "T2", so a
     * known kind yields four entries. An unknown kind yields only "T1" and "T2". Single-label
     * kinds pad the second slot with " ", except patronpanel, which uses "".
     */
    private ArrayList<String> devuelveTextoColorPicker(String tipo) {
        ArrayList<String> devuelve = new ArrayList<>();

        switch (tipo) {
            case "panelclasico":
            case "panelclasico80":
                devuelve.add(getResources().getString(R.string.settings_color_panel));
                devuelve.add(" ");
                break;
            case "paneltodos":
            case "paneltodos80":
                devuelve.add(getResources().getString(R.string.settings_color_panel_all_numbers));
                devuelve.add(" ");
                break;
            case "cantadotodos":
            case "cantadoclasico":
                // When the default locale's country is "EN", the two labels swap order.
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                    devuelve.add(getResources().getString(R.string.settings_color_number));
                } else {
                    devuelve.add(getResources().getString(R.string.settings_color_number));
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                }
                break;
            case "bola":
                devuelve.add(getResources().getString(R.string.settings_color_ball));
                devuelve.add(getResources().getString(R.string.settings_color_number));
                break;
            case "ultimos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                    devuelve.add(getResources().getString(R.string.settings_color_text));
                } else {
                    devuelve.add(getResources().getString(R.string.settings_color_text));
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                }
                break;
            case "50a74":
                devuelve.add(getResources().getString(R.string.settings_color_yellow_90));
                devuelve.add(getResources().getString(R.string.settings_color_text));
                break;
            case "75a90":
                devuelve.add(getResources().getString(R.string.settings_color_red_90));
                devuelve.add(getResources().getString(R.string.settings_color_text));
                break;
            case "1a49":
                devuelve.add(getResources().getString(R.string.settings_color_green_90));
                devuelve.add(getResources().getString(R.string.settings_color_text));
                break;
            case "bkgbola":
                devuelve.add(getResources().getString(R.string.settings_color_ball));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkg50a74":
                devuelve.add(getResources().getString(R.string.settings_color_yellow_90));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkg75a90":
                devuelve.add(getResources().getString(R.string.settings_color_red_90));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkg1a49":
                devuelve.add(getResources().getString(R.string.settings_color_green_90));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                break;
            case "bkgcantadoclasico":
            case "bkgcantadotodos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_color_called));
                }
                break;
            case "bkgnocantadoclasico":
            case "bkgnocantadotodos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_no_called));
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_color_no_called));
                }
                break;
            case "bkgultimos":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.lastnumbers));
                }
                break;
            case "bkgprogressbar":
                if (Locale.getDefault().getCountry().equals("EN")) {
                    devuelve.add(getResources().getString(R.string.settings_color_bar).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                } else {
                    devuelve.add(getResources().getString(R.string.settings_visualeffectsbk).toUpperCase());
                    devuelve.add(getResources().getString(R.string.settings_color_bar).toUpperCase());
                }
                break;
            case "progressbar":
                devuelve.add(getResources().getString(R.string.settings_color_bar).toUpperCase());
                devuelve.add(" ");
                break;
            case "nocantadotodos":
                devuelve.add(getResources().getString(R.string.settings_color_no_called));
                devuelve.add(" ");
                break;
            case "patroncentral":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_center));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk));
                break;
            case "patronmarcado":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_marked));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk));
                break;
            case "patronlibre":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_free));
                devuelve.add(getResources().getString(R.string.settings_visualeffectsbk));
                break;
            case "patronpanel":
                devuelve.add(getResources().getString(R.string.settings_color_pattern_panel));
                devuelve.add("");
                break;
        }
        devuelve.add("T1");
        devuelve.add("T2");
        return devuelve;
    }
    /**
     * Deletes children before the directory itself, because a directory must be empty to be
     * deleted. requireNonNull throws if listFiles returns null, for example on an unreadable
     * directory. The result of delete is not checked.
     */
    void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }
    // --- Funciones del alerta genérica

    private void alertaGenerica(String msg, Boolean bvoz) {
        // Shows a dialog that can only be closed with OK. With bvoz set, OK also turns the
        // recorded-voice option off. The switch stays enabled only while recorded voices exist.
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(SettingsActivity.this);
        builder.setTitle(R.string.app_name);
        builder.setIcon(R.drawable.bola26v2);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, id) -> {
                            if (bvoz) {
                                binding.switchUsarVozGrabada.setChecked(false);
                                bUsarVozGrabada = false;
                                binding.switchUsarVozGrabada.setEnabled(
                                        !listvocesGrabadas.isEmpty());
                            }
                            dialog.cancel();
                        }
                );
        AlertDialog alert = builder.create();
        // On tablets, the message, button and title text are enlarged after the dialog is shown,
        // since its views exist only from then on.
        if (Utils.isTabletvg(this)) {
            alert.setOnShowListener(arg0 -> {
                TextView messageView = alert.findViewById(android.R.id.message);
                if (messageView != null) {
                    int alertDialogSize =
                            (int) getResources().getDimension(R.dimen.alert_text_size);
                    messageView.setTextSize(alertDialogSize);
                    alert.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextSize(alertDialogSize);
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextSize(alertDialogSize);
                }
                TextView titleView = alert.findViewById(R.id.alertTitle);
                if (titleView != null) {
                    int alertDialogSize =
                            (int) getResources().getDimension(R.dimen.alert_text_size);
                    titleView.setTextSize(alertDialogSize);
                }
            });
        }
        alert.show();
    }

    /**
     * Opens the recorded-voice screen for the current voice name and bingo type. The banner height
     * is saved first, in the same way as onDestroy.
     */
    private void lanzarVozGrabada() {
        SharedPreferences configura = getSharedPreferences("BingoRS", Context.MODE_PRIVATE);
        if (binding.adViewContainer.getHeight()!=altura_banner){
            SharedPreferences.Editor editor = configura.edit();
            editor.putInt("altura_banner", binding.adViewContainer.getHeight());
            editor.apply();
        }
        Intent intentVoz = new Intent(SettingsActivity.this, VozGrabada.class);
        intentVoz.putExtra("nombreVoz", nombreVozGlobal);
        intentVoz.putExtra("tipobingo", tipoBingo);
        // The ajude flags are passed only for Portuguese with Bingo75; in every other case both
        // are sent as "0". Values are the strings "1" or "0", not booleans.
        if (Locale.getDefault().getLanguage().equals("pt") && tipoBingo.equals("Bingo75")) {
            intentVoz.putExtra("bajudeclasico", bUsarAjudeClasico ? "1" : "0");
            intentVoz.putExtra("bajudetodos", bUsarAjudeTodos ? "1" : "0");
        } else {
            intentVoz.putExtra("bajudeclasico", "0");
            intentVoz.putExtra("bajudetodos", "0");
        }
        // The result comes back through CrearVozResultLauncher.
        CrearVozResultLauncher.launch(intentVoz);
    }

}
