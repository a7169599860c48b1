/*
 * Shows the saved calculation history in a dialog and lets the user reuse, retitle or delete
 * entries. Rows are bound from a cursor returned by MainActivity's memoryStore. Tapping the
 * expression or result appends it to the current calculator page, tapping the title or date edits
 * the title, swiping deletes a row, and Clear confirms before calling deleteUntitledHistory. Each
 * refresh opens memoryStore, re-queries getHistory, swaps the cursor into the adapter and closes
 * the store. onCreate picks the style, onCreateView builds the view and onActivityCreated loads
 * the rows, in that order.
 */
package com.elvevan.calculator.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import androidx.fragment.app.DialogFragment;

public class HistoryDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView. loadHistory and the swipe listener both need it assigned first.
     */
    ListView historyList;
    /**
     * Created anew by each loadHistory call. The title-edit and swipe handlers keep the same
     * adapter and only swap its cursor.
     */
    HistoryCursorAdapter historyAdapter;
    /**
     * The cursor the adapter currently shows. changeCursor closes the one it replaces, and
     * onDestroyView closes the last one.
     */
    Cursor historyCursor;
    /**
     * Binds each history_list_item row from the cursor columns expression, result, title, date and
     * _id. Rows are recycled, so bindView sets every view and listener again on each call.
     */
    public class HistoryCursorAdapter extends ResourceCursorAdapter {
        public HistoryCursorAdapter(Context context, int layout, Cursor c, int flags) {
            super(context, layout, c, flags);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            // Find fields to populate in inflated template
            final Button expression = (Button) view.findViewById(R.id.expression);
            final Button result = (Button) view.findViewById(R.id.result);
            final TextView title = (TextView) view.findViewById(R.id.title);
            final TextView date = (TextView) view.findViewById(R.id.date);
            // Extract properties from cursor
            expression.setText(((MainActivity) getActivity()).createHighlightedText(cursor.getString(cursor.getColumnIndex("expression"))));
            result.setText(cursor.getString(cursor.getColumnIndex("result")));
            // Visibility is set on every bind because a recycled row may arrive either hidden or
            // shown. An empty title hides the view but leaves its old text in place, which is why
            // the edit dialogs test for GONE instead of reading that text.
            title.setVisibility(cursor.getString(cursor.getColumnIndex("title")).equals("") ? View.GONE : View.VISIBLE);
            if (!cursor.getString(cursor.getColumnIndex("title")).equals("")) {
                title.setText(cursor.getString(cursor.getColumnIndex("title")));
            }
            DateFormat dateFormat;
            DateFormat timeFormat;
            try {
                // The stored date is text in yyyy-MM-dd HH:mm:ss form. It is parsed, then shown as
                // the locale's long date, the date_time_separator string and the medium time. If
                // reading or parsing throws, the empty catch leaves the date view with whatever
                // text it already had.
                String dbdate = cursor.getString(cursor.getColumnIndex("date"));
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date parsedDate = sdf.parse(dbdate);
                dateFormat = DateFormat.getDateInstance(DateFormat.LONG);
                timeFormat = DateFormat.getTimeInstance(DateFormat.MEDIUM);
                date.setText(dateFormat.format(parsedDate) + getResources().getString(R.string.date_time_separator) + timeFormat.format(parsedDate));
            } catch (Exception e) {
            }
            // Appends the button's text to the input of the page that MainActivity's pagerAdapter
            // reports as current, then closes the dialog. The result button below does the same
            // with the result.
            expression.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).pagerAdapter.currentFragment().appendInput( ((Button) view).getText().toString());
                    dismiss();
                }
            });
            result.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).pagerAdapter.currentFragment().appendInput( ((Button) view).getText().toString());
                    dismiss();
                }
            });
            // Kept as a final copy so the title dialogs opened from this row write to this row's
            // entry, even after the cursor has moved on to bind other rows.
            final int id = cursor.getInt(cursor.getColumnIndex("_id"));
            // Opens a text dialog prefilled with the current title, or empty when the title is
            // hidden. On confirmation the title is stored for this _id and the history is
            // re-queried, so the edited title appears without rebuilding the adapter.
            title.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    ( new TextInputDialog(getActivity(), R.string.history_edit_title, 0, title.getVisibility()==View.GONE?"":title.getText().toString()) {
                        @Override
                        public boolean onTextConfirmed(String s) {
                            ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.setHistoryTitle(id, s);
                            ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.open();
                            historyCursor = ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.getHistory();
                            // changeCursor closes the cursor it replaces, so no separate close is
                            // needed here.
                            historyAdapter.changeCursor(historyCursor);
                            historyAdapter.notifyDataSetChanged();
                            ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.close();
                            return true;
                        }
                    }).show();
                }
            });
            // Tapping the date opens the same title editor as tapping the title. It changes the
            // title, not the stored date.
            date.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    ( new TextInputDialog(getActivity(), R.string.history_edit_title, 0, title.getVisibility()==View.GONE?"":title.getText().toString()) {
                        @Override
                        public boolean onTextConfirmed(String s) {
                            ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.setHistoryTitle(id, s);
                            ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.open();
                            historyCursor = ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.getHistory();
                            historyAdapter.changeCursor(historyCursor);
                            historyAdapter.notifyDataSetChanged();
                            ((MainActivity) HistoryDialogFragment.this.getActivity()).memoryStore.close();
                            return true;
                        }
                    }).show();
                }
            });
        }
    }
    static HistoryDialogFragment newInstance(int page) {
        HistoryDialogFragment f = new HistoryDialogFragment();
        Bundle args = new Bundle();
        args.putString("PanelState", "STATE1");
        f.setArguments(args);
        return f;
    }
    /**
     * Needs historyList, which onCreateView assigns, so it must run after the view is built. Flags 0
     * register no observer, so the list changes only when a cursor is swapped in by hand.
     */
    private void loadHistory(){
        ((MainActivity) getActivity()).memoryStore.open();
        // As with every query in this class, getHistory runs between memoryStore.open() and
        // close(). Here that bracket also covers creating the adapter and attaching it to
        // historyList.
        historyCursor = ((MainActivity) getActivity()).memoryStore.getHistory();
        historyAdapter  = new HistoryCursorAdapter(getActivity(), R.layout.history_list_item, historyCursor, 0);
        historyList.setAdapter(historyAdapter);
        // A tap that reaches the list item shows that row's result text in a short toast.
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TextView result = (TextView) view.findViewById(R.id.result);
                String s = result.getText().toString();
                Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
            }
        });
        ((MainActivity) getActivity()).memoryStore.close();
    }

    // Fills the list once the activity exists
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // onActivityCreated follows onCreateView, so historyList is already set when loadHistory
        // runs.
        super.onActivityCreated(savedInstanceState);
        loadHistory();
    }

    // Picks the dialog style from the theme, full screen and keep-light-on options
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getActivity().getPreferences(Context.MODE_PRIVATE);
        int style = R.style.DialogThemeClassic;
        // A stored theme of 1 picks the Black style family. Any other value, including the default
        // 0, picks Classic. Within each family the full-screen and keep-screen-on flags choose one
        // of four styles. For example, theme 1 with full screen on and keep-on off gives
        // DialogThemeBlack_FullScreen.
        if (pref.getInt("OPTION_CURRENT_THEME", 0) != 1){
            boolean fullscreen = pref.getBoolean("OPTION_FULL_SCREEN", false);
            boolean keep = pref.getBoolean("OPTION_KEEP_LIGHT_ON", false);
            if (fullscreen)
                if (keep)
                    style = R.style.DialogThemeClassic_FullScreen_KeepScreenOn;
                else
                    style = R.style.DialogThemeClassic_FullScreen;
            else
                if (keep)
                    style = R.style.DialogThemeClassic_KeepScreenOn;
                else
                    style = R.style.DialogThemeClassic;
        } else {
            boolean fullscreen = pref.getBoolean("OPTION_FULL_SCREEN", false);
            boolean keep = pref.getBoolean("OPTION_KEEP_LIGHT_ON", false);
            if (fullscreen)
                if (keep)
                    style = R.style.DialogThemeBlack_FullScreen_KeepScreenOn;
                else
                    style = R.style.DialogThemeBlack_FullScreen;
            else
            if (keep)
                style = R.style.DialogThemeBlack_KeepScreenOn;
            else
                style = R.style.DialogThemeBlack;
        }
        // A DialogFragment style takes effect only if set before the dialog is created, hence the
        // call in onCreate.
        setStyle(STYLE_NORMAL, style);

    }

    // Builds the dialog view with its list, clear and cancel buttons
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // We can change Dialog title (if custom title's needed)
        getDialog().setTitle(((MainActivity) getActivity()).resources.getString(R.string.history));
        View v = inflater.inflate(R.layout.history_dialog, container, false);
        historyList = (ListView) v.findViewById(R.id.cells);
        Button btClear = (Button) v.findViewById(R.id.btClear);
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is asked when the current cursor has no rows. loadHistory sets
                // historyCursor in onActivityCreated, before the user can reach this button.
                if (historyCursor.getCount()>0) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                    alert.setMessage(R.string.clear_history_dialog_msg);
                    alert.setPositiveButton(R.string.clear, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ((MainActivity) getActivity()).memoryStore.deleteUntitledHistory();
                            // After clearing, loadHistory builds a new adapter and cursor instead
                            // of swapping the cursor, so the old cursor is closed here.
                            historyCursor.close();
                            loadHistory();
                            dialog.dismiss();
                        }
                    });
                    // Cancelling only closes the confirmation and leaves the history as it was.
                    alert.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        });
        Button btCancel = (Button) v.findViewById(R.id.btCancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Every row may be swiped away. onDismiss deletes each swiped position by the adapter's
        // item id, which a CursorAdapter takes from the _id column. The deletes run before the
        // re-query, so the positions still refer to the cursor the user saw.
        ListViewSwipeDismissListener onTouchListener = new ListViewSwipeDismissListener(historyList, new ListViewSwipeDismissListener.ListViewSwipeDismissCallbacks() {
            @Override
            public boolean canDismiss(int position) {
                return true;
            }

            @Override
            public void onDismiss(ListView listView, int[] reverseSortedPositions) {
                for (int position : reverseSortedPositions) {
                    ((MainActivity) getActivity()).memoryStore.deleteHistory(historyAdapter.getItemId(position));
                }
                ((MainActivity) getActivity()).memoryStore.open();
                // Same refresh as after a title edit: open, re-query, swap the cursor, close.
                historyCursor = ((MainActivity) getActivity()).memoryStore.getHistory();
                historyAdapter.changeCursor(historyCursor);
                historyAdapter.notifyDataSetChanged();
                ((MainActivity) getActivity()).memoryStore.close();
            }

        });
        historyList.setOnTouchListener(onTouchListener);
        historyList.setOnScrollListener(onTouchListener.createScrollListener());

        return v;
    }

    @Override
    public void onDestroyView() {
        // For a retained instance the dismiss message is cleared, so tearing down the view does
        // not also dismiss the dialog.
        if (getDialog() != null && getRetainInstance())
            getDialog().setDismissMessage(null);
        // Closes the cursor last shown. historyCursor is first assigned by loadHistory in
        // onActivityCreated.
        historyCursor.close();
        super.onDestroyView();
    }

}
