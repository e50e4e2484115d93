/*
 * View binding for a frame container layout: inflate builds the view tree from a layout resource
 * and passes it to bind, which looks up the required content child and wraps root and child in an
 * instance. getRootView and getLayout both return that root frame, and a missing child fails the
 * bind with an exception naming its resource.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameContainerBinding implements RootViewHolder {
    private static int counter;
    private static int switchCounter = 1;
    /**
     * Root of the bound tree; bind casts the given view to FrameLayout, so a layout whose root is
     * another view type fails in that cast.
     */
    private final FrameLayout layout;
    /**
     * Child with id content_view; never null in a built instance, because bind throws before
     * construction when the lookup finds nothing.
     */
    public final TransitionView transition;

    @Override
    public View getRootView() {
        int i = counter + 101;
        switchCounter = i % 128;
        FrameLayout layout;
        if ((i % 2 == 0 ? 38 : 19) != 19) {
            layout = getLayout();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            layout = getLayout();
        }
        int i1 = counter + 101;
        switchCounter = i1 % 128;
        int i2 = i1 % 2;
        return layout;
    }

    /**
     * Private, so instances come only from bind after the child lookup succeeds.
     */
    private FrameContainerBinding(FrameLayout frameLayout, TransitionView transition) {
        this.layout = frameLayout;
        this.transition = transition;
    }

    public final FrameLayout getLayout() {
        int i = switchCounter + 121;
        counter = i % 128;
        int i1 = i % 2;
        FrameLayout frameLayout = this.layout;
        int i2 = counter + 109;
        switchCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((Object) null).hashCode();
                return frameLayout;
            } catch (Throwable e) {
                throw e;
            }
        }
        return frameLayout;
    }

    /**
     * Inflates with attachToRoot false so viewGroup only supplies layout parameters, then adds the
     * view itself when z is true; z true therefore needs a non-null viewGroup.
     */
    public static FrameContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = switchCounter + 3;
        counter = i % 128;
        View view;
        if ((i % 2 != 0 ? 1 : 0) != 0) {
            int i1;
            try {
                view = layoutInflater.inflate(AppResources.layout.frame_container, viewGroup, false);
                i1 = z ? 4 : 72;
            } catch (Exception e) {
                throw e;
            }
            if (i1 != 72) {
                viewGroup.addView(view);
            }
        } else {
            view = layoutInflater.inflate(AppResources.layout.frame_container, viewGroup, false);
            if ((z ? 25 : 96) == 25) {
                viewGroup.addView(view);
            }
        }
        FrameContainerBinding binding = bind(view);
        int i1 = switchCounter + 79;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            try {
                ((Object) null).hashCode();
                return binding;
            } catch (Throwable e) {
                throw e;
            }
        }
        return binding;
    }

    public static FrameContainerBinding bind(View view) {
        try {
            int i = switchCounter + 53;
            counter = i % 128;
            int id;
            missing: {
                TransitionView transition;
                Exception e;
                if ((i % 2 != 0 ? 1 : 0) != 1) {
                    try {
                        id = AppResources.id.content_view;
                        // A null lookup result leaves the labelled block through break missing and
                        // reaches the missing-view error below.
                        transition = (TransitionView) ViewFinder.findChildViewById(view, id);
                        if (transition == null) {
                            break missing;
                        }
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                } else {
                    id = AppResources.id.content_view;
                    transition = (TransitionView) ViewFinder.findChildViewById(view, id);
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (transition == null) {
                        break missing;
                    }
                }
                FrameContainerBinding binding = new FrameContainerBinding((FrameLayout) view, transition);
                try {
                    int i1 = switchCounter + 69;
                    counter = i1 % 128;
                    int i2 = i1 % 2;
                    return binding;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
            // Reached only through break missing; getResourceName gives the full
            // package:type/entry name, so the message reads like "Missing required view with ID:
            // pkg:id/content_view".
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable thrown) {
            // Every throwable from the lookup, the cast or the message building is passed through
            // sneakyThrow, so bind declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets the original throwable escape unchanged; the method never
        // returns, and its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
