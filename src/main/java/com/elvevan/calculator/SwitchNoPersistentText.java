/*
 * Switch whose text survives a state restore: onRestoreInstanceState saves the current text, lets
 * the saved state apply, then sets that text back.
 */
package com.elvevan.calculator;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchNoPersistentText extends Switch {
    public SwitchNoPersistentText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state){
        CharSequence switchText = getText();
        super.onRestoreInstanceState(state);
        this.setText(switchText);
    }
}
