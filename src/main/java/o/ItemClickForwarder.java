/*
 * Item click listener for an adapter view that routes every click to
 * ExpiryDatePickerDialog.forwardItemClick, together with the dialog and SelectionArrayAdapter
 * fixed at construction.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    // Parity counters; their values pick the guarded branches below
    private static int counter;
    private static int seed = 1;
    public final ExpiryDatePickerDialog dialog;
    public final SelectionArrayAdapter adapter;

    public ItemClickForwarder(ExpiryDatePickerDialog expiryDatePickerDialog, SelectionArrayAdapter selectionArrayAdapter) {
        this.dialog = expiryDatePickerDialog;
        this.adapter = selectionArrayAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        counter = (seed + 107) % 128;
        // The parent, clicked view, position i and row id j are passed unchanged after the dialog
        // and adapter, so the static handler receives the full click context plus its owner.
        ExpiryDatePickerDialog.forwardItemClick(this.dialog, this.adapter, adapterView, view, i, j);
        int next = counter + 19;
        seed = next % 128;
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
    }
}
