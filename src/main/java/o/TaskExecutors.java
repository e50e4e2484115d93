/*
 * ViewBinding whose root is a LinearLayout and which holds no child views. bind only checks the
 * given view for null and casts it.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

public final class TaskExecutors implements androidx.viewbinding.ViewBinding {
    private static int stateCounter = 1;
    private static int stateIndex = 0;
    private final LinearLayout rootView;

    @Override
    public View getRoot() {
        // Meets the ViewBinding contract by returning the same LinearLayout that getRootLayout
        // gives.
        int i = (stateCounter + 17) % 128;
        stateIndex = i;
        int i2 = i % 2;
        LinearLayout layout = getRootLayout();
        int i3 = (stateCounter + 35) % 128;
        stateIndex = i3;
        if ((i3 % 2 != 0 ? '!' : 'M') != 'M') {
            int length = ((Object[]) null).length;
        }
        return layout;
    }

    private TaskExecutors(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRootLayout() {
        int i = (stateIndex + 59) % 128;
        stateCounter = i;
        int i2 = i % 2;
        LinearLayout linearLayout = this.rootView;
        int i3 = (stateIndex + 47) % 128;
        stateCounter = i3;
        int i4 = i3 % 2;
        return linearLayout;
    }

    public static TaskExecutors bind(View view) {
        int i = (stateIndex + 9) % 128;
        stateCounter = i;
        if ((i % 2 == 0 ? '8' : 'Y') != '8') {
            // A null view fails with a NullPointerException naming rootView before any cast
            // happens.
            if (view == null) {
                throw new NullPointerException("rootView");
            }
        } else {
            int i1 = 91 / 0;
            if (view == null) {
                throw new NullPointerException("rootView");
            }
        }
        // A view that is not a LinearLayout throws ClassCastException at this cast.
        TaskExecutors taskExecutors = new TaskExecutors((LinearLayout) view);
        int i2 = (stateIndex + 93) % 128;
        stateCounter = i2;
        if (!(i2 % 2 != 0)) {
            int i3 = 5 / 0;
        }
        return taskExecutors;
    }
}
