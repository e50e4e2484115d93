/*
 * Reports a RecyclerView's layout axis and whether its layout runs reversed.
 */
package o;

public interface OrientationSource {

    int getOrientation(androidx.recyclerview.widget.RecyclerView recyclerView);

    boolean isReverseLayout(androidx.recyclerview.widget.RecyclerView recyclerView);

}
