/*
 * Holds integer resource ids for one layout and one string, plus two styleable attribute arrays
 * with index constants into them.
 */
package app;

public final class StyleResources {
    public final static class Layout {
        public final static int resource = 2130968975;
    }

    public final static class Strings {
        public final static int text = 2132018664;
    }

    /**
     * The index constants run from 0 to 6, matching the seven entries of attrsAll. attrsPair has
     * two entries, so only indices 0 and 1 fit it.
     */
    public final static class Styleable {
        public final static int attrIndex0 = 0;
        public final static int attrIndex2 = 2;
        public final static int attrIndex3 = 3;
        public final static int attrIndex5 = 5;
        public final static int attrIndex1 = 1;
        public final static int attrIndex0Alt = 0;
        public final static int attrIndex1Alt = 1;
        public final static int attrIndex4 = 4;
        public final static int attrIndex6 = 6;
        public final static int[] attrsPair = { 2130969295, 2130969749 };
        /**
         * Each index constant picks a position in one of these arrays, so reordering entries
         * changes which id a constant selects.
         */
        public final static int[] attrsAll = { 16842931, 2130969312, 2130969313, 2130969314, 2130969363, 2130969376, 2130969377 };
    }
}
