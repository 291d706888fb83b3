package com.galtatia.bingors;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtatia.bingors.databinding.ActivitySettingsBinding;
import com.galtatia.bingors.databinding.SettingsAdicionalesBinding;
import com.galtatia.bingors.databinding.SettingsAutomaticoBinding;
import com.galtatia.bingors.databinding.SettingsBolaBinding;
import com.galtatia.bingors.databinding.SettingsContadorBinding;
import com.galtatia.bingors.databinding.SettingsDefectoBinding;
import com.galtatia.bingors.databinding.SettingsPanelClasicoBinding;
import com.galtatia.bingors.databinding.SettingsPanelTodosBinding;
import com.galtatia.bingors.databinding.SettingsPatronesBinding;
import com.galtatia.bingors.databinding.SettingsQrBinding;
import com.galtatia.bingors.databinding.SettingsSonidoBinding;
import com.galtatia.bingors.databinding.SettingsTipojuego30Binding;
import com.galtatia.bingors.databinding.SettingsTipojuego75Binding;
import com.galtatia.bingors.databinding.SettingsTipojuego80Binding;
import com.galtatia.bingors.databinding.SettingsUltimosBinding;
import com.galtatia.bingors.databinding.SettingsVozBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Settings screen. Each menu entry rebuilds its own panel inside llcontainer through
 * mostrarMenuv2, and every control writes straight into a field of this activity. The TextToSpeech
 * init callback comes in through OnInitListener.
 */
public class SettingsActivity extends AppCompatActivity
        implements TextToSpeech.OnInitListener {
    ActivitySettingsBinding binding;
    Cursor cursor;
    String tipoBingo, miPais, miLocal, miVoz, sonidoempezamos, sonidocontinuamos, sonidolinea, sonidobingo, sonido2lineas,
            sonido3lineas, sonido4esquinas, sonidocentro, sonidocolumna, sonidodiagonal;
    int valueSliderMin, valueSliderMax, valueSlider, ballstostop;
    boolean bCantarLetraBingo, bScanQR, bBeepQR, bDe1En1, bRepetirNumero, bVoz, bSonidosAdicionales, bMostrarSegundos, bNumerosPanel,
            bAutomatico, bBingo30Linea,
            bBingo30Columna, bBingo30Diagonal, bBingo80_1linea, bBingo80_2lineas, bBingo80_3lineas,
            bBingo80_4esquinas, bBingo80_centro, bEfectosBingoTexto, bEfectosBingoFondo, bJuegoSoloBingo75,
            bEfectosBingoTextoTodos, bEfectosBingoFondoTodos, bContadorCreciente, bEfectosVisualesFondo,
            bEfectosVisualesTexto, bEfectosVisualesFondoTodos, bEfectosVisualesTextoTodos,
            bstopgameenabled, bballstostop, bBingo80_ColorColumna, bColorContador;
    ColorStateList oldColors, coloresMenu;
    public List<VozGrabadaClass> listvocesGrabadas  = new ArrayList<>();
    /**
     * Both arrays hold seven entries, and mostrarMenuv2 touches every element. All slots must be
     * filled before the first call, because a null element throws in the reset loops.
     */
    final TextView [] menu= new TextView[7];
    final LinearLayout[] menuLL= new LinearLayout[7];
    boolean bDefaultColors=true;
    boolean bNegrita=false;
    boolean bNegritaAll=true;

    /**
     * Packed ARGB colours, 0 until loaded or reset. While bDefaultColors is true the previews use
     * the colour resources, not these fields.
     */
    int color_fondo_no_called=0, color_texto_called=0, color_fondo_called=0, color_texto_all_no_called=0,
            color_fondo_all_no_called=0,color_texto_all_called = 0,color_fondo_all_called = 0,
            color_fondo_panel=0, color_fondo_panel_todos=0, color_texto_last=0, color_fondo_last=0,
            color_texto_ball=0, color_fondo_ball=0, color_texto_counter_green=0, color_fondo_counter_green = 0,
            color_texto_counter_yellow=0, color_fondo_counter_yellow = 0, color_texto_counter_red=0, color_fondo_counter_red = 0,
            color_fondo_pattern_free=0, color_fondo_pattern_marked = 0, color_fondo_pattern_center = 0, color_fondo_pattern_panel = 0,
            color_progressbar = 0, color_progressbar_bkg = 0;
    String ultimoMenu="sonido";
    /**
     * Compared with 0 and with the ball total of the current game type. Options that change the
     * game are editable only at those two values, before the first ball or once every ball is out.
     */
    int Contador=0;
    boolean bttsInit = false, bdevicelanguage=true;
    /**
     * Set in the automatic panel from tipoBingo: 90, 75, 80 or 30. Only Contador is compared
     * against it.
     */
    int maximobolasbingo=0;
    boolean bUsarAjudeClasico=false, bUsarAjudeTodos=false;
    /**
     * Name of the selected recorded voice, empty when none is selected. It is also the folder name
     * under files/voces.
     */
    String nombreVozGlobal="";
    /**
     * Starts as false and is unboxed in the enable checks of the sound panel.
     */
    Boolean bUsarVozGrabada=false;
    private VozGrabadaAdapter VocesGrabadasAdapterRecycler;


    // Muestra el panel de ajustes elegido en el menú y enlaza sus controles
    @SuppressLint("SetTextI18n")
    public void mostrarMenuv2(String menush){
        // Oculta el teclado
        View view = this.getCurrentFocus();
        // The keyboard is hidden because the panel holding the focused field is removed below.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        binding.scrollviewShow.setVisibility(View.VISIBLE);
        binding.clVocesGrabadas.setVisibility(View.GONE);

        binding.scrollviewShow.fullScroll(ScrollView.FOCUS_UP);
        // Each branch below adds exactly one panel to llcontainer. An unknown key leaves the
        // container empty. The panels are rebuilt from the activity fields on every call, so those
        // fields, not the views, carry the settings from one panel to the next.
        binding.llcontainer.removeAllViews(); //borro contenido

        // The scroll is repeated 40 ms later because the call above runs before the old panel is
        // removed and the new one is added and laid out.
        binding.scrollviewShow.postDelayed(() -> binding.scrollviewShow.fullScroll(ScrollView.FOCUS_UP), 40);

        ultimoMenu=menush;

        // Every item is reset to the unselected look before seleccionarOpcion or
        // seleccionarOpcionll marks the chosen one.
        for (TextView a : menu){
            a.setTextColor(coloresMenu);
            a.setBackgroundColor(Color.TRANSPARENT);
        }

        for (LinearLayout b : menuLL){
            b.setBackgroundColor(Color.TRANSPARENT);

            // Only direct TextView children of each group are reset.
            for (int x = 0; x < b.getChildCount(); x++){
                if(b.getChildAt(x) instanceof TextView){
                    ((TextView) b.getChildAt(x)).setBackgroundColor(Color.TRANSPARENT);
                    ((TextView) b.getChildAt(x)).setTextColor(coloresMenu);
                }
            }
        }

        if (ultimoMenu.equals("sonido")) {
            seleccionarOpcion(binding.textViewSonido);
            SettingsSonidoBinding bindingSonido=SettingsSonidoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingSonido.getRoot());

            // The letter switch is shown only for Bingo75, the colour switch only for Bingo80.
            if (tipoBingo.equals("Bingo90") ||  tipoBingo.equals("Bingo80") || tipoBingo.equals("Bingo30")) {
                bindingSonido.switchcantarletrabingo.setVisibility(View.GONE);

            }
            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75") || tipoBingo.equals("Bingo30")) {
                bindingSonido.switchCantarColor80.setVisibility(View.GONE);
            }

            bindingSonido.switchCantar.setChecked(bVoz);

            bindingSonido.switchSonidosAdicionales.setChecked(bSonidosAdicionales);
            // Extra sounds need speech on. Number by number and repeat also need the recorded
            // voice off.
            bindingSonido.switchSonidosAdicionales.setEnabled(bVoz);

            bindingSonido.switch1en1.setChecked(bDe1En1);
            bindingSonido.switch1en1.setEnabled(bVoz && !bUsarVozGrabada);
            bindingSonido.switchrepetir.setChecked(bRepetirNumero);

            bindingSonido.switchrepetir.setEnabled(bVoz && !bUsarVozGrabada);
            // The letter switch additionally needs number by number.
            bindingSonido.switchcantarletrabingo.setEnabled(bVoz && bDe1En1 && !bUsarVozGrabada);
            bindingSonido.switchcantarletrabingo.setChecked(bCantarLetraBingo);

            bindingSonido.switchCantarColor80.setChecked(bBingo80_ColorColumna);
            bindingSonido.switchCantarColor80.setEnabled(bVoz);

            // Portuguese only: the text follows bUsarAjudeTodos in the all-numbers panel mode,
            // otherwise bUsarAjudeClasico.
            if (Locale.getDefault().getLanguage().equals("pt")) {
                if (bNumerosPanel){
                    if (bUsarAjudeTodos){
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1_ajude));
                    }else{
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1));
                    }
                }else{
                    if (bUsarAjudeClasico){
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1_ajude));
                    }else{
                        bindingSonido.switchcantarletrabingo.setText(getString(R.string.settings_prefix_cantar1en1));
                    }
                }
            }

            // The general enables come first. When speech is on, the letter switch then follows
            // bDe1En1.
            bindingSonido.switchCantar.setOnClickListener(v -> {
                bVoz = bindingSonido.switchCantar.isChecked();

                bindingSonido.switchrepetir.setEnabled(bVoz && ! bUsarVozGrabada);
                bindingSonido.switch1en1.setEnabled(bVoz && !bUsarVozGrabada);
                bindingSonido.switchcantarletrabingo.setEnabled(bVoz && !bUsarVozGrabada);
                bindingSonido.switchSonidosAdicionales.setEnabled(bVoz);
                bindingSonido.switchCantarColor80.setEnabled(bVoz);
                if (bVoz) bindingSonido.switchcantarletrabingo.setEnabled(bDe1En1);
                // After each change to what is spoken, the speed hint appears and
                // ajustarsegundosv3 runs.
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
                ajustarsegundosv3();

            });

            bindingSonido.switchSonidosAdicionales.setOnClickListener(v -> {
                bSonidosAdicionales = bindingSonido.switchSonidosAdicionales.isChecked();
            });

            bindingSonido.switch1en1.setOnClickListener(v -> {
                bDe1En1 = bindingSonido.switch1en1.isChecked();
                // The letter switch follows only bDe1En1 here.
                bindingSonido.switchcantarletrabingo.setEnabled(bDe1En1);
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();

            });

            bindingSonido.switchcantarletrabingo.setOnClickListener(v -> {
                 bCantarLetraBingo = bindingSonido.switchcantarletrabingo.isChecked();
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();
            });

            bindingSonido.switchrepetir.setOnClickListener(v -> {
                bRepetirNumero = bindingSonido.switchrepetir.isChecked();
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();
            });

            bindingSonido.switchCantarColor80.setOnClickListener(v ->{
                bBingo80_ColorColumna = bindingSonido.switchCantarColor80.isChecked();
                bindingSonido.textViewCheckSpeed.setVisibility(View.VISIBLE);
               ajustarsegundosv3();
            } );

            // Opens the automatic panel, where the seconds slider is.
            bindingSonido.textViewCheckSpeed.setOnClickListener(v -> {
                mostrarMenuv2("automatico");
            });
        }

        if (ultimoMenu.equals("voz")) {
            seleccionarOpcion(binding.textViewVoz);
            SettingsVozBinding bindingvoz=SettingsVozBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingvoz.getRoot());

            // The two radios mirror bdevicelanguage. The language button is usable only when the
            // explicit language is chosen.
            bindingvoz.radioButtonLanguageDevice.setChecked(bdevicelanguage);
            bindingvoz.radioButtonLanguage.setChecked(!bdevicelanguage);
            bindingvoz.buttonIdioma.setEnabled(!bdevicelanguage);


            // Shows the stored language, or a prompt when none is stored.
            if (!TextUtils.isEmpty(miPais)){
                bindingvoz.radioButtonLanguage.setText(miPais);
            }else{
                bindingvoz.radioButtonLanguage.setText(getResources().getString(R.string.settings_choose_language));
            }

            // Ignored until bttsInit is true.
            bindingvoz.buttonIdioma.setOnClickListener(l -> {
                if (bttsInit) {
                    selectVoice(bindingvoz);
                }
            });

            bindingvoz.radioButtonLanguageDevice.setOnClickListener(v -> {

                bdevicelanguage = true;
                bindingvoz.buttonIdioma.setEnabled(!bindingvoz.radioButtonLanguageDevice.isChecked());
                bindingvoz.imageButtonPrueba.setEnabled(true);

                if (Utils.isDarkMode(this)) {
                    bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
                }else{
                    bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                }

            });

            bindingvoz.radioButtonLanguage.setOnClickListener(v -> {

                // An explicit language takes effect only if one is stored in miPais. Otherwise
                // bdevicelanguage keeps its value and the test button is disabled with the grey
                // icon.
                if (!TextUtils.isEmpty(miPais)) {
                    bdevicelanguage = false;
                    bindingvoz.imageButtonPrueba.setEnabled(true);

                    if (Utils.isDarkMode(this)) {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_white_24);
                    } else {
                        bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24);
                    }

                }else{
                    bindingvoz.imageButtonPrueba.setEnabled(false);
                    bindingvoz.imageButtonPrueba.setImageResource(R.drawable.ic_baseline_play_arrow_24_grey);
                }

                // The language button follows this radio.
                bindingvoz.buttonIdioma.setEnabled(bindingvoz.radioButtonLanguage.isChecked());

            });


            bindingvoz.textViewTest.setOnClickListener(l -> {
                if (bttsInit) {
                    SQLiteDatabase db = new BingorsDatabaseHelper(this).getReadableDatabase();

                    // Reads pais, local and voz back from the row with _id 1 so the test uses the
                    // stored voice. The table name is joined from tipoBingo, so tipoBingo must be
                    // a table name, and that row is expected to exist. The cursor is closed by
                    // try-with-resources and the database right after.
                    try (Cursor cursor = db.rawQuery("select * from " + tipoBingo + " where _id=1", null)) {
                        cursor.moveToFirst();

                        miPais = cursor.getString(cursor.getColumnIndex("pais"));
                        miLocal = cursor.getString(cursor.getColumnIndex("local"));
                        miVoz = cursor.getString(cursor.getColumnIndex("voz"));
                    }
                    db.close();

                    compruebaTTS();
                } else {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();

                }
            });


            bindingvoz.imageButtonPrueba.setOnClickListener(l -> {
                if (bttsInit) {
                    SQLiteDatabase db = new BingorsDatabaseHelper(this).getReadableDatabase();

                    // Same reload as the test text above, so both controls speak with the stored
                    // voice.
                    try (Cursor cursor = db.rawQuery("select * from " + tipoBingo + " where _id=1", null)) {
                        cursor.moveToFirst();

                        miPais = cursor.getString(cursor.getColumnIndex("pais"));
                        miLocal = cursor.getString(cursor.getColumnIndex("local"));
                        miVoz = cursor.getString(cursor.getColumnIndex("voz"));
                    }
                    db.close();

                    compruebaTTS();
                } else {
                    Toast.makeText(getApplicationContext(), "TextToSpeech Init failed", Toast.LENGTH_SHORT).show();

                }
            });


            bindingvoz.buttonAyuda.setOnClickListener(l -> {
                String str;
                // Catalan, Galician and Basque share the Spanish help page, e.g. "gl" opens
                // "es_voces.html". Any unlisted language gets "en_voces.html".
                switch (Locale.getDefault().getLanguage()) {
                    case "ca":
                    case "gl":
                    case "eu":
                    case "es": str = "es"; break;
                    case "fr": str = "fr"; break;
                    case "pt": str = "pt"; break;
                    case "it": str = "it"; break;
                    default: str = "en"; break;
                }

                Intent intent = new Intent(this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("html", str + "_voces.html");
                intent.putExtras(bundle);
                startActivity(intent);
            });

        }

        if (ultimoMenu.equals("vozgrabada")){
            // Recorded voices use clVocesGrabadas in place of the scrolling panel container.
            binding.scrollviewShow.setVisibility(View.GONE);
            binding.clVocesGrabadas.setVisibility(View.VISIBLE);
            seleccionarOpcion(binding.textViewVozGrabada);
            scrollToViewTop(binding.scrollviewOpciones, binding.textViewVozGrabada);

            BingorsDatabaseHelper db = new BingorsDatabaseHelper(this);
            SQLiteDatabase database = db.getReadableDatabase();

            // The list is reloaded each time this panel opens. Delete and edit are enabled only
            // when at least one voice exists.
            listvocesGrabadas = db.getAllVoices_v2("all");
            binding.ibDelete.setEnabled(!listvocesGrabadas.isEmpty());
            binding.ibEdit.setEnabled(!listvocesGrabadas.isEmpty());

            if (listvocesGrabadas.isEmpty()) {
                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp_grey);
                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp_grey);
            } else {
                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp);
                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp);
            }

            binding.rvVocesGrabadas.setLayoutManager(new LinearLayoutManager(this));
            VocesGrabadasAdapterRecycler = new VozGrabadaAdapter(this, listvocesGrabadas);

            binding.rvVocesGrabadas.setAdapter(VocesGrabadasAdapterRecycler);

            // Add stays disabled until a name is typed. The watcher below enables it.
            binding.ibAddVoice.setEnabled(false);
            binding.ibAddVoice.setImageResource(R.drawable.baseline_add_20sdp_grey);

            binding.rvVocesGrabadas.requestFocus();

            binding.switchUsarVozGrabada.setEnabled(!listvocesGrabadas.isEmpty());

            //Buscar posicion de la voz grabada  y enviarlo a la posicion y seleccionarlo
            if (!TextUtils.isEmpty(nombreVozGlobal)) {

                binding.switchUsarVozGrabada.setChecked(bUsarVozGrabada);
                int i;
                for (i = 0; i < listvocesGrabadas.size(); i++) {
                    if (listvocesGrabadas.get(i).nombreVoz.equals(nombreVozGlobal)) {
                        binding.rvVocesGrabadas.smoothScrollToPosition(i);
                        break;
                    }
                }

                // si no se encuentra la voz, se selecciona la primera
                if (i >= listvocesGrabadas.size()) {
                    i = 0;
                }

                int finalI = i;
                // The click waits 100 ms so the RecyclerView has laid out its rows. Before that,
                // findViewHolderForAdapterPosition returns null, requireNonNull throws, and the
                // catch only logs it. The same happens when the list is empty. By the time the
                // click runs, the listener set further down on the adapter is in place, so the
                // click updates nombreVozGlobal and the buttons.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    try {
                        Objects.requireNonNull(binding.rvVocesGrabadas.findViewHolderForAdapterPosition(finalI)).itemView.performClick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 100);

            } else {
                binding.switchUsarVozGrabada.setEnabled(false);
                binding.ibDelete.setEnabled(false);
                binding.ibEdit.setEnabled(false);
                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp_grey);
                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp_grey);
            }

            binding.switchUsarVozGrabada.setOnClickListener(v -> {
                bUsarVozGrabada = binding.switchUsarVozGrabada.isChecked();
            });

            // The typed name becomes a folder name, so this filter drops the characters listed
            // here. Only the last character of the incoming text is checked. "voz*" becomes "voz",
            // and a lone "/" becomes "" and is discarded. "a/b" passes unchanged.
            InputFilter EMOJI_FILTER = (source, start, end, dest, dstart, dend) -> {
                // handle user deleting a character:
                if (source.length() < 1) return null;

                // utiliza el último caracter introducido
                if( "?:\"*|/\\<> ".indexOf(source.charAt(source.length() - 1)) > -1 ) {

                    if (source.length() == 1 ) {
                        // la entrada es solo ese caracter y se descarta
                        return "";
                    } else {
                        return source.subSequence(0, source.length() - 1);
                    }
                }

                return null;
            };

            // The 15-character limit runs after the character filter, in array order.
            InputFilter lengthFilter = new InputFilter.LengthFilter(15);

            binding.etNombrevoz.setFilters(new InputFilter[]{EMOJI_FILTER, lengthFilter});

            binding.etNombrevoz.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Add is enabled exactly when the field has text. Clearing the field after a
                    // voice is created disables it again.
                    if (TextUtils.isEmpty(s.toString())) {
                        binding.ibAddVoice.setEnabled(false);
                        binding.ibAddVoice.setImageResource(R.drawable.baseline_add_20sdp_grey);
                    } else {
                        binding.ibAddVoice.setEnabled(true);
                        binding.ibAddVoice.setImageResource(R.drawable.baseline_add_20sdp);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            binding.ibAddVoice.setOnClickListener(v -> {
                String voz = binding.etNombrevoz.getText().toString();

                // A name that already exists is rejected, with [VOZ] in the message replaced by
                // the name.
                if (db.existeVoz(database, "all", voz)){
                    alertaGenerica(getResources().getString(R.string.settings_voice_exist).replace("[VOZ]", voz), false);
                }else {

                    // Set before lanzarVozGrabada so it works on the new voice.
                    nombreVozGlobal = voz;
                    String f = getApplicationContext().getFilesDir().getPath();
                    File filed = new File(f);
                    String carpeta = f + "/voces";
                    File file = new File(carpeta);
                    // Creates files/voces and then files/voces/<voz>. Folders that already exist
                    // are kept.
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    carpeta = f + "/voces/" + voz;
                    file = new File(carpeta);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    // The database row is written after the folder exists.
                    db.crearVoz(database, "all", voz);
                    binding.etNombrevoz.setText("");

                    lanzarVozGrabada();
                }
            });

            binding.ibEdit.setOnClickListener(v -> {
                // Edit and delete need a selected voice.
                if (!TextUtils.isEmpty(nombreVozGlobal)) {
                    lanzarVozGrabada();
                } else {
                    alertaGenerica(getResources().getString(R.string.settings_voice_empty_delete_edit), true);
                }
            });

            binding.ibDelete.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(nombreVozGlobal)) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.app_name);
                    builder.setIcon(R.drawable.bola26v2);
                    builder.setMessage(getResources().getString(R.string.settings_voice_delete).replace("[VOZ]", nombreVozGlobal))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
                                // Removes the voice folder and its contents, then the database
                                // row, then reloads the list.
                                String f = getApplicationContext().getFilesDir().getPath();
                                String carpeta = f + "/voces/" + nombreVozGlobal;
                                Log.i("borrando", carpeta);
                                File file = new File(carpeta);
                                deleteRecursive(file);

                                db.borrarVoz(database, "all", nombreVozGlobal);

                                listvocesGrabadas = db.getAllVoices_v2("all");
                                // A new adapter is built on the reloaded list instead of updating
                                // the old one.
                                VocesGrabadasAdapterRecycler = new VozGrabadaAdapter(this,listvocesGrabadas);

                                binding.rvVocesGrabadas.setAdapter(VocesGrabadasAdapterRecycler);
                                VocesGrabadasAdapterRecycler.notifyDataSetChanged();

                                // The toast reads nombreVozGlobal before it is cleared below.
                                Toast.makeText(getApplicationContext(),
                                        getResources().getString(R.string.settings_voice_deleted).replace("[VOZ]", nombreVozGlobal),
                                        Toast.LENGTH_SHORT).show();

                                nombreVozGlobal = "";

                                // After a delete nothing is selected, so recorded-voice use is
                                // switched off and its controls are disabled.
                                binding.switchUsarVozGrabada.setChecked(false);
                                bUsarVozGrabada = false;
                                binding.switchUsarVozGrabada.setEnabled(false);

                                binding.ibDelete.setEnabled(false);
                                binding.ibEdit.setEnabled(false);
                                binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp_grey);
                                binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp_grey);
                            })
                            .setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> dialog.cancel());

                    AlertDialog alert = builder.create();

                    //si es una tablet
                    if (Utils.isTabletvg(this)) {
                        // The message, title and buttons exist only once the dialog is shown, so
                        // the tablet text sizes are set in the show listener.
                        alert.setOnShowListener(dialog -> {
                            TextView Message = alert.findViewById(android.R.id.message);
                            if (Message != null) {
                                int iNewTextSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                                int iNewButtonSize = (int) getResources().getDimension(R.dimen.alert_button_text_size);
                                Message.setTextSize(iNewTextSize);
                                alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(iNewButtonSize);
                                alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(iNewButtonSize);
                            }

                            TextView titulo = alert.findViewById(R.id.alertTitle);
                            if (titulo != null) {
                                int iNewTextSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                                titulo.setTextSize(iNewTextSize);
                            }


                        });

                    }

                    alert.show();
                } else {

                    alertaGenerica(getResources().getString(R.string.settings_voice_empty_delete_edit), false);
                }
            });

            // Only onClick acts: it records the chosen voice and enables the switch, delete and
            // edit.
            VocesGrabadasAdapterRecycler.setOnItemClickListener(new VozGrabadaAdapter.ClickListener() {
                @Override
                public void onItemClick(int position, View v, String tipo) {
                }

                @Override
                public void onItemLongClick(int position, View v) {
                }

                @Override
                public void onClick(int position, VozGrabadaClass vgc) {

                    nombreVozGlobal = vgc.getNombreVoz();
                    binding.switchUsarVozGrabada.setEnabled(true);
                    binding.ibDelete.setEnabled(true);
                    binding.ibEdit.setEnabled(true);
                    binding.ibDelete.setImageResource(R.drawable.ic_baseline_delete_20sdp);
                    binding.ibEdit.setImageResource(R.drawable.baseline_edit_20sdp);

                }
            });

        }

        if (ultimoMenu.equals("adicionales")) {
            seleccionarOpcion(binding.textViewSonidosAdicionales);

            SettingsAdicionalesBinding bindingadicionales=SettingsAdicionalesBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingadicionales.getRoot());

            // Bingo90 and Bingo75 keep only start, continue, line and bingo, and the bingo field
            // gets the bottom margin as the last one shown.
            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75")) {
                bindingadicionales.til2lineas.setVisibility(View.GONE);
                bindingadicionales.til3lineas.setVisibility(View.GONE);
                bindingadicionales.til4esquinas.setVisibility(View.GONE);
                bindingadicionales.tilCentro.setVisibility(View.GONE);
                bindingadicionales.tilColumna.setVisibility(View.GONE);
                bindingadicionales.tilDiagonal.setVisibility(View.GONE);
                // The side margins are 10 dp converted to px. The bottom value of 50 is passed as
                // is.
                setMargins(bindingadicionales.tilBingo, (int) Utils.pxFromDp(this, 10), 0, (int) Utils.pxFromDp(this, 10), 50);
            }

            // Bingo80 shows every field, with diagonal last.
            if (tipoBingo.equals("Bingo80")) {
                setMargins(bindingadicionales.tilDiagonal, (int) Utils.pxFromDp(this, 10), 0, (int) Utils.pxFromDp(this, 10), 50);
            }

            // Bingo30 keeps column and diagonal, and diagonal is last.
            if (tipoBingo.equals("Bingo30")) {
                bindingadicionales.til2lineas.setVisibility(View.GONE);
                bindingadicionales.til3lineas.setVisibility(View.GONE);
                bindingadicionales.til4esquinas.setVisibility(View.GONE);
                bindingadicionales.tilCentro.setVisibility(View.GONE);
                setMargins(bindingadicionales.tilDiagonal, (int) Utils.pxFromDp(this, 10), 0, (int) Utils.pxFromDp(this, 10), 50);
            }

            // The fields are filled before the watchers are attached, so the initial text does not
            // fire them.
            bindingadicionales.etEmpezamos.setText(sonidoempezamos);
            bindingadicionales.etContinuamos.setText(sonidocontinuamos);
            bindingadicionales.etLinea.setText(sonidolinea);
            bindingadicionales.etBingo.setText(sonidobingo);
            bindingadicionales.et2lineas.setText(sonido2lineas);
            bindingadicionales.et3lineas.setText(sonido3lineas);
            bindingadicionales.et4esquinas.setText(sonido4esquinas);
            bindingadicionales.etCentro.setText(sonidocentro);
            bindingadicionales.etColumna.setText(sonidocolumna);
            bindingadicionales.etDiagonal.setText(sonidodiagonal);

            bindingadicionales.etEmpezamos.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Every change copies the whole field text into the matching sound string. The
                    // nine watchers below do the same for their own fields.
                    sonidoempezamos = Objects.requireNonNull(bindingadicionales.etEmpezamos.getText()).toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etContinuamos.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidocontinuamos = Objects.requireNonNull(bindingadicionales.etContinuamos.getText()).toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etLinea.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidolinea = Objects.requireNonNull(bindingadicionales.etLinea.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etBingo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidobingo = Objects.requireNonNull(bindingadicionales.etBingo.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            bindingadicionales.et2lineas.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonido2lineas = Objects.requireNonNull(bindingadicionales.et2lineas.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.et3lineas.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonido3lineas = Objects.requireNonNull(bindingadicionales.et3lineas.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.et4esquinas.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonido4esquinas = Objects.requireNonNull(bindingadicionales.et4esquinas.getText()).toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            bindingadicionales.etCentro.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidocentro = Objects.requireNonNull(bindingadicionales.etCentro.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etColumna.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidocolumna = Objects.requireNonNull(bindingadicionales.etColumna.getText()).toString();

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            bindingadicionales.etDiagonal.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    sonidodiagonal = Objects.requireNonNull(bindingadicionales.etDiagonal.getText()).toString();


                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


        }

        if (ultimoMenu.equals("automatico")) {
            seleccionarOpcion(binding.textViewExtraccion);

            SettingsAutomaticoBinding bindingautomatico=SettingsAutomaticoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingautomatico.getRoot());
            // Called right after inflating, before the values are filled in.
            ajustarsegundosv3();

            bindingautomatico.textViewmin.setText(String.format(Locale.getDefault(),"%d", valueSliderMin));
            bindingautomatico.textViewmax.setText(String.format(Locale.getDefault(),"%d", valueSliderMax));


            // The label reads "<text> <n> <text>". The number is enlarged to the switch text size
            // plus the resource increment, e.g. 40 balls shows "40" larger than the words around
            // it.
            String texto2=String.format(Locale.getDefault(), "%s %d %s",getString(R.string.settings_stopgame),ballstostop,
                    getString(R.string.settings_stopgameball));
            SpannableString text2=new SpannableString(texto2);
            int incremento_text= (int)bindingautomatico.switchparar.getTextSize()+ getResources().getInteger(R.integer.setting_incremento_texto_switch);
            Utils.setFontSizeForPath(text2,String.valueOf(ballstostop),incremento_text);
            bindingautomatico.switchparar.setText(text2);

            bindingautomatico.switchparar.setChecked(bballstostop);
            bindingautomatico.sliderparar.setValue(ballstostop);
            bindingautomatico.sliderparar.setEnabled(bballstostop);
            // The stop slider runs from 2 to one less than the ball total: Bingo90 2..89, Bingo75
            // 2..74, Bingo80 2..79, Bingo30 2..29.
            bindingautomatico.textViewminparar.setText("2");
            bindingautomatico.sliderparar.setValueFrom(2);

            // Any other tipoBingo keeps the slider's layout range and leaves maximobolasbingo at
            // its previous value.
            switch (tipoBingo) {
                case "Bingo90":
                    bindingautomatico.textViewmaxparar.setText("89");
                    bindingautomatico.sliderparar.setValueTo(89);
                    maximobolasbingo=90;
                    break;
                case "Bingo75":
                    bindingautomatico.textViewmaxparar.setText("74");
                    bindingautomatico.sliderparar.setValueTo(74);
                    maximobolasbingo=75;
                    break;
                case "Bingo80":
                    bindingautomatico.textViewmaxparar.setText("79");
                    bindingautomatico.sliderparar.setValueTo(79);
                    maximobolasbingo=80;
                    break;
                case "Bingo30":
                    bindingautomatico.textViewmaxparar.setText("29");
                    bindingautomatico.sliderparar.setValueTo(29);
                    maximobolasbingo=30;
                    break;
            }

            // The stop controls can be edited only once every ball is drawn. They are locked
            // mid-game. At 0 the state set from bballstostop above stays as is.
            if (Contador == maximobolasbingo){
                bindingautomatico.switchparar.setEnabled(true);
                bindingautomatico.sliderparar.setEnabled(true);
            }else if(Contador!=0){
                bindingautomatico.switchparar.setEnabled(false);
                bindingautomatico.sliderparar.setEnabled(false);
            }

            bindingautomatico.slidersegundos.setValueFrom(valueSliderMin);
            bindingautomatico.slidersegundos.setValueTo(valueSliderMax);
            bindingautomatico.slidersegundos.setValue(valueSlider);

            String texto=String.format(Locale.getDefault(), "%s %d %s",getString(R.string.settings_automatic),valueSlider,
                    getString(R.string.settings_seconds));
            SpannableString text=new SpannableString(texto);
            // The seconds label uses a fixed +25, while the stop label takes its increment from a
            // resource.
            incremento_text= (int)bindingautomatico.switchAutomatic2.getTextSize()+25;
            Utils.setFontSizeForPath(text,String.valueOf(valueSlider),incremento_text);
            bindingautomatico.switchAutomatic2.setText(text);

            bindingautomatico.switchAutomatic2.setChecked(bAutomatico);
            bindingautomatico.slidersegundos.setEnabled(bAutomatico);

            // Colour editing needs bDefaultColors off.
            bindingautomatico.buttonColorProgressbar.setEnabled(!bDefaultColors);
            bindingautomatico.buttonColorProgressbarBkg.setEnabled(!bDefaultColors);
            bindingautomatico.ibswapbarra.setEnabled(!bDefaultColors);

            bindingautomatico.switchShowSeconds.setEnabled(bAutomatico);
            bindingautomatico.switchShowSeconds.setChecked(bMostrarSegundos);

            // The progress preview uses the resource colours or the custom pair.
            if (bDefaultColors){
                bindingautomatico.textViewDefecto.setVisibility(View.VISIBLE);
                bindingautomatico.progressBar2.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        ContextCompat.getColor(this, R.color.default_progressbar), BlendModeCompat.SRC_ATOP));
                bindingautomatico.progressBar2.setBackgroundColor(ContextCompat.getColor(this, R.color.default_progressbar_bkg));
                bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(ContextCompat.getColor(this, R.color.default_progressbar)));

                bindingautomatico.ibswapbarra.setImageResource(R.drawable.swapv9_grey);
            }else{
                bindingautomatico.textViewDefecto.setVisibility(View.GONE);
                bindingautomatico.progressBar2.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color_progressbar, BlendModeCompat.SRC_ATOP));
                bindingautomatico.progressBar2.setBackgroundColor(color_progressbar_bkg);
                bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));
                bindingautomatico.ibswapbarra.setImageResource(R.drawable.swapv9);
            }

            bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar));

            // With automatic mode off, the stop controls are locked whatever Contador is.
            if (bAutomatico){
                bindingautomatico.switchShowSeconds.setEnabled(true);
            }else{
                bindingautomatico.switchparar.setEnabled(false);
                bindingautomatico.sliderparar.setEnabled(false);
            }


            bindingautomatico.buttonColorProgressbar.setOnClickListener(v -> mostrarColorPickerv5(color_progressbar,
                            "progressbar", bindingautomatico.progressBar2, bindingautomatico.textViewSegundos, null)
            );

            bindingautomatico.buttonColorProgressbarBkg.setOnClickListener(v -> mostrarColorPickerv5(color_progressbar_bkg,
                            "bkgprogressbar", bindingautomatico.progressBar2,null, null)
            );

            // The swap exchanges bar and background colours both in the preview and in the fields.
            // The text contrast follows the new bar colour.
            bindingautomatico.ibswapbarra.setOnClickListener(l ->{
                int temp= color_progressbar;
                int temp2= color_progressbar_bkg;

                bindingautomatico.progressBar2.getProgressDrawable().setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                        color_progressbar_bkg, BlendModeCompat.SRC_ATOP));
                bindingautomatico.textViewSegundos.setTextColor(Utils.getContrastColor(color_progressbar_bkg));
                bindingautomatico.progressBar2.setBackgroundColor(temp);

                color_progressbar=temp2;
                color_progressbar_bkg=temp;
            });

            // Order matters here: bAutomatico is read from the switch first, then the stop
            // controls follow it and the Contador rule. Turning automatic off finally clears
            // bballstostop and unchecks its switch.
            bindingautomatico.switchAutomatic2.setOnClickListener(v -> {

                bindingautomatico.slidersegundos.setEnabled(!bAutomatico);
                bAutomatico = bindingautomatico.switchAutomatic2.isChecked();
                bindingautomatico.switchShowSeconds.setEnabled(bAutomatico);
                bindingautomatico.slidersegundos.setEnabled(bAutomatico);
                bindingautomatico.switchparar.setEnabled(bAutomatico);
                // The stop-game option is available only while automatic mode is on.
                bstopgameenabled =bAutomatico;
                bindingautomatico.sliderparar.setEnabled(bAutomatico && bballstostop);
                // Same rule as when the panel opens, but here 0 also unlocks the controls. The
                // branch below can lock them again.
                if (Contador == maximobolasbingo || Contador==0) {
                    bindingautomatico.switchparar.setEnabled(true);
                    bindingautomatico.sliderparar.setEnabled(true);
                } else {
                    bindingautomatico.switchparar.setEnabled(false);
                    bindingautomatico.sliderparar.setEnabled(false);
                }

                // With automatic mode off, the stop option is cleared, not just disabled, so it is
                // not left active.
                if (!bAutomatico) {
                    bballstostop = false;
                    bindingautomatico.switchparar.setChecked(false);
                    bindingautomatico.switchparar.setEnabled(false);
                    bindingautomatico.sliderparar.setEnabled(false);
                }else{
                    bindingautomatico.sliderparar.setEnabled(bballstostop);
                }
                ajustarsegundosv3();

            });

            bindingautomatico.switchShowSeconds.setOnClickListener(v -> bMostrarSegundos = bindingautomatico.switchShowSeconds.isChecked());

            // This listener is attached after setValue above, so the initial value does not fire
            // it. Any later change updates the label, valueSlider and the timing.
            bindingautomatico.slidersegundos.addOnChangeListener((slider, value, fromUser) -> {
                String texto1=String.format(Locale.getDefault(), "%s %d %s",getString(R.string.settings_automatic),(int)value,
                        getString(R.string.settings_seconds));
                SpannableString text1=new SpannableString(texto1);
                int incremento_text_v1 = (int)bindingautomatico.switchAutomatic2.getTextSize()+25;
                Utils.setFontSizeForPath(text1,String.valueOf((int)value),incremento_text_v1);
                bindingautomatico.switchAutomatic2.setText(text1);
                valueSlider=(int)value;
                ajustarsegundosv3();
            });

            bindingautomatico.sliderparar.addOnChangeListener((slider, value, fromUser) -> {
                String texto1=String.format(Locale.getDefault(),"%s %d %s",getString(R.string.settings_stopgame),(int)value,
                        getString(R.string.settings_stopgameball));
                SpannableString text1=new SpannableString(texto1);
                int incremento_text_v1 = (int)bindingautomatico.switchparar.getTextSize()+ getResources().getInteger(R.integer.setting_incremento_texto_switch);

                // Single-digit values get an increment one unit smaller than two-digit ones, e.g.
                // 5 uses increment - 1 and 12 the full increment.
                if (value < 10){
                    incremento_text_v1 = (int)bindingautomatico.switchparar.getTextSize()+ getResources().getInteger(R.integer.setting_incremento_texto_switch)-1;
                }
                Utils.setFontSizeForPath(text1,String.valueOf((int)value),incremento_text_v1);
                bindingautomatico.switchparar.setText(text1);
                ballstostop=(int)value;

                ajustarsegundosv3();
            });

            // Scrolls down when enabled so the slider below comes into view.
            bindingautomatico.switchparar.setOnClickListener(v -> {
                bballstostop = bindingautomatico.switchparar.isChecked();
                bindingautomatico.sliderparar.setEnabled(bballstostop);
                if (bballstostop){
                    binding.scrollviewShow.fullScroll(ScrollView.FOCUS_DOWN);
                }else{
                    binding.scrollviewShow.fullScroll(ScrollView.FOCUS_UP);
                }
            });

            // Tapping the default notice leaves default colours and rebuilds the panel with its
            // controls enabled. The same notice works this way in every colour panel.
            bindingautomatico.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("automatico");
            });
        }

        if (ultimoMenu.equals("tipojuego")) {
            seleccionarOpcion(binding.textViewTipoJuego);

            if (tipoBingo.equals("Bingo80")){
                SettingsTipojuego80Binding bindingtipojuego80=SettingsTipojuego80Binding.inflate(this.getLayoutInflater());
                binding.llcontainer.addView(bindingtipojuego80.getRoot());

                // Bingo80 patterns can be changed only before the first ball or after all 80 are
                // drawn.
                if (Contador == 0 || Contador==80) {
                    bindingtipojuego80.checkBox1Linea.setEnabled(true);
                    bindingtipojuego80.checkBox2lineas.setEnabled(true);
                    bindingtipojuego80.checkBox3lineas.setEnabled(true);
                    bindingtipojuego80.checkBox4esquinas.setEnabled(true);
                    bindingtipojuego80.checkBoxcentro.setEnabled(true);
                } else {
                    bindingtipojuego80.checkBox1Linea.setEnabled(false);
                    bindingtipojuego80.checkBox2lineas.setEnabled(false);
                    bindingtipojuego80.checkBox3lineas.setEnabled(false);
                    bindingtipojuego80.checkBox4esquinas.setEnabled(false);
                    bindingtipojuego80.checkBoxcentro.setEnabled(false);
                }


                bindingtipojuego80.checkBox1Linea.setChecked(bBingo80_1linea);
                bindingtipojuego80.checkBox2lineas.setChecked(bBingo80_2lineas);
                bindingtipojuego80.checkBox3lineas.setChecked(bBingo80_3lineas);
                bindingtipojuego80.checkBox4esquinas.setChecked(bBingo80_4esquinas);
                bindingtipojuego80.checkBoxcentro.setChecked(bBingo80_centro);

                // OnCheckedChange also fires on a programmatic setChecked. The listeners are
                // attached after the states are set from the fields, so the initial fill does not
                // write back.
                bindingtipojuego80.checkBox1Linea.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_1linea = button.isChecked();

                });

                bindingtipojuego80.checkBox2lineas.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_2lineas = button.isChecked();

                });

                bindingtipojuego80.checkBox3lineas.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_3lineas = button.isChecked();

                });

                bindingtipojuego80.checkBox4esquinas.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_4esquinas = button.isChecked();

                });

                bindingtipojuego80.checkBoxcentro.setOnCheckedChangeListener((button, value) -> {
                    bBingo80_centro = button.isChecked();

                });
            }

            if (tipoBingo.equals("Bingo75") ){
                SettingsTipojuego75Binding bindingtipojuego75=SettingsTipojuego75Binding.inflate(this.getLayoutInflater());
                binding.llcontainer.addView(bindingtipojuego75.getRoot());
                // Editable only before the first ball or after all 75 are drawn.
                bindingtipojuego75.checkBoxLine75.setEnabled(Contador == 0 || Contador == 75);
                // Inverted: checked means lines are played, so the solo-bingo flag is the
                // opposite.
                bindingtipojuego75.checkBoxLine75.setChecked(!bJuegoSoloBingo75);
                bindingtipojuego75.checkBoxLine75.setOnClickListener(v-> bJuegoSoloBingo75 = !bindingtipojuego75.checkBoxLine75.isChecked());
            }

            if (tipoBingo.equals("Bingo30")){
                SettingsTipojuego30Binding bindingtipojuego30=SettingsTipojuego30Binding.inflate(this.getLayoutInflater());
                binding.llcontainer.addView(bindingtipojuego30.getRoot());

                // Bingo30 patterns are editable only at 0 or 30 balls.
                bindingtipojuego30.checkBoxLine.setEnabled(Contador == 0||Contador==30);
                bindingtipojuego30.checkBoxColumn.setEnabled(Contador == 0||Contador==30);
                bindingtipojuego30.checkBoxDiagonal.setEnabled(Contador == 0||Contador==30);

                bindingtipojuego30.checkBoxLine.setChecked(bBingo30Linea);
                bindingtipojuego30.checkBoxColumn.setChecked(bBingo30Columna);
                bindingtipojuego30.checkBoxDiagonal.setChecked(bBingo30Diagonal);

                bindingtipojuego30.checkBoxLine.setOnCheckedChangeListener((button, value) ->  bBingo30Linea = button.isChecked());
                bindingtipojuego30.checkBoxColumn.setOnCheckedChangeListener((button, value) ->  bBingo30Columna = button.isChecked());
                bindingtipojuego30.checkBoxDiagonal.setOnCheckedChangeListener((button, value) ->  bBingo30Diagonal = button.isChecked());

            }
        }

        if (ultimoMenu.equals("qr")) {
            seleccionarOpcion(binding.textViewQR);
            SettingsQrBinding bindingQR=SettingsQrBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingQR.getRoot());

            bindingQR.switchScanQR.setChecked(bScanQR);
            bindingQR.switchQRbeep.setChecked(bBeepQR);

            bindingQR.switchQRbeep.setEnabled(bScanQR);

            bindingQR.switchScanQR.setOnClickListener(v -> {

                bScanQR = bindingQR.switchScanQR.isChecked();
                bindingQR.switchQRbeep.setEnabled(bScanQR);
            });

            bindingQR.switchQRbeep.setOnClickListener(v -> bBeepQR = bindingQR.switchQRbeep.isChecked());
            bindingQR.textViewQR.setOnClickListener(v -> {
                try {
                    // The market scheme opens a store app. Without one, ActivityNotFoundException
                    // falls back to the web page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.cartones")));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.cartones")));
                }
            });
        }

        if (ultimoMenu.equals("bola")) {
            seleccionarOpcionll(binding.llColoresBola);
            SettingsBolaBinding bindingbola=SettingsBolaBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingbola.getRoot());

            // In default mode the preview shows the resource colours and the swap is disabled.
            if (bDefaultColors) {
                bindingbola.textViewDefecto.setVisibility(View.VISIBLE);
                bindingbola.textViewBola90.setTextColor(ContextCompat.getColor(this, R.color.default_ball_color));
                bindingbola.textViewBola90.setBackgroundColor(ContextCompat.getColor(this, R.color.default_ball_background));

                bindingbola.ibswapbola.setEnabled(false);
                bindingbola.ibswapbola.setImageResource(R.drawable.swapv9_grey);

            } else {
                bindingbola.textViewDefecto.setVisibility(View.GONE);
                bindingbola.textViewBola90.setTextColor(color_texto_ball);
                bindingbola.textViewBola90.setBackgroundColor(color_fondo_ball);

                bindingbola.ibswapbola.setEnabled(true);
                bindingbola.ibswapbola.setImageResource(R.drawable.swapv9);
            }

            // The swap exchanges text and background in both the preview and the fields.
            bindingbola.ibswapbola.setOnClickListener(l ->{
                int temp= color_texto_ball;
                int temp2= color_fondo_ball;

                bindingbola.textViewBola90.setTextColor(color_fondo_ball);
                bindingbola.textViewBola90.setBackgroundColor(color_texto_ball);

                color_texto_ball=temp2;
                color_fondo_ball=temp;
            });

            bindingbola.buttonFondoBola.setEnabled(!bDefaultColors);
            bindingbola.buttonTextoBola.setEnabled(!bDefaultColors);

            bindingbola.buttonTextoBola.setOnClickListener(v -> mostrarColorPickerv5(color_texto_ball, "bola",
                            bindingbola.textViewBola90, null, null)
            );

            bindingbola.buttonFondoBola.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_ball, "bkgbola",
                            bindingbola.textViewBola90, null, null)
            );

            bindingbola.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("bola");
            });

        }

        if (ultimoMenu.equals("defecto")) {

            seleccionarOpcionll(binding.llColoresPorDefecto);

            SettingsDefectoBinding bindingdefecto=SettingsDefectoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingdefecto.getRoot());

            //activar juego con los colores por defecto
            bindingdefecto.switchDefaultColors.setChecked(bDefaultColors);

            bindingdefecto.switchDefaultColors.setOnClickListener(v -> bDefaultColors = bindingdefecto.switchDefaultColors.isChecked());

            bindingdefecto.buttonResetColores.setOnClickListener(v -> {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.app_name);
                builder.setIcon(R.drawable.bola26v2);
                builder.setMessage(getResources().getString(R.string.settings_color_reset_colors))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.yes), (dialog, id) -> {
                            // The reset also leaves default mode, so the restored values are the
                            // ones in effect. Called numbers get the same background resource as
                            // the uncalled ones.
                            bindingdefecto.switchDefaultColors.setChecked(false);
                            bDefaultColors = false;

                            //BOLAS NO CANTADAS
                            color_fondo_no_called=ContextCompat.getColor(this,R.color.default_number_background);

                            //BOLAS CANTADAS
                            color_texto_called=  ContextCompat.getColor(this,R.color.default_number_color);
                            color_fondo_called=ContextCompat.getColor(this,R.color.default_number_background);

                            //ULTIMOS NUMEROS
                            color_texto_last=  ContextCompat.getColor(this,R.color.default_lastnumbers_color);
                            color_fondo_last=  ContextCompat.getColor(this,R.color.default_lastnumbers_background);

                            //BOLA
                            color_texto_ball=  ContextCompat.getColor(this,R.color.default_ball_color);
                            color_fondo_ball=  ContextCompat.getColor(this,R.color.default_ball_background);

                            //panel
                            color_fondo_panel=  ContextCompat.getColor(this,R.color.default_panel_background);
                            color_fondo_panel_todos=  ContextCompat.getColor(this,R.color.default_panel_background);

                            //COLOR TODAS LAS BOLAS TODAS
                            //NO CANTADAS
                            color_texto_all_no_called=  ContextCompat.getColor(this,R.color.default_number_color_all);
                            color_fondo_all_no_called=  ContextCompat.getColor(this,R.color.default_number_background_all);

                            //CANTADAS
                            color_texto_all_called=  ContextCompat.getColor(this,R.color.default_number_color_all_called);
                            color_fondo_all_called=  ContextCompat.getColor(this,R.color.default_number_background_all_called);

                            //CONTADOR
                            color_texto_counter_green=  ContextCompat.getColor(this,R.color.default_counter_1a49_color);
                            color_texto_counter_yellow=  ContextCompat.getColor(this,R.color.default_counter_50a74_color);
                            color_texto_counter_red=  ContextCompat.getColor(this,R.color.default_counter_75a90_color);

                            color_fondo_counter_green=  ContextCompat.getColor(this,R.color.default_counter_1a49_background);
                            color_fondo_counter_yellow=  ContextCompat.getColor(this,R.color.default_counter_50a74_background);
                            color_fondo_counter_red=  ContextCompat.getColor(this,R.color.default_counter_75a90_background);

                            //PATRONES
                            color_fondo_pattern_free=  ContextCompat.getColor(this,R.color.default_pattern_free);
                            color_fondo_pattern_marked=  ContextCompat.getColor(this,R.color.default_pattern_marked);
                            color_fondo_pattern_center=  ContextCompat.getColor(this,R.color.default_pattern_center);
                            color_fondo_pattern_panel=  ContextCompat.getColor(this,R.color.default_pattern_panel);

                            //PROGRESS BAR
                            color_progressbar=  ContextCompat.getColor(this,R.color.default_progressbar);
                            color_progressbar_bkg=  ContextCompat.getColor(this,R.color.default_progressbar_bkg);

                            // The reset sets bold off for the classic panel and on for the
                            // all-numbers panel.
                            bNegrita=false;
                            bNegritaAll=true;

                        })
                        .setNegativeButton(getResources().getString(R.string.no), (dialog, id) -> dialog.cancel());
                AlertDialog alert = builder.create();

                alert.show();
            });
        }

        if (ultimoMenu.equals("ultimos")) {
            seleccionarOpcionll(binding.llColoresUltimosNumeros);

            SettingsUltimosBinding bindingultimos=SettingsUltimosBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingultimos.getRoot());

            if (bDefaultColors){
                bindingultimos.textViewDefecto.setVisibility(View.VISIBLE);
                bindingultimos.textViewUltimosNumeros.setTextColor(ContextCompat.getColor(this, R.color.default_lastnumbers_color));
                bindingultimos.textViewUltimosNumeros.setBackgroundColor(ContextCompat.getColor(this, R.color.default_lastnumbers_background));
                bindingultimos.ibswapultimosnumeros.setEnabled(false);
                bindingultimos.ibswapultimosnumeros.setImageResource(R.drawable.swapv9_grey);

            }else{
                bindingultimos.textViewDefecto.setVisibility(View.GONE);
                bindingultimos.textViewUltimosNumeros.setTextColor(color_texto_last);
                bindingultimos.textViewUltimosNumeros.setBackgroundColor(color_fondo_last);
                bindingultimos.ibswapultimosnumeros.setEnabled(true);
                bindingultimos.ibswapultimosnumeros.setImageResource(R.drawable.swapv9);
            }

            bindingultimos.ibswapultimosnumeros.setOnClickListener(l ->{
                int temp= color_texto_last;
                int temp2= color_fondo_last;

                bindingultimos.textViewUltimosNumeros.setTextColor(color_fondo_last);
                bindingultimos.textViewUltimosNumeros.setBackgroundColor(color_texto_last);

                color_texto_last=temp2;
                color_fondo_last=temp;
            });

            // Fixed sample numbers for the preview.
            bindingultimos.textViewUltimosNumeros.setText(String.format("%s%s", getResources().getString(R.string.lastnumbers),
                    " - 29 - 14 - "));

            bindingultimos.buttonTextoUltimosNumeros.setEnabled(!bDefaultColors);
            bindingultimos.buttonFondoUltimosNumeros.setEnabled(!bDefaultColors);

            bindingultimos.buttonTextoUltimosNumeros.setOnClickListener(v -> mostrarColorPickerv5(color_texto_last,
                            "ultimos", bindingultimos.textViewUltimosNumeros, null, null)
            );

            bindingultimos.buttonFondoUltimosNumeros.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_last,
                            "bkgultimos", bindingultimos.textViewUltimosNumeros, null,null)
            );

            bindingultimos.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("ultimos");
            });

        }

        if (ultimoMenu.equals("contador")) {
            seleccionarOpcionll(binding.llColoresContador);

            SettingsContadorBinding bindingcont=SettingsContadorBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingcont.getRoot());

            // The layout text colours are saved before ponColorAlContador changes them.
            oldColors = bindingcont.textViewDe1a49.getTextColors();


            if (bDefaultColors) {
                bindingcont.textViewDefecto.setVisibility(View.VISIBLE);
            } else {
                bindingcont.textViewDefecto.setVisibility(View.GONE);
            }

            // The widgets are named after the Bingo90 ranges but are reused for every type, with
            // labels chosen here. For Bingo90 the radio texts come from the layout.
            if (tipoBingo.equals("Bingo90")){
                bindingcont.textViewCounterGreen.setText(getResources().getString(R.string.settings_color_green_90));
                bindingcont.textViewCounterYellow.setText(getResources().getString(R.string.settings_color_yellow_90));
                bindingcont.textViewCounterRed.setText(getResources().getString(R.string.settings_color_red_90));

                bindingcont.textViewDe1a49.setText(getResources().getString(R.string.settings_text_green_90));
                bindingcont.textViewDe50a74.setText(getResources().getString(R.string.settings_text_yellow_90));
                bindingcont.textViewDe75a90.setText(getResources().getString(R.string.settings_text_red_90));

            }

            if (tipoBingo.equals("Bingo75")){
                bindingcont.radioButtonCreciente.setText(R.string.settings_increasing75);
                bindingcont.radioButtonDecreciente.setText(R.string.settings_decreasing75);

                bindingcont.textViewCounterGreen.setText(getResources().getString(R.string.settings_color_green_75));
                bindingcont.textViewCounterYellow.setText(getResources().getString(R.string.settings_color_yellow_75));
                bindingcont.textViewCounterRed.setText(getResources().getString(R.string.settings_color_red_75));

                bindingcont.textViewDe1a49.setText(getResources().getString(R.string.settings_text_green_75));
                bindingcont.textViewDe50a74.setText(getResources().getString(R.string.settings_text_yellow_75));
                bindingcont.textViewDe75a90.setText(getResources().getString(R.string.settings_text_red_75));
            }

            if (tipoBingo.equals("Bingo80")){
                bindingcont.radioButtonCreciente.setText(R.string.settings_increasing80);
                bindingcont.radioButtonDecreciente.setText(R.string.settings_decreasing80);

                bindingcont.textViewCounterGreen.setText(getResources().getString(R.string.settings_color_green_80));
                bindingcont.textViewCounterYellow.setText(getResources().getString(R.string.settings_color_yellow_80));
                bindingcont.textViewCounterRed.setText(getResources().getString(R.string.settings_color_red_80));

                bindingcont.textViewDe1a49.setText(getResources().getString(R.string.settings_text_green_80));
                bindingcont.textViewDe50a74.setText(getResources().getString(R.string.settings_text_yellow_80));
                bindingcont.textViewDe75a90.setText(getResources().getString(R.string.settings_text_red_80));

            }

            if (tipoBingo.equals("Bingo30")){
                bindingcont.radioButtonCreciente.setText(R.string.settings_increasing30);
                bindingcont.radioButtonDecreciente.setText(R.string.settings_decreasing30);

                bindingcont.textViewCounterGreen.setText(getResources().getString(R.string.settings_color_green_30));
                bindingcont.textViewCounterYellow.setText(getResources().getString(R.string.settings_color_yellow_30));
                bindingcont.textViewCounterRed.setText(getResources().getString(R.string.settings_color_red_30));

                bindingcont.textViewDe1a49.setText(getResources().getString(R.string.settings_text_green_30));
                bindingcont.textViewDe50a74.setText(getResources().getString(R.string.settings_text_yellow_30));
                bindingcont.textViewDe75a90.setText(getResources().getString(R.string.settings_text_red_30));

            }


            bindingcont.switchColorContador.setChecked(bColorContador);

            if (bContadorCreciente){
                bindingcont.radioButtonCreciente.setChecked(true);
            }else{
                bindingcont.radioButtonDecreciente.setChecked(true);
            }

            bindingcont.buttonTextoDe1a49.setOnClickListener(v -> mostrarColorPickerv5(color_texto_counter_green,
                            "1a49", bindingcont.textViewDe1a49, null, null)
            );

            bindingcont.buttonFondoDe1a49.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_counter_green,
                            "bkg1a49", bindingcont.textViewDe1a49, null, null)
            );

            bindingcont.buttonTextoDe50a74.setOnClickListener(v -> mostrarColorPickerv5(color_texto_counter_yellow,
                            "50a74", bindingcont.textViewDe50a74, null, null)
            );

            bindingcont.buttonFondoDe50a74.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_counter_yellow,
                            "bkg50a74", bindingcont.textViewDe50a74, null, null)
            );

            bindingcont.buttonTextoDe75a90.setOnClickListener(v -> mostrarColorPickerv5(color_texto_counter_red,
                            "75a90", bindingcont.textViewDe75a90, null, null)
            );

            bindingcont.buttonFondoDe75a90.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_counter_red,
                            "bkg75a90", bindingcont.textViewDe75a90, null, null)
            );


           // Applied when the panel opens and again whenever the switch changes.
           ponColorAlContador(bindingcont);

            bindingcont.ibswap1a49.setOnClickListener(l ->{
                int temp= color_texto_counter_green;
                int temp2= color_fondo_counter_green;

                bindingcont.textViewDe1a49.setTextColor(color_fondo_counter_green);
                bindingcont.textViewDe1a49.setBackgroundColor(color_texto_counter_green);

                color_texto_counter_green=temp2;
                color_fondo_counter_green=temp;
            });

            bindingcont.ibswap50a74.setOnClickListener(l ->{
                int temp= color_texto_counter_yellow;
                int temp2= color_fondo_counter_yellow;

                bindingcont.textViewDe50a74.setTextColor(color_fondo_counter_yellow);
                bindingcont.textViewDe50a74.setBackgroundColor(color_texto_counter_yellow);

                color_texto_counter_yellow=temp2;
                color_fondo_counter_yellow=temp;
            });

            bindingcont.ibswap75a90.setOnClickListener(l ->{
                int temp= color_texto_counter_red;
                int temp2= color_fondo_counter_red;

                bindingcont.textViewDe75a90.setTextColor(color_fondo_counter_red);
                bindingcont.textViewDe75a90.setBackgroundColor(color_texto_counter_red);

                color_texto_counter_red=temp2;
                color_fondo_counter_red=temp;
            });


            bindingcont.switchColorContador.setOnClickListener(v -> {

                bColorContador = bindingcont.switchColorContador.isChecked();

                ponColorAlContador(bindingcont);
            });

            bindingcont.radioButtonCreciente.setOnClickListener(v-> bContadorCreciente = true);

            bindingcont.radioButtonDecreciente.setOnClickListener(v-> bContadorCreciente = false);

            bindingcont.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("contador");
            });
        }

        if (ultimoMenu.equals("patrones")) {
            seleccionarOpcionll(binding.llColoresPatrones);

            SettingsPatronesBinding bindingpatrones=SettingsPatronesBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingpatrones.getRoot());

            bindingpatrones.buttonFondoPatternFree.setEnabled(!bDefaultColors);
            bindingpatrones.buttonFondoPatternMarked.setEnabled(!bDefaultColors);
            bindingpatrones.buttonFondoPatternCenter.setEnabled(!bDefaultColors);
            bindingpatrones.buttonFondoPanel.setEnabled(!bDefaultColors);


            if (bDefaultColors) {
                bindingpatrones.textViewDefecto.setVisibility(View.VISIBLE);
                bindingpatrones.textViewPatternFree.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_free));
                bindingpatrones.textViewPatternMarked.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_marked));
                bindingpatrones.textViewPatternCenter.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_center));
                bindingpatrones.clPatternFree.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_panel));
                bindingpatrones.clPatternMarked.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_panel));
                bindingpatrones.clPatternCenter.setBackgroundColor(ContextCompat.getColor(this, R.color.default_pattern_panel));

            } else {
                bindingpatrones.textViewDefecto.setVisibility(View.GONE);
                bindingpatrones.textViewPatternFree.setBackgroundColor(color_fondo_pattern_free);
                bindingpatrones.textViewPatternMarked.setBackgroundColor(color_fondo_pattern_marked);
                bindingpatrones.textViewPatternCenter.setBackgroundColor(color_fondo_pattern_center);
                bindingpatrones.clPatternFree.setBackgroundColor(color_fondo_pattern_panel);
                bindingpatrones.clPatternMarked.setBackgroundColor(color_fondo_pattern_panel);
                bindingpatrones.clPatternCenter.setBackgroundColor(color_fondo_pattern_panel);

            }

            bindingpatrones.buttonFondoPatternFree.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_free,
                            "patronlibre", bindingpatrones.textViewPatternFree, null, null)
            );
            bindingpatrones.buttonFondoPatternMarked.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_marked,
                            "patronmarcado", bindingpatrones.textViewPatternMarked, null, null)
            );
            bindingpatrones.buttonFondoPatternCenter.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_center,
                            "patroncentral", bindingpatrones.textViewPatternCenter, null, null)
            );

            // The panel colour applies to all three pattern containers.
            bindingpatrones.buttonFondoPanel.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_pattern_panel,
                            "patronpanel", bindingpatrones.clPatternFree, bindingpatrones.clPatternCenter,
                            bindingpatrones.clPatternMarked)
            );

            bindingpatrones.buttonPatterns.setOnClickListener(v -> {
                Intent patterns = new Intent(this, Patterns75.class);
                startActivity(patterns);
            });

            bindingpatrones.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("patrones");
            });


        }

        if (ultimoMenu.equals("panelclasico")) {
            seleccionarOpcionll(binding.llColoresPanelClasico);

            SettingsPanelClasicoBinding bindingpanelclasico=SettingsPanelClasicoBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingpanelclasico.getRoot());

            // The bingo effects row is only for Bingo75. The Bingo80 widgets are only for Bingo80,
            // which previews with clR1C in place of the two panels.
            if (tipoBingo.equals("Bingo90") ||  tipoBingo.equals("Bingo80") || tipoBingo.equals("Bingo30")) {
                bindingpanelclasico.LinearLayoutBingoEffectsClasico.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75") || tipoBingo.equals("Bingo30")) {
                bindingpanelclasico.clbingo80.setVisibility(View.GONE);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo80")){
                bindingpanelclasico.llpanelesclasico.setVisibility(View.GONE);
            }

            // The Ajude switch appears only in Portuguese for Bingo75, and only at 0 or 75 balls.
            if (tipoBingo.equals("Bingo75")){
                if (Locale.getDefault().getLanguage().equals("pt")) {
                    bindingpanelclasico.switchAjude.setVisibility(View.VISIBLE);
                    bindingpanelclasico.switchAjude.setEnabled(Contador == 0 || Contador == 75);
                }else{
                    bindingpanelclasico.switchAjude.setVisibility(View.GONE);
                }
            }else{
                bindingpanelclasico.switchAjude.setVisibility(View.GONE);
            }

            bindingpanelclasico.buttonFondoNoCantadoClasico.setEnabled(!bDefaultColors);
            bindingpanelclasico.buttonTextoCantadoClasico.setEnabled(!bDefaultColors);
            bindingpanelclasico.buttonFondoCantadoClasico.setEnabled(!bDefaultColors);
            bindingpanelclasico.buttonPanelClasico.setEnabled(!bDefaultColors);

            // Both bold switches read and write the same bNegrita.
            bindingpanelclasico.switchNegritaCantadoClasico.setChecked(bNegrita);
            bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setChecked(bNegrita);

            if (bDefaultColors) {
                bindingpanelclasico.textViewDefecto.setVisibility(View.VISIBLE);
                bindingpanelclasico.textViewNoCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
                bindingpanelclasico.textViewCantadoClasico.setTextColor(ContextCompat.getColor(this, R.color.default_number_color));
                bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.NORMAL);
                bindingpanelclasico.textViewCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background));
                bindingpanelclasico.clNoCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                bindingpanelclasico.clCantadoClasico.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));

                // Default colours force the bold switches off and disabled. bNegrita itself is
                // unchanged.
                bindingpanelclasico.switchNegritaCantadoClasico.setChecked(false);
                bindingpanelclasico.switchNegritaCantadoClasico.setEnabled(false);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setChecked(false);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setEnabled(false);

                bindingpanelclasico.ibswapcantadoclasico.setEnabled(false);
                bindingpanelclasico.ibswapcantadoclasico.setImageResource(R.drawable.swapv6v_grey);

                if (tipoBingo.equals("Bingo80")){
                    bindingpanelclasico.clR1C.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                }

            } else {
                bindingpanelclasico.textViewDefecto.setVisibility(View.GONE);
                bindingpanelclasico.textViewNoCantadoClasico.setBackgroundColor(color_fondo_no_called);
                bindingpanelclasico.textViewCantadoClasico.setTextColor(color_texto_called);
                bindingpanelclasico.textViewCantadoClasico.setBackgroundColor(color_fondo_called);
                bindingpanelclasico.clNoCantadoClasico.setBackgroundColor(color_fondo_panel);
                bindingpanelclasico.clCantadoClasico.setBackgroundColor(color_fondo_panel);

                bindingpanelclasico.switchNegritaCantadoClasico.setEnabled(true);
                bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setEnabled(true);

                bindingpanelclasico.ibswapcantadoclasico.setEnabled(true);
                bindingpanelclasico.ibswapcantadoclasico.setImageResource(R.drawable.swapv6v);

                if (tipoBingo.equals("Bingo80")){
                    bindingpanelclasico.clR1C.setBackgroundColor(color_fondo_panel);
                }
            }

            bindingpanelclasico.ibswapcantadoclasico.setOnClickListener(l ->{
                int temp= color_texto_called;
                int temp2= color_fondo_called;

                bindingpanelclasico.textViewCantadoClasico.setTextColor(color_fondo_called);
                bindingpanelclasico.textViewCantadoClasico.setBackgroundColor(color_texto_called);

                color_texto_called=temp2;
                color_fondo_called=temp;
            });

            bindingpanelclasico.switchNegritaCantadoClasico.setOnClickListener(v -> {
                bNegrita = bindingpanelclasico.switchNegritaCantadoClasico.isChecked();
                if (bNegrita) {
                    bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.BOLD);
                }else{
                    bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.NORMAL);
                }
            });

            bindingpanelclasico.switchNegritaCantadoClasicoBingo80.setOnClickListener(v -> bNegrita=bindingpanelclasico.switchNegritaCantadoClasicoBingo80.isChecked());

            // Bingo80 recolours clR1C. Other types recolour both containers.
            bindingpanelclasico.buttonPanelClasico.setOnClickListener(v -> {
                if (tipoBingo.equals("Bingo80")){
                    mostrarColorPickerv5(color_fondo_panel, "panelclasico80", bindingpanelclasico.clR1C, null, null);
                }else {
                    mostrarColorPickerv5(color_fondo_panel, "panelclasico", bindingpanelclasico.clNoCantadoClasico, bindingpanelclasico.clCantadoClasico, null);
                }
            });

            bindingpanelclasico.switchEfectosVisualesTextoClasico.setChecked(bEfectosVisualesTexto);
            bindingpanelclasico.switchEfectosVisualesFondoClasico.setChecked(bEfectosVisualesFondo);
            bindingpanelclasico.switchEfectosBingoTextoClasico.setChecked(bEfectosBingoTexto);
            bindingpanelclasico.switchEfectosBingoFondoClasico.setChecked(bEfectosBingoFondo);
            bindingpanelclasico.switchAjude.setChecked(bUsarAjudeClasico);


            bindingpanelclasico.switchEfectosBingoTextoClasico.setOnClickListener(v -> bEfectosBingoTexto = bindingpanelclasico.switchEfectosBingoTextoClasico.isChecked());

            bindingpanelclasico.switchEfectosBingoFondoClasico.setOnClickListener(v -> bEfectosBingoFondo = bindingpanelclasico.switchEfectosBingoFondoClasico.isChecked());

            bindingpanelclasico.switchEfectosVisualesTextoClasico.setOnClickListener(v -> bEfectosVisualesTexto = bindingpanelclasico.switchEfectosVisualesTextoClasico.isChecked());

            bindingpanelclasico.switchEfectosVisualesFondoClasico.setOnClickListener(v -> bEfectosVisualesFondo = bindingpanelclasico.switchEfectosVisualesFondoClasico.isChecked());

            bindingpanelclasico.switchAjude.setOnClickListener(v -> bUsarAjudeClasico = bindingpanelclasico.switchAjude.isChecked());

            bindingpanelclasico.buttonFondoNoCantadoClasico.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_no_called,
                            "bkgnocantadoclasico", bindingpanelclasico.textViewNoCantadoClasico, null, null)
            );

            bindingpanelclasico.buttonTextoCantadoClasico.setOnClickListener(v -> mostrarColorPickerv5(color_texto_called,
                            "cantadoclasico", bindingpanelclasico.textViewCantadoClasico, null, null)
            );

            bindingpanelclasico.buttonFondoCantadoClasico.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_called,
                            "bkgcantadoclasico", bindingpanelclasico.textViewCantadoClasico, null, null)
            );

            // The typeface set last follows bNegrita.
            if (bNegrita) {
                bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.BOLD);
            }else{
                bindingpanelclasico.textViewCantadoClasico.setTypeface(null, Typeface.NORMAL);
            }


            bindingpanelclasico.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("panelclasico");
            });
        }

        if (ultimoMenu.equals("paneltodos")) {
            seleccionarOpcionll(binding.llColoresPanelTodos);

            SettingsPanelTodosBinding bindingpaneltodos=SettingsPanelTodosBinding.inflate(this.getLayoutInflater());
            binding.llcontainer.addView(bindingpaneltodos.getRoot());

            // Same visibility rules as the classic panel, using clR1T for Bingo80.
            if (tipoBingo.equals("Bingo90") ||  tipoBingo.equals("Bingo80") || tipoBingo.equals("Bingo30")) {
                bindingpaneltodos.LinearLayoutBingoEffectsTodos.setVisibility(View.GONE);
            }

            if (tipoBingo.equals("Bingo80")){
                bindingpaneltodos.llpanelestodos.setVisibility(View.GONE);
            }

            // The Ajude switch appears only in Portuguese for Bingo75, and only at 0 or 75 balls.
            if (tipoBingo.equals("Bingo75")){
                if (Locale.getDefault().getLanguage().equals("pt")) {
                    bindingpaneltodos.switchAjude.setVisibility(View.VISIBLE);
                    bindingpaneltodos.switchAjude.setEnabled(Contador == 0 || Contador == 75);
                }else{
                    bindingpaneltodos.switchAjude.setVisibility(View.GONE);
                }
            }else{
                bindingpaneltodos.switchAjude.setVisibility(View.GONE);
            }


            if (tipoBingo.equals("Bingo90") || tipoBingo.equals("Bingo75") || tipoBingo.equals("Bingo30")) {
                bindingpaneltodos.clBingo80Todos.setVisibility(View.GONE);
                bindingpaneltodos.switchNegritaCantadoTodosBingo80.setVisibility(View.GONE);
            }

            bindingpaneltodos.switchNegritaTodos.setChecked(bNegrita);
            bindingpaneltodos.switchNegritaCantadoTodosBingo80.setChecked(bNegrita);
            bindingpaneltodos.switchTodosNumerosPanel.setChecked(bNumerosPanel);

            bindingpaneltodos.buttonTextoTodosNoCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonFondoTodosNoCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonTextoTodosCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonFondoTodosCantado.setEnabled(!bDefaultColors);
            bindingpaneltodos.buttonPanelTodos.setEnabled(!bDefaultColors);

            if (bDefaultColors) {

                bindingpaneltodos.textViewDefecto.setVisibility(View.VISIBLE);
                bindingpaneltodos.textViewTodosNoCantado.setTextColor(ContextCompat.getColor(this, R.color.default_number_color_all));
                bindingpaneltodos.textViewTodosNoCantado.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background_all));
                bindingpaneltodos.textViewTodosCantado.setTextColor(ContextCompat.getColor(this, R.color.default_number_color_all_called));
                bindingpaneltodos.textViewTodosCantado.setBackgroundColor(ContextCompat.getColor(this, R.color.default_number_background_all_called));
                // In default mode the called-number preview is bold.
                bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.BOLD);
                bindingpaneltodos.clNoCantadoTodos.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                bindingpaneltodos.clCantadoTodos.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));

                bindingpaneltodos.switchNegritaTodos.setChecked(true);
                bindingpaneltodos.switchNegritaTodos.setEnabled(false);

                bindingpaneltodos.ibswapnocantadotodos.setEnabled(false);
                bindingpaneltodos.ibswapcantadotodos.setEnabled(false);

                bindingpaneltodos.ibswapnocantadotodos.setImageResource(R.drawable.swapv6v_grey);
                bindingpaneltodos.ibswapcantadotodos.setImageResource(R.drawable.swapv6v_grey);

                if (tipoBingo.equals("Bingo80")){
                    bindingpaneltodos.clR1T.setBackgroundColor(ContextCompat.getColor(this, R.color.default_panel_background));
                }

            } else {
                bindingpaneltodos.textViewDefecto.setVisibility(View.GONE);
                bindingpaneltodos.textViewTodosNoCantado.setTextColor(color_texto_all_no_called);
                bindingpaneltodos.textViewTodosNoCantado.setBackgroundColor(color_fondo_all_no_called);
                bindingpaneltodos.textViewTodosCantado.setTextColor(color_texto_all_called);
                bindingpaneltodos.textViewTodosCantado.setBackgroundColor(color_fondo_all_called);
                bindingpaneltodos.clNoCantadoTodos.setBackgroundColor(color_fondo_panel_todos);
                bindingpaneltodos.clCantadoTodos.setBackgroundColor(color_fondo_panel_todos);
                bindingpaneltodos.switchNegritaTodos.setEnabled(true);

                if (tipoBingo.equals("Bingo80")){
                    bindingpaneltodos.clR1T.setBackgroundColor(color_fondo_panel_todos);
                }
            }

            bindingpaneltodos.ibswapcantadotodos.setOnClickListener(l ->{
                int temp= color_texto_all_called;
                int temp2= color_fondo_all_called;

                bindingpaneltodos.textViewTodosCantado.setTextColor(color_fondo_all_called);
                bindingpaneltodos.textViewTodosCantado.setBackgroundColor(color_texto_all_called);

                color_texto_all_called=temp2;
                color_fondo_all_called=temp;
            });

            bindingpaneltodos.ibswapnocantadotodos.setOnClickListener(v -> {
                int temp= color_texto_all_no_called;
                int temp2= color_fondo_all_no_called;

                bindingpaneltodos.textViewTodosNoCantado.setTextColor(color_fondo_all_no_called);
                bindingpaneltodos.textViewTodosNoCantado.setBackgroundColor(color_texto_all_no_called);

                color_texto_all_no_called=temp2;
                color_fondo_all_no_called=temp;
            });

            // The checked state follows bNegritaAll, the bold flag for this panel.
            bindingpaneltodos.switchNegritaTodos.setChecked(bNegritaAll);

            bindingpaneltodos.switchTodosNumerosPanel.setOnClickListener(v -> bNumerosPanel=bindingpaneltodos.switchTodosNumerosPanel.isChecked());
            bindingpaneltodos.switchNegritaTodos.setOnClickListener(v -> {
                bNegritaAll = bindingpaneltodos.switchNegritaTodos.isChecked();
                if (bNegritaAll) {
                    bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.BOLD);
                }else{
                    bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.NORMAL);
                }
            });

            bindingpaneltodos.switchNegritaCantadoTodosBingo80.setOnClickListener(v -> bNegritaAll=bindingpaneltodos.switchNegritaCantadoTodosBingo80.isChecked());
            bindingpaneltodos.buttonPanelTodos.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_panel_todos,
                            "paneltodos", bindingpaneltodos.clNoCantadoTodos, bindingpaneltodos.clCantadoTodos, null)
            );

            bindingpaneltodos.switchEfectosVisualesTextoTodos.setChecked(bEfectosVisualesTextoTodos);
            bindingpaneltodos.switchEfectosVisualesFondoTodos.setChecked(bEfectosVisualesFondoTodos);
            bindingpaneltodos.switchEfectosBingoTextoTodos.setChecked(bEfectosBingoTextoTodos);
            bindingpaneltodos.switchEfectosBingoFondoTodos.setChecked(bEfectosBingoFondoTodos);
            bindingpaneltodos.switchAjude.setChecked(bUsarAjudeTodos);


            bindingpaneltodos.switchEfectosBingoTextoTodos.setOnClickListener(v -> bEfectosBingoTextoTodos = bindingpaneltodos.switchEfectosBingoTextoTodos.isChecked());

            bindingpaneltodos.switchEfectosBingoFondoTodos.setOnClickListener(v -> bEfectosBingoFondoTodos = bindingpaneltodos.switchEfectosBingoFondoTodos.isChecked());

            bindingpaneltodos.switchEfectosVisualesTextoTodos.setOnClickListener(v -> bEfectosVisualesTextoTodos = bindingpaneltodos.switchEfectosVisualesTextoTodos.isChecked());

            bindingpaneltodos.switchEfectosVisualesFondoTodos.setOnClickListener(v -> bEfectosVisualesFondoTodos = bindingpaneltodos.switchEfectosVisualesFondoTodos.isChecked());

            bindingpaneltodos.switchAjude.setOnClickListener(v -> bUsarAjudeTodos = bindingpaneltodos.switchAjude.isChecked());

            bindingpaneltodos.buttonTextoTodosNoCantado.setOnClickListener(v -> mostrarColorPickerv5(color_texto_all_no_called,
                            "nocantadotodos", bindingpaneltodos.textViewTodosNoCantado, null, null)
            );

            bindingpaneltodos.buttonFondoTodosNoCantado.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_all_no_called,
                            "bkgnocantadotodos", bindingpaneltodos.textViewTodosNoCantado, null, null)
            );

            bindingpaneltodos.buttonTextoTodosCantado.setOnClickListener(v -> mostrarColorPickerv5(color_texto_all_called,
                            "cantadotodos", bindingpaneltodos.textViewTodosCantado, null, null)
            );

            bindingpaneltodos.buttonFondoTodosCantado.setOnClickListener(v -> mostrarColorPickerv5(color_fondo_all_called,
                            "bkgcantadotodos", bindingpaneltodos.textViewTodosCantado, null, null)
            );

            // A view keeps a single click listener, so only this one stays on buttonPanelTodos.
            // Bingo80 recolours clR1T, the other types both containers.
            bindingpaneltodos.buttonPanelTodos.setOnClickListener(v -> {
                if (tipoBingo.equals("Bingo80")){
                    mostrarColorPickerv5(color_fondo_panel_todos, "paneltodos80", bindingpaneltodos.clR1T, null, null);
                }else {
                    mostrarColorPickerv5(color_fondo_panel_todos, "paneltodos", bindingpaneltodos.clNoCantadoTodos, bindingpaneltodos.clCantadoTodos, null);
                }
            });

            // The typeface set last follows bNegritaAll.
            if (bNegritaAll) {
                bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.BOLD);
            }else{
                bindingpaneltodos.textViewTodosCantado.setTypeface(null, Typeface.NORMAL);
            }

            bindingpaneltodos.textViewDefecto.setOnClickListener(v -> {
                bDefaultColors = false;
                mostrarMenuv2("paneltodos");
            });

        }

    }




}
