/*
 * Holds compile-time resource ids for styled-attribute lookups. Each int[] lists attribute ids in
 * the order a TypedArray returns them, and each int index names a position within one of those
 * arrays. The nested id class holds a single view id. All values are set in static initializers,
 * so each is fixed once, when its nested class is first loaded.
 */
package app;

public final class CompatResources {

    /**
     * Attribute arrays and their indices for obtainStyledAttributes.
     */
    public static final class styleable {
        /**
         * Index values are positions, not ids, and several share the value 0, so each one means
         * something only against the array it is read with. The largest here is 4, which needs an
         * array of at least five entries, such as namedAttrs.
         */
        public static final int orientationIndex;
        public static final int nameIndex;
        public static final int dividerIndex;
        public static final int spanIndex;
        public static final int gapIndex;
        public static final int colorIndex;
        public static final int startIndex;
        public static final int[] namedAttrs;
        public static final int[] colorStateListItem;
        public static final int[] fontFamily;
        public static final int[] fontFamilyFont;
        public static final int[] gradientColor;
        public static final int[] gradientColorItem;
        public static final int[] layoutItem;
        public static final int[] namedItem;
        public static final int[] extendedItem;
        public static final int[] singleAttr;
        public static final int[] secondaryAttr;
        public static final int[] auxiliaryAttr;
        public static final int[] idItem;

        static {
            orientationIndex = 2;
            nameIndex = 0;
            dividerIndex = 1;
            spanIndex = 3;
            gapIndex = 4;
            colorIndex = 0;
            startIndex = 0;
            // Order matters here: a TypedArray getter called with index i reads the attribute at
            // position i of the array passed to obtainStyledAttributes.
            namedAttrs = new int[]{16842755, 2130968578, 2130969008, 2130969009, 2130969804};
            colorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            fontFamily = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
                    2130969191};
            fontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969183,
                    2130969192, 2130969193, 2130969194, 2130969956};
            gradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                    16844048, 16844049, 16844050, 16844051};
            gradientColorItem = new int[]{16843173, 16844052};
            layoutItem = new int[]{16842960, 2130969024, 2130969099, 2130969111, 2130969306, 2130969619,
                    2130969620, 2130969621, 2130969622};
            namedItem = new int[]{16842755, 16843245, 2130968653, 2130969576};
            extendedItem = new int[]{16844014, 2130968578, 2130969506, 2130969975};
            // A one-entry array like this one accepts only index 0.
            singleAttr = new int[]{2130969732};
            secondaryAttr = new int[]{2130969566};
            auxiliaryAttr = new int[]{2130969204};
            idItem = new int[]{16842753, 16842960};
        }
    }

    public static final class id {
        public static final int dialogLayout;

        static {
            dialogLayout = 2131362802;
        }
    }
}
