/* Stand-in for the QuadFlask colour picker (not served): a small working picker. */
package com.flask.colorpicker;

/** Told of each colour the user touches on the wheel. */
public interface OnColorSelectedListener {
  void onColorSelected(int selectedColor);
}
