/*
 * Header adapter contract; HeaderViewCreator creates and binds holders through it and caches them
 * by getItemId.
 */
package o;

import android.view.ViewGroup;

public interface StickyAdapter<VH extends androidx.recyclerview.widget.RecyclerView.ViewHolder> {

    VH onCreateViewHolder(ViewGroup parent);

    long getItemId(int position);

    void onBindViewHolder(VH holder, int position);

    int getItemCount();

}
