/*
 * Drives the keypad and display of the current page through the harness and reads back the
 * expression field, result view, clipboard and history rows. Each key press runs the main looper,
 * so the live result and colour spans are in place before the asserts. Some tests call
 * DisplayFragment's appendInput, isValidExpression, replacePercentsBetweenOperands and
 * updateResult directly and then settle to see the result.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;

/** Typing, equals, backspace and clear, paste and copy, pages. */
public class KeypadDisplayTest extends MainActivityHarness {

    /**
     * Reads the colour of the last ForegroundColorSpan covering the character, and fails with an
     * index error if none does.
     */
    private int colourAt(int index) {
        Editable text = page().expressionField.getText();
        ForegroundColorSpan[] spans = text.getSpans(index, index + 1, ForegroundColorSpan.class);
        return spans[spans.length - 1].getForegroundColor();
    }

    private Cursor history() {
        activity.memoryStore.open();
        // Opens the store before querying, and each call returns a fresh cursor.
        return activity.memoryStore.getHistory();
    }

    @Test
    public void typingShowsColouredExpressionAndLiveResult() {
        launch();
        type("12+3×4");
        assertEquals("12+3×4", expression());
        assertEquals("=24", result());
        // The digit at 0 and the plus at 2 carry different colours. After the bracket key wraps
        // the whole expression, the bracket at 0 takes a third.
        assertEquals(0xFF000000, colourAt(0));
        assertEquals(0xFF1565C0, colourAt(2));
        type("(");
        assertEquals("(12+3×4)", expression());
        assertEquals(0xFF2E7D32, colourAt(0));
    }

    @Test
    public void rootKeyAndItsLongPressPower() {
        launch();
        type("√9");
        assertEquals("=3", result());
        press(R.id.btClear);
        type("2");
        // A long press of the root key inserts '^' instead of '√'.
        activity.findViewById(R.id.btRootPower).performLongClick();
        type("3");
        assertEquals("2^3", expression());
        assertEquals("=8", result());
    }

    @Test
    public void equalsPutsResultInPlaceAndSavesHistory() {
        launch();
        type("7×6");
        press(R.id.btEqual);
        // Equals puts the result in the field and stores the expression with its result as the
        // first history row.
        assertEquals("42", expression());
        Cursor rows = history();
        assertTrue(rows.moveToFirst());
        assertEquals("7×6", rows.getString(rows.getColumnIndex("expression")));
        assertEquals("42", rows.getString(rows.getColumnIndex("result")));
    }

    @Test
    public void backspaceDeletesAtCursorAndClearSavesUnderItsRules() {
        launch();
        type("123");
        // With the cursor after '12', backspace removes the '2' before it.
        page().expressionField.setSelection(2);
        press(R.id.btBackspace);
        assertEquals("13", expression());
        assertEquals("=13", result());
        press(R.id.btClear);
        assertEquals(0, history().getCount()); // no operator: nothing saved
        type("2+3");
        press(R.id.btClear);
        assertEquals("", expression());
        assertEquals("", result());
        assertEquals(1, history().getCount());
    }

    @Test
    public void pasteFiltersClipboardAndResultTapCopiesWithoutEquals() {
        launch();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only calculator characters survive, with '*' turned into × and '-' into the minus sign,
        // so '2*3-1 apples' becomes '2×3−1'.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "2*3-1 apples"));
        press(R.id.btPaste);
        assertEquals("2×3−1", expression());
        assertEquals("=5", result());
        page().resultView.performClick();
        // The copied text is the bare number, without the leading '='.
        assertEquals("5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Paste stays disabled until settle has run the delayed posts.
        assertFalse(activity.findViewById(R.id.btPaste).isEnabled());
        settle();
        assertTrue(activity.findViewById(R.id.btPaste).isEnabled());
    }

    @Test
    public void pagesKeepExpressionAndNameAcrossRestart() {
        launch();
        activity.viewPager.setCurrentItem(1);
        settle();
        // The second page shows its number 2, padded with spaces, until it is named.
        assertEquals(" 2   ", page().pageNumberView.getText().toString());
        type("7");
        page().pageNumberView.performClick();
        answerTextDialog("Rent");
        assertEquals(" Rent ", page().pageNumberView.getText().toString());

        // After a restart the same page is current and still holds its expression, result and
        // name, while the first page stays empty.
        restart();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("7", expression());
        assertEquals("=7", result());
        assertEquals(" Rent ", page().pageNumberView.getText().toString());
        activity.viewPager.setCurrentItem(0);
        settle();
        assertEquals("", expression());
    }

    @Test
    public void appendInputEditingRules() {
        launch();
        DisplayFragment f = page();
        f.appendInput("%");
        assertEquals("", expression()); // % needs an operand before it
        f.appendInput(".");
        assertEquals("0.", expression());
        f.appendInput(".");
        assertEquals("0.", expression()); // no second point in a row
        f.appendInput("5");
        f.appendInput("×");
        f.appendInput("+");
        assertEquals("0.5+", expression()); // operator replaces operator
        f.appendInput("×");
        f.appendInput("−");
        assertEquals("0.5×−", expression()); // minus after an operator is a sign
        f.appendInput("/");
        assertEquals("0.5/", expression()); // both the operator and the sign are replaced
        f.appendInput(".");
        assertEquals("0.5/0.", expression());
        f.expressionField.setText("2+3");
        f.expressionField.setSelection(3);
        f.appendInput(")");
        assertEquals("(2+3)", expression()); // unpaired ) gets its ( in front
        f.appendInput("%");
        assertEquals("(2+3)%", expression());
    }

    @Test
    public void validityPercentMarksAndBracketBalancing() {
        launch();
        DisplayFragment f = page();
        assertFalse(f.isValidExpression("2(3"));
        assertFalse(f.isValidExpression("(2)3"));
        assertFalse(f.isValidExpression(")2"));
        assertFalse(f.isValidExpression("2)√4"));
        assertFalse(f.isValidExpression("2+%"));
        assertTrue(f.isValidExpression("(2)×3%"));
        assertTrue(f.isValidExpression(""));
        // A percent directly between two operands becomes ‰; one followed by an operator is left
        // as it is.
        assertEquals("50‰20", f.replacePercentsBetweenOperands("50%20"));
        assertEquals("50%+2", f.replacePercentsBetweenOperands("50%+2"));

        f.expressionField.setText("50%20");
        f.updateResult();
        settle();
        assertEquals("=10", result());
        // An unfinished bracket still gives a live result: '2×(3+' shows =6.
        f.expressionField.setText("2×(3+");
        f.updateResult();
        settle();
        assertEquals("=6", result());
        // An invalid expression clears the result instead of showing one.
        f.expressionField.setText("2(3");
        f.updateResult();
        settle();
        assertEquals("", result());
    }
}
