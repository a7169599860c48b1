/*
 * Drives the memory and history features through the activity's own buttons and dialogs, then
 * checks both the screen and memoryStore behind them. Helpers open the memory cells dialog (tag
 * "MemCellsDlg") or the history dialog (tag "HistoryDlg") by pressing their buttons and then
 * fetching the fragment. Every interaction is followed by settle(), so dialogs and list rows exist
 * before the next step looks them up. The memory tests first switch the memory buttons on, since
 * that panel is hidden at launch.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Memory buttons, the memory cells dialog and the history dialog. */
public class MemoryHistoryTest extends MainActivityHarness {

    private void launchWithMemoryButtons() {
        launch();
        press(R.id.optionDisplayMemoryButtons);
    }

    private MemCellsDialog openCells() {
        press(R.id.memSelect);
        return (MemCellsDialog) activity.getSupportFragmentManager().findFragmentByTag("MemCellsDlg");
    }

    /** Long-presses a cell and picks an entry of its context menu. */
    private void cellMenu(int row, int entry) {
        cellMenu(openCells().cellsList.getChildAt(row), entry);
    }

    /**
     * Long-clicking the row opens its context menu as an AlertDialog. Entry 0 selects, 1 sets a
     * label, 2 clears, 3 pastes the cell's expression and 4 its result, as the calls below name
     * them.
     */
    private static void cellMenu(View row, int entry) {
        row.performLongClick();
        settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(entry);
        settle();
    }

    private String cellValue(int index) {
        // Reads the stored value rather than the screen, so a cleared cell shows as "0" here even
        // while the info line is hidden.
        return activity.memoryStore.getCell(index).value;
    }

    @Test
    public void memoryButtonsAddSubtractInsertAndClear() {
        launchWithMemoryButtons();
        assertTrue(shown(R.id.memButtonsPanel));
        type("5");
        press(R.id.memAdd);
        press(R.id.btClear);
        type("2");
        // Adding 5 and then 2 to cell 1 gives 7. The info line puts two spaces after the colon.
        press(R.id.memAdd);
        assertTrue(shown(R.id.tvMemInfo));
        assertEquals("memory 1:  7", text(R.id.tvMemInfo));
        press(R.id.btClear);
        press(R.id.tvMemInfo);
        assertEquals("7", expression());
        // The minus is U+2212, so the expression reads 7−4 = 3, and memSub takes 3 from 7, leaving
        // 4.
        type("−4");
        press(R.id.memSub);
        assertEquals("memory 1:  4", text(R.id.tvMemInfo));
        press(R.id.memClear);
        assertFalse(shown(R.id.tvMemInfo));
        assertEquals("0", cellValue(0));
    }

    @Test
    public void cellsDialogListsAllCellsSelectsOneAndKeepsScrollPosition() {
        launchWithMemoryButtons();
        MemCellsDialog dialog = openCells();
        ListView cells = dialog.cellsList;
        // The dialog lists 64 cells, with the selected one checked. That is cell 0 at first.
        assertEquals(64, cells.getAdapter().getCount());
        assertEquals(0, cells.getCheckedItemPosition());
        // Position 2 is the third cell, shown as M3 and as "memory 3" in the info line.
        cells.performItemClick(cells.getChildAt(2), 2, cells.getItemIdAtPosition(2));
        settle();
        assertEquals("M3", text(R.id.memSelect));
        type("5");
        press(R.id.memAdd);
        assertEquals("memory 3:  5", text(R.id.tvMemInfo));
        assertEquals("5", cellValue(2));

        dialog = openCells();
        cells = dialog.cellsList;
        assertEquals(2, cells.getCheckedItemPosition());
        cells.setSelection(30);
        settle();
        dialog.getDialog().findViewById(R.id.btCancel).performClick();
        settle();
        // Cancel keeps the scroll position, so the reopened list starts at row 30 again.
        assertEquals(30, openCells().cellsList.getFirstVisiblePosition());
    }

    @Test
    public void cellContextMenuLabelsClearsPastesAndSelects() {
        launchWithMemoryButtons();
        type("2");
        press(R.id.memAdd);
        press(R.id.btClear);
        type("3");
        // Cell 1 now holds the value 5 and the expression "2+3", which entries 3 and 4 paste
        // later.
        press(R.id.memAdd);
        press(R.id.btClear);
        cellMenu(0, 1); // set label
        answerTextDialog("Tax");
        // A label replaces the "memory 1" prefix of the info line.
        assertEquals("Tax:  5", text(R.id.tvMemInfo));
        assertEquals("Tax", activity.memoryStore.getCell(0).label);
        cellMenu(0, 3); // paste expression
        assertEquals("2+3", expression());
        press(R.id.btClear);
        cellMenu(0, 4); // paste result
        assertEquals("5", expression());
        cellMenu(0, 2); // clear
        assertFalse(shown(R.id.tvMemInfo));
        assertEquals("0", cellValue(0));
        cellMenu(3, 0); // select
        assertEquals("M4", text(R.id.memSelect));

        // A reused row keeps an old label in its hidden title; Select must not take it.
        cellMenu(0, 1);
        answerTextDialog("Food");
        ListView cells = openCells().cellsList;
        View reused = null;
        // Scrolls one row further on each pass, up to row 39. It stops at the first recycled row
        // view whose title is hidden yet still holds "Food" from cell 0.
        for (int top = 1; reused == null && top < 40; top++) {
            cells.setSelection(top);
            settle();
            for (int i = 0; i < cells.getChildCount(); i++) {
                TextView title = cells.getChildAt(i).findViewById(R.id.title);
                if (title.getVisibility() == View.GONE && title.getText().toString().equals("Food"))
                    reused = cells.getChildAt(i);
            }
        }
        int position = cells.getPositionForView(reused);
        cellMenu(reused, 0); // select
        // Select must follow the row's list position, so the info line names that unlabelled,
        // empty cell by its number.
        assertEquals("memory " + (position + 1) + ":  0", text(R.id.tvMemInfo));
    }

    @Test
    public void clearButtonEmptiesEveryCell() {
        launchWithMemoryButtons();
        type("9");
        press(R.id.memAdd);
        // This is the dialog's own btClear, not the keypad's. It asks for confirmation before
        // every cell is emptied.
        openCells().getDialog().findViewById(R.id.btClear).performClick();
        settle();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("0", cellValue(0));
        assertFalse(shown(R.id.tvMemInfo));
    }

    private HistoryDialogFragment openHistory() {
        press(R.id.btHistory);
        return (HistoryDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HistoryDlg");
    }

    /**
     * Sends a down event, three moves and an up event, 100 ms apart, across the height of the
     * row's expression. With a 400-pixel row the x values are 10, 60, 160 and 320, and the up
     * event repeats the last one.
     */
    private void swipeAway(ListView list, int row) {
        View child = list.getChildAt(row);
        View expression = child.findViewById(R.id.expression); // right-aligned: the row's left side is free
        float y = child.getTop() + expression.getTop() + expression.getHeight() / 2f;
        long start = SystemClock.uptimeMillis();
        float[] xs = {10, 60, child.getWidth() * 0.4f, child.getWidth() * 0.8f};
        for (int i = 0; i <= xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(start, start + 100 * i, action, xs[Math.min(i, xs.length - 1)], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    @Test
    public void historyDialogInsertsTitlesSwipesAndClearsUntitled() {
        launch();
        // Each sum is evaluated and then cleared. This leaves three history rows, listed newest
        // first: "4−1", "2×3", "1+1".
        for (String sum : new String[] {"1+1", "2×3", "4−1"}) {
            type(sum);
            press(R.id.btEqual);
            press(R.id.btClear);
        }
        ListView list = openHistory().historyList;
        assertEquals(3, list.getCount());
        TextView date = list.getChildAt(0).findViewById(R.id.date);
        assertNotEquals("", date.getText().toString());
        // Tapping a result inserts it into the expression and closes the dialog.
        list.getChildAt(1).findViewById(R.id.result).performClick(); // "6"
        settle();
        assertEquals("6", expression());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("HistoryDlg"));

        list = openHistory().historyList;
        // Tapping the date of the oldest row, "1+1", asks for its title.
        list.getChildAt(2).findViewById(R.id.date).performClick();
        answerTextDialog("Lunch");
        settle();
        TextView title = list.getChildAt(2).findViewById(R.id.title);
        assertEquals("Lunch", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());

        // Swiping the newest row, "4−1", deletes it.
        swipeAway(list, 0);
        assertEquals(2, list.getCount());

        // Clear removes the untitled "2×3", so of the two rows left only the titled "1+1" remains
        // in the store.
        openHistory().getDialog().findViewById(R.id.btClear).performClick();
        settle();
        pressDialogButton(DialogInterface.BUTTON_POSITIVE);
        activity.memoryStore.open();
        Cursor rows = activity.memoryStore.getHistory();
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals("1+1", rows.getString(rows.getColumnIndex("expression")));
        assertEquals("Lunch", rows.getString(rows.getColumnIndex("title")));
    }
}
