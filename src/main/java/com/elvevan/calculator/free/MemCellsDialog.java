/*
 * Shows the calculator's memory cells in a dialog and lets the user pick, relabel, clear or paste
 * them. onCreate reads the activity's preferences and sets the dialog style. onCreateView inflates
 * the layout and wires the clear-all and cancel buttons. onActivityCreated then binds a cursor
 * from MainActivity's memoryStore through CellsAdapter and restores the saved scroll position. Row
 * taps and context-menu items rebuild a MemoryCell from the row's text views and hand it to
 * MainActivity. Edits write to the store and then swap a fresh cursor into the shared cursor
 * field, which onDestroyView closes.
 */
package com.elvevan.calculator.free;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ResourceCursorAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

public class MemCellsDialog extends DialogFragment {
	
	SharedPreferences prefs;
	
	ListView cellsList;
	
	/**
	 * Stores the given index under "curCell" in the arguments. onActivityCreated reads it back to
	 * mark that row as checked.
	 */
	static MemCellsDialog newInstance(int cellIndex) {
		MemCellsDialog dialog = new MemCellsDialog();

		Bundle args = new Bundle();
		args.putInt("curCell", cellIndex);
		dialog.setArguments(args);

		return dialog;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		((MainActivity) getActivity()).memoryStore.open();
		// The cursor is kept in a field so each refresh path can replace it and onDestroyView can
		// close the latest one.
		cursor = ((MainActivity) getActivity()).memoryStore.getCells();
		cellsAdapter = new CellsAdapter(getActivity(), R.layout.cells_list_item, cursor, 0);
		cellsList.setAdapter(cellsAdapter);
		
		// Marks the row at this list position as checked. If the "curCell" argument is absent,
		// position 1 is used.
		cellsList.setItemChecked(getArguments().getInt("curCell", 1), true);
		cellsList.requestFocus();

		cellsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				// The cell is rebuilt from the row's displayed text, not from the cursor. A title
				// view that bindView hid (GONE) stands for an empty label.
				MainActivity.MemoryCell cell = new MainActivity.MemoryCell();
				cell.index = pos;
				cell.expression = ((TextView) view.findViewById(R.id.expression)).getText().toString();
				cell.value = ((TextView) view.findViewById(R.id.result)).getText().toString();
				cell.label = (((TextView) view.findViewById(R.id.title)).getVisibility() == View.GONE ? "" : ((TextView) view.findViewById(R.id.title)).getText().toString());

				((MainActivity) getActivity()).selectMemCell(cell);
				dismiss();
			}
		});
		registerForContextMenu(cellsList);
		
		((MainActivity) getActivity()).memoryStore.close();
		
		// The position is restored only when saveCellPosition stored both values, since -1 marks
		// "never saved". For example, index 4 and top -12 put row 4 at the top of the list, with
		// 12 pixels of it scrolled above the edge.
		int index = prefs.getInt("OPTION_MEMORY_CELL_INDEX", -1);
		int top = prefs.getInt("OPTION_MEMORY_CELL_TOP", -1);
		if(index != -1 && top != -1)
			cellsList.setSelectionFromTop(index, top);
	}

	Cursor cursor;

	CellsAdapter cellsAdapter;

	@Override
	public boolean onContextItemSelected(final MenuItem item) {
		// The row's adapter position serves as the cell index in every store and MainActivity call
		// below.
		final AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

		// The select and paste branches fall through to the super call at the end, and only clear
		// returns true directly. The listener set in onCreateContextMenu ignores this return value
		// anyway.
		if (item.getItemId() == R.id.menu_item_select) {
			MainActivity.MemoryCell cell = new MainActivity.MemoryCell();
			cell.index = menuInfo.position;
			cell.expression = ((TextView) menuInfo.targetView.findViewById(R.id.expression)).getText().toString();
			cell.value = ((TextView) menuInfo.targetView.findViewById(R.id.result)).getText().toString();
			cell.label = (((TextView) menuInfo.targetView.findViewById(R.id.title)).getVisibility() == View.GONE ? "" : ((TextView) menuInfo.targetView.findViewById(R.id.title)).getText().toString());

			((MainActivity) getActivity()).selectMemCell(cell);
			dismiss();
		}

		if (item.getItemId() == R.id.menu_item_set_label) {
			final MainActivity.MemoryCell cell = new MainActivity.MemoryCell();
			cell.index = menuInfo.position;
			cell.expression = ((TextView) menuInfo.targetView.findViewById(R.id.expression)).getText().toString();
			cell.value = ((TextView) menuInfo.targetView.findViewById(R.id.result)).getText().toString();
			cell.label = (((TextView) menuInfo.targetView.findViewById(R.id.title)).getVisibility() == View.GONE ? "" : ((TextView) menuInfo.targetView .findViewById(R.id.title)).getText().toString());

			// Show the label edit dialog
			TextInputDialog tiDialog = new TextInputDialog(getActivity(), R.string.define_title, 0, cell.label) {
				@Override
				public boolean onTextConfirmed(String value) {
					((MainActivity) MemCellsDialog.this.getActivity()).memoryStore.setCellTitle(menuInfo.position, value); // save new title in db
					// The in-memory cell is updated so that updateSelectedMemCell receives the new
					// label together with the row's current expression and value.
					cell.label = value; // save new title in temporary memory map

					// Refresh adapter's cursor and notify on data set change to allow listviews to update themselves
					((MainActivity) MemCellsDialog.this.getActivity()).memoryStore.open(); // open db
					// A new query is needed because the old cursor does not reflect the title
					// written above. changeCursor closes the cursor it replaces.
					cursor = ((MainActivity) MemCellsDialog.this.getActivity()).memoryStore.getCells(); // get refreshed cursor
					cellsAdapter.changeCursor(cursor); // change cursor
					cellsAdapter.notifyDataSetChanged(); // notify data changes
					((MainActivity) MemCellsDialog.this.getActivity()).memoryStore.close(); // close db

					((MainActivity) MemCellsDialog.this.getActivity()).updateSelectedMemCell(menuInfo.position, cell);

					return true;
				}
			};
			tiDialog.show();
		}

		// Clearing resets the cell in the store, re-queries so the row shows as empty, and then
		// tells MainActivity which position was cleared.
		if (item.getItemId() == R.id.menu_item_clear) {
			((MainActivity) getActivity()).memoryStore.resetCell(menuInfo.position); // reset cell
			((MainActivity) getActivity()).memoryStore.open(); // open db
			cursor = ((MainActivity) getActivity()).memoryStore.getCells(); // get refreshed cursor
			cellsAdapter.changeCursor(cursor); // change cursor
			cellsAdapter.notifyDataSetChanged(); // notify data changes
			((MainActivity) getActivity()).memoryStore.close(); // close db

			((MainActivity) getActivity()).clearMemCell(menuInfo.position);

			return true;
		}

		// Both paste branches append the row's text to the input of the pager's current fragment
		// and close the dialog. They run only if the row layout has that view.
		if (item.getItemId() == R.id.menu_item_paste_expression && menuInfo.targetView.findViewById(R.id.expression) != null) {
			((MainActivity) getActivity()).pagerAdapter.currentFragment().appendInput(((TextView) menuInfo.targetView.findViewById(R.id.expression)).getText().toString());
			dismiss();
		}

		if (item.getItemId() == R.id.menu_item_paste_result && menuInfo.targetView.findViewById(R.id.result) != null) {
			((MainActivity) getActivity()).pagerAdapter.currentFragment().appendInput(((TextView) menuInfo.targetView.findViewById(R.id.result)).getText().toString());
			dismiss();
		}

		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The same activity-private preferences hold the theme options and the scroll position
		// saved by saveCellPosition.
		prefs = getActivity().getPreferences(Context.MODE_PRIVATE);
		// A retained instance survives configuration changes, which is why onDestroyView clears
		// the dismiss message.
		setRetainInstance(true);
		
		// OPTION_CURRENT_THEME equal to 1 picks the Black styles, and any other value picks
		// Classic. Full screen and keep-light-on each choose a variant. For example, theme 1, full
		// screen off and keep-light-on on gives DialogThemeBlack_KeepScreenOn.
		int Theme = 0;
		if(prefs.getInt("OPTION_CURRENT_THEME", 0) == 1) {
			if (prefs.getBoolean("OPTION_FULL_SCREEN", false)) {
				if (prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false))
					Theme = R.style.DialogThemeBlack_FullScreen_KeepScreenOn;
				else
					Theme = R.style.DialogThemeBlack_FullScreen;

			} else {
				if (prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false))
					Theme = R.style.DialogThemeBlack_KeepScreenOn;
				else
					Theme = R.style.DialogThemeBlack;
			}
		} else {
			if (prefs.getBoolean("OPTION_FULL_SCREEN", false)) {
				if (prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false))
					Theme = R.style.DialogThemeClassic_FullScreen_KeepScreenOn;
				else
					Theme = R.style.DialogThemeClassic_FullScreen;

			} else {
				if (prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false))
					Theme = R.style.DialogThemeClassic_KeepScreenOn;
				else
					Theme = R.style.DialogThemeClassic;
			}
		}
		setStyle(STYLE_NORMAL, Theme); // Set custom style
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().setTitle(((MainActivity) getActivity()).resources.getString(R.string.memory_cells));

		View view = inflater.inflate(R.layout.cells_dialog, container, false);
		// cellsList is assigned here because onActivityCreated, which runs after onCreateView,
		// uses it.
		cellsList = (ListView) view.findViewById(R.id.cells);

		((Button) view.findViewById(R.id.btClear)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				builder.setMessage(R.string.clear_memcells_dialog_msg);
				// After the user confirms, all cells are cleared and the list is re-queried.
				// clearMemCell then receives -1L instead of a single position.
				builder.setPositiveButton(R.string.clear, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						((MainActivity) getActivity()).memoryStore.clearCells();
						((MainActivity) getActivity()).memoryStore.open(); // open db
						cursor = ((MainActivity) getActivity()).memoryStore.getCells(); // get refreshed cursor
						cellsAdapter.changeCursor(cursor); // change cursor
						cellsAdapter.notifyDataSetChanged(); // notify data changes
						((MainActivity) getActivity()).memoryStore.close(); // close db
						((MainActivity) getActivity()).clearMemCell(-1L);
						dialog.dismiss();
					}
				});
				builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// User cancelled the dialog
						dialog.dismiss();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});

		((Button) view.findViewById(R.id.btCancel)).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		return view;
	}

	@Override
	public void onDestroyView() {
		// With the instance retained, clearing the dismiss message keeps the teardown of the old
		// dialog view from dismissing the fragment.
		if (getDialog() != null && getRetainInstance())
			getDialog().setDismissMessage(null);
		// Closes whichever cursor is current, including one set by a later refresh.
		cursor.close();
		super.onDestroyView();
	}

	/**
	 * Fills each row from the _id, expression, result and title columns. When the title is empty,
	 * the title view is set to GONE, which the click handlers read as "no label".
	 */
	public class CellsAdapter extends ResourceCursorAdapter {
		public CellsAdapter(Context context, int layout, Cursor c, int flags) {
			super(context, layout, c, flags);
		}

		@Override
		public void bindView(View view, Context context, Cursor cursor) {

			((TextView) view.findViewById(R.id.id)).setText(cursor.getString(cursor.getColumnIndex("_id")));
			((TextView) view.findViewById(R.id.expression)).setText(cursor.getString(cursor.getColumnIndex("expression")));
			((TextView) view.findViewById(R.id.result)).setText(cursor.getString(cursor.getColumnIndex("result")));

			// Get title textview
			TextView tvTitle = (TextView) view.findViewById(R.id.title);

			// Display title if there is one
			if (!cursor.getString(cursor.getColumnIndex("title")).equals("")) {
				tvTitle.setText(cursor.getString(cursor.getColumnIndex("title")));
				tvTitle.setVisibility(View.VISIBLE);
			} else // Dont't display title
				tvTitle.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		getActivity().getMenuInflater().inflate(R.menu.memcells_context_menu, menu);

		// Each item is routed straight to onContextItemSelected. The click is reported as handled
		// whatever it returns.
		MenuItem.OnMenuItemClickListener clickListener = new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				onContextItemSelected(item);
				return true;
			}
		};

		// Every inflated item gets the same listener, so each selection is routed to
		// onContextItemSelected.
		for (int i = 0, n = menu.size(); i < n; i++)
			menu.getItem(i).setOnMenuItemClickListener(clickListener);

		super.onCreateContextMenu(menu, v, menuInfo);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The scroll position is saved before the superclass handles the dismissal.
		saveCellPosition();
		super.onDismiss(dialog);
	}
	
	/**
	 * Saves the first visible position and the pixel offset of that row's top edge. The offset is
	 * 0 when the list has no child views. The two values are committed in separate edits, each
	 * written synchronously.
	 */
	void saveCellPosition(){
		int index = cellsList.getFirstVisiblePosition();
		View v = cellsList.getChildAt(0);
		int top = (v == null) ? 0 : v.getTop();

		prefs.edit().putInt("OPTION_MEMORY_CELL_INDEX", index).commit();
		prefs.edit().putInt("OPTION_MEMORY_CELL_TOP", top).commit();		
	}
}
