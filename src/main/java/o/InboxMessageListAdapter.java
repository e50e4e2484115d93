/*
 * Base list adapter that keeps its own list of InboxMessage items and inflates one row layout,
 * leaving subclasses to fill each row in bindView. setItems replaces the whole list and then asks
 * attached views to redraw.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class InboxMessageListAdapter
extends BaseAdapter {
    private final Context context;
    private final int layoutResource;
    private final List<InboxMessage> items;

    public InboxMessageListAdapter(Context context, int layoutResource) {
        this.context = context;
        this.layoutResource = layoutResource;
        this.items = new ArrayList<InboxMessage>();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        if (position < this.items.size() && position >= 0) {
            return this.items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the hash of the message id, which hasStableIds promises stay fixed;
        // two ids with equal hashes share a row id, and out-of-range positions give -1.
        if (position < this.items.size() && position >= 0) {
            return this.items.get(position).getId().hashCode();
        }
        return -1L;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A recycled row arrives still showing its previous item, so bindView has to set every
        // field it uses.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(this.layoutResource, viewGroup, false);
        }
        if (position < this.items.size() && position >= 0) {
            this.bindView(view, this.items.get(position), position);
        }
        return view;
    }

    protected abstract void bindView(View view, InboxMessage item, int position);

    public void setItems(Collection<InboxMessage> collection) {
        List<InboxMessage> list = this.items;
        // Only the clear and addAll are under the lock; a null collection throws after clear,
        // leaving the list empty.
        synchronized (list) {
            this.items.clear();
            this.items.addAll(collection);
        }
        this.notifyDataSetChanged();
    }
}
