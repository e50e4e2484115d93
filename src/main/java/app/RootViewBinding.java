/*
 * Holds one root view and exposes it through the ViewBinding interface. Instances come only from
 * create, because the constructor is private.
 */
package app;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    private static int opaqueIndex = 1;
    private static int opaqueSeed;
    private final View rootView;

    private RootViewBinding(View view) {
        this.rootView = view;
    }

    @Override
    public View getRoot() {
        int i = opaqueSeed + 21;
        opaqueIndex = i % 128;
        View view;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            try {
                view = this.rootView;
            } catch (Exception e) {
                throw e;
            }
        } else {
            view = this.rootView;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return view;
    }

    /**
     * Rejects a null view with a NullPointerException carrying the message "rootView", so every
     * instance it returns holds a non-null root.
     */
    public static RootViewBinding create(View view) {
        int i = opaqueSeed + 27;
        opaqueIndex = i % 128;
        checked: {
            if ((i % 2 == 0 ? 1 : 0) != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
                if (view == null) {
                    break checked;
                }
            } else if (view == null) {
                break checked;
            }
            RootViewBinding binding = new RootViewBinding(view);
            int i1 = opaqueIndex + 7;
            opaqueSeed = i1 % 128;
            int i2 = i1 % 2;
            return binding;
        }
        throw new NullPointerException("rootView");
    }
}
