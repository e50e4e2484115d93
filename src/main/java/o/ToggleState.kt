/*
 * Models a closed set of immutable state records, each holding an integer index and a type id read
 * from PreferencesMapper at construction. Three branches sit under the root: ValueSlot for single
 * scalar payloads, Leaf with no payload, and Slot for list-based payloads. Each concrete subclass
 * stores its index twice, as its own field and as the inherited stateIndex. Code that holds only a
 * ToggleState can therefore read the index and replace it through withIndex, which rebuilds the
 * object with copy and keeps the payload. Equality and hashing use only the index and payload,
 * never typeId.
 */
package o

/**
 * typeId is open so both intermediate branches can re-declare it as a constructor property.
 * stateIndex is fixed at construction, so changing the index always yields a new object.
 */
public sealed class ToggleState(
    public open val typeId: Int,
    @JvmField public val stateIndex: Int,
) {
    /** Returns a copy of this state with the given index. */
    public abstract fun withIndex(index: Int): ToggleState

    /**
     * Groups states that hold one scalar value. valueIndex is passed up unchanged as stateIndex,
     * so both names read the same number.
     */
    public sealed class ValueSlot(
        public override val typeId: Int,
        @JvmField public val valueIndex: Int,
    ) : ToggleState(
        typeId = typeId,
        stateIndex = valueIndex,
    ) {
        /**
         * flag is nullable, so the slot can be true, false or unset. The all-default instance has
         * index 0 and a null flag.
         */
        public class BooleanSlot(
            @JvmField public val index: Int = 0,
            public val flag: Boolean? = null,
        ) : ValueSlot(
            typeId = PreferencesMapper.getBooleanSlot(),
            valueIndex = index,
        ) {
            /**
             * Only the index is replaced and flag carries over, so BooleanSlot(3,
             * true).withIndex(5) equals BooleanSlot(5, true).
             */
            override fun withIndex(index: Int): ToggleState = copy(index = index)

            public fun copy(
                index: Int = this.index,
                flag: Boolean? = this.flag,
            ): BooleanSlot =
                BooleanSlot(
                    index = index,
                    flag = flag,
                )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                // This is an exact-type check, so a slot of another subclass with the same index
                // is never equal, even though both expose the same stateIndex.
                if (other !is BooleanSlot) return false
                if (index != other.index) return false
                if (flag != other.flag) return false
                return true
            }

            /**
             * Uses the usual 31-multiplier combination. For index 2 and flag true the result is
             * 2*31 + 1231 = 1293. A null flag adds 0, which gives 62.
             */
            override fun hashCode(): Int {
                var result = index.hashCode()
                result = 31 * result + (flag?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String =
                "Stub(b006300630063c0063c=$index, onGetStatsCompleted=$flag)"
        }

        /**
         * The index is the whole state here, so two IntSlots are equal exactly when their indices
         * match.
         */
        public class IntSlot(@JvmField public val index: Int = 0) : ValueSlot(
            typeId = PreferencesMapper.getIntSlot(),
            valueIndex = index,
        ) {
            override fun withIndex(index: Int): ToggleState = copy(index = index)

            public fun copy(index: Int = this.index): IntSlot =
                IntSlot(index = index)

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is IntSlot) return false
                if (index != other.index) return false
                return true
            }

            override fun hashCode(): Int {
                // Int.hashCode returns the value itself, so the hash is simply the index.
                val result = index.hashCode()
                return result
            }

            override fun toString(): String = "onGetStatsCompleted(IPackageStatsObserver=$index)"
        }

        /**
         * text has no default and is non-null, so every StringSlot must be given a string.
         */
        public class StringSlot(
            @JvmField public val index: Int = 0,
            public val text: String,
        ) : ValueSlot(
            typeId = PreferencesMapper.getStringSlot(),
            valueIndex = index,
        ) {
            override fun withIndex(index: Int): ToggleState = copy(index = index)

            public fun copy(index: Int = this.index, text: String = this.text): StringSlot =
                StringSlot(
                    index = index,
                    text = text,
                )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is StringSlot) return false
                if (index != other.index) return false
                // Strings are compared by content, so separately built but identical texts still
                // count as equal.
                if (text != other.text) return false
                return true
            }

            override fun hashCode(): Int {
                var result = index.hashCode()
                result = 31 * result + text.hashCode()
                return result
            }

            override fun toString(): String = "asInterface(asInterface=$index, onGetStatsCompleted=$text)"
        }
    }

    /**
     * Leaf extends ToggleState directly and has no payload. withIndex on a Leaf therefore amounts
     * to constructing a new Leaf.
     */
    public class Leaf(@JvmField public val index: Int = 0) : ToggleState(
        typeId = PreferencesMapper.getLeafSlot(),
        stateIndex = index,
    ) {
        override fun withIndex(index: Int): ToggleState = copy(index = index)

        public fun copy(index: Int = this.index): Leaf = Leaf(index = index)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Leaf) return false
            if (index != other.index) return false
            return true
        }

        override fun hashCode(): Int {
            val result = index.hashCode()
            return result
        }

        override fun toString(): String = "asInterface(IPackageStatsObserver=$index)"
    }

    /**
     * Groups states whose payload is one or more lists. baseValue is passed up as stateIndex.
     */
    public sealed class Slot(
        public override val typeId: Int,
        @JvmField public val baseValue: Int,
    ) : ToggleState(
        typeId = typeId,
        stateIndex = baseValue,
    ) {
        public class ResourceSlot(
            @JvmField public val index: Int = 0,
            public val targets: List<TranslatedResource>,
        ) : Slot(
            typeId = PreferencesMapper.getResourceSlot(),
            baseValue = index,
        ) {
            /**
             * The existing targets list reference is handed to the new object rather than rebuilt,
             * so both instances share it.
             */
            override fun withIndex(index: Int): ToggleState = copy(index = index)

            public fun copy(index: Int = this.index,
                targets: List<TranslatedResource> = this.targets): ResourceSlot =
                ResourceSlot(
                    index = index,
                    targets = targets,
                )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ResourceSlot) return false
                if (index != other.index) return false
                // List equality compares elements in order. The same targets in a different order
                // make two slots unequal.
                if (targets != other.targets) return false
                return true
            }

            override fun hashCode(): Int {
                var result = index.hashCode()
                result = 31 * result + targets.hashCode()
                return result
            }

            override fun toString(): String =
                "IPackageStatsObserver(onGetStatsCompleted=$index, IPackageStatsObserver\$Stub=$targets)"
        }

        /**
         * Neither items nor target has a default, so only index can be omitted when constructing.
         */
        public class ItemSlot(
            @JvmField public val index: Int = 0,
            public val items: List<ResourceEntry>,
            public val target: TranslatedResource,
        ) : Slot(
            typeId = PreferencesMapper.getStubCountSlot(),
            baseValue = index,
        ) {
            override fun withIndex(index: Int): ToggleState = copy(index = index)

            public fun copy(
                index: Int = this.index,
                items: List<ResourceEntry> = this.items,
                target: TranslatedResource = this.target,
            ): ItemSlot =
                ItemSlot(
                    index = index,
                    items = items,
                    target = target,
                )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ItemSlot) return false
                if (index != other.index) return false
                // Both list and target comparisons rely on the element types' own equals.
                if (items != other.items) return false
                if (target != other.target) return false
                return true
            }

            /**
             * The fields fold in a fixed order: ((index*31 + items hash)*31 + target hash).
             * Reordering these lines changes every hash value, though not equality.
             */
            override fun hashCode(): Int {
                var result = index.hashCode()
                result = 31 * result + items.hashCode()
                result = 31 * result + target.hashCode()
                return result
            }

            override fun toString(): String =
                "asInterface(onGetStatsCompleted=$index, IPackageStatsObserver=$items, b006300630063c0063c=$target)"
        }

        /**
         * Holds an ordered list of OverlayItem entries. As with the other list slots, an empty
         * list is accepted and compares equal to any other empty list at the same index.
         */
        public class ListSlot(
            @JvmField public val index: Int = 0,
            public val items: List<OverlayItem>,
        ) : Slot(
            typeId = PreferencesMapper.getListSlot(),
            baseValue = index,
        ) {
            /**
             * items is carried over by reference, so only the index differs from the receiver.
             */
            override fun withIndex(index: Int): ToggleState = copy(index = index)

            public fun copy(index: Int = this.index, items: List<OverlayItem> = this.items): ListSlot =
                ListSlot(
                    index = index,
                    items = items,
                )

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ListSlot) return false
                if (index != other.index) return false
                // Unequal item lists or differing order make the slots unequal even when the
                // indices match.
                if (items != other.items) return false
                return true
            }

            override fun hashCode(): Int {
                var result = index.hashCode()
                result = 31 * result + items.hashCode()
                return result
            }

            override fun toString(): String =
                "b006300630063c0063c(onGetStatsCompleted=$index, IPackageStatsObserver\$Stub=$items)"
        }
    }
}
