package com.elvevan.calculator.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

/**
 * Dialog box (based on {@link android.app.AlertDialog}) that contains an
 * input field.
 *
 */
public abstract class TextInputDialog
        extends AlertDialog.Builder
        implements DialogInterface.OnClickListener {

    /** Input field manipulated by the users. */
    private final EditText inputField;

    /**
     *
     * @param context The context within which this dialog box will be shown.
     * @param title The title of the dialog box.
     * @param description The description of the dialog box, displayed above
     *                    the input field.
     * @param defaultText The default text to show in the input field.
     */
    public TextInputDialog(
            Context context,
            int title,
            int description,
            String defaultText) {

        super(context);

        setIcon(R.drawable.ic_launcher);
        setTitle(title);
        // Zero means no description, so no message is shown.
        if (description != 0) {
            setMessage(description);
        }

        inputField = new InputEditText(context);
        setView(inputField);

        // Limits the field to 128 characters, whether typed or pasted.
        InputFilter filters[] = { new InputFilter.LengthFilter(128) };
        inputField.setFilters(filters);
        // Set after the filter, so a default text longer than 128 characters is cut to 128.
        inputField.setText(defaultText);

        setPositiveButton(R.string.ok, this);
        setNegativeButton(R.string.cancel, this);
    }

    /**
     * Called when the positive button is pressed.
     *
     * @param text The text that has been entered.
     * @return true if the dialog box should be closed, false for the dialog
     * to stay open.
     */
    public abstract boolean onTextConfirmed(String text);

    /**
     * Shows the dialog. The positive button gets its own click listener, since the builder's
     * listener would dismiss the dialog whatever onTextConfirmed returns.
     */
    @Override
    public AlertDialog show() {
        final AlertDialog dialog = super.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog.this.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        });
        return dialog;
    }

    @Override
    public void onClick(
            DialogInterface dialog,
            int which) {

        // Only the positive button can keep the dialog open. Every other button goes through
        // cancel.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // When onTextConfirmed returns false, the dialog stays open with the entered text.
            if (onTextConfirmed(inputField.getText().toString())) {
                dialog.dismiss();
            }
        } else {
            cancel(dialog);
        }
    }

    /**
     * Overridable hook for non-positive buttons. The default only dismisses the dialog.
     */
    public void cancel(
            DialogInterface dialog) {

        dialog.dismiss();
    }
}
