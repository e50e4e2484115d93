/*
 * Stores a TagReceiver on a view as its receiverKey tag.
 */
package o

import android.view.View

object TagReceiverBinder {
    @JvmStatic
    fun tagReceiver(receiver: View, tagValue: TagReceiver) {
        receiver.setTag(MediaItemIds.Keys.receiverKey, tagValue)
    }
}
