/*
 * Builds list items for the payment options view. Each item holds the given title, a fixed label
 * read from the view context's string resources, and a resource that ItemResources looks up from
 * the content string.
 */
package com.jaldara.emea.order.revieworder

import kotlin.jvm.functions.Function2
import common.ItemResources
import common.ListItem
import common.ListItemContent
import common.PaymentOptionsView
import common.R

/** Creates a list item for the given title and content. */
class ItemFactoryLambda(
    private val owner: PaymentOptionsView
) : Function2<String, String, ListItem> {

    override fun invoke(title: String, content: String): ListItem {
        return createItem(title, content)
    }

    fun createItem(title: String, content: String): ListItem {
        return ListItem().apply {
            setContent(
                ListItemContent(
                    title,
                    owner.context.getString(R.string.payment_option_item_label),
                    ItemResources.resourceFor(content)
                )
            )
        }
    }
}
