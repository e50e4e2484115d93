/*
 * Builds Bundles under fixed string keys from list, product, cart, order and purchase data. Every
 * builder that carries products reuses itemBundle for each product. itemBundles also adds each
 * product's position in the list. Nullable numbers are written as 0.0 rather than left out.
 */
package analytics

import android.os.Bundle
import android.os.Parcelable

/**
 * Items go in as a Parcelable array, and each entry carries its index key.
 */
fun ItemList.mapReadyBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("item_list_id", this.listId())
    bundle.putString("item_list_name", this.listName())
    bundle.putParcelableArray("items", this.items().itemBundles())
    return bundle
}

fun ProductItem.itemBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("item_id", this.id())
    bundle.putString("item_name", this.name())
    bundle.putString("item_brand", this.brand())
    bundle.putString("item_category", this.category())
    bundle.putString("item_category2", this.category2())
    bundle.putString("item_category3", this.category3())
    bundle.putString("item_variant", this.variant())
    // A null price is stored as 0.0, so a missing price and a zero price look the same in the
    // Bundle.
    bundle.putDouble("price", this.price() ?: 0.0)
    return bundle
}

fun List<ProductItem>.itemBundles(): Array<Parcelable> {
    return mapIndexed { idx, item ->
        val bundle = Bundle(item.itemBundle())
        bundle.putLong("index", idx.toLong())
        bundle
    }.toTypedArray()
}

fun CartSummary.streetViewBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("currency", this.currency())
    bundle.putDouble("value", this.value() ?: 0.0)
    // Unlike the list and order builders, cart items go in as an ArrayList, and their entries have
    // no index key.
    bundle.putParcelableArrayList(
        "items",
        ArrayList(this.items().map { item -> item.itemBundle() })
    )
    return bundle
}

fun OrderEvent.orderBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("currency", this.currency())
    bundle.putString("payment_type", this.paymentType())
    bundle.putDouble("value", this.value() ?: 0.0)
    bundle.putParcelableArray("items", this.items().itemBundles())
    return bundle
}

/**
 * Tax and value fall back to 0.0 when null. The transaction id and coupon are passed through as
 * they are.
 */
fun PurchaseEvent.purchaseBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("transaction_id", this.transactionId())
    bundle.putDouble("tax", this.tax() ?: 0.0)
    bundle.putDouble("value", this.value() ?: 0.0)
    bundle.putString("currency", this.currency())
    bundle.putString("coupon", this.coupon())
    bundle.putParcelableArray("items", this.items().itemBundles())
    return bundle
}
