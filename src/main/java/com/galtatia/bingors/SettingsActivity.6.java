package com.galtatia.bingors;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtatia.bingors.databinding.ActivitySettingsBinding;
import com.galtatia.bingors.databinding.DialogSelectvoiceBinding;
import com.galtatia.bingors.databinding.SettingsAutomaticoBinding;
import com.galtatia.bingors.databinding.SettingsVozBinding;
import com.google.android.material.slider.Slider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    private TextToSpeech tts;
    int positionVoice = 0;
    boolean bdevicelanguage = true;
    String tipoBingo,  miPais, miLocal, miVoz;
    Cursor cursor;
    Boolean bUsarVozGrabada = false;
    ActivitySettingsBinding binding;
    int ballstostop, valueSlider, valueSliderMin, valueSliderMax;
    boolean bAutomatico, bBingo80_ColorColumna, bCantarLetraBingo, bDe1En1, bRepetirNumero, bVoz;
    boolean bcambiadovalorslider = false;
    boolean bttsInit = false;

    /**
     * Listener for the seconds-between-balls slider. The number is drawn 25 px larger than the
     * label text, and the change is recorded in bcambiadovalorslider.
     */
    void _lambda$mostrarMenuv2$50$com_galtatia_bingors_SettingsActivity(SettingsAutomaticoBinding bindingauto,
            Slider slider, float value, boolean fromUser) {
        valueSlider = (int) value;
        String texto = String.format(Locale.getDefault(), "%s %d %s",
                getString(R.string.settings_automatic), valueSlider, getString(R.string.settings_seconds));
        SpannableString spannable = new SpannableString(texto);
        Utils.setFontSizeForPath(spannable, String.valueOf(valueSlider),
                (int) bindingauto.switchAutomatic2.getTextSize() + 25);
        bindingauto.switchAutomatic2.setText(spannable);
        bcambiadovalorslider = true;
    }

    /**
     * Listener for the balls-before-stopping slider. Unlike the seconds slider, it does not set
     * bcambiadovalorslider.
     */
    void _lambda$mostrarMenuv2$51$com_galtatia_bingors_SettingsActivity(SettingsAutomaticoBinding bindingauto,
            Slider slider, float value, boolean fromUser) {
        ballstostop = (int) value;
        String texto = String.format(Locale.getDefault(), "%s %d %s",
                getString(R.string.settings_stopgame), ballstostop, getString(R.string.settings_stopgameball));
        SpannableString spannable = new SpannableString(texto);
        Utils.setFontSizeForPath(spannable, String.valueOf(ballstostop),
                (int) bindingauto.switchparar.getTextSize() + 25);
        bindingauto.switchparar.setText(spannable);
    }

    /**
     * Highlights a single-text option with contrasting text and scrolls it to the top only if it
     * is not already visible.
     */
    public void seleccionarOpcion(TextView view) {
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
        view.setTextColor(Utils.getContrastColor(ContextCompat.getColor(this, R.color.default_number_background)));
        if (!isViewVisible(view)) {
            scrollToViewTop(binding.scrollviewOpciones, view);
        }
    }

    /**
     * Only direct TextView children are recolored; nested views keep their colors.
     */
    public void seleccionarOpcionll(LinearLayout layout) {
        layout.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
        if (!isViewVisible(layout)) {
            scrollToViewTop(binding.scrollviewOpciones, layout);
        }
        // Highlight every text child of the selected option
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i) instanceof TextView) {
                TextView hijo = (TextView) layout.getChildAt(i);
                hijo.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
                hijo.setTextColor(Utils.getContrastColor(ContextCompat.getColor(this, R.color.default_number_background)));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ad container is hidden only when Utils.leerDevice returns 1.
        binding.adViewContainer.setVisibility(Utils.leerDevice(this) == 1 ? View.GONE : View.VISIBLE);
    }

    // Computes the minimum seconds between balls depending on the game type and voice options
    private void ajustarsegundosv3() {
        if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo30")) {
            valueSliderMin = bVoz ? 3 : 2;
            // Only synthesized speech adds time; a recorded voice keeps the base of 3 (voice) or 2
            // (silent).
            if (bAutomatico && bVoz && !bUsarVozGrabada) {
                valueSliderMin = valueSliderMin + (bRepetirNumero ? 2 : 0) + (bDe1En1 ? 2 : 0);
            }
        }
        if (tipoBingo.equals("Bingo75")) {
            valueSliderMin = bVoz ? 3 : 2;
            if (bAutomatico) {
                if (bVoz && !bUsarVozGrabada) {
                    if (bRepetirNumero) {
                        valueSliderMin += 3;
                    }
                    if (bDe1En1) {
                        valueSliderMin += 2;
                    }
                    // The letter costs an extra second only when numbers are also read one by one.
                    if (bCantarLetraBingo && bDe1En1) {
                        valueSliderMin++;
                    }
                } else if (bVoz) {
                    valueSliderMin = 3;
                }
            }
        }
        if (tipoBingo.equals("Bingo80")) {
            valueSliderMin = bVoz ? 3 : 2;
            if (bAutomatico) {
                if (bVoz && !bUsarVozGrabada) {
                    if (bBingo80_ColorColumna) {
                        valueSliderMin++;
                    }
                    if (bRepetirNumero) {
                        // Repeating takes one more second when the column color is spoken too.
                        // Example: 3 + 1 + 3 + 2 = 9 with color, repeat and one by one.
                        valueSliderMin += bBingo80_ColorColumna ? 3 : 2;
                    }
                    if (bDe1En1) {
                        valueSliderMin += 2;
                    }
                } else if (bVoz) {
                    // With a recorded voice the minimum is 4 if the column color is spoken,
                    // otherwise 3.
                    valueSliderMin = (bBingo80_ColorColumna ? 1 : 0) + 3;
                }
            }
        }
        // If tipoBingo matches none of the types above, valueSliderMin keeps its previous value.
        valueSliderMax = 40;
        // Raising the minimum pulls the current value up, so the slider never holds a value below
        // its range.
        if (valueSlider < valueSliderMin) {
            valueSlider = valueSliderMin;
        }
        if (valueSlider > 40) {
            valueSlider = 40;
        }
    }

    public void scrollToViewTop(ScrollView scrollView, View view) {
        // Posting defers the scroll until pending layout has run, so getTop() gives the view's
        // laid-out position.
        scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, view.getTop()), 0L);
    }

    /**
     * This does nothing unless the view's layout params support margins.
     */
    private void setMargins(View view, int startMargin, int topMargin, int endMargin, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(startMargin, topMargin, endMargin, bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * Gestiona la inicialización del objeto Text-To-Speech para configurar el idioma
     * del motor de síntesis de voz.
     *
     * @param status El estado de la inicialización del Text-To-Speech Engine.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // bttsInit becomes true only after a successful engine start.
            bttsInit = true;


            BingorsDatabaseHelper dbHelper = new BingorsDatabaseHelper(this);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // Row _id=1 of the table named by tipoBingo holds the voice settings for that game
            // type.
            String query = "select * from " + tipoBingo + " where _id=1";

            try (Cursor cursor = db.rawQuery(query, null)) {
                cursor.moveToFirst();

                // Get the values for each column
                int column1Index = cursor.getColumnIndex("bvozdispositivo");
                int column2Index = cursor.getColumnIndex("pais");
                int column3Index = cursor.getColumnIndex("local");
                int column4Index = cursor.getColumnIndex("voz");

                bdevicelanguage = cursor.getInt(column1Index) == 1;
                miPais = cursor.getString(column2Index);
                miLocal = cursor.getString(column3Index);
                miVoz = cursor.getString(column4Index);
            }
            db.close();

            // A non-empty miPais marks a chosen voice, but the language itself comes from miLocal.
            if (!TextUtils.isEmpty(miPais)) {
                Locale miLenguaje = Locale.forLanguageTag(miLocal);
                int resultado = tts.setLanguage(miLenguaje);
                // Fallback order: stored locale, then device locale, then Spanish (Spain) for
                // Spain's languages or US English for all others.
                if (resultado == TextToSpeech.LANG_MISSING_DATA || resultado == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Language " + miPais + " not supported", Toast.LENGTH_SHORT)
                            .show();
                    resultado = tts.setLanguage(Locale.getDefault());
                    if (resultado == TextToSpeech.LANG_MISSING_DATA || resultado == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getApplicationContext(), "TextToSpeech Language " + Locale.getDefault() + " not supported", Toast.LENGTH_SHORT)
                                .show();
                        switch (Locale.getDefault().getLanguage()) {
                            case "es":
                            case "ca":
                            case "eu":
                            case "an":
                            case "gl":
                                // Uses the three-letter language code for Spanish with country
                                // Spain.
                                Locale loc = new Locale("spa", "ES");
                                tts.setLanguage(loc);
                                break;

                            default:
                                Locale loc2 = Locale.US;
                                tts.setLanguage(loc2);
                                break;
                        }

                        tts.getVoice().getLocale().toString();
                        tts.getVoice().getLocale().getCountry();

                    }
                }
            } else {
                // There is not selected voice, set locale language
                int result = tts.setLanguage(Locale.getDefault());

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Language " + Locale.getDefault() + " not supported", Toast.LENGTH_SHORT)
                            .show();
                    switch (Locale.getDefault().getLanguage()) {
                        case "es":
                        case "ca":
                        case "eu":
                        case "an":
                        case "gl":
                            Locale loc = new Locale("spa", "ES");
                            tts.setLanguage(loc);
                            break;

                        default:
                            tts.setLanguage(Locale.US);
                            break;
                    }

                    tts.getVoice().getLocale().toString();
                    tts.getVoice().getLocale().getCountry();

                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Muestra un cuadro de diálogo que permite seleccionar una voz desde una lista de voces disponibles.
     *
     * @param bindingvoz El enlace de vista para la actividad de configuración de voz.
     */

    private void selectVoice(SettingsVozBinding bindingvoz) {

        final Dialog dialog = new Dialog(this);
        DialogSelectvoiceBinding bindingdialog = DialogSelectvoiceBinding.inflate(getLayoutInflater());

        dialog.setContentView(bindingdialog.getRoot());

        bindingdialog.rvVoiceSelect.setLayoutManager(new LinearLayoutManager(this));

        // Populate the list of voices
        List<Voz> misvoces = devuelveVoces();
        if (misvoces != null) {
            VozAdapter vozAdapter = new VozAdapter(this, misvoces);
            bindingdialog.rvVoiceSelect.setAdapter(vozAdapter);

            // positionVoice becomes the index of the first voice whose label equals miPais; with
            // no match it keeps its previous value.
            int i = -1;
            for (Voz item : misvoces) {
                i++;
                if (item.getCountry().equals(miPais)) {
                    positionVoice = i;
                    break;
                }
            }

            // Scroll to the current selection
            bindingdialog.rvVoiceSelect.scrollToPosition(positionVoice);

            // Set the onItemClick listener for the adapter
            VozAdapter.setOnItemClickListener(new VozAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v) {
                    positionVoice = position;
                    // Stored with hyphens so Locale.forLanguageTag in onInit can parse it, e.g.
                    // "en_US" becomes "en-US".
                    String mylocalecode = misvoces.get(position).getLocalecode().replace("_", "-");
                    bdevicelanguage = false;

                    BingorsDatabaseHelper dbHelper = new BingorsDatabaseHelper(SettingsActivity.this);
                    SQLiteDatabase db = dbHelper.getReadableDatabase();
                    // bdevicelanguage was just set to false, so 0 is always stored here.
                    dbHelper.updateVoz(db, tipoBingo, misvoces.get(position).getCountry(), mylocalecode,
                            misvoces.get(position).getVoice(), (bdevicelanguage ? 1 : 0));
                    db.close();

                    bindingvoz.radioButtonLanguage.setText(misvoces.get(position).getCountry());
                    miPais = misvoces.get(position).getCountry();
                    bindingvoz.imageButtonPrueba.setEnabled(!TextUtils.isEmpty(miPais));

                    if (!TextUtils.isEmpty(miPais)) {
                        bindingvoz.imageButtonPrueba.setEnabled(true);
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    } else {
                        bindingvoz.imageButtonPrueba.setEnabled(false);
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey);
                    }

                    bindingvoz.imageButtonPrueba.setEnabled(!TextUtils.isEmpty(miPais));

                    // The icon shown in the end depends only on the theme, replacing the one set
                    // just above.
                    if (Utils.isDarkMode(SettingsActivity.this)) {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
                    } else {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_black_24);
                    }

                    dialog.dismiss();
                }

                @Override
                public void onItemLongClick(int position, View v) {

                }
            });

            dialog.show();
        } else {
            // A null list means reading the voices threw, so the device language is forced and the
            // specific-voice option is disabled.
            int fsize = (int) getResources().getDimension(R.dimen.alert_text_size);

            Utils.mostrarAlertaIdioma(SettingsActivity.this, getResources().getString(R.string.settings_no_voces), fsize );
            bindingvoz.radioButtonLanguageDevice.setChecked(true);
            bindingvoz.radioButtonLanguage.setEnabled(false);

            bindingvoz.imageButtonPrueba.setEnabled(true);

            if (Utils.isDarkMode(SettingsActivity.this)) {
                bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
            } else {
                bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_black_24);
            }
        }
    }

    /**
     * Devuelve una lista de objetos Voz que contienen información sobre las voces disponibles para el Text-to-Speech.
     *
     * @return Una lista de objetos Voz que contienen información sobre las voces disponibles para el Text-to-Speech,
     * o null si ocurre una excepción durante la recuperación de información sobre la voz.
     */

    private ArrayList<Voz> devuelveVoces() {
        // On any exception this returns null, not an empty list, and selectVoice checks for that.
        List<String> salida = new ArrayList<>();
        ArrayList<Voz> salidaescape = new ArrayList<>();

        try {

            for (Voice tmpVoice : tts.getVoices()) {
                // Each entry is "display name,locale,voice name", e.g. "English (United
                // States),en_US,name"; it is split on commas below.
                salida.add(
                        (!TextUtils.isEmpty(tmpVoice.getLocale().getDisplayCountry())
                                ? tmpVoice.getLocale().getDisplayLanguage() + " (" + tmpVoice.getLocale().getDisplayCountry() + ")"
                                : tmpVoice.getLocale().getDisplayLanguage()) + "," + tmpVoice.getLocale().toString() + "," + tmpVoice.getName()
                );
            }

            // Case-insensitive sorting puts equal display names next to each other, so the loop
            // below can count runs.
            Collections.sort(salida, String::compareToIgnoreCase);

            // numreg counts how many times the current display name has appeared so far in the
            // sorted list.
            String valor = "NULL";
            int numreg = 0;

            // Number voices that share the same display name
            for (String reg : salida) {
                String[] listaseparaelemento = reg.split(",");
                if (listaseparaelemento[0].equals(valor))
                    numreg++;
                else {
                    valor = listaseparaelemento[0];
                    numreg = 1;
                }
                // Three voices labelled "Español (España)" become "Español (España) (#1)", "(#2)"
                // and "(#3)".
                salidaescape.add(new Voz(listaseparaelemento[0] + " (#" + numreg + ")",listaseparaelemento[1],listaseparaelemento[2]));
            }

        } catch (Exception e) {
            // Maneja excepciones relacionadas con la recuperación de información sobre la voz
            e.printStackTrace();
            return null;
        }

        return salidaescape;
    }
}
