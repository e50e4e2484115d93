/*
 * Relays a Boolean activity result to the fragment's static boolean-result handler, passing the
 * fragment captured at construction.
 */
package common;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.order.revieworder.PickStoreFragment;

public final class PickStoreBooleanResultCallback implements ActivityResultCallback {
    public final PickStoreFragment fragment;

    public PickStoreBooleanResultCallback(PickStoreFragment pickStoreFragment) {
        fragment = pickStoreFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        // A null result casts cleanly to a null Boolean and reaches the handler unchanged.
        PickStoreFragment.handleBooleanResult(fragment, (Boolean) object);
    }
}
