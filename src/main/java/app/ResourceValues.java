/*
 * Static integer constants grouped into nested holder classes, with no logic.
 */
package app;

public final class ResourceValues {
    /**
     * Each ATTR_ constant from 0 to 11 is an index into attributeIds, which has exactly twelve
     * entries.
     */
    public static final class Attributes {
        public static final int ATTR_ZERO = 0;
        public static final int ATTR_ONE = 1;
        public static final int ATTR_TWO = 2;
        public static final int ATTR_THREE = 3;
		public static final int ATTR_FOUR = 4;
		public static final int ATTR_FIVE = 5;
        public static final int ATTR_SIX = 6;
        public static final int ATTR_SEVEN = 7;
        public static final int ATTR_EIGHT = 8;
        public static final int ATTR_NINE = 9;
        public static final int ATTR_TEN = 10;
        public static final int ATTR_ELEVEN = 11;

        /**
         * Read entries through the ATTR_ constants. Inserting or reordering values here shifts
         * which entry each constant selects, so the array and the constants must change together.
         */
        public static final int[] attributeIds = {
                16842948,
                16842987,
                16842993,
                2130969140,
                2130969141,
                2130969142,
                2130969143,
                2130969144,
                2130969310,
                2130969656,
                2130969719,
                2130969730,
        };
    }

    public static final class Integers {
        public static final int ATTR_ID = 2130969650;
    }

    /**
     * Three separate identifiers with no indexing relationship to the arrays above.
     */
    public static final class Ids {
        public static final int ID_PRIMARY = 2131165421;
        public static final int ID_SECONDARY = 2131165420;
        public static final int ID_TERTIARY = 2131165422;
    }
}
