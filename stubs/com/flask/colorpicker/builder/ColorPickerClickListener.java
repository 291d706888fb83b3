/* Stand-in for the QuadFlask colour picker (not served): a small working picker. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

/** The picker's positive button: hands back the colour chosen (allColors holds just that one). */
public interface ColorPickerClickListener {
  void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
