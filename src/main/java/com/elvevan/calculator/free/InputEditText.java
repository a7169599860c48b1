/*
 * An EditText that turns on single-line input in its only constructor, which takes just a Context.
 */
package com.elvevan.calculator.free;

import android.content.Context;
import android.widget.EditText;

/**
 * The one-line input field of TextInputDialog, for names and titles.
 */
public class InputEditText extends EditText {
    public InputEditText(Context context) {
        super(context);
        setSingleLine(true);
    }
}
