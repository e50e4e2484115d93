package o;

/**
 * Reports the list's orientation and whether its layout runs in reverse.
 */
public interface OrientationSource {

    int getOrientation(setSharedElementReturnTransition recyclerView);

    boolean isReverseLayout(setSharedElementReturnTransition recyclerView);

}
