/*
 * Checks the storage rules of CalculatorDatabase directly on its SQLite tables: history trimming
 * and duplicate skipping, memory cells addressed from zero but stored with one-based ids, and
 * pages replaced by id. Raw SQL and counts run with the store opened around them, while the
 * store's own methods are called with it closed.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.junit.Test;

import java.util.Arrays;

/** The rules of CalculatorDatabase that the memory, history and page jobs rest on. */
public class CalculatorDatabaseTest extends MainActivityHarness {

    /**
     * Opens the store only for the count and closes it again; a null where counts every row.
     */
    private long count(CalculatorDatabase store, String table, String where) {
        store.open();
        long n = DatabaseUtils.queryNumEntries(store.database, table, where);
        store.close();
        return n;
    }

    @Test
    public void historyKeepsNewestFiveThousandUntitledRowsAndSkipsARepeat() {
        CalculatorDatabase store = launch().memoryStore;
        store.open();
        store.database.beginTransaction();
        store.database.execSQL("INSERT INTO history (page, expression, result, title) VALUES (0, 'kept', '1', 'titled')");
        // Together with the titled row, 5,003 rows go in. After one save, row0 and row1 are gone
        // and 5,001 untitled rows remain: the 5,000 newest inserted rows plus the saved one. The
        // titled row is never trimmed.
        for (int i = 0; i < 5002; i++) {
            store.database.execSQL("INSERT INTO history (page, expression, result) VALUES (0, ?, '1')", new Object[] {"row" + i});
        }
        store.database.setTransactionSuccessful();
        store.database.endTransaction();
        store.close();

        assertTrue(store.saveHistory(0, "1+1", "2") > 0);
        assertEquals(5001, count(store, "history", "title = ''"));
        assertEquals(0, count(store, "history", "expression IN ('row0', 'row1')"));
        assertEquals(1, count(store, "history", "expression = 'row2'"));
        assertEquals(1, count(store, "history", "title = 'titled'"));
        // Saving the same expression and result again returns -1 and adds no row.
        assertEquals(-1, store.saveHistory(0, "1+1", "2"));
        assertEquals(1, count(store, "history", "expression = '1+1'"));

        store.deleteUntitledHistory();
        assertEquals(1, count(store, "history", null));
    }

    @Test
    public void cellsAreStoredOneBasedAndEvaluatedOnAppend() {
        CalculatorDatabase store = launch().memoryStore;
        // A cell starts at 0, so the minus gives '0−5' with value −5, and appending 7 evaluates
        // '0−5+7' to 2.
        assertEquals("−5", store.appendMinus(0, "5").value);
        MainActivity.MemoryCell cell = store.appendToCell(0, "7");
        assertEquals("0−5+7", cell.expression);
        assertEquals("2", cell.value);
        store.setCellTitle(0, "Rent");
        store.open();
        Cursor first = store.getCells();
        first.moveToFirst();
        // Cell 0 is stored with _id 1, among 64 rows.
        assertEquals(1, first.getInt(first.getColumnIndex("_id")));
        assertEquals("2", first.getString(first.getColumnIndex("result")));
        assertEquals("Rent", first.getString(first.getColumnIndex("title")));
        assertEquals(64, first.getCount());
        first.close();
        store.close();
        // Reset sets the value back to 0 but keeps the title.
        store.resetCell(0);
        assertEquals("0", store.getCell(0).value);
        assertEquals("Rent", store.getCell(0).label);
        assertEquals("Error", store.appendToCell(1, "2/0").value);
    }

    @Test
    public void pagesAreReplacedById() {
        CalculatorDatabase store = launch().memoryStore;
        // The second save under id 3 replaces the first, and an id never saved gives null.
        store.savePage(3, "1+1", "=2", 0, "");
        store.savePage(3, "2+2", "=4", 0, "Sums");
        assertEquals(Arrays.asList("2+2", "=4", 0, "Sums"), store.getPage(3));
        assertEquals(1, count(store, "pages", "_id = 3"));
        assertNull(store.getPage(4));
    }
}
