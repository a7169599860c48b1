/*
 * EditText that tells optional listeners when the user pastes, copies or cuts through the text
 * context menu. Each action has its own single-method listener, stored in one field and replaced
 * by its setter. Notification happens in onTextContextMenuItem, after the framework has run the
 * action.
 */
package com.elvevan.calculator.free;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class MonitoringEditText extends EditText {

    private final Context context;

    /**
     * Package-private and null until a setter is called; a null listener means that action is not
     * reported.
     */
    PasteListener pasteListener;
    CopyListener copyListener;
    CutListener cutListener;

    public interface PasteListener {
        void onPaste();
    }

    public interface CopyListener {
        void onCopy();
    }

    public interface CutListener {
        void onCut();
    }

    public MonitoringEditText(
            Context context,
            AttributeSet attrs) {

        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Runs the default action first, so the text and clipboard already reflect the paste, copy
        // or cut when the listener fires.
        boolean consumed = super.onTextContextMenuItem(id);
        // Menu ids other than paste, copy and cut match no case, so no listener is called for
        // them.
        switch (id) {
            case android.R.id.paste: {
                if (pasteListener != null) {
                    pasteListener.onPaste();
                }
                break;
            }

            case android.R.id.copy: {
                if (copyListener != null) {
                    copyListener.onCopy();
                }
                break;
            }

            case android.R.id.cut: {
                if (cutListener != null) {
                    cutListener.onCut();
                }
                break;
            }
        }
        // Returns the framework's result unchanged, so listeners never change whether the item
        // counts as handled.
        return consumed;
    }

    /**
     * Passing null stops copy notifications; a second call replaces the earlier listener.
     */
    public void setOnCopyEventListener(CopyListener listener) {
        copyListener = listener;
    }

    public void setOnCutEventListener(CutListener listener) {
        cutListener = listener;
    }

    public void setOnPasteEventListener(PasteListener listener) {
        pasteListener = listener;
    }
}
