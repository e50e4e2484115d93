/*
 * Binds a layout whose root is a ContentView holding a ProgressBar and a TransitionView. bind
 * looks up both children by resource id under the given root and, when both are found, wraps them
 * with the root in a holder of final fields; otherwise it throws naming the missing id. getRoot
 * returns the root through getContent, so the holder serves as a RootViewProvider.
 */
package app;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressLayoutBinding implements RootViewProvider {
    private static int state = 0;
    private static int counter = 1;
    /**
     * The view passed to bind, cast to ContentView; getRoot hands it back.
     */
    private final ContentView content;
    public final ProgressBar progressBar;
    public final TransitionView transition;

    @Override
    public final View getRoot() {
        int i = 16;
        int seq = state + 21;
        counter = seq % 128;
        if ((seq % 2 == 0 ? 20 : (char) 26) != 26) {
            i = 73;
        }
        ContentView content2;
        if (i != 73) {
            content2 = getContent();
        } else {
            content2 = getContent();
            Object obj = null;
            obj.hashCode();
        }
        int seq2 = state + 99;
        counter = seq2 % 128;
        if ((seq2 % 2 != 0 ? (char) ',' : 18) == 18) {
            Object obj2 = null;
            obj2.hashCode();
        }
        return content2;
    }

    /**
     * Private, so instances come only from bind, which has already checked that both children are
     * present.
     */
    private ProgressLayoutBinding(ContentView content2, ProgressBar progressBar2, TransitionView videostore_service_data) {
        this.content = content2;
        this.progressBar = progressBar2;
        this.transition = videostore_service_data;
    }

    public final ContentView getContent() {
        int seq = state + 37;
        counter = seq % 128;
        ContentView content2 = this.content;
        int i = 1;
        int consistent = state + 47;
        counter = consistent % 128;
        if (consistent % 2 != 0) {
            i = 0;
        }
        if (i != 0) {
            Object obj = null;
            obj.hashCode();
        }
        return content2;
    }

    public static ProgressLayoutBinding bind(View view) {
        int consistent = counter + 15;
        state = consistent % 128;
        // id always holds the id currently being looked up, so the error below can name whichever
        // view was missing.
        int id = AppResources.ResourceIdsTable.progressBar;
        // A null result skips straight to the exception, with id still naming the progress bar.
        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
        if (progressBar != null) {
            int i3 = 0;
            TransitionView transition2;
            int seq = counter + 37;
            state = seq % 128;
            id = AppResources.ResourceIdsTable.transitionView;
            if ((seq % 2 != 0 ? (char) 3 : '8') != '8') {
                transition2 = (TransitionView) ViewFinder.findChildViewById(view, id);
                Object[] objArr2 = null;
                int length = objArr2.length;
                if (transition2 == null) {
                    i3 = 1;
                }
            } else {
                transition2 = (TransitionView) ViewFinder.findChildViewById(view, id);
                if (transition2 == null) {
                    i3 = 1;
                }
            }
            if (i3 == 0) {
                // The root itself is cast, so bind expects to be given the ContentView, not a
                // parent of it.
                ContentView videostore_service_data = (ContentView) view;
                return new ProgressLayoutBinding(videostore_service_data, progressBar, transition2);
            }
        }
        // Reports the id of the first view that could not be found.
        String resourceName = view.getResources().getResourceName(id);
        StringBuilder sb = new StringBuilder();
        sb.append("Missing required view with ID: ");
        sb.append(resourceName);
        throw new NullPointerException(sb.toString());
    }
}
