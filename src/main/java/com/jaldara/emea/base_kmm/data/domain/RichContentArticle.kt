/*
 * Makes a rich content article passable between Android components as a Parcel. writeToParcel
 * writes every field in declaration order, and Creator reads them back in exactly that order, so
 * the two must change together. Nullable nested objects and lists are preceded by an int flag, 0
 * for null and 1 for present, and lists also carry their size before their items.
 */
package com.jaldara.emea.base_kmm.data.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import o.RichContentArticleType

data class RichContentArticle(
    val type: RichContentArticleType,
    val theme: RichContentArticleTheme?,
    val category: String?,
    val imageUrl: String?,
    val title: String?,
    val summary: String?,
    val body: String?,
    val created: String?,
    val ctas: List<RichContentItemCta>?,
    val products: List<RichContentItemProduct>?,
    val relatedContentTitle: String?,
    val relatedContent: List<RichContentCarouselItem>?
) : Parcelable {

    /**
     * The type is stored by its enum constant name, which createFromParcel turns back into the
     * constant with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // A null theme writes only the 0 flag. Otherwise the flag 1 is followed by the theme's own
        // fields.
        parcel.also { parcel ->
            theme.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(category)
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeString(body)
        parcel.writeString(created)
        // For example, two CTAs write 1, then 2, then each CTA's fields in list order. A null list
        // writes only 0.
        parcel.also { parcel ->
            ctas.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (item in it) {
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        parcel.also { parcel ->
            products.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (item in it) {
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        parcel.writeString(relatedContentTitle)
        parcel.also { parcel ->
            relatedContent.let {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (item in it) {
                        item.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RichContentArticle> {
        /**
         * Constructor arguments are evaluated left to right, so each read takes the next value
         * written. List(n) runs its lambda n times in order. A null type string throws at the !!,
         * and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): RichContentArticle =
            RichContentArticle(
                RichContentArticleType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else RichContentArticleTheme.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { RichContentItemCta.CREATOR.createFromParcel(parcel) },
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<RichContentItemProduct>().createFromParcel(parcel) },
                parcel.readString(),
                if (parcel.readInt() == 0) null else List(parcel.readInt()) { RichContentCarouselItem.CREATOR.createFromParcel(parcel) },
            )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RichContentArticle?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichContentArticle> = Creator()
    }
}
