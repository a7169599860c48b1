/*
 * Shows and edits one calculator page: an expression field, a result line and a page label, loaded
 * from the activity's memoryStore in onCreateView and written back in onPause. Keypad text reaches
 * appendInput, which rewrites the expression around the cursor, recolors it through MainActivity
 * and calls updateResult. Paste, cut and copy events from the field take the same recolor and
 * recompute path. updateResult validates the text, marks percents, balances parentheses and starts
 * an EvaluateTask whose formatted result lands in resultView. Every path casts getActivity() to
 * MainActivity and uses its prefs, vibrator, resources and memoryStore.
 */
package com.elvevan.calculator.free;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elvevan.calculator.MonitoringEditText;

import java.util.List;

public class DisplayFragment extends Fragment {
    /**
     * Views are bound in onCreateView; the input, paste, result and save paths all read them
     * through these fields.
     */
    public MonitoringEditText expressionField;
    public TextView resultView;
    public TextView pageNumberView;

    /**
     * Holds the latest pending evaluation; updateResult cancels and replaces it, so at most one is
     * kept.
     */
    EvaluateTask evaluationTask;

    /**
     * Strips trailing operators and opening parentheses, then appends a ) for each unmatched ( or
     * prepends a ( for each surplus ). For example, "2×(3+" is trimmed to "2×(3", whose count of
     * +1 gives "2×(3)", and "3)+4" has a count of -1 and gives "(3)+4".
     */
    private String balanceParentheses(String expression) {
        final String operatorsOrOpeningParenthesis = "+-\u2212\u00D7/\u221A^(";
        int len = expression.length();
        // Strings of length 0 or 1 come back untouched, so a lone operator such as "+" is not
        // trimmed.
        if (len - 1 < 1)
            return expression;

        len--;
        // When every character is an operator, len reaches -1, the break avoids charAt(-1) and the
        // substring below becomes empty, e.g. "+(" becomes "".
        while (operatorsOrOpeningParenthesis.contains(String.valueOf(expression.charAt(len)))) {
            len--;
            if (len < 0) break;
        }

        expression = expression.substring(0, len + 1);
        int parenthesesDifference = 0;
        for (int i = 0; i < expression.length(); i++) {
            if (expression.charAt(i) == '(')
                parenthesesDifference++;
            if (expression.charAt(i) == ')')
                parenthesesDifference--;
        }
        if (parenthesesDifference > 0) {
        for (int i = 0; i < parenthesesDifference; i ++)
            expression += ")";
        }

        else if (parenthesesDifference < 0) {
            // The surplus is negated so it can serve as a positive loop count.
            parenthesesDifference *= -1;
            for (int i = 0; i < parenthesesDifference; i ++)
                expression = "(" + expression;
        }
        return expression;
    }


    /**
     * Use this factory method to create new instances of this fragment.
     *
     * @param pageNumber The page number to view.
     * @return A new instance of fragment DisplayFragment.
     */
    public static DisplayFragment newInstance(int pageNumber) {
        DisplayFragment fragment = new DisplayFragment();
        Bundle args = new Bundle();
        // The page index stored here is read again by onCreateView, onPause and the label dialog;
        // the label shows this index plus one.
        args.putInt("CURRENT_PAGE", pageNumber);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * @param savedInstanceState
     *      If the fragment is re-created from a previous saved state, this is the state.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Colors the operators of the text that onCreateView restored.
        expressionField.requestFocus();
        ((MainActivity) getActivity()).applyOperatorColors(expressionField.getText(), expressionField.getText().toString());
    }

    /**
     * @param state If the fragment is being re-created from a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        // The fragment instance survives configuration changes, so its fields, including
        // evaluationTask, are kept.
        setRetainInstance(true);
    }


    /**
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container
     *      If non-null, this is the parent view that the fragment's UI should be attached to.
     *      The fragment should not add the view itself, but this can be used to generate
     *      the LayoutParams of the view.
     * @param savedInstanceState
     *      If non-null, this fragment is being re-constructed from a previous saved state.
     *
     * @return Return the View for the fragment's UI, or null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.display_fragment, container, false);
        final Bundle args = getArguments();

        expressionField = (MonitoringEditText) result.findViewById(R.id.etExpression);
        resultView = (TextView) result.findViewById(R.id.tvResult);
        pageNumberView = (TextView) result.findViewById(R.id.tvPageNumber);

        // A stored page gives the expression at index 0, the result at index 1 and the page name
        // at index 3; null means nothing is stored for this index yet.
        List<Object> pageObject = ((MainActivity) getActivity()).memoryStore.getPage(args.getInt("CURRENT_PAGE"));

        if (pageObject != null) {
            ((TextView) result.findViewById(R.id.etExpression)).setText(pageObject.get(0).toString());
            ((TextView) result.findViewById(R.id.tvResult)).setText(pageObject.get(1).toString());
            // One-character names get three trailing spaces and longer ones get one, matching the
            // dialog below; with no name, page index 0 shows " 1   ".
            if (!pageObject.get(3).toString().isEmpty())
                pageNumberView.setText(" " + pageObject.get(3).toString() + (pageObject.get(3).toString().length() != 1 ? " " : "   "));
            else {
                pageNumberView.setText(" " + Integer.toString(args.getInt("CURRENT_PAGE") + 1) + "   ");
            }
        }
        else {
            String incrementedPageLabel = Integer.toString(args.getInt("CURRENT_PAGE") + 1); //current page label
            pageNumberView.setText(" " + incrementedPageLabel + "   ");
        }

        pageNumberView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label equal to the default number is offered to the dialog as empty, so the
                // default is never edited as if it were a name.
                String pageName = pageNumberView.getText().toString().trim();
                String incrementedPageLabel = Integer.toString(getArguments().getInt("CURRENT_PAGE") + 1); //current page label
                if (incrementedPageLabel.equals(pageName))
                    pageName = "";
                new TextInputDialog (getActivity(), R.string.define_page_name, 0, pageName) {
                    @Override
                    public boolean onTextConfirmed(String changed) {
                        // A blank entry restores the default number label instead of setting an
                        // empty name.
                        if (changed.trim().isEmpty())
                            pageNumberView.setText(" " + Integer.toString(getArguments().getInt("CURRENT_PAGE") + 1) + "   ");
                        else
                            pageNumberView.setText(" " + changed.trim() + (changed.trim().length() != 1 ? " " : "   "));

                        return true;
                    }
                }.show();
            }
        });
        MainActivity.disableSoftKeyboard(expressionField);
        resultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty result is copied. substring(1) drops the "=" that EvaluateTask
                // puts first, so "=12" is copied as "12".
                if (resultView.getText().toString().length() > 0) {
                    disablePasteTemporarily(); // do not allow to paste the text just copied
                    // Vibration is off unless the preference is set.
                    if (((MainActivity) getActivity()).prefs.getBoolean("OPTION_VIBRATION_ON_CLICK", false))
                        // Vibrate for a fixed duration of time.
                        ((MainActivity) getActivity()).vibrator.vibrate(30L);
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(((MainActivity) getActivity()).resources.getString(R.string.calculator_result), resultView.getText().toString().substring(1));
                    clipboard.setPrimaryClip(clip);
                }
            }
        });
        // A paste filters the whole field and recomputes. A cut changes the text, so it recomputes
        // before blocking paste, while a copy only blocks paste.
        expressionField.setOnPasteEventListener(new MonitoringEditText.PasteListener() {
            @Override
            public void onPaste() {
                filterPastedText();
            }
        });
        expressionField.setOnCopyEventListener(new MonitoringEditText.CopyListener() {
            @Override
            public void onCopy() {
                disablePasteTemporarily();
            }
        });
        expressionField.setOnCutEventListener(new MonitoringEditText.CutListener() {
            @Override
            public void onCut() {
                updateResult();
                disablePasteTemporarily();
            }
        });
        return result;
    }

    /**
     * Inserts a key's text at the cursor after a chain of fix-ups. Each fix-up that edits the
     * field re-reads selIndex, expressionString and len, because later steps test the characters
     * left of the updated cursor.
     */
    public void appendInput(String inputString) {

        String expressionString = expressionField.getText().toString();
        int len = expressionString.length();
        int selIndex = expressionField.getSelectionStart();

        // do nothing if % is typed when left of selection is not a digit or )
        if (inputString.equals("%")) {
            // A percent is ignored on empty input or with the cursor at the start.
            if (len <= 0 || selIndex <= 0)
                return;
            char leftOfSelection = expressionString.charAt(selIndex - 1);
            if (leftOfSelection != ')' && leftOfSelection != '0' && leftOfSelection != '1' && leftOfSelection != '2' && leftOfSelection != '3' && leftOfSelection != '4'
                    && leftOfSelection != '5' && leftOfSelection != '6' && leftOfSelection != '7' && leftOfSelection != '8' && leftOfSelection != '9')
                return;
        }

        // insert ( at the start when typing an unpaired )

        if (inputString.equals(")")) {
            // Counts ( minus ) left of the cursor. If none is left open, a ( goes at position 0,
            // so typing ")" after "5+3" yields "(5+3)".
            int unpairedOpeningBrackets = 0;
            for (int i = selIndex - 1; i >= 0; i--) {
                if (expressionString.charAt(i) == ')')
                    unpairedOpeningBrackets--;
                else if (expressionString.charAt(i) == '(')
                    unpairedOpeningBrackets++;
            }
            if (unpairedOpeningBrackets <= 0) {
                expressionField.getText().insert(0, "(");
                selIndex = expressionField.getSelectionStart();  // keep current cursor position
                expressionString = expressionField.getText().toString();
                len = expressionString.length();
            }
        }


        boolean mayAppend = true; // this flag becomes false in case an intermediate -- cancellation was performed

        // erase an operator followed by a minus sign when another operator is entered
        if ((len > 1) && (selIndex > 1)) {
            char twoLeftOfSelection = expressionString.charAt(selIndex - 2);
            char leftOfSelection = expressionString.charAt(selIndex - 1);
            // An operator followed by a minus is replaced wholesale: "5×−" plus "+" removes "×−"
            // and yields "5+". mayAppend then skips the single-operator step.
            if ((twoLeftOfSelection == '+' || twoLeftOfSelection == '-' || twoLeftOfSelection == '\u2212' || twoLeftOfSelection == '\u00D7' || twoLeftOfSelection == '/') &&
                    (leftOfSelection == '-' || leftOfSelection == '\u2212') &&
                    (inputString.equals("+") || inputString.equals("-") || inputString.equals("\u2212") ||
                            inputString.equals("\u00D7") || inputString.equals("/"))) {
                expressionField.getText().delete(selIndex - 2, selIndex);
                selIndex = expressionField.getSelectionStart();  // keep current cursor position
                expressionString = expressionField.getText().toString();
                len = expressionString.length();
                mayAppend = false;
            }
        }

        // erase previous operator when adding another one
        if ((len > 0) && (selIndex > 0) && mayAppend) {
            char leftOfSelection = expressionString.charAt(selIndex - 1);
            // Only +, × and / replace the operator left of the cursor. A minus is appended, which
            // is how "5×−" can form; "5+" followed by "×" becomes "5×".
            if ((inputString.equals("+") || inputString.equals("\u00D7") || inputString.equals("/")) &&
                    (leftOfSelection == '+' || leftOfSelection == '-' || leftOfSelection == '\u2212' || leftOfSelection == '\u00D7' || leftOfSelection == '/')) {
                expressionField.getText().delete(selIndex - 1, selIndex);
                selIndex = expressionField.getSelectionStart();  // keep current cursor position
                expressionString = expressionField.getText().toString();
                len = expressionString.length();
            }
        }

        // insert 0 before . at empty input or after a non-digit
        if (inputString.equals(".")) {
            // "." becomes "0." on empty input or after any non-digit, e.g. "+" gives "+0.". With
            // text present but the cursor at 0, no 0 is added.
            if (len == 0 && selIndex == 0) {
                inputString = "0" + inputString;
            } else if (len > 0 && selIndex > 0) {
                char leftOfSelection = expressionString.charAt(selIndex - 1);
                if (leftOfSelection == '.') // prevents entering two . in a row
                    return;

                if (!"0123456789".contains(String.valueOf(leftOfSelection)))
                    inputString = "0" + inputString;

            }
        }

        // The text goes in at the possibly shifted cursor, and then the field is recolored and
        // recomputed.
        expressionField.getText().insert(selIndex, inputString);

        notifyInputChanged(); // coloring and auto conversion
        updateResult();
    }

    /** Disables the paste button for 100 milliseconds. Called for cut and copy events so that
     * pasting immediately after these events does not work. */

    public void disablePasteTemporarily() {
        // The paste button is looked up in the activity's layout, not this fragment's view, and is
        // re-enabled by a runnable posted on the button itself.
        final ImageButton pasteButton = (ImageButton) getActivity().findViewById(R.id.btPaste);
        pasteButton.setEnabled(false);
        pasteButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                pasteButton.setEnabled(true);
            }
        },100);
    }

    void updateResult() {
        if (evaluationTask != null) {
            // A cancelled AsyncTask does not call onPostExecute, so a slower earlier evaluation
            // cannot overwrite a newer result.
            evaluationTask.cancel(true);
            evaluationTask = null;
        }

        // A new task is needed each time because an AsyncTask can be executed only once.
        evaluationTask = new EvaluateTask();
        String expressionString = expressionField.getText().toString();
        // Invalid text clears the result line instead of starting an evaluation.
        if (isValidExpression(expressionString)) {
            expressionString = replacePercentsBetweenOperands(expressionString); // expression evaluation is done in this format
            expressionString = balanceParentheses(expressionString);
            evaluationTask.execute(expressionString);
        }
        else
            resultView.setText("");
    }


    @Override
    public void onPause() {
        // A label still showing the default number is saved as an empty name. The result text is
        // saved with its leading "=".
        String pageName = pageNumberView.getText().toString().trim();
        String incrementedPageLabel = Integer.toString(getArguments().getInt("CURRENT_PAGE") + 1); //current page label
        if (incrementedPageLabel.equals(pageName))
            pageName = "";
        ((MainActivity) getActivity()).memoryStore.savePage(getArguments().getInt("CURRENT_PAGE"), expressionField.getText().toString(), resultView.getText().toString(), 0, pageName);
        super.onPause();
    }


    /**
     * Filters the whole field, not only the pasted part. "*" and "-" are first mapped to the
     * calculator's own signs, then each disallowed character is deleted and the cursor moves left
     * once per deletion before it. "2 * 3" with the cursor at 5 becomes "2×3" with the cursor at
     * 3.
     */
    public void filterPastedText() {
        // Filter text inserted from clipboard to text with allowed characters only
        String pastedExpressionString = expressionField.getText().toString().replace("*", "\u00D7").replace("-", "\u2212");
        StringBuilder pastedString = new StringBuilder(pastedExpressionString);
        int selIndex = expressionField.getSelectionStart();
        for (int i = 0; i < pastedString.length(); ) {
            if (!("0123456789+-\u2212\u00D7/%()^\u221A.".contains(String.valueOf(pastedString.charAt(i))))) {
                pastedString.deleteCharAt(i);
                if (selIndex > i)
                    selIndex--;
            }
            else
                i++;
        }
        expressionField.setText(pastedString);
        expressionField.setSelection(selIndex);
        notifyInputChanged(); // need to color the operators etc.
        updateResult();
    }

    /**
     * Passes both the live Editable and its string to applyOperatorColors.
     */
    void notifyInputChanged() {
        String expressionString = expressionField.getText().toString();
        Editable textTobeManipulated = expressionField.getText();
        ((MainActivity) getActivity()).applyOperatorColors(textTobeManipulated, expressionString); // coloring
    }

    /**
     * Rejects ")√"; a ")" at the start or followed by a digit, "(" or "."; a "(" preceded by a
     * digit, ")" or "."; and a "%" preceded by anything else. A leading "%" passes, "2(3)" and
     * "(2)3" fail, and "(2)+3" passes.
     */
    boolean isValidExpression(String expressionString) {
        int len = expressionString.length();
        if (expressionString.contains(")\u221A"))
            return false;
        for (int i = 0; i < len; i++) {
            if (expressionString.charAt(i) == ')') {
                if (i == 0)
                    return false;
                if (i + 1 == len) // in case ) is the last character of the expression
                    continue;
                if ("0123456789(.".contains(String.valueOf(expressionString.charAt(i + 1))))
                    return false;
            }
            if (expressionString.charAt(i) == '(') {
                if (i == 0)
                    continue;
                if ("0123456789).".contains(String.valueOf(expressionString.charAt(i - 1))))
                    return false;
            }
            if (expressionString.charAt(i) == '%') {
                if (i == 0)
                    continue;
                if (!"0123456789).".contains(String.valueOf(expressionString.charAt(i - 1))))
                    return false;
            }

        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Operator colors are reapplied each time the page resumes.
        notifyInputChanged();
    }

    /**
     * True on empty text, with the cursor at 0, or when the character left of the selection start
     * is not a digit, ")", "%" or "."; "5+" gives true and "5%" gives false.
     */
    public boolean cursorNotAfterOperand() {
        final String allowedContentBeforeCursor = "0123456789)%.";
        String expressionString = expressionField.getText().toString();
        int len = expressionString.length();
        int selIndex = expressionField.getSelectionStart();
        if (len <= 0 || selIndex <= 0)
            return true;
        char charToBeTested = expressionString.charAt(selIndex - 1);
        if (allowedContentBeforeCursor.contains(String.valueOf(charToBeTested)))
        return false;
        return true;
    }

    /**
     * Rewrites only a "%" with an operand on both sides, so "50%2" is changed. "50%+2" and a
     * trailing "%" as in "50%" stay, since the loop skips the first and last index.
     */
    String replacePercentsBetweenOperands(String expressionString) {
        StringBuilder s = new StringBuilder(expressionString);
        boolean inBetween;
        int len = s.length();
        for (int i = 1; i < len - 1; i++) {
            inBetween = s.charAt(i) == '%' && "0123456789).".contains(String.valueOf(s.charAt(i - 1))) && "0123456789(.".contains(String.valueOf(s.charAt(i + 1)));
            if (inBetween)
                s.setCharAt(i, '\u2030'); // per mille is used to indicate that % sign is between two operands
        }
        return s.toString();
    }
    
    
    /**
     * Removes spaces and apostrophes, then puts "2" before a root sign and "0" before a "."
     * whenever no digit precedes them. "√9+.5" becomes "2√9+0.5", while "3√8" is unchanged. After
     * an insertion, charAt(i) is the new digit, so the next pass sees the original sign with
     * prevCharIsDigit true and leaves it.
     */
    String normalizeExpression(String inputString) {
        if (inputString.length() < 1)
            return "";
        inputString = inputString.replace(" ", "");
        inputString = inputString.replace("'", "");
        StringBuilder expressionString = new StringBuilder(inputString);
        boolean prevCharIsDigit = false;
        for (int i = 0; i < expressionString.length(); i++) {
            if (prevCharIsDigit == false) {
                if (expressionString.charAt(i) == '\u221A') {
                    String defaultRootDegree = "2";
                    expressionString.insert(i, defaultRootDegree);
                }
                else if (expressionString.charAt(i) == '.') {
                    String digitRequiredLeftOfDot = "0";
                    expressionString.insert(i, digitRequiredLeftOfDot);
                }
            }
            prevCharIsDigit = "0123456789".contains(String.valueOf(expressionString.charAt(i)));
        }
        return expressionString.toString();
    }


    /**
     * Evaluates off the UI thread and returns the text for resultView. onPostExecute runs on the
     * UI thread, where the view may be set.
     */
    class EvaluateTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() { super.onPreExecute(); }

        @Override
        protected String doInBackground(String... params) {
            if (params[0].isEmpty()) return "";
            Expression expression = new Expression(normalizeExpression(params[0])).setPrecision(2000);
            try {
                // The digits preference defaults to 8 and is clamped to 0 through 40, so 50 gives
                // 40 and -3 gives 0.
                int digitsAfterPoint = ((MainActivity) getActivity()).prefs.getInt("OPTION_DIGITS_AFTER_POINT_VAL", 8);
                Expression.EvaluationResult returnValue = expression.evaluate(
                        digitsAfterPoint < 0 ? 0 : (digitsAfterPoint > 40 ? 40 : digitsAfterPoint));
                // Trailing zeros are stripped and "=" is prefixed, with "%" appended when the
                // result is a percent; any exception below yields an empty result line.
                return "=" + Expression.format(returnValue.stripTrailingZeros().toPlainString() + (returnValue.isPercent() ? '%' : ""));
            } catch (Exception ex) { return ""; } // input is incomplete
        }

        @Override
        protected void onPostExecute(String resultToDisplay) {
            super.onPostExecute(resultToDisplay);
            resultView.setText(resultToDisplay);
        }
    }
}
