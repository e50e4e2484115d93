/*
 * Two-argument callback that hands a cart message item and a Boolean to the fragment's toggle
 * callback and returns the MessageState.Display that callback produces.
 */
package com.jaldara.emea.order.revieworder

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import o.CartMessage
import shared.MessageState

internal class ReviewOrderFragment15(private val fragment: ReviewOrderFragment) : Lambda<MessageState.Display>(2),
    Function2<CartMessage.Source.Item, Boolean, MessageState.Display> {

    override fun invoke(analytics: CartMessage.Source.Item, isDownloadTask: Boolean): MessageState.Display {
        return fragment.getToggleCallback()(analytics, isDownloadTask)
    }
}
