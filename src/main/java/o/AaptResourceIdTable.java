/*
 * Holds fixed integer identifiers grouped into static nested classes. Most groups are plain int
 * constants whose trailing comments give the same value in hexadecimal. IPackageStatsObserver
 * instead holds int arrays and a few small int fields, all assigned in a single static
 * initializer. Nothing is computed or changed after class initialization; these classes only
 * supply values to code that reads them. The scalar constants are compile-time constants, but the
 * IPackageStatsObserver fields are not, and that decides how an edit here reaches callers.
 */
package o;

/**
 * Each nested class with scalar values groups identifiers that share the same upper 16 bits:
 * 0x7F12 in Strings, 0x7F0D in Stub, 0x7F13 in asInterface and 0x7F16 in onGetStatsCompleted. In
 * the standard Android 0xPPTTEEEE resource-ID layout these are the package and type bytes, and the
 * fields differ only in the entry part.
 */
public final class AaptResourceIdTable {
    /**
     * These values are constant variables, so javac copies them into every class that reads them,
     * and dependent classes must be recompiled to see a change. Worked example: 0x7F120007 is
     * 0x7F000000 (2130706432) plus 0x120007 (1179655), which gives 2131886087.
     */
    public static final class Strings {
        // aapt resource value: 0x7F120007
        public static final int first = 2131886087;

        // aapt resource value: 0x7F120006
        public static final int second = 2131886086;

    }

    /**
     * Check for the decimal form: 2130706432 + 0x0D0000 (851968) + 0x17D (381) = 2131558781, which
     * matches the hexadecimal comment.
     */
    public static final class Stub {
        // aapt resource value: 0x7F0D017D
        public static final int resourceId = 2131558781;

    }

    /**
     * The field names do not follow value order: first is 0x7F130851 but second is 0x7F130850,
     * third (0x853) comes before fourth (0x852), and fifth jumps to 0x85C. Code must therefore
     * never derive one of these identifiers from another by adding an offset.
     */
    public static final class asInterface {
        // aapt resource value: 0x7F130851
        public static final int first = 2131953745;

        // aapt resource value: 0x7F130850
        public static final int second = 2131953744;

        // aapt resource value: 0x7F130853
        public static final int third = 2131953747;

        // aapt resource value: 0x7F130852
        public static final int fourth = 2131953746;

        // aapt resource value: 0x7F13085C
        public static final int fifth = 2131953756;

    }

    /**
     * The entries 0x05, 0x06, 0x08 and 0x09 appear but 0x07 does not, and dimenTiny holds the
     * lowest value, so the names give no numeric sequence.
     */
    public static final class onGetStatsCompleted {
        // aapt resource value: 0x7F160006
        public static final int first = 2132148230;

        // aapt resource value: 0x7F160008
        public static final int second = 2132148232;

        // aapt resource value: 0x7F160005
        public static final int dimenTiny = 2132148229;

        // aapt resource value: 0x7F160009
        public static final int third = 2132148233;

    }

    /**
     * Every field here is a blank static final that is assigned exactly once in the static block
     * below. The compiler requires each one to be definitely assigned there, so adding a field
     * means adding its assignment as well.
     */
    public static final class IPackageStatsObserver {
        public static final int[] styleableAppBar;

        public static final int[] styleableSlot1;

        /**
         * This is not a compile-time constant, because its value comes from the static block.
         * Other classes read it at run time, and the first such read initializes this class, which
         * builds every array in it.
         */
        public final static int flagOne;

        public final static int flagTwo;

        public static final int[] styleableSlot2;

        public static final int[] styleableSlot3;

        public static final int[] styleableSlot4;

        public static final int[] styleableSlot5;

        public static final int[] styleableEdit;

        public static final int[] styleableSlot6;

        public static final int[] styleableSlot7;

        public static final int[] styleableSlot8;

        public static final int[] styleableIcon;

        public static final int[] styleableJoin;

        public static final int[] styleableHeader;

        public static final int[] styleableKey;

        public static final int[] styleableSlot9;
        public static final int[] styleableSlot10;
        public static final int[] styleableMenu;
        public static final int[] styleableSlot11;
        public static final int[] styleableSlot12;
        public static final int[] styleableSlot13;
        public static final int[] styleableSlot14;
        public static final int[] styleableSlot15;
        public static final int[] styleableSlot16;
        public static final int[] styleableSlot17;
        public static final int[] styleableText;
        public static final int[] styleableSlot18;
        public static final int[] styleableSlot19;
        public static final int[] styleableSlot20;
        public static final int[] styleableSlot21;
        public static final int[] styleableSlot22;
        public static final int[] styleableSlot23;
        public static final int[] styleableSlot24;
        public static final int[] styleableSlot25;
        public static final int[] styleableSlot26;
        public static final int[] styleableSlot27;
        public static final int[] styleableSlot28;
        public static final int[] styleableSlot29;
        public static final int[] styleableSlot30;
        public static final int[] styleableSlot31;
        public static final int[] styleableSlot32;
        public static final int[] styleableSlot33;
        public static final int[] styleableSlot34;
        public static final int[] styleableSlot35;
        public static final int[] styleableSlot36;
        public static final int[] styleableSlot38;
        public static final int[] styleableSlot39;
        public static final int[] styleableSlot40;
        public static final int[] styleableSlot41;
        public static final int[] styleableSlot42;
        public static final int[] styleableSlot43;
        public static final int[] styleableSlot44;
        public static final int[] styleableSlot45;
        public static final int[] styleableSlot46;

        /**
         * zeroA, noneValue and zeroB all end up 0, and flagOne and flagTwo both end up 1. They are
         * separate fields, so changing one leaves the others as they are.
         */
        public final static int zeroA;

        public final static int noneValue;

        public final static int zeroB;

        static {
            // Assignment order here differs from declaration order and has no effect, since no
            // statement reads another field of this class. Each array is built by its own new
            // expression, so no two fields share an array object.
            styleableSlot6 = new int[]{16842994, 2130968747, 2130968750, 2130969404, 2130969405, 2130969565, 2130969703, 2130969711};
            styleableSlot7 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleableSlot26 = new int[]{2130968826, 2130969240, 2130969241};
            styleableSlot27 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            // Like every non-empty array in this block, its values are in ascending order, with
            // the 16842xxx-range values before the 2130968xxx-range ones. Insert any new value at
            // its sorted position to keep that order.
            styleableSlot40 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969184, 2130969193, 2130969808, 2130969863};
            styleableSlot8 = new int[]{16842960, 16843161};
            styleableSlot16 = new int[]{16843015, 2130968744, 2130968755, 2130968756};
            styleableSlot30 = new int[]{16843126, 16843465, 2130969588};
            flagTwo = 1;
            zeroB = 0;
            zeroA = 0;
            flagOne = 1;
            noneValue = 0;
            styleableKey = new int[]{16843033, 2130969729, 2130969898, 2130969899};
            styleableSlot22 = new int[]{16843173, 16844052};
            styleableSlot5 = new int[]{2130969112, 2130969255};
            styleableSlot15 = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            // styleableJoin and styleableSlot3 are zero-length arrays, not null, so callers can
            // read length or loop over them without a null check.
            styleableJoin = new int[]{};
            styleableSlot1 = new int[]{16842931};
            styleableSlot17 = new int[]{2130968654, 2130968655, 2130968692, 2130968872, 2130969067, 2130969201, 2130969720, 2130969877};
            styleableSlot14 = new int[]{16843016, 2130968788, 2130968789, 2130968790};
            styleableText = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
            styleableSlot23 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037, 2130969490, 2130969698};
            styleableHeader = new int[]{16843161};
            styleableSlot4 = new int[]{2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916};
            styleableMenu = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071, 2130969086, 2130969146, 2130969184, 2130969193, 2130969300, 2130969394, 2130969808, 2130969863};
            styleableSlot21 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            styleableSlot18 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969183, 2130969192, 2130969193, 2130969194, 2130969956};
            styleableSlot35 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969145, 2130969258, 2130969626, 2130969699};
            styleableSlot20 = new int[]{16842755, 16842961};
            styleableSlot29 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969631, 2130969754};
            styleableSlot28 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968958, 2130969234, 2130969235, 2130969578, 2130969693, 2130969930};
            styleableSlot43 = new int[]{2130969971, 2130969972};
            styleableSlot2 = new int[]{16843071};
            // This is the longest array here. Any code that indexes it depends on position, so
            // inserting or removing a value shifts the index of every later value.
            styleableSlot11 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968658, 2130968715, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968752, 2130968753, 2130968791, 2130968805, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878, 2130968879, 2130968880, 2130968905, 2130968907, 2130968929, 2130968974, 2130969025, 2130969026, 2130969027, 2130969034, 2130969039, 2130969075, 2130969076, 2130969079, 2130969080, 2130969081, 2130969223, 2130969242, 2130969400, 2130969401, 2130969402, 2130969403, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969598, 2130969599, 2130969600, 2130969625, 2130969627, 2130969641, 2130969643, 2130969644, 2130969645, 2130969670, 2130969671, 2130969672, 2130969673, 2130969721, 2130969722, 2130969772, 2130969831, 2130969833, 2130969834, 2130969835, 2130969837, 2130969838, 2130969839, 2130969840, 2130969851, 2130969852, 2130969923, 2130969924, 2130969927, 2130969928, 2130969985, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008};
            styleableSlot10 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            styleableSlot31 = new int[]{2130969740};
            styleableSlot42 = new int[]{16842753, 16842754};
            styleableSlot3 = new int[]{};
            styleableSlot46 = new int[]{16842960, 16842994, 16842995};
            styleableSlot44 = new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969876};
            styleableEdit = new int[]{2130969512};
            styleableSlot24 = new int[]{16842931, 16842996, 16842997, 16843137};
            styleableSlot25 = new int[]{16843436, 16843437};
            styleableSlot13 = new int[]{2130969640, 2130969690};
            styleableSlot32 = new int[]{2130969590, 2130969596};
            styleableSlot9 = new int[]{16843074, 2130969892, 2130969893, 2130969894};
            styleableIcon = new int[]{16843161, 16843849, 16843850, 16843851};
            // styleableSlot36 holds the same six values, in the same order, as styleableSlot7 but
            // is a separate array, so writing into one leaves the other unchanged.
            styleableSlot36 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            // This array shares 2130968666, 2130968673, 2130969209, 2130969764 and 2130969916 with
            // styleableSlot4, but slot4 also holds 2130968860, which is absent here. Slot4 is
            // neither a prefix nor a slice of this array, so each array's indexes must come from
            // that array alone.
            styleableAppBar = new int[]{2130968666, 2130968673, 2130968674, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969003, 2130969028, 2130969029, 2130969082, 2130969209, 2130969217, 2130969223, 2130969224, 2130969228, 2130969249, 2130969272, 2130969416, 2130969570, 2130969626, 2130969633, 2130969634, 2130969760, 2130969764, 2130969901, 2130969916};
            styleableSlot19 = new int[]{16842755, 16842960, 16842961};
            styleableSlot33 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632, 2130968659, 2130968853, 2130968948, 2130969017, 2130969203, 2130969208, 2130969216, 2130969236, 2130969307, 2130969638, 2130969639, 2130969667, 2130969668, 2130969669, 2130969759, 2130969768, 2130969977, 2130969991};
            styleableSlot39 = new int[]{16843044, 16843045, 16843074, 2130969702, 2130969723, 2130969770, 2130969771, 2130969773, 2130969886, 2130969887, 2130969888, 2130969935, 2130969945, 2130969946};
            styleableSlot45 = new int[]{16842964, 2130968675, 2130968676};
            styleableSlot12 = new int[]{2130968624};
            styleableSlot34 = new int[]{2130968751, 2130968913, 2130969663};
            styleableSlot41 = new int[]{16842927, 16843072, 2130968745, 2130968861, 2130968862, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969416, 2130969418, 2130969480, 2130969491, 2130969567, 2130969568, 2130969626, 2130969760, 2130969762, 2130969763, 2130969901, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914};
            styleableSlot38 = new int[]{2130969957};
        }
    }
}
