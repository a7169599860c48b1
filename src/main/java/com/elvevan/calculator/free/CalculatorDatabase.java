/*
 * Keeps a calculator's pages, 64 memory cells and calculation history in an SQLite database named
 * CalculatorDB at schema version 2. Most methods call open() to get the helper's writable
 * database, do one read or write, and close the helper before returning. getCells and getHistory
 * do not open or close anything. They query whatever database the last open() set, so callers must
 * call open() first and close() after using the cursor. Callers address memory cells by 0-based
 * index, while the rows are stored with _id one higher. Cell edits re-evaluate the stored
 * expression through Expression and store the formatted result text.
 */
package com.elvevan.calculator.free;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** 
 CalculatorDatabase stores pages, memory cells and history in SQLite.
 */
public class CalculatorDatabase {
    final Context context;

    SQLiteDatabase database;

    CalculatorDbHelper dbHelper;

    public CalculatorDatabase(Context context) {
        this.context = context;
        dbHelper = new CalculatorDbHelper(context);
    }

    /**
     * Schema version 2 is passed to SQLiteOpenHelper, which calls onCreate for a new file and
     * onUpgrade for an older one on the first getWritableDatabase. An SQLException in either
     * method is caught and ignored, so any remaining statements in that block are skipped.
     */
    private static class CalculatorDbHelper extends SQLiteOpenHelper {
        Context context;

        CalculatorDbHelper(Context context) {
            super(context, "CalculatorDB", null, 2);
            this.context = context;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL("CREATE TABLE pages (_id INTEGER PRIMARY KEY, expression TEXT NOT NULL, result TEXT NOT NULL, cursorPosition INTEGER NOT NULL DEFAULT(0), title TEXT NOT NULL DEFAULT(''));");
                db.execSQL("CREATE TABLE cells (_id INTEGER PRIMARY KEY, ord_id INTEGER NOT NULL DEFAULT(1), expression TEXT NOT NULL, result TEXT NOT NULL, title TEXT NOT NULL DEFAULT(''));");
                db.execSQL("CREATE TABLE history (_id INTEGER PRIMARY KEY, date DATETIME NULL, page INTEGER NOT NULL, expression TEXT NOT NULL, result TEXT NOT NULL, title TEXT NOT NULL DEFAULT(''));");

                // Seeds 64 cells with _id and ord_id 1 to 64, expression '' and result '0',
                // matching caller indexes 0 to 63.
                for (int i = 1; i < 65; i++) {
                    db.execSQL(
                            "INSERT INTO cells (_id, ord_id, expression, result) VALUES (" + i + ", " + i + ", '', '0');");
                }
            } catch (SQLException e) {
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            // Only a version 1 database gets the migration below; any other old version is handed
            // to onCreate.
            if (oldVersion != 1) {
                onCreate(db);
            } else {
                try {
                    // replace ASCII '-' with the minus sign in pages, cells and history
                    db.execSQL(
                            "UPDATE pages SET expression = REPLACE(expression,'-','−'), result = REPLACE(result,'-','−');");
                    db.execSQL(
                            "UPDATE cells SET expression = REPLACE(expression,'-','−'), result = REPLACE(result,'-','−');");
                    db.execSQL(
                            "UPDATE history SET expression = REPLACE(expression,'-','−'), result = REPLACE(result,'-','−');");

                    // The DEFAULT('') lets SQLite add a NOT NULL column to a table that already
                    // has rows, so existing pages get an empty title.
                    db.execSQL("ALTER TABLE pages ADD COLUMN title TEXT NOT NULL DEFAULT('');");
                } catch (SQLException e) {
                }
            }
        }


        /**
         * Overridden with an empty body so a lower app version can open this database instead of
         * hitting the default downgrade exception.
         */
        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Returns -1 without inserting when the newest row already has the same expression and result.
     * Otherwise it returns the new row id, which is also -1 if the insert fails.
     */
    public long saveHistory(long page, String expression, String result) {
        open();
        // Trims untitled history to its newest 5000 rows before the insert, and leaves titled rows
        // of any age. For example, with untitled ids 1 to 6000, the inner query picks ids 1001 to
        // 6000, its min is 1001, and ids below 1001 are deleted.
        database.execSQL(
                "DELETE FROM history WHERE title == '' and _id < (SELECT min(_id) FROM (SELECT _id FROM history WHERE title == '' ORDER BY _id DESC LIMIT 5000))");
        Cursor c = database.query("history", new String[]{"_id", "expression", "result"}, null, null, null, null,
                "_id DESC", "1");
        if (c != null && c.moveToFirst()) {
            if (expression.equals(c.getString(c.getColumnIndex("expression"))) && result
                    .equals(c.getString(c.getColumnIndex("result")))) {
                c.close();
                close();
                return -1;
            }
        }
        c.close();
        ContentValues values = new ContentValues();
        values.put("page", page);
        values.put("expression", expression);
        values.put("result", result);
        // Stored as local-time text in the default time zone; getHistory passes it through
        // strftime in the same format.
        values.put("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        long id = database.insert("history", null, values);
        close();
        return id;

    }

    /**
     * Joins expr to the stored expression with "+", or uses expr alone when the stored one is
     * empty or null. For example, "2×3" and "4" become "2×3+4". It then writes both the new
     * expression and its evaluated value back to the row.
     */
    public MainActivity.MemoryCell appendToCell(int cell, String expr) {
        MainActivity.MemoryCell c = new MainActivity.MemoryCell();
        c.index = cell;
        // cell rows are stored with 1-based ids
        cell += 1;
        open();
        Cursor cursor = database
                .query("cells", new String[]{"_id", "expression", "result", "title"}, "_id=" + cell, null, null,
                        null, "_id ASC");
        c.expression = "";
        // If evaluation throws, including a ClassCastException when the context is not a
        // MainActivity, this "Error" is what gets stored as the result.
        c.value = "Error";
        c.label = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            c.expression = cursor.getString(cursor.getColumnIndex("expression"));
            c.label = cursor.getString(cursor.getColumnIndex("title"));
        }
        cursor.close();
        c.expression = (c.expression == null || c.expression.equals("")) ? expr : c.expression + "+" + expr;

        Expression e = new Expression(c.expression).withScale(40);
        try {
            int digitsAfterPoint = ((MainActivity) this.context).prefs.getInt("OPTION_DIGITS_AFTER_POINT_VAL", 8);
            // Clamps the preferred digits to 0 to 40, matching the scale of 40 set above. For
            // example, 50 becomes 40 and -3 becomes 0.
            if (digitsAfterPoint < 0) {
                digitsAfterPoint = 0;
            }

            Expression.EvaluationResult result = e
                    .evaluate((digitsAfterPoint > 40) ? 40 : digitsAfterPoint);
            c.value = Expression.format(
                    result.stripTrailingZeros().toPlainString() + (result.isPercent() ? "%" : ""));
        } catch (Exception ex) {
        }

        ContentValues values = new ContentValues();
        values.put("expression", c.expression);
        values.put("result", c.value);
        database.update("cells", values, "_id=?", new String[]{String.valueOf(cell)});
        close();
        return c;
    }

    /**
     * Resets every cell's content but keeps titles.
     */
    public void clearCells() {
        open();
        database.execSQL("UPDATE cells SET expression='', result='0'");

        close();
    }

    /**
     * Titled history rows are kept, as in the trimming in saveHistory.
     */
    public void deleteUntitledHistory() {
        open();
        database.execSQL("DELETE FROM history WHERE title = ''");
        close();

    }

    /**
     * Takes a 0-based cell index and keeps the cell's title.
     */
    public void resetCell(int cell) {
        open();
        ContentValues values = new ContentValues();
        values.put("expression", "");
        values.put("result", "0");

        database.update("cells", values, "_id=?", new String[]{String.valueOf(cell + 1)});
        close();
    }

    /**
     * Closing the helper closes the database open() returned, so cursors from getCells or
     * getHistory must be read before this.
     */
    public void close() {
        dbHelper.close();
    }

    /**
     * History ids are used as stored, with no index shift.
     */
    public void deleteHistory(long i) {
        open();
        database.execSQL("DELETE FROM history WHERE _id=" + i);
        close();
    }

    /**
     * Returns all cell rows in _id order. The caller must have called open() and must close the
     * cursor.
     */
    public Cursor getCells() {
        return database
                .query("cells", new String[]{"_id", "expression", "result", "title"}, null, null, null, null,
                        "_id ASC");


    }

    /**
     * Newest first. The date expression is aliased back to "date" so callers read it by that
     * column name.
     */
    public Cursor getHistory() {
        return database.query("history",
                new String[]{"_id", "strftime('%Y-%m-%d %H:%M:%S', date) date", "page", "expression", "result",
                        "title"}, null, null, null, null, "_id DESC");
    }

    /**
     * Unlike appendToCell, a missing row yields value "0" rather than "Error".
     */
    public MainActivity.MemoryCell getCell(int cell) {
        MainActivity.MemoryCell c = new MainActivity.MemoryCell();
        c.index = cell;
        open();
        Cursor cursor = database
                .query("cells", new String[]{"_id", "expression", "result", "title"}, "_id=" + (cell + 1), null, null,
                        null, "_id ASC");
        c.expression = "";
        c.value = "0";
        c.label = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            c.expression = cursor.getString(cursor.getColumnIndex("expression"));
            c.value = cursor.getString(cursor.getColumnIndex("result"));
            c.label = cursor.getString(cursor.getColumnIndex("title"));
        }
        cursor.close();
        close();
        return c;
    }

    /**
     * Returns a fixed-size list of expression, result, cursorPosition as Integer, and title, or
     * null when no page has that _id.
     */
    public List<Object> getPage(int id) {
        open();
        Cursor cursor = database
                .query("pages", new String[]{"_id", "expression", "result", "cursorPosition", "title"}, "_id=" + id,
                        null, null, null, null);
        List<Object> l;
        if (cursor != null && cursor.moveToFirst()) {

            l = Arrays.asList(cursor.getString(cursor.getColumnIndex("expression")),
                    cursor.getString(cursor.getColumnIndex("result")),
                    cursor.getInt(cursor.getColumnIndex("cursorPosition")),
                    cursor.getString(cursor.getColumnIndex("title"))
            );
        } else {
            l = null;
        }
        cursor.close();
        close();
        return l;
    }

    /**
     * getWritableDatabase reuses the helper's database while it is open, and the first call also
     * runs onCreate or onUpgrade.
     */
    public CalculatorDatabase open() {
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * replace inserts the row, or overwrites the whole row when _id i already exists. It returns
     * the row id, or -1 on failure.
     */
    public long savePage(long i, String expression, String result, int cursorPosition, String title) {
        open();
        ContentValues values = new ContentValues();
        values.put("_id", i);
        values.put("expression", expression);
        values.put("result", result);
        values.put("cursorPosition", cursorPosition);
        values.put("title", title);
        long id = database.replace("pages", null, values);
        close();
        return id;
    }

    /**
     * A non-empty title exempts the row from trimming in saveHistory and from
     * deleteUntitledHistory.
     */
    public void setHistoryTitle(int id, String title) {
        open();
        ContentValues values = new ContentValues();
        values.put("title", title);

        database.update("history", values, "_id=?", new String[]{String.valueOf(id)});
        close();
    }

    public void setCellTitle(long id, String title) {
        open();
        ContentValues values = new ContentValues();
        values.put("title", title);

        // The id is a 0-based cell index, shifted like the other cell methods.
        database.update("cells", values, "_id=?", new String[]{String.valueOf(id + 1)});
        close();
    }

    /**
     * Subtracts expr from the cell using the minus sign "−", not ASCII "-", as onUpgrade converts
     * to. For example, stored "7" and "5" give "7−5", and an empty cell gives "0−5". Evaluation,
     * clamping and error handling work as in appendToCell.
     */
    public MainActivity.MemoryCell appendMinus(int cell, String expr) {
        MainActivity.MemoryCell c = new MainActivity.MemoryCell();
        c.index = cell;
        cell += 1;
        open();
        Cursor cursor = database
                .query("cells", new String[]{"_id", "expression", "result", "title"}, "_id=" + cell, null, null,
                        null, "_id ASC");
        c.expression = "";
        c.value = "Error";
        c.label = "";
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            c.expression = cursor.getString(cursor.getColumnIndex("expression"));
            c.label = cursor.getString(cursor.getColumnIndex("title"));
        }
        cursor.close();

        c.expression = (c.expression == null || c.expression.equals("")) ? "0−" + expr : c.expression + "−" + expr;

        Expression e = new Expression(c.expression).withScale(40);
        try {
            int digitsAfterPoint = ((MainActivity) this.context).prefs.getInt("OPTION_DIGITS_AFTER_POINT_VAL", 8);
            if (digitsAfterPoint < 0) {
                digitsAfterPoint = 0;
            }

            Expression.EvaluationResult result = e
                    .evaluate((digitsAfterPoint > 40) ? 40 : digitsAfterPoint);
            c.value = Expression.format(
                    result.stripTrailingZeros().toPlainString() + (result.isPercent() ? "%" : ""));
        } catch (Exception ex) {
        }


        ContentValues values = new ContentValues();
        values.put("expression", c.expression);
        values.put("result", c.value);
        database.update("cells", values, "_id=?", new String[]{String.valueOf(cell)});
        close();
        return c;
    }
}
