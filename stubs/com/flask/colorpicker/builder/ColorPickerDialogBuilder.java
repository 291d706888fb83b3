/* Stand-in for the QuadFlask colour picker (not served): a small working picker. */
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.appcompat.app.AlertDialog;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

/** Builds an AlertDialog holding a ColorPickerView and its lightness slider. */
public class ColorPickerDialogBuilder {
  private final AlertDialog.Builder builder;
  private final ColorPickerView picker;
  private boolean lightnessSlider = true;

  private ColorPickerDialogBuilder(Context context) {
    builder = new AlertDialog.Builder(context);
    picker = new ColorPickerView(context);
  }

  public static ColorPickerDialogBuilder with(Context context) {
    return new ColorPickerDialogBuilder(context);
  }

  public ColorPickerDialogBuilder setTitle(String title) {
    builder.setTitle(title);
    return this;
  }

  public ColorPickerDialogBuilder initialColor(int color) {
    picker.setColor(color);
    return this;
  }

  /** The stand-in has no alpha slider: its colours are opaque. */
  public ColorPickerDialogBuilder showAlphaSlider(boolean show) {
    return this;
  }

  public ColorPickerDialogBuilder showLightnessSlider(boolean show) {
    lightnessSlider = show;
    return this;
  }

  /** The stand-in draws only the circle wheel. */
  public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
    return this;
  }

  public ColorPickerDialogBuilder density(int density) {
    picker.setDensity(density);
    return this;
  }

  public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
    picker.setOnColorSelectedListener(listener);
    return this;
  }

  public ColorPickerDialogBuilder setPositiveButton(CharSequence text,
      ColorPickerClickListener onClickListener) {
    builder.setPositiveButton(text, (dialog, which) -> {
      int color = picker.getSelectedColor();
      onClickListener.onClick(dialog, color, new Integer[] {color});
    });
    return this;
  }

  public ColorPickerDialogBuilder setNegativeButton(CharSequence text,
      DialogInterface.OnClickListener onClickListener) {
    builder.setNegativeButton(text, onClickListener);
    return this;
  }

  public AlertDialog build() {
    Context context = builder.getContext();
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(picker);
    if (lightnessSlider) {
      // Lightness comes from a plain SeekBar running from 0 to 255, in place of the library's
      // LightnessSlider view. Each step sets the picker's lightness directly.
      layout.addView(slider(context, Math.round(picker.getLightness() * 255),
          value -> picker.setLightness(value / 255f)));
    }
    builder.setView(layout);
    return builder.create();
  }

  private interface OnValue {
    void set(int value);
  }

  private static SeekBar slider(Context context, int value, OnValue onValue) {
    SeekBar seekBar = new SeekBar(context);
    seekBar.setMax(255);
    seekBar.setProgress(value);
    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        onValue.set(progress);
      }

      @Override
      public void onStartTrackingTouch(SeekBar bar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar bar) {
      }
    });
    return seekBar;
  }
}
