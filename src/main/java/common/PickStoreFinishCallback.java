/*
 * Routes a Boolean activity result to the fragment's onFinishUnlessFalse handler, which receives
 * both the stored fragment and that value.
 */
package common;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.order.revieworder.PickStoreFragment;

public final class PickStoreFinishCallback implements ActivityResultCallback {
    public final PickStoreFragment fragment;

    public PickStoreFinishCallback(PickStoreFragment pickStoreFragment) {
        fragment = pickStoreFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        // The Object result is cast to Boolean, so a non-Boolean value throws ClassCastException.
        PickStoreFragment.onFinishUnlessFalse(fragment, (Boolean) object);
    }
}
