/*
 * Models the items of a product-customisation list as one sealed hierarchy: option categories,
 * dividers, headers, and the selectable product options (dropdowns and quantity pickers). Every
 * type writes itself to an Android Parcel by hand, and its CREATOR must read the same fields in
 * the same order. Nullable nested values are preceded by an int flag, 0 for null and 1 for
 * present. A category is flattened by toProductOptionViewData into headers followed by options. A
 * product option takes an earlier choice through applySelection and reports its current choice
 * through toCustomisedProductOption.
 */
package com.jaldara.emea.order_kmm.data.vo.viewdata

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.jaldara.emea.base_kmm.data.vo.StringResource
import com.jaldara.emea.order_kmm.data.vo.CustomisationCodeDTO
import com.jaldara.emea.order_kmm.data.vo.CustomisedProductOption
import com.jaldara.emea.order_kmm.data.vo.TranslationDTO
import util.IdGenerator
import util.NullSafeUnboxer

/**
 * Base of every list item; each subtype is also Parcelable, and each implements its own parcel
 * layout.
 */
sealed class CustomisationViewData {
    abstract val id: String

    /**
     * A group of sub-categories. The group is not shown as one row; toProductOptionViewData
     * expands it into rows.
     */
    data class ProductOptionCategory(
            override val id: String,
            val title: TranslationDTO,
            val subCategories: List<SubCategory>,
    ) : CustomisationViewData(), Parcelable {
        /**
         * Sub-category title is nullable and is written behind a presence flag; its options keep
         * their list order through parcelling.
         */
        data class SubCategory(
            val id: String,
            val title: TranslationDTO?,
            val options: List<ProductOption>,
        ): Parcelable {
            companion object CREATOR : Parcelable.Creator<SubCategory> {
                /**
                 * Reads the id, then the flagged title, then a count and that many options, in the
                 * order writeToParcel wrote them.
                 */
                override fun createFromParcel(parcel: Parcel): SubCategory =
                    SubCategory(
                        parcel.readString()!!,
                        parcel.run {
                            if (readInt() == 0) null else parcelableCreator<TranslationDTO>().createFromParcel(parcel)
                        },
                        parcel.run {
                            val count = readInt()
                            buildList(count) {
                                repeat(count) {
                                    // readParcelable is used because ProductOption is sealed; the
                                    // class name written by writeParcelable selects the Dropdown
                                    // or QuantityPicker creator.
                                    add(readParcelable<ProductOption>(SubCategory::class.java.classLoader)!!)
                                }
                            }
                        },
                    )

                override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
            }

            override fun describeContents(): Int = 0

            /**
             * The field order here is the wire format and must stay in step with
             * CREATOR.createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                if (title == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    title.writeToParcel(parcel, flags)
                }
                // The count is written first so the reader knows how many elements follow; with an
                // empty list only a 0 is written.
                parcel.writeInt(options.size)
                options.forEach { o ->
                    parcel.writeParcelable(o, flags)
                }
            }
        }
        /**
         * The title is read with no presence flag because it is non-null and always written.
         */
        companion object CREATOR : Parcelable.Creator<ProductOptionCategory> {
            override fun createFromParcel(parcel: Parcel): ProductOptionCategory =
                ProductOptionCategory(
                    parcel.readString()!!,
                    parcelableCreator<TranslationDTO>().createFromParcel(parcel),
                    parcel.run {
                        val count = readInt()
                        buildList(count) {
                            repeat(count) {
                                // Sub-categories are read with their own creator directly, with no
                                // class name, which matches the direct writeToParcel calls below.
                                add(SubCategory.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                )

            override fun newArray(size: Int): Array<ProductOptionCategory?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * A SubCategory has a single concrete type, so each one is written inline rather than
         * through writeParcelable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            title.writeToParcel(parcel, flags)
            parcel.writeInt(subCategories.size)
            subCategories.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        /**
         * Builds the flat row list: for each sub-category, an optional header and then its
         * options. For example, a sub-category titled "Milk" with options a and b, followed by one
         * with a null title and option c, gives [Header(Milk), a, b, c]. The header id comes from
         * IdGenerator on every call, so headers from separate calls are built with separately
         * generated ids.
         */
        fun toProductOptionViewData(): List<CustomisationViewData> = subCategories.flatMap {
            // Sub-categories with a non-empty title are preceded by a header
            val header = Header(
                id = IdGenerator().generate(),
                label = it.title,
                labelId = null,
                shouldReset = false,
            ).takeUnless { candidate -> candidate.label?.text.isNullOrEmpty() }
            (header?.let { h -> NullSafeUnboxer.singletonList(h) } ?: emptyList()) + it.options
        }
    }

    /**
     * A separator row with only an id, which is also its whole parcel content.
     */
    data class Divider(
        override val id: String,
    ) : CustomisationViewData(), Parcelable {
        companion object CREATOR : Parcelable.Creator<Divider> {
            override fun createFromParcel(parcel: Parcel): Divider =
                Divider(
                    parcel.readString()!!,
                )

            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
        }
    }

    /**
     * A selectable option row; the concrete subtype decides what modified, default, label and
     * selected value mean.
     */
    sealed class ProductOption : CustomisationViewData(), Parcelable {
        abstract val isModified: Boolean
        abstract val hasDefault: Boolean
        abstract val displayLabel: TranslationDTO?
        abstract val optionKey: String
        abstract val selectedValue: String

        /** Whether there is anything to choose: more than one option, or a quantity range. */
        val isEnabled: Boolean
            get() = when (this) {
                is Dropdown -> options.size > 1
                is QuantityPicker -> maxQuantity > minQuantity
            }

        /**
         * Reports the current choice from selectedValue and optionKey, tagged COUNTING. For a
         * QuantityPicker the key is the quantity as text; for a Dropdown it is always "1".
         */
        fun toCustomisedProductOption() = CustomisedProductOption(
            selectedValue,
            optionKey,
            CustomisationCodeDTO.COUNTING
        )

        /**
         * Returns a copy carrying an earlier choice, or this same instance when no entry in
         * customisedOptions matches.
         */
        fun applySelection(customisedOptions: List<CustomisedProductOption>): ProductOption = when (this) {
            is Dropdown -> {
                // Takes the first customised entry whose sku equals the id of any of this
                // dropdown's options.
                val matchingOption = customisedOptions.find { customisedOption ->
                    options.any { it.id == customisedOption.sku }
                } ?: return this
                // The option is looked up again by the matched sku and rebuilt from its id and
                // label as the new selection.
                copy(selectedOption = options.find { it.id == matchingOption.sku }?.let { Dropdown.Option(it.id, it.label) }
                    ?: error("fixme")
                )
            }

            is QuantityPicker -> {
                // Matches on selectedValue, so with selectedQuantity 0 and defaultQuantity above 0
                // the lookup uses the noOption id, if there is one, instead of the picker id.
                val matchingOption =
                    customisedOptions.find { customisedOption -> customisedOption.sku == selectedValue }
                        ?: return this
                copy(selectedQuantity = matchingOption.quantity.toInt())
            }
        }
        data class Dropdown(
            override val id: String,
            val label: TranslationDTO,
            val selectedOption: Option?,
            val defaultOption: Option?,
            val options: List<Option>,
            val type: DropdownType
        ) : ProductOption(), Parcelable {

            /**
             * Data-class equality is used, so a selection with the same id but a different label
             * also counts as modified; null against null is not modified.
             */
            override val isModified: Boolean = selectedOption != defaultOption
            override val hasDefault: Boolean = defaultOption != null
            /**
             * With no default and no change nothing is shown. Otherwise the selected option's
             * label is shown, which is null when nothing is selected.
             */
            override val displayLabel: TranslationDTO? = when {
                defaultOption == null && !isModified -> null
                else -> selectedOption?.label
            }
            /**
             * Falls back to the dropdown's own id when no option is selected.
             */
            override val selectedValue: String = selectedOption?.id ?: id
            override val optionKey = "1"

            enum class DropdownType {
                SIZE, BEAN, MODIFIER
            }

            /**
             * One choice in a dropdown; the label is nullable and parcelled behind a flag.
             */
            data class Option(
                val id: String,
                val label: TranslationDTO?,
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<Option> {
                    override fun createFromParcel(parcel: Parcel): Option =
                        Option(
                            parcel.readString()!!,
                            parcel.run {
                                if (readInt() == 0) null else parcelableCreator<TranslationDTO>().createFromParcel(parcel)
                            }
                        )

                    override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)

                    /**
                     * Text of a possibly null option, giving an empty string when the option, its
                     * label or the label text is null.
                     */
                    fun Option?.labelText(): String = this?.label?.text ?: ""
                }

                override fun describeContents(): Int = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    if (label == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        label.writeToParcel(parcel, flags)
                    }
                }
            }

            companion object CREATOR : Parcelable.Creator<Dropdown> {
                /**
                 * Reads id, label, flagged selected option, flagged default option, counted
                 * options, then the type name, in that order.
                 */
                override fun createFromParcel(parcel: Parcel): Dropdown =
                    Dropdown(
                        parcel.readString()!!,
                        parcelableCreator<TranslationDTO>().createFromParcel(parcel),
                        parcel.run {
                            if (readInt() == 0) null else Option.CREATOR.createFromParcel(parcel)
                        },
                        parcel.run {
                            if (readInt() == 0) null else Option.CREATOR.createFromParcel(parcel)
                        },
                        parcel.run {
                            val count = readInt()
                            buildList(count) {
                                repeat(count) {
                                    add(Option.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        DropdownType.valueOf(parcel.readString()!!),
                    )

                override fun newArray(size: Int): Array<Dropdown?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                label.writeToParcel(parcel, flags)
                if (selectedOption == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    selectedOption.writeToParcel(parcel, flags)
                }

                if (defaultOption == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    defaultOption.writeToParcel(parcel, flags)
                }

                parcel.writeInt(options.size)
                options.forEach {
                    it.writeToParcel(parcel, flags)
                }
                // The enum is stored by name, and valueOf on read throws for a name that no
                // DropdownType constant has, so renaming a constant breaks reading parcels written
                // before the rename.
                parcel.writeString(type.name)
            }
        }

        /**
         * A quantity choice bounded by minQuantity and maxQuantity. isEnabled is true only when
         * maxQuantity exceeds minQuantity; with min 0 and max 0 the picker is disabled.
         */
        data class QuantityPicker(
            override val id: String,
            val label: TranslationDTO,
            val selectedQuantity: Int,
            val defaultQuantity: Int,
            val minQuantity: Int,
            val maxQuantity: Int,
            val firstAdd: Int,
            val noOption: NoOption?,
        ) : ProductOption(), Parcelable {
            override val isModified: Boolean = selectedQuantity != defaultQuantity
            /**
             * Only a positive default counts; a default of 0 means no default.
             */
            override val hasDefault: Boolean = defaultQuantity > 0
            /**
             * The label is rebuilt from the quantity, for example 2 and label text "Shots" give "2
             * Shots".
             */
            override val displayLabel: TranslationDTO = TranslationDTO("$selectedQuantity ${label.text}")
            /**
             * Removing a default item is expressed by the noOption id. With default 1, selected 0
             * and noOption id "X" the value is "X"; without a noOption, or in any other case, it
             * is the picker id.
             */
            override val selectedValue: String = when {
                selectedQuantity == 0 && defaultQuantity > 0 -> noOption?.id ?: id
                else -> id
            }
            /**
             * The quantity as text, for example "3" for three.
             */
            override val optionKey = selectedQuantity.toString()

            companion object CREATOR : Parcelable.Creator<QuantityPicker> {
                override fun createFromParcel(parcel: Parcel): QuantityPicker =
                    QuantityPicker(
                        parcel.readString()!!,
                        parcelableCreator<TranslationDTO>().createFromParcel(parcel),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.run {
                            // The flag is read before deciding whether a NoOption follows; the
                            // five ints above come in the order writeToParcel writes them.
                            if (readInt() == 0) null else NoOption.CREATOR.createFromParcel(parcel)
                        }
                    )

                override fun newArray(size: Int): Array<QuantityPicker?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0

            /**
             * The five ints must stay in this order, since the reader takes them positionally
             * without names.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                label.writeToParcel(parcel, flags)
                parcel.writeInt(selectedQuantity)
                parcel.writeInt(defaultQuantity)
                parcel.writeInt(minQuantity)
                parcel.writeInt(maxQuantity)
                parcel.writeInt(firstAdd)
                if (noOption == null) parcel.writeInt(0) else {
                    parcel.writeInt(1)
                    noOption.writeToParcel(parcel, flags)
                }
            }

            /**
             * An alternative id and label used when a defaulted quantity is brought to zero.
             */
            data class NoOption(
                val id: String,
                val label: TranslationDTO,
            ) : Parcelable {
                companion object CREATOR : Parcelable.Creator<NoOption> {
                    override fun createFromParcel(parcel: Parcel): NoOption =
                        NoOption(
                            parcel.readString()!!,
                            parcelableCreator<TranslationDTO>().createFromParcel(parcel),
                        )
                    override fun newArray(size: Int): Array<NoOption?> = arrayOfNulls(size)
                }

                override fun describeContents(): Int = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(id)
                    label.writeToParcel(parcel, flags)
                }
            }
        }
    }

    /**
     * A section title row. The label is optional, labelId is another optional label source, and
     * customised defaults to false.
     */
    data class Header(
            override val id: String,
            val label: TranslationDTO?,
            val labelId: StringResource?,
            val shouldReset: Boolean,
            val customised: Boolean = false,
    ) : CustomisationViewData(), Parcelable {
        companion object CREATOR : Parcelable.Creator<Header> {
            override fun createFromParcel(parcel: Parcel): Header =
                Header(
                    parcel.readString()!!,
                    parcel.run {
                        // The label flag is read first; the nullable labelId is then restored by
                        // readParcelable, which matches writeParcelable below.
                        if (readInt() == 0) null else parcelableCreator<TranslationDTO>().createFromParcel(parcel)
                    },
                    parcel.readParcelable(Header::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )

            override fun newArray(size: Int): Array<Header?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            if (label == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                label.writeToParcel(parcel, flags)
            }
            // writeParcelable accepts null and records it, so no separate flag is written for
            // labelId.
            parcel.writeParcelable(labelId, flags)
            // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any
            // non-zero value as true.
            parcel.writeInt(if (shouldReset) 1 else 0)
            parcel.writeInt(if (customised) 1 else 0)
        }
    }
}
