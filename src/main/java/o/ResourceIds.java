/*
 * Holds fixed index constants and four integer arrays, all assigned once in a static initializer.
 */
package o;

public final class ResourceIds {
	public static final class Ids {
		/**
		 * The thirteen index constants run from 0 to 12, matching the thirteen positions of
		 * firstAttrs; only the first eight are in range for secondAttrs.
		 */
		public static final int firstIndex;
		public static final int secondIndex;
		public static final int thirdIndex;
		public static final int fourthIndex;
		public static final int fifthIndex;
		public static final int sixthIndex;
		public static final int seventhIndex;
		public static final int eighthIndex;
		public static final int ninthIndex;
		public static final int tenthIndex;
		public static final int eleventhIndex;
		public static final int twelfthIndex;
		public static final int thirteenthIndex;
		public static final int[] firstAttrs;
		public static final int[] secondAttrs;
		public static final int[] thirdAttrs;
		public static final int[] fourthAttrs;

		static {
			firstIndex = 0;
			secondIndex = 1;
			thirdIndex = 2;
			fourthIndex = 3;
			fifthIndex = 4;
			sixthIndex = 5;
			seventhIndex = 6;
			eighthIndex = 7;
			ninthIndex = 8;
			tenthIndex = 9;
			eleventhIndex = 10;
			twelfthIndex = 11;
			thirteenthIndex = 12;
			// Thirteen consecutive ascending values, one for each index constant.
			firstAttrs = new int[] { 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652 };
			// Eight consecutive values, so indices 8 and above throw
			// ArrayIndexOutOfBoundsException here.
			secondAttrs = new int[] { 2130968829, 2130968830, 2130968831, 2130968832, 2130968833, 2130968834, 2130968835, 2130968836 };
			// Eighteen consecutive values; the index constants cover only its first thirteen
			// positions.
			thirdAttrs = new int[] { 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058 };
			// Three values, each lower than the first entry of firstAttrs, secondAttrs and
			// thirdAttrs in turn.
			fourthAttrs = new int[] { 2130968639, 2130968827, 2130969040 };
		}
	}
}
