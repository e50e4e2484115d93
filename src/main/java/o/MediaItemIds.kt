package o

class MediaItemIds {
    // Resource ids used as view tag keys.
    object Keys {
        /**
         * Two different keys, so the receiver and metadata tags never overwrite each other.
         */
        const val receiverKey = 2131363030
        const val metadataKey = 2131363478
    }
}
