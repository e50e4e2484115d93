/*
 * View binding for the task layout: inflate creates the layout and optionally adds it to a parent,
 * and bind looks up three required children by ID to build the binding. bind checks the children
 * in a fixed order and throws a NullPointerException naming the first missing one. getRoot and
 * getLayout both return the root LinearLayout, and every method updates the two static counters.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class TaskLayoutBinding implements RootViewProvider {
    // Obfuscation counters: position stays odd and tempPosition even, so the even branches never run.
    private static int position = 1;
    private static int tempPosition = 0;
    /**
     * Root view of the layout, the same view that was passed to bind.
     */
    private final LinearLayout layout;
    public final ProcessUtils utils;
    public final RetainForClient client;
    public final TaskExecutors executors;

    public LinearLayout getLayout() {
        try {
            // Every counter update adds an odd constant to the other counter, which is how the
            // parities stated above are kept.
            tempPosition = (position + 21) % 128;
            LinearLayout linearLayout = this.layout;
            tempPosition = (position + 105) % 128;
            return linearLayout;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Private, so instances come only from bind.
     */
    private TaskLayoutBinding(LinearLayout linearLayout, ProcessUtils processUtils, RetainForClient retainForClient, TaskExecutors taskExecutors) {
        this.layout = linearLayout;
        this.utils = processUtils;
        this.client = retainForClient;
        this.executors = taskExecutors;
    }

    @Override
    public View getRoot() {
        position = (tempPosition + 35) % 128;
        LinearLayout layout = getLayout();
        tempPosition = (position + 87) % 128;
        return layout;
    }

    /**
     * Inflation never attaches directly, so the inflater returns the layout's own root; when
     * attachToParent is true it is added to viewGroup with addView before binding.
     */
    public static TaskLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate;
        position = (tempPosition + 95) % 128;
        if (position % 2 == 0) {
            inflate = layoutInflater.inflate(AppResources.Ids.taskLayout, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(AppResources.Ids.taskLayout, viewGroup, false);
            if (!attachToParent) {
                return bind(inflate);
            }
        }
        position = (tempPosition + 115) % 128;
        viewGroup.addView(inflate);
        if (position % 2 == 0) {
            ((Object) null).hashCode();
        }
        return bind(inflate);
    }

    public static TaskLayoutBinding bind(View view) {
        position = (tempPosition + 27) % 128;
        boolean z = position % 2 != 0;
        // i always holds the ID being looked up, so the error message after the checks names the
        // first child that was missing.
        int i = AppResources.ResourceIdsTable.processUtils;
        ProcessUtils utils = (ProcessUtils) ViewFinder.findChildViewById(view, i);
        if (!z) {
            int guard = 33 / 0;
        }
        if (utils != null) {
            i = AppResources.ResourceIdsTable.retainForClient;
            RetainForClient client = (RetainForClient) ViewFinder.findChildViewById(view, i);
            if (client != null) {
                i = AppResources.ResourceIdsTable.taskExecutors;
                View executorsView = ViewFinder.findChildViewById(view, i);
                if (executorsView != null) {
                    // The root is cast to LinearLayout, so bind needs the layout's root view, not
                    // one of its children; the third child is bound through TaskExecutors.bind
                    // rather than cast.
                    TaskLayoutBinding binding = new TaskLayoutBinding((LinearLayout) view, utils, client, TaskExecutors.bind(executorsView));
                    position = (tempPosition + 37) % 128;
                    return binding;
                }
            }
        }
        // If processUtils is found but retainForClient is not, i still equals the retainForClient
        // ID and the message ends with that resource's name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
