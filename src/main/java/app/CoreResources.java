/*
 * Holds a second set of styled-attribute ids, plus the positions used to read them from a
 * TypedArray, in the same shape as CompatResources. Several arrays repeat the exact values of
 * their CompatResources counterparts. They are still separate objects, so editing one set leaves
 * the other unchanged. There are more index fields than arrays, and many share values, such as 0
 * for colorIndex, fontIndex, startColorIndex and marginIndex.
 */
package app;

public final class CoreResources {

    /**
     * Attribute arrays and their indices for obtainStyledAttributes.
     */
    public static final class styleable {
        /**
         * Each index is valid only against an array longer than its value. heightIndex 8 needs at
         * least nine entries, which layoutItem and fontFamilyFont have, while singleAttr can take
         * only 0 and idItem at most 1.
         */
        public static final int colorIndex;
        public static final int fontIndex;
        public static final int startColorIndex;
        public static final int alphaIndex;
        public static final int tileModeIndex;
        public static final int lStarIndex;
        public static final int fontStyleIndex;
        public static final int fontWeightIndex;
        public static final int sizeIndex;
        public static final int marginIndex;
        public static final int paddingIndex;
        public static final int heightIndex;
        public static final int widthIndex;
        public static final int visibilityIndex;
        public static final int endColorIndex;
        public static final int fontTtcIndex;
        public static final int centerXIndex;
        public static final int offsetIndex;
        public static final int appAlphaIndex;
        public static final int[] colorStateListItem;
        public static final int[] fontFamily;
        public static final int[] fontFamilyFont;
        public static final int[] gradientColor;
        public static final int[] gradientColorItem;
        public static final int[] layoutItem;
        public static final int[] namedItem;
        public static final int[] extendedItem;
        public static final int[] singleAttr;
        public static final int[] idItem;

        static {
            // Assigned once, on first load of the class. final fixes only the array references;
            // the elements inside the arrays can still be written.
            colorIndex = 0;
            fontIndex = 0;
            startColorIndex = 0;
            alphaIndex = 1;
            tileModeIndex = 7;
            lStarIndex = 2;
            fontStyleIndex = 2;
            fontWeightIndex = 1;
            sizeIndex = 6;
            marginIndex = 0;
            paddingIndex = 5;
            heightIndex = 8;
            widthIndex = 4;
            visibilityIndex = 2;
            endColorIndex = 1;
            fontTtcIndex = 3;
            centerXIndex = 3;
            offsetIndex = 1;
            appAlphaIndex = 3;
            colorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            fontFamily = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
            fontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969183, 2130969192,
                    2130969193, 2130969194, 2130969956};
            gradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                    16843275, 16844048, 16844049, 16844050, 16844051};
            // gradientColorItem holds two ids, so only indices 0 and 1 fit within it, for example
            // startColorIndex and endColorIndex.
            gradientColorItem = new int[]{16843173, 16844052};
            layoutItem = new int[]{16842960, 2130969024, 2130969099, 2130969111, 2130969306, 2130969619,
                    2130969620, 2130969621, 2130969622};
            namedItem = new int[]{16842755, 16843245, 2130968653, 2130969576};
            extendedItem = new int[]{16844014, 2130968578, 2130969506, 2130969975};
            singleAttr = new int[]{2130969732};
            idItem = new int[]{16842753, 16842960};
        }
    }
}
