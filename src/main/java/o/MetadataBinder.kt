/*
 * Attaches item metadata to a view as a tag under metadataKey.
 */
package o

import android.view.View

object MetadataBinder {
    @JvmStatic
    fun tagMetadata(receiver: View, metadata: ItemMetadata) {
        receiver.setTag(MediaItemIds.Keys.metadataKey, metadata)
    }
}
