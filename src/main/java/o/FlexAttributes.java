/*
 * Holds int arrays of attribute ids and int positions into those arrays, grouped for flex
 * container, flex item, alignment, layout, margin, padding and dimension attributes. Each Index
 * constant is a position inside one of the arrays, so the entries of each array must keep their
 * order. Several indices share a value, such as alignSelfIndex and flexGrowIndex at 4, so they
 * refer to different arrays.
 */
package o;

public final class FlexAttributes {

    // Styleable attribute arrays and their indices.
    public static final class Stub {
        /**
         * Seven entries, so any index used with this array must lie in 0..6.
         */
        public static final int[] alignmentAttrs = {2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
        public static final int alignSelfIndex = 4;
        public static final int[] basicAttrs = {16843173, 16844052};
        /**
         * Twelve entries, valid positions 0..11; maxHeightIndex at 11 is the largest index
         * declared and fits only a twelve-entry array such as this one, flexItemAttrs or
         * paddingAttrs.
         */
        public static final int[] dimensionAttrs = {16842948, 16842987, 16842993, 2130969140, 2130969141, 2130969142, 2130969143, 2130969144, 2130969310, 2130969656, 2130969719, 2130969730};
        public static final int flexBasisIndex = 5;
        public static final int flexBasisPercentIndex = 0;
        public static final int[] flexContainerAttrs = {2130969311, 2130969366, 2130969367, 2130969368, 2130969379, 2130969380, 2130969381, 2130969382, 2130969384, 2130969388};
        public static final int[] flexItemAttrs = {2130968622, 2130968623, 2130969031, 2130969032, 2130969033, 2130969147, 2130969148, 2130969292, 2130969484, 2130969695, 2130969696, 2130969697};
        public static final int flexDirectionIndex = 3;
        public static final int flexGrowIndex = 4;
        public static final int flexShrinkIndex = 9;
        public static final int flexWrapIndex = 8;
        public static final int heightIndex = 9;
        public static final int justifyContentIndex = 10;
        public static final int[] layoutAttrs = {16843173, 16843551, 16844359, 2130968625, 2130969296};
        public static final int layoutDirectionIndex = 3;
        public static final int marginBottomIndex = 5;
        public static final int[] marginAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969183, 2130969192, 2130969193, 2130969194, 2130969956};
        public static final int marginLeftIndex = 7;
        public static final int marginRightIndex = 8;
        public static final int marginTopIndex = 1;
        public static final int maxHeightIndex = 11;
        public static final int maxMainSizeIndex = 6;
        public static final int maxWidthIndex = 7;
        public static final int minHeightIndex = 2;
        public static final int minWidthIndex = 0;
        public static final int orderIndex = 1;
        public static final int[] paddingAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int wrapBeforeIndex = 2;
        public static final int widthIndex = 6;
    }
}
