/*
 * Text field that reports copy, cut and paste chosen from its context menu to optional listeners,
 * one per kind. Each listener is called after the field has already run the action.
 */
package com.elvevan.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MonitoringEditText extends EditText {
    private final Context context;
    PasteListener pasteListener;
    CopyListener copyListener;
    CutListener cutListener;

    public MonitoringEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Runs the standard action first, so listeners run after the field's text or the clipboard
        // has changed; the returned flag is passed back unchanged.
        boolean handled = super.onTextContextMenuItem(id);

        switch (id) {
            case android.R.id.copy:
                // Null listeners are skipped, and other menu ids notify no one.
                if (this.copyListener != null) {
                    this.copyListener.onCopy();
                }
                break;
            case android.R.id.cut:
                if (this.cutListener != null) {
                    this.cutListener.onCut();
                }
                break;
            case android.R.id.paste:
                if (this.pasteListener != null) {
                    this.pasteListener.onPaste();
                }
                break;
        }

        return handled;
    }

    /**
     * Each setter replaces the previous listener; passing null removes it.
     */
    public void setOnCopyEventListener(CopyListener copyListener) {
        this.copyListener = copyListener;
    }

    public void setOnCutEventListener(CutListener cutListener) {
        this.cutListener = cutListener;
    }

    public void setOnPasteEventListener(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    /**
     * Stores the given listener as the paste listener, replacing the one set through
     * setOnPasteEventListener.
     */
    public void setOnSelectionChanged(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    public interface PasteListener {
        public void onPaste();
    }

    public interface CopyListener {
        public void onCopy();
    }

    public interface CutListener {
        public void onCut();
    }
}
