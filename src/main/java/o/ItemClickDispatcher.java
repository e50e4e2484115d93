/*
 * Item click listener for an adapter view that routes every click to
 * ExpiryDatePickerDialog.dispatchItemClick, pairing it with the dialog and SelectionArrayAdapter
 * captured at construction.
 */
package o;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    // Parity counters; their values pick the guarded branches below
    private static int counter;
    private static int seed = 1;
    public final ExpiryDatePickerDialog owner;
    public final SelectionArrayAdapter adapter;

    public ItemClickDispatcher(ExpiryDatePickerDialog expiryDatePickerDialog, SelectionArrayAdapter selectionArrayAdapter) {
        this.owner = expiryDatePickerDialog;
        this.adapter = selectionArrayAdapter;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        seed = (counter + 101) % 128;
        // The four listener arguments are passed through unchanged after the owner and adapter:
        // the parent, the clicked view, position i and row id j. The static handler can therefore
        // tell which adapter the click belongs to.
        ExpiryDatePickerDialog.dispatchItemClick(this.owner, this.adapter, adapterView, view, i, j);
        int next = seed + 67;
        counter = next % 128;
        if (next % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
    }
}
