/*
 * Integer resource identifiers for two colors, a style, a theme attribute and one styleable
 * attribute set.
 */
package o;

public final class ThemeResources {
    public static final class ColorIds {

        public static final int colorAccent = 0x7f060065;

        public static final int colorPrimary = 0x7f060066;
    }

    public static final class Styleable {

        /**
         * Each attrIndexN is the position of an entry in styleableAttrs, from 0 for the first
         * entry to 12 for the thirteenth and last.
         */
        public static final int attrIndex0 = 0;

        public static final int attrIndex1 = 1;

        public static final int attrIndex2 = 2;

        public static final int attrIndex3 = 3;

        public static final int attrIndex4 = 4;

        public static final int attrIndex5 = 5;

        public static final int attrIndex6 = 6;

        public static final int attrIndex7 = 7;

        public static final int attrIndex8 = 8;

        public static final int attrIndex9 = 9;

        public static final int attrIndex10 = 10;

        public static final int attrIndex11 = 11;

        public static final int attrIndex12 = 12;

        /**
         * Entry order must stay aligned with the attrIndex constants; reordering or inserting ids
         * shifts which attribute each index selects.
         */
        public static final int[] styleableAttrs = new int[]{
                0x0101013f, 0x01010140, 0x7f0400c0, 0x7f0400c1,
                0x7f0400c2, 0x7f0400c4, 0x7f0400c5, 0x7f0400c6,
                0x7f040185, 0x7f040186, 0x7f040188, 0x7f040189, 0x7f04018b
        };
    }

    public static final class attr {
        public static final int styleId = 0x7f0400c7;
    }

    public static final class style {
        public static final int styleId = 0x7f140147;
    }
}
