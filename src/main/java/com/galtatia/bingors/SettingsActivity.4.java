package com.galtatia.bingors;

import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.galtatia.bingors.databinding.SettingsContadorBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import java.util.Locale;

public class SettingsActivity extends AppCompatActivity 
    implements TextToSpeech.OnInitListener {
    /**
     * These strings are the only tipoBingo values that grabarPreferencias recognises, and each one
     * selects the lowercase table of the same name.
     */
    private static final String STR_BINGO_80 = "Bingo80";
    private static final String STR_BINGO_30 = "Bingo30";
    private static final String STR_BINGO_90 = "Bingo90";
    private static final String STR_BINGO_75 = "Bingo75";

    private SQLiteDatabase db;
    private AdView adView;

    ColorStateList oldColors;

    String tipoBingo;
    int valueSlider;
    boolean bballstostop;
    int ballstostop;

    /**
     * The default colours start switched on, so the colour buttons begin disabled until stored
     * settings change this flag.
     */
    boolean bDefaultColors = true;
    boolean bColorContador;
    boolean bVoz, bDe1En1, bRepetirNumero, bEfectosVisualesTexto, bEfectosVisualesFondo;
    boolean bNumerosPanel, bSonidosAdicionales, bAutomatico, bContadorCreciente, bMostrarSegundos;
    boolean bEfectosVisualesTextoTodos, bEfectosVisualesFondoTodos;
    boolean bNegrita = false;
    boolean bNegritaAll = true;
    boolean bBeepQR, bScanQR;
    boolean bJuegoSoloBingo75, bEfectosBingoTexto, bEfectosBingoFondo;
    boolean bEfectosBingoTextoTodos, bEfectosBingoFondoTodos;
    boolean bCantarLetraBingo;
    boolean bBingo80_3lineas, bBingo80_2lineas, bBingo80_1linea, bBingo80_4esquinas,
        bBingo80_centro, bBingo80_ColorColumna;
    boolean bBingo30Linea, bBingo30Diagonal, bBingo30Columna;
    int color_fondo_panel;
    int color_fondo_panel_todos;
    /**
     * An int colour of 0 is fully transparent ARGB, so any colour that is never loaded is saved as
     * transparent.
     */
    int color_fondo_no_called = 0;
    int color_texto_called = 0;
    int color_fondo_called = 0;
    int color_texto_all_no_called = 0;
    int color_fondo_all_no_called = 0;
    int color_texto_all_called = 0;
    int color_fondo_all_called = 0;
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

    int color_fondo_pattern_free;
    int color_fondo_pattern_marked;
    int color_fondo_pattern_center;
    int color_fondo_pattern_panel;
    int color_progressbar, color_progressbar_bkg;


    String sonidobingo, sonidolinea, sonidoempezamos, sonidocontinuamos;
    String sonido4esquinas, sonidocolumna, sonidodiagonal;
    String sonido2lineas, sonido3lineas, sonidocentro;
    String ultimoMenu = "sonido";
    boolean bdevicelanguage = true;
    boolean bUsarAjudeClasico = false;
    boolean bUsarAjudeTodos = false;
    String nombreVozGlobal = "";
    Boolean bUsarVozGrabada = false;

    public void grabarPreferencias() {
        ContentValues valores = new ContentValues();
        // Booleans are stored as 1 or 0 integers.
        valores.put("bcolorespordefecto", bDefaultColors ? 1 : 0);
        valores.put("bcolorenelcontador", bColorContador ? 1 : 0);
        valores.put("bnegrita", bNegrita ? 1 : 0);
        valores.put("bnegrita_all", bNegritaAll ? 1 : 0);
        valores.put("btodoslosnumerosenpanel", bNumerosPanel ? 1 : 0);
        valores.put("bcantarlosnumeros", bVoz ? 1 : 0);
        valores.put("bsonidosadicionales", bSonidosAdicionales ? 1 : 0);
        valores.put("bcantar1en1", bDe1En1 ? 1 : 0);
        valores.put("brepetirnumero", bRepetirNumero ? 1 : 0);
        valores.put("befectosvisualestexto", bEfectosVisualesTexto ? 1 : 0);
        valores.put("befectosvisualesfondo", bEfectosVisualesFondo ? 1 : 0);
        valores.put("befectosvisualestextotodos", bEfectosVisualesTextoTodos ? 1 : 0);
        valores.put("befectosvisualesfondotodos", bEfectosVisualesFondoTodos ? 1 : 0);
        valores.put("bjuegoautomatico", bAutomatico ? 1 : 0);
        valores.put("bcontadorcreciente", bContadorCreciente ? 1 : 0);
        valores.put("bmostrarsegundos", bMostrarSegundos ? 1 : 0);
        valores.put("scanqr", bScanQR ? 1 : 0);
        valores.put("bbeepqr", bBeepQR ? 1 : 0);
        valores.put("positionSeekBar", valueSlider);
        valores.put("bballstostop", bballstostop ? 1 : 0);
        valores.put("ballstostop", ballstostop);
        valores.put("vozgrabada", nombreVozGlobal);
        // bUsarVozGrabada is a boxed Boolean and is unboxed here, so it must never be null when
        // preferences are saved.
        valores.put("busarvozgrabada", bUsarVozGrabada ? 1 : 0);
        valores.put("color_fondo_no_called", color_fondo_no_called);
        valores.put("color_texto_called", color_texto_called);
        valores.put("color_fondo_called", color_fondo_called);
        valores.put("color_texto_all_no_called", color_texto_all_no_called);
        valores.put("color_fondo_all_no_called", color_fondo_all_no_called);
        valores.put("color_texto_all_called", color_texto_all_called);
        valores.put("color_fondo_all_called", color_fondo_all_called);
        valores.put("color_fondo_panel", color_fondo_panel);
        valores.put("color_fondo_panel_todos", color_fondo_panel_todos);
        valores.put("color_texto_last", color_texto_last);
        valores.put("color_fondo_last", color_fondo_last);
        valores.put("color_texto_ball", color_texto_ball);
        valores.put("color_fondo_ball", color_fondo_ball);

        valores.put("color_texto_counter_green", color_texto_counter_green);
        valores.put("color_texto_counter_yellow", color_texto_counter_yellow);
        valores.put("color_texto_counter_red", color_texto_counter_red);
        valores.put("color_fondo_counter_green", color_fondo_counter_green);
        valores.put("color_fondo_counter_yellow", color_fondo_counter_yellow);
        valores.put("color_fondo_counter_red", color_fondo_counter_red);

        valores.put("color_progressbar", color_progressbar);
        valores.put("color_progressbar_bkg", color_progressbar_bkg);
        valores.put("sonidobingo", sonidobingo);
        valores.put("sonidolinea", sonidolinea);
        valores.put("sonidoempezamos", sonidoempezamos);
        valores.put("sonidocontinuamos", sonidocontinuamos);
        valores.put("ultimomenu", ultimoMenu);
        valores.put("bvozdispositivo", bdevicelanguage);

        // Values go into one shared ContentValues: the common columns above first, then each
        // branch adds the columns only its own table has. The tipoBingo checks use four distinct
        // constants, so at most one branch writes. If tipoBingo matches none of them, nothing is
        // saved. A null tipoBingo throws here.
        if (tipoBingo.equals(STR_BINGO_90)) {
            // Bingo90 stores only the common columns. Each update touches just the row with _id=1,
            // so that row must already exist for the write to have any effect.
            db.update("bingo90", valores, "_id=1", null);
        }
        if (tipoBingo.equals(STR_BINGO_30)) {
            valores.put("bsejuegalinea", bBingo30Linea ? 1 : 0);
            valores.put("bsejuegacolumna", bBingo30Columna ? 1 : 0);
            valores.put("bsejuegadiagonal", bBingo30Diagonal ? 1 : 0);
            valores.put("sonidocolumna", sonidocolumna);
            valores.put("sonidodiagonal", sonidodiagonal);
            db.update("bingo30", valores, "_id=1", null);
        }
        if (tipoBingo.equals(STR_BINGO_75)) {
            // In Bingo75, bJuegoSoloBingo75 is written to the same "bsejuegalinea" column that
            // Bingo30 fills from bBingo30Linea.
            valores.put("bsejuegalinea", bJuegoSoloBingo75 ? 1 : 0);
            valores.put("befectosvisualestextobingo", bEfectosBingoTexto ? 1 : 0);
            valores.put("befectosvisualesfondobingo", bEfectosBingoFondo ? 1 : 0);
            valores.put("befectosvisualestextobingotodos", bEfectosBingoTextoTodos ? 1 : 0);
            valores.put("befectosvisualesfondobingotodos", bEfectosBingoFondoTodos ? 1 : 0);
            valores.put("bcantarletrabingo", bCantarLetraBingo ? 1 : 0);
            valores.put("color_fondo_pattern_free", color_fondo_pattern_free);
            valores.put("color_fondo_pattern_marked", color_fondo_pattern_marked);
            valores.put("color_fondo_pattern_center", color_fondo_pattern_center);
            valores.put("color_fondo_pattern_panel", color_fondo_pattern_panel);
            valores.put("busarajudeclasico", bUsarAjudeClasico ? 1 : 0);
            valores.put("busarajudetodos", bUsarAjudeTodos ? 1 : 0);

            db.update("bingo75", valores, "_id=1", null);
        }
        if (tipoBingo.equals(STR_BINGO_80)) {
            valores.put("bcantarcolorcolumna", bBingo80_ColorColumna ? 1 : 0);
            valores.put("bsejuega1linea", bBingo80_1linea ? 1 : 0);
            valores.put("bsejuega2lineas", bBingo80_2lineas ? 1 : 0);
            valores.put("bsejuega3lineas", bBingo80_3lineas ? 1 : 0);
            valores.put("bsejuega4esquinas", bBingo80_4esquinas ? 1 : 0);
            valores.put("bsejuegacentro", bBingo80_centro ? 1 : 0);
            // In Bingo80 the shared sonidolinea value is stored under the column "sonido1linea",
            // not "sonidolinea".
            valores.put("sonido1linea", sonidolinea);
            valores.put("sonido2lineas", sonido2lineas);
            valores.put("sonido3lineas", sonido3lineas);
            valores.put("sonido4esquinas", sonido4esquinas);
            valores.put("sonidocentro", sonidocentro);
            db.update("bingo80", valores, "_id=1", null);
        }
    }

    private String detectarIdiomav2() {
        // Only the language part of the default locale is used. Spanish, Catalan, Galician and
        // Basque all map to "es". Any unlisted language falls back to "en", so "de" returns "en".
        String code = Locale.getDefault().getLanguage();
        switch (code) {
            case "es":
            case "ca":
            case "gl":
            case "eu":
                return "es";
            case "fr":
                return "fr";
            case "pt":
                return "pt";
            case "it":
                return "it";
            default:
                return "en";
        }
    }

    private void ponColorAlContador(SettingsContadorBinding binding) {
        // The first chain decides only whether the colour buttons can be edited. bDefaultColors
        // wins over bColorContador, so default colours keep every button disabled and greyed even
        // when counter colouring is on.
        if (bDefaultColors) {
            binding.textViewDefecto.setVisibility(View.VISIBLE);
            binding.buttonTextoDe1a49.setEnabled(false);
            binding.buttonTextoDe50a74.setEnabled(false);
            binding.buttonTextoDe75a90.setEnabled(false);
            binding.buttonFondoDe1a49.setEnabled(false);
            binding.buttonFondoDe50a74.setEnabled(false);
            binding.buttonFondoDe75a90.setEnabled(false);
            binding.ibswap1a49.setEnabled(false);
            binding.ibswap50a74.setEnabled(false);
            binding.ibswap75a90.setEnabled(false);
            binding.ibswap1a49.setImageResource(R.drawable.swapv9_grey);
            binding.ibswap50a74.setImageResource(R.drawable.swapv9_grey);
            binding.ibswap75a90.setImageResource(R.drawable.swapv9_grey);
        } else if (bColorContador) {
            binding.textViewDefecto.setVisibility(View.GONE);
            binding.buttonTextoDe1a49.setEnabled(true);
            binding.buttonTextoDe50a74.setEnabled(true);
            binding.buttonTextoDe75a90.setEnabled(true);
            binding.buttonFondoDe1a49.setEnabled(true);
            binding.buttonFondoDe50a74.setEnabled(true);
            binding.buttonFondoDe75a90.setEnabled(true);
            binding.ibswap1a49.setEnabled(true);
            binding.ibswap50a74.setEnabled(true);
            binding.ibswap75a90.setEnabled(true);
            binding.ibswap1a49.setImageResource(R.drawable.swapv9);
            binding.ibswap50a74.setImageResource(R.drawable.swapv9);
            binding.ibswap75a90.setImageResource(R.drawable.swapv9);
        } else {
            binding.buttonTextoDe1a49.setEnabled(false);
            binding.buttonTextoDe50a74.setEnabled(false);
            binding.buttonTextoDe75a90.setEnabled(false);
            binding.buttonFondoDe1a49.setEnabled(false);
            binding.buttonFondoDe50a74.setEnabled(false);
            binding.buttonFondoDe75a90.setEnabled(false);
            binding.ibswap1a49.setEnabled(false);
            binding.ibswap50a74.setEnabled(false);
            binding.ibswap75a90.setEnabled(false);
            binding.ibswap1a49.setImageResource(R.drawable.swapv9_grey);
            binding.ibswap50a74.setImageResource(R.drawable.swapv9_grey);
            binding.ibswap75a90.setImageResource(R.drawable.swapv9_grey);
        }

        // This second chain sets the colours shown, independently of the enabled state set above.
        // Here bColorContador is checked first. With bColorContador and bDefaultColors both true,
        // the buttons are disabled but the labels still show the default resource colours. With
        // bColorContador false, the labels fall back to a transparent background and the saved
        // oldColors text colours.
        if (!bColorContador) {
            binding.textViewDe1a49.setBackgroundColor(Color.TRANSPARENT);
            binding.textViewDe50a74.setBackgroundColor(Color.TRANSPARENT);
            binding.textViewDe75a90.setBackgroundColor(Color.TRANSPARENT);
            // oldColors must be captured before this method runs, or the labels cannot get back
            // their original text colours.
            binding.textViewDe1a49.setTextColor(oldColors);
            binding.textViewDe50a74.setTextColor(oldColors);
            binding.textViewDe75a90.setTextColor(oldColors);
        } else if (bDefaultColors) {
            binding.textViewDe1a49.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_1a49_background));
            binding.textViewDe50a74.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_50a74_background));
            binding.textViewDe75a90.setBackgroundColor(ContextCompat.getColor(this, R.color.default_counter_75a90_background));
            binding.textViewDe1a49.setTextColor(ContextCompat.getColor(this, R.color.default_counter_1a49_color));
            binding.textViewDe50a74.setTextColor(ContextCompat.getColor(this, R.color.default_counter_50a74_color));
            binding.textViewDe75a90.setTextColor(ContextCompat.getColor(this, R.color.default_counter_75a90_color));
        } else {
            binding.textViewDe1a49.setBackgroundColor(color_fondo_counter_green);
            binding.textViewDe50a74.setBackgroundColor(color_fondo_counter_yellow);
            binding.textViewDe75a90.setBackgroundColor(color_fondo_counter_red);
            binding.textViewDe1a49.setTextColor(color_texto_counter_green);
            binding.textViewDe50a74.setTextColor(color_texto_counter_yellow);
            binding.textViewDe75a90.setTextColor(color_texto_counter_red);
        }
    }

    private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

    private static AdSize getAdSize(AppCompatActivity activity) {
        // The width is the screen width in dp, not pixels, as the adaptive banner API expects.
        int adWidth = activity.getResources().getConfiguration().screenWidthDp;
        // The size is computed for the current orientation only, so it reflects whatever
        // orientation is active when the banner loads.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private void loadBanner() {
        // The ad unit id and the size must both be set before loadAd, and adView must already be
        // assigned.
        adView.setAdUnitId(getResources().getString(R.string.ad_unit_id_settings));
        AdSize adSize = getAdSize(this);
        adView.setAdSize(adSize);
    
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        MenuItem item = menu.findItem(R.id.action_privacy_settings);
        // When leerDevice returns 1, the privacy item is hidden and the consent manager is never
        // fetched, so googleMobileAdsConsentManager stays null.
        if (Utils.leerDevice(this)==1) {
            item.setVisible(false);
        } else {
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(getApplicationContext());
            // The item appears only when the consent manager reports that privacy options are
            // required.
            item.setVisible(googleMobileAdsConsentManager.isPrivacyOptionsRequired());
        }

        // Returning true makes the inflated menu show.
        return true;
    }

}
