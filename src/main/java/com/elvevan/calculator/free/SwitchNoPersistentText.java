package com.elvevan.calculator.free;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * Switch whose label text is kept when its saved state is restored.
 */
public class SwitchNoPersistentText extends Switch {

    public SwitchNoPersistentText(
            Context context,
            AttributeSet attrs) {

        super(context, attrs);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Restoring saved state would overwrite the label. The label is read before the restore
        // and put back afterwards.
        CharSequence text = getText();
        super.onRestoreInstanceState(state);
        setText(text);
    }
}
