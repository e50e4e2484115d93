package app

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.jaldara.uk.R

/**
 * Utility object to set a [LifecycleOwner] on a [View].
 */
public object ViewLifecycleOwnerTag {
    /**
     * Sets [LifecycleOwner] for the given [View].
     *
     * @param owner an owner of the given [View] instance
     */
    @JvmStatic
    public fun setLifecycleOwner(view: View, owner: LifecycleOwner?) {
        // A null owner clears the tag, so later reads on this view return null.
        view.setTag(R.id.lifecycle_owner_tag, owner)
    }
}
