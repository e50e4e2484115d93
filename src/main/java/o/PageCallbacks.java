/*
 * Nests a listener called with a page index when the page changes.
 */
package o;

public interface PageCallbacks {

    public interface PageChangeListener {

        void onPageChanged(int index);

    }

}
