package o;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports the list's orientation and whether its layout runs in reverse.
 */
public interface OrientationSource {

    int getOrientation(RecyclerView recyclerView);

    boolean isReverseLayout(RecyclerView recyclerView);

}
