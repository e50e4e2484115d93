/*
 * Forwards an activity result to the pick-store fragment by casting it to a Bundle and passing it,
 * with the fragment captured at construction, to the add-product handler.
 */
package common;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;

import com.jaldara.emea.order.revieworder.PickStoreFragment;

public final class PickStoreAddProductCallback implements ActivityResultCallback {
    public final PickStoreFragment fragment;

    public PickStoreAddProductCallback(PickStoreFragment pickStoreFragment) {
        fragment = pickStoreFragment;
    }

    @Override
    public final void onActivityResult(Object object) {
        // The Bundle cast throws ClassCastException on any other result type; a null result passes
        // through.
        PickStoreFragment.handleAddProductResult(fragment, (Bundle) object);
    }
}
