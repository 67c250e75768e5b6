// Replacement for the flask colour-picker library (not served here), written from this project's callers:
// the positive-button callback of ColorPickerDialogBuilder.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int selectedColor, Integer[] allColors);
}
