/*
 * Lets the user mark cells on a 25-cell grid, name the result, and store it in the patterns75
 * table as 25 comma-separated 0/1 flags. Stored rows are listed, searched, reloaded and deleted
 * through a RecyclerView. onCreate wires it all: findViews registers the grid cells in the pattern
 * array, each tap toggles a cell's tag and rechecks whether saving is allowed, and the save button
 * picks between insert, direct update and confirmed overwrite using mSQL_ID and a name lookup.
 * After each write, updateRecyclerView reloads both lists, reapplies the search text and clears
 * the form through borrarDatos. A banner ad is added only when Utils.leerDevice returns 0, and its
 * container height is cached in shared preferences across launches.
 */
package com.galtatia.bingors;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galtatia.bingors.databinding.ActivityPatterns75Binding;
import com.galtatia.bingors.databinding.CustomDialogAlertTitleBinding;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.util.List;

public class Patterns75 extends AppCompatActivity implements View.OnClickListener
{
    ActivityPatterns75Binding binding;

    //Variables for banner
    private AdView adView;

    //BBDD
    private BingorsDatabaseHelper bingorsDatabaseHelper;
    /**
     * Opened once in onCreate and used for inserts, updates and deletes until onDestroy closes the
     * helper.
     */
    private SQLiteDatabase db;

    //Adapter Related
    public PatternAdapter PatternAdapterRecycler;
    /**
     * Rows shown by the adapter; click and long-click positions index into this list, so it must
     * stay in step with what the adapter displays.
     */
    public List<Pattern75> listPatterns75;
    /**
     * Second load of all rows, passed to PatternAdapter.filter as the source for searching; it is
     * reloaded together with listPatterns75 after every write or delete.
     */
    public List<Pattern75> listPatterns75v2;

    /**
     * _id of the pattern loaded from the list, or 0 when the form holds a new pattern; together
     * with mSQL_NAME it steers the save decision, and borrarDatos resets both.
     */
    private int mSQL_ID = 0;
    private String mSQL_NAME = "";

    /**
     * True when at least one grid cell is marked; the save button is enabled only when this holds
     * and the name field is not empty.
     */
    boolean bAlMenosUno = false;

    /**
     * Banner container height in pixels, read from preferences in onCreate and compared with the
     * live height in onDestroy.
     */
    int altura_banner = 0;

    /**
     * Grid cells indexed by the number in their tvP id, so slots 1 to 25 are used and slot 0 stays
     * null; each cell's tag is "1" when marked and "0" otherwise.
     */
    final TextView[] pattern = new TextView[26];

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //Layout
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        binding = ActivityPatterns75Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        //Banner container visibility
        binding.adViewContainer.setVisibility(Utils.leerDevice(this) == 0
                ? View.GONE : View.VISIBLE);

        //Fullscreen
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
        {
            //noinspection deprecation
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            // On API 30 and later the status bar is hidden through the insets controller instead
            // of the deprecated fullscreen flag used below that level.
            WindowInsetsController windowInsetsController = this.getWindow().getInsetsController();

            if (windowInsetsController != null)
            {
                windowInsetsController.hide(WindowInsets.Type.statusBars());
            }
        }

        //Banner Ad
        if (Utils.leerDevice(this) == 0)
        {
            MobileAds.initialize(this);
            adView = new AdView(this);
            binding.adViewContainer.addView(adView);

            //Determinamos la altura del banner
            SharedPreferences preference = getSharedPreferences("BingoRS", MODE_PRIVATE);
            altura_banner = preference.getInt("altura_banner", 0);
            // A cached height from an earlier run reserves the banner's space before the ad
            // arrives; 0 means nothing was cached, so the container keeps its layout height.
            if (altura_banner > 0)
            {
                binding.adViewContainer.getLayoutParams().height = altura_banner;
                binding.adViewContainer.requestLayout();
            }

            // The ad is requested only after the AdView is attached and the container has been
            // sized.
            loadBanner();
        }

        //Title
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setTitle(String.format("%s %s", this.getResources().getString(R.string.pattern_title), this.getResources().getString(R.string.settings_title_75)));

        if (Utils.leerDevice(this) == 0)
        {
            // The listener is attached only in the same case where the AdView was created above;
            // onAdLoaded releases the reserved height so the container wraps the real banner.
            adView.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    //Asignamos la altura del banner a la vista con height wrap_content
                    binding.adViewContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.adViewContainer.requestLayout();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError)
                {
                    // Code to be executed when an ad request fails.
                }
            });
        }

        //Fill TextView's
        findViews(binding.tableLayoutPattern);

        int altura_patron75 = binding.tableLayoutPattern.getHeight();

        //Guardar información de pic table
        binding.imageButtonGrabar.setOnClickListener(v ->
        {
            //Check if pattern already exists ...
            String name = binding.etnombrepattern75.getText().toString();

            // The lookup result is treated as the _id of a row already holding this name, with 0
            // meaning none. Together with mSQL_ID it picks one of four paths. In the last path, a
            // name already stored in a row other than the loaded one, such as an existing name
            // typed with nothing loaded, leads to a confirmed overwrite of that row.
            StringBuilder strPatron = getStringBuilder();
            int iExist = bingorsDatabaseHelper.existePattern(db, name);

            // The same values serve both insert and update; the pattern string comes from the grid
            // tags.
            ContentValues record = new ContentValues();
            record.put("name", name);
            record.put("pattern", strPatron.toString());

            // First path: nothing is loaded and the name is new, so a fresh row is inserted.
            if (iExist == 0 && mSQL_ID == 0)
            {
                //add new pattern
                db.insert("patterns75", null, record);

                updateRecyclerView();
            }
            else if (mSQL_ID != 0 && !name.equals(mSQL_NAME))
            {
                //check if already exists
                int iExistNew = bingorsDatabaseHelper.existePattern(db, name);

                // Second path: a loaded pattern was renamed. A free name is saved as a new row,
                // leaving the loaded row as it was; a taken name overwrites that row after
                // confirmation. Example: row 4 loaded as Line and renamed to Cross, which is row
                // 9, opens the dialog for row 9.
                if (iExistNew == 0)
                {
                    //Add new pattern
                    db.insert("patterns75", null, record);

                    updateRecyclerView();
                }
                else
                {
                    //update pattern
                    updatePattern(name, record, iExistNew);
                }
            }
            else if (iExist == mSQL_ID)
            {
                //update pattern
                db.update("patterns75", record, "_id=" + mSQL_ID, null);
                // Third path: the name belongs to the loaded row itself, so it was updated without
                // asking.
                updateRecyclerView();
            }
            else
            {
                //update pattern
                updatePattern(name, record, iExist);
            }
        });

        // Clear resets the grid, the name and the loaded-row state without touching the database.
        binding.imageButtonClear.setOnClickListener(v -> borrarDatos());

        // Starts disabled because the name is empty and no cell is marked yet.
        binding.imageButtonGrabar.setEnabled(false);
        binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey);

        binding.etnombrepattern75.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // On each name edit, saving is allowed only if the name is not empty and
                // bAlMenosUno is true; onClick applies the same rule after each cell tap.
                int iValor = bAlMenosUno ? 1 : 0;

                if (TextUtils.isEmpty(s.toString()) || iValor == 0)
                {
                    binding.imageButtonGrabar.setEnabled(false);
                    binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey);
                }
                else
                {
                    if (bAlMenosUno)
                    {
                        binding.imageButtonGrabar.setEnabled(true);
                        binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp);
                    }
                    else
                    {
                        binding.imageButtonGrabar.setEnabled(false);
                        binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey);
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        //search
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            // Both submit and every keystroke refilter from listPatterns75v2 and redraw the whole
            // list.
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                //APPLY FILTER
                PatternAdapter.filter(s, listPatterns75v2);

                //REFRESH
                PatternAdapterRecycler.notifyDataSetChanged();

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                //APPLY FILTER
                PatternAdapter.filter(s, listPatterns75v2);

                //REFRESH
                PatternAdapterRecycler.notifyDataSetChanged();

                return true;
            }
        });

        //DBHelper
        bingorsDatabaseHelper = new BingorsDatabaseHelper(this);
        // Created after the save listener above; that listener only reaches the helper when
        // clicked, which is after onCreate has finished.
        db = bingorsDatabaseHelper.getReadableDatabase();

        //Recycler view - Layout Manager - Adapter
        binding.rvPattern.setLayoutManager(new LinearLayoutManager(this));

        // Two separate loads: the first backs the adapter, the second is kept as the search
        // source.
        listPatterns75 = bingorsDatabaseHelper.getAllPatterns();
        listPatterns75v2 = bingorsDatabaseHelper.getAllPatterns();

        PatternAdapterRecycler = new PatternAdapter(Patterns75.this, listPatterns75);

        //Attach Adapter to RecyclerView
        binding.rvPattern.setAdapter(PatternAdapterRecycler);

        //Implement listener
        PatternAdapter.setOnItemClickListener(new PatternAdapter.ClickListener()
        {
            // Loads the tapped row into the form: its name, its _id, the name again to detect a
            // rename on save, and its cell flags.
            @Override
            public void onItemClick(int position, View v)
            {
                binding.etnombrepattern75.setText(listPatterns75.get(position).getName());

                // A stored pattern is taken to have at least one mark, so the save button is
                // enabled at once without recounting.
                bAlMenosUno = true;

                binding.imageButtonGrabar.setEnabled(true);
                binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp);

                //Init patterns table
                mSQL_ID = listPatterns75.get(position).getSQLId();
                mSQL_NAME = listPatterns75.get(position).getName();

                String mPattern = listPatterns75.get(position).getPattern();

                // The stored string must hold at least 25 comma-separated values, as
                // getStringBuilder writes. Index i maps to cell i + 1, so values[0] sets
                // pattern[1]. Index 12 (cell 13) is skipped, so that cell keeps its tag of "0".
                String[] values = mPattern.split(",");

                for (int i = 0; i < 25; i++)
                {
                    //noinspection ConstantConditions
                    if (i != 12)
                    {
                        if (values[i].equals("1"))
                        {
                            pattern[i + 1].setBackgroundColor(ContextCompat.getColor(Patterns75.this, R.color.default_pattern_marked));
                            pattern[i + 1].setTag("1");
                        }
                        else
                        {
                            pattern[i + 1].setBackgroundColor(ContextCompat.getColor(Patterns75.this, R.color.default_pattern_free));
                            pattern[i + 1].setTag("0");
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(int position, View v)
            {
                // The row's _id goes into mSQL_ID, which the Yes handler deletes; borrarDatos then
                // resets it to 0.
                mSQL_ID = listPatterns75.get(position).getSQLId();
                String mName = listPatterns75.get(position).getName();

                AlertDialog.Builder builder = new AlertDialog.Builder(Patterns75.this);

                CustomDialogAlertTitleBinding bindingCustomDialogAlertTitle = CustomDialogAlertTitleBinding.inflate(getLayoutInflater());

                if (Utils.isDarkMode(Patterns75.this))
                    bindingCustomDialogAlertTitle.tvTitle2.setTextColor(Color.WHITE);
                else
                    bindingCustomDialogAlertTitle.tvTitle2.setTextColor(Color.BLACK);

                builder.setCustomTitle(bindingCustomDialogAlertTitle.clAlertTitle);

                // The string resource carries an XXXX placeholder that is replaced by the pattern
                // name; the toast below does the same.
                builder.setMessage(getResources().getString(R.string.entry_delete_question).replace("XXXX", mName));
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.yes, (dialog, which) ->
                {
                    // Delete selected pattern from database
                    bingorsDatabaseHelper.deletePattern(db, mSQL_ID);

                    //Update Recycler
                    Toast.makeText(Patterns75.this, getResources().getString(R.string.entry_deleted).replace("XXXX", mName), Toast.LENGTH_SHORT).show();
                    // Removing by position with notifyItemRemoved updates just that row instead of
                    // reloading listPatterns75 from the database.
                    listPatterns75.remove(position);
                    PatternAdapterRecycler.notifyItemRemoved(position);
                    // The search source drops the row too, so a later search doesn't bring it back.
                    listPatterns75v2.clear();
                    listPatterns75v2.addAll(bingorsDatabaseHelper.getAllPatterns());

                    //Clear all fields
                    borrarDatos();
                });

                builder.setNegativeButton(R.string.no, null);

                final AlertDialog dialog = builder.create();

                //Modificamos el tamaño del mensaje si estamos en una Tablet
                if (Utils.isTabletvg(Patterns75.this))
                {
                    // On tablets the message and both button texts get a larger size. This is done
                    // in the show listener because the dialog's message view is looked up only
                    // once the dialog is shown.
                    dialog.setOnShowListener(dialogInterface ->
                    {
                        TextView text = dialog.findViewById(android.R.id.message);
                        if (text != null)
                        {
                            Log.i("message", "NOTNULL");
                            int textSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                            text.setTextSize(textSize);
                            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(textSize);
                            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(textSize);
                        }
                        else
                        {
                            Log.i("message", "NULL");
                        }

                    });
                }

                dialog.show();
            }
        });

        binding.rvPattern.requestFocus();
    }

    /**
     * Asks before overwriting row iExist with record. Yes updates that row, shows a toast and
     * reloads the list, which also clears the form. No only closes the dialog and leaves the form
     * as it is.
     */
    private void updatePattern(String name, ContentValues record, int iExist)
    {
        //ask if want to update the pattern
        AlertDialog.Builder builder = new AlertDialog.Builder(Patterns75.this);

        CustomDialogAlertTitleBinding bindingCustomDialogAlertTitle = CustomDialogAlertTitleBinding.inflate(getLayoutInflater());

        if (Utils.isDarkMode(this))
            bindingCustomDialogAlertTitle.tvTitle2.setTextColor(Color.WHITE);
        else
            bindingCustomDialogAlertTitle.tvTitle2.setTextColor(Color.BLACK);

        builder.setCustomTitle(bindingCustomDialogAlertTitle.clAlertTitle);

        builder.setMessage(getResources().getString(R.string.entry_update_pattern).replace("XXXX", name));
        builder.setCancelable(false);

        builder.setPositiveButton(R.string.yes, (dialog, which) ->
        {
            db.update("patterns75", record, "_id=" + iExist, null);
            Toast.makeText(Patterns75.this, getResources().getString(R.string.pattern_has_been_update).replace("XXXX", name), Toast.LENGTH_SHORT).show();

            updateRecyclerView();
        });

        builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.dismiss());

        final AlertDialog dialog = builder.create();

        //Modificamos el tamaño del mensaje si estamos en una Tablet
        if (Utils.isTabletvg(Patterns75.this))
        {
            dialog.setOnShowListener(dialogInterface ->
            {
                TextView text = dialog.findViewById(android.R.id.message);
                if (text != null)
                {
                    Log.i("message", "NOTNULL");
                    int textSize = (int) getResources().getDimension(R.dimen.alert_text_size);
                    text.setTextSize(textSize);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(textSize);
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(textSize);
                }
                else
                {
                    Log.i("message", "NULL");
                }

            });
        }

        dialog.show();
    }

    @NonNull
    private StringBuilder getStringBuilder()
    {
        // Serialises the 25 cell tags in cell order as "1" or "0", comma-separated with no
        // trailing comma. Example: with only cells 1 and 25 marked this gives "1,0,...,0,1", 25
        // values and 49 characters; cell 13 is always "0" since it never toggles.
        StringBuilder strPatron = new StringBuilder();

        for (int i = 1; i < 26; i++)
        {
            strPatron.append(pattern[i].getTag().equals("1") ? "1" : "0").append((i < 25) ? "," : "");
        }
        return strPatron;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Sizes the grid once layout has run, with a limit of 70% of the guideline's x position.
        // Example: a guideline at 1000 px gives 700, so a 800 px tall table becomes 700 by 700,
        // while a 600 px tall one keeps its height and gets width 600.
        float finalWidth = binding.guideline50v.getX();
        int altura_patron75 = binding.tableLayoutPattern.getHeight();

        finalWidth = finalWidth - ((finalWidth * 30) / 100);

        if (altura_patron75 > (int) (finalWidth))
        {
            binding.tableLayoutPattern.getLayoutParams().width = (int) (finalWidth);
            binding.tableLayoutPattern.getLayoutParams().height = (int) (finalWidth);
        }
        else
        {
            binding.tableLayoutPattern.getLayoutParams().width = binding.tableLayoutPattern.getHeight();
        }
        binding.tableLayoutPattern.requestLayout();
    }

    @Override
    public void onClick(View v)
    {
        // findViews registers this listener only on grid cells, so the cast holds. A tap toggles
        // the tag between "0" and "1" and the colour between marked and white.
        TextView tvClick = (TextView) v;

        if (tvClick.getTag().equals("0"))
        {
            tvClick.setBackgroundColor(ContextCompat.getColor(Patterns75.this, R.color.default_pattern_marked));
            tvClick.setTag("1");
        }
        else
        {
            tvClick.setBackgroundColor(ContextCompat.getColor(Patterns75.this, R.color.white));
            tvClick.setTag("0");
        }

        //Revisamos si hay al menos una celda marcada
        bAlMenosUno = false;

        // Recounts all 25 cells instead of keeping a counter, so unmarking the last mark turns
        // bAlMenosUno off.
        for (int i = 1; i < 26; i++)
        {
            if (pattern[i].getTag().equals("1"))
            {
                bAlMenosUno = true;
            }
        }

        //Activamos/desactivamos menú de grabar
        if (TextUtils.isEmpty(binding.etnombrepattern75.getText().toString()))
        {
            binding.imageButtonGrabar.setEnabled(false);
            binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey);
        }
        else
        {
            if (bAlMenosUno)
            {
                binding.imageButtonGrabar.setEnabled(true);
                binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp);
            }
            else
            {
                binding.imageButtonGrabar.setEnabled(false);
                binding.imageButtonGrabar.setImageResource(R.drawable.ic_baseline_save_20sdp_grey);
            }
        }
    }

    /**
     * Rebuilds both lists from the database after a write, then reapplies the current search text
     * before redrawing.
     */
    private void updateRecyclerView()
    {
        //REFRESH LIST
        listPatterns75.clear();
        listPatterns75.addAll(bingorsDatabaseHelper.getAllPatterns());

        listPatterns75v2.clear();
        listPatterns75v2.addAll(bingorsDatabaseHelper.getAllPatterns());

        PatternAdapter.filter(binding.searchView.getQuery().toString(), listPatterns75v2);

        PatternAdapterRecycler.notifyDataSetChanged();

        //Find where it status position ...
        for (int i = 0; i < listPatterns75.size(); i++)
        {
            // The scroll target is found by the name still in the field, so this must run before
            // borrarDatos, which empties it.
            if (listPatterns75.get(i).getName().equals(binding.etnombrepattern75.getText().toString()))
            {
                //Scroll to Status position
                binding.rvPattern.smoothScrollToPosition(i);
                break;
            }
        }

        borrarDatos();
    }

    /**
     * Resets the form to a new, empty pattern: mSQL_ID 0, no name and no marks. Every tag,
     * including cell 13's, becomes "0", but cell 13's colour is left as it is. Clearing the name
     * fires the text watcher, which disables the save button.
     */
    private void borrarDatos()
    {
        mSQL_ID = 0;
        mSQL_NAME = "";

        bAlMenosUno = false;

        binding.etnombrepattern75.setText("");

        for (int i = 1; i < 26; i++)
        {
            pattern[i].setTag("0");

            //noinspection ConstantConditions
            if (i != 13)
                pattern[i].setBackgroundColor(ContextCompat.getColor(Patterns75.this, R.color.default_pattern_free));
        }
    }

    private static AdSize getAdSize(AppCompatActivity activity)
    {
        // screenWidthDp is the current width in dp, which the anchored adaptive size call takes,
        // so in this landscape-locked screen the banner spans the landscape width.
        int adWidth = activity.getResources().getConfiguration().screenWidthDp;

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    private void loadBanner()
    {
        // The unit id and size are set before loadAd, as the ads library requires.
        adView.setAdUnitId(this.getResources().getString(R.string.ad_unit_id_patterns));
        adView.setAdSize(getAdSize(this));

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // The action bar's up arrow, enabled in onCreate, closes this screen.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        else
        {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Reapplied on every resume from Utils.leerDevice: the container is hidden when it returns
        // 1 and shown otherwise.
        binding.adViewContainer.setVisibility(Utils.leerDevice(this) == 1
                ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy()
    {
        // Stores the container height only when it exceeds the cached value, so the cache keeps
        // the largest height seen and pre-sizes the container on the next launch.
        if (binding.adViewContainer.getHeight() > altura_banner)
        {
            SharedPreferences preference;
            preference = getSharedPreferences("BingoRS", MODE_PRIVATE);
            SharedPreferences.Editor editor = preference.edit();

            editor.putInt("altura_banner", binding.adViewContainer.getHeight());
            editor.apply();
        }

        // adView is null when no banner was created, that is when leerDevice did not return 0.
        if (adView != null)
        {
            adView.destroy();
        }

        if (bingorsDatabaseHelper != null)
        {
            // Closing the helper also closes the db handle it returned.
            bingorsDatabaseHelper.close();
        }

        super.onDestroy();
    }

    //Recorre la tabla y registra las celdas tvP por su número
    public void findViews(View view)
    {
        // Walks the view tree depth first. Each call has its own try, so a view that throws, such
        // as one with no id passed to getResourceName, is skipped while its siblings are still
        // visited.
        try
        {
            if (view instanceof ViewGroup)
            {

                ViewGroup viewGroup = (ViewGroup) view;

                for(int i = 0; i < viewGroup.getChildCount(); i++)
                {
                    View currentView = viewGroup.getChildAt(i);
                    findViews(currentView);
                }

            }
            else if (view instanceof TextView)
            {
                if (this.getResources().getResourceName(view.getId()).contains("tvP"))
                {

                    // Offset 27 is the length of "com.galtatia.bingors:id/tvP", so an id named
                    // tvP7 maps to pattern[7]. The number must be 1..25. Cell 13 gets no listener,
                    // so it stays "0".
                    int iCadena = Integer.parseInt(this.getResources().getResourceName(view.getId()).substring(27));
                    pattern[iCadena] = (TextView)view;
                    pattern[iCadena].setTag("0");

                    //noinspection ConstantConditions
                    if (iCadena != 13)
                        pattern[iCadena].setOnClickListener(this);
                }

            }

        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
