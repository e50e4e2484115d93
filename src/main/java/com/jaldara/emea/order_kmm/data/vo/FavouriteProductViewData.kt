/*
 * Holds a favourite product's display data and passes it between Android components through a
 * hand-written Parcelable implementation. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order. The optional favourite id is preceded by a presence flag, and
 * the customisation list is preceded by its count. toCustomisedProduct turns the favourite into an
 * order item.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class FavouriteProductViewData(
  val favouriteId: FavouriteProductId?,
  val name: TranslationDTO,
  val productImage: String,
  val servingSize: String,
  val calories: String,
  val productId: ProductId,
  val sku: String,
  val customisations: List<ProductCustomisationDTO>,
  val customisationLabel: List<String>
) : Parcelable {

  // Builds a single-quantity product from this favourite
  fun toCustomisedProduct(): CustomisedProduct {
    // Each option keeps its sku and type, and a null option quantity becomes "1" (a quantity of 3
    // becomes "3").
    return CustomisedProduct(
      productId,
      "1",
      customisations.map { customisationDTO ->
        CustomisedProductOption(customisationDTO.sku, (customisationDTO.quantity ?: 1).toString(), customisationDTO.type)
      }
    )
  }

  companion object CREATOR : Parcelable.Creator<FavouriteProductViewData> {
    override fun createFromParcel(parcel: Parcel): FavouriteProductViewData {
      // A flag of 0 means no id follows, and any other value reads one, matching writeToParcel.
      val favouriteId : FavouriteProductId? = if (parcel.readInt() == 0){
        null
      } else {
        FavouriteProductId.CREATOR.createFromParcel(parcel)
      }
      val name = parcelableCreator<TranslationDTO>().createFromParcel(parcel)
      // A null string read from the parcel becomes empty, so these non-null fields are always
      // filled.
      val productImage = parcel.readString().orEmpty()
      val servingSize = parcel.readString().orEmpty()
      val calories = parcel.readString().orEmpty()
      val productId : ProductId = parcelableCreator<ProductId>().createFromParcel(parcel)
      val sku = parcel.readString().orEmpty()
      // This is the count written before the items; it sizes the list and sets how many items are
      // read.
      val incomeCus = parcel.readInt()
      val customisations = ArrayList<ProductCustomisationDTO>(incomeCus)
      repeat(incomeCus){
        customisations.add(ProductCustomisationDTO.CREATOR.createFromParcel(parcel))
      }
      // A null list reads back as an empty list.
      val customisationLabel = parcel.createStringArrayList().orEmpty()

      return FavouriteProductViewData(
          favouriteId,
          name,
          productImage,
          servingSize,
          calories,
          productId,
          sku,
          customisations,
          customisationLabel
      )
    }

    override fun newArray(size: Int): Array<FavouriteProductViewData?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // This flag must be written before the id so createFromParcel knows whether to read one.
    if (favouriteId == null){
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      favouriteId.writeToParcel(parcel, flags)
    }
    name.writeToParcel(parcel, flags)
    parcel.writeString(productImage)
    parcel.writeString(servingSize)
    parcel.writeString(calories)
    productId.writeToParcel(parcel, flags)
    parcel.writeString(sku)
    // The size goes first because the reader needs it to know how many items follow.
    parcel.writeInt(customisations.size)
    customisations.forEach { customisationDTO ->
      customisationDTO.writeToParcel(parcel, flags)
    }
    parcel.writeStringList(customisationLabel)
  }
}
