/*
 * Holds integer constants that other code passes where Android expects resource identifiers, split
 * into three nested holder classes: Ids, Strings and Values. There is no behaviour and no mutable
 * state, since every field is public static final, so callers read them as ResourceIds.Ids.name,
 * ResourceIds.Strings.name or ResourceIds.Values.name. The numeric ranges of the three groups do
 * not overlap, so no number appears in more than one group.
 */
package o;

// Resource identifiers, grouped by resource type.
public final class ResourceIds {

    /**
     * Identifier constants; within this group every value is distinct, and they range from
     * 2131361966 to 2131363463.
     */
    public static final class Ids {
        /**
         * Each field is a static final int set from a literal, so javac copies the number into
         * every class that reads it, and a changed value only reaches those callers after they are
         * recompiled too.
         */
        public static final int id0273 = 2131362419;
        public static final int id0278 = 2131362424;
        public static final int id0286 = 2131362438;
        public static final int id02a0 = 2131362464;
        public static final int id02d4 = 2131362516;
        public static final int id029e = 2131362462;
        public static final int id029f = 2131362463;
        public static final int id03ad = 2131362733;
        public static final int id03aa = 2131362730;
        public static final int id064b = 2131363403;
        public static final int id0627 = 2131363367;
        public static final int id02de = 2131362526;
        public static final int id03ac = 2131362732;
        public static final int id0687 = 2131363463;
        public static final int id028d = 2131362445;
        public static final int id0294 = 2131362452;
        public static final int id064f = 2131363407;
        public static final int id029b = 2131362459;
        public static final int id0288 = 2131362440;
        public static final int id00e0 = 2131362016;
        /**
         * The nine named fields from bindingDelegate to divider reuse names that also appear in
         * Strings, and bindingDelegate also appears in Values, each time with a different number.
         * For example, bindingDelegate is 2131362015 here, 2131952907 in Strings and 2131558576 in
         * Values, so always qualify these names with their group class.
         */
        public static final int bindingDelegate = 2131362015;
        public static final int bindingLazy = 2131362447;
        public static final int permissionLauncher = 2131362426;
        public static final int ViewModelOwner = 2131362451;
        public static final int sequence = 2131362444;
        public static final int cacheKey = 2131362448;
        public static final int flagCheck = 2131362449;
        public static final int layoutResId = 2131362439;
        public static final int divider = 2131362455;
        public static final int id029d = 2131362461;
        public static final int id0295 = 2131362453;
        public static final int id0298 = 2131362456;
        public static final int id00ae = 2131361966;
        public static final int id028b = 2131362443;
        public static final int id029c = 2131362460;
        public static final int id0296 = 2131362454;
        public static final int id02a1 = 2131362465;
        public static final int id0292 = 2131362450;
    }

    /**
     * String constants spanning 2131952907 to 2131953762, with no value repeated inside the group.
     */
    public static final class Strings {
        public static final int string050f = 2131952911;
        public static final int string050c = 2131952908;
        public static final int string0563 = 2131952995;
        public static final int string058b = 2131953035;
        public static final int string0591 = 2131953041;
        public static final int string0587 = 2131953031;
        public static final int string0590 = 2131953040;
        public static final int string0593 = 2131953043;
        public static final int string0862 = 2131953762;
        public static final int string0595 = 2131953045;
        public static final int string0570 = 2131953008;
        public static final int string0575 = 2131953013;
        public static final int string057b = 2131953019;
        public static final int string0510 = 2131952912;
        public static final int string050d = 2131952909;
        public static final int bindingDelegate = 2131952907;
        public static final int bindingLazy = 2131953009;
        public static final int permissionLauncher = 2131952913;
        public static final int ViewModelOwner = 2131953018;
        public static final int sequence = 2131953010;
        public static final int cacheKey = 2131953003;
        public static final int flagCheck = 2131953002;
        public static final int layoutResId = 2131953000;
        public static final int divider = 2131953030;
        public static final int string057c = 2131953020;
        public static final int string0576 = 2131953014;
        public static final int string0585 = 2131953029;
        public static final int string050e = 2131952910;
        public static final int string0569 = 2131953001;
        public static final int string057d = 2131953021;
        public static final int string0579 = 2131953017;
        public static final int string0592 = 2131953042;
        public static final int string0573 = 2131953011;
    }

    /**
     * Four constants spanning 2131558528 to 2131558576; bindingDelegate is the only name shared
     * with the other groups.
     */
    public static final class Values {
        public static final int value0087 = 2131558535;
        public static final int value0080 = 2131558528;
        public static final int bindingDelegate = 2131558576;
        public static final int value00a7 = 2131558567;
    }
}
