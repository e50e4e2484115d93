/*
 * Extends the drag listener contract with item-level callbacks: binding a view to its holder,
 * dragging over an item, and dropping.
 */
package app;

import android.graphics.Point;
import android.view.View;

public interface ItemDragListener extends DragSupport.Listener {

    void bindViewHolder(
            View itemView, DragSupport.Listener.Holder viewHolder);

    void onDragOver(
            Point dragEvent, View itemView, DragSupport.Listener.Holder viewHolder);

    void onDrop(DragSupport.Listener.Holder viewHolder);
}
