/*
 * Fixed int data in four static nested classes: three hold only scalar constants, and
 * onGetStatsCompleted holds five small scalars plus many int arrays. No method here computes,
 * reads or changes any value; every use happens where a field is named. The arrays repeat many of
 * the same values (0x7f0401fa alone sits in at least eight of them), yet each array is its own
 * object. Editing a value in one array therefore leaves its copies in the others as they were.
 */
package o;

/**
 * Has no instance members; every value sits in a static nested class and is read by qualified
 * name, e.g. StyleableAttrTable.onGetStatsCompleted.onStart. Each static final int with a
 * literal initializer is a compile-time constant that javac copies into every class that reads it.
 * A changed value therefore reaches an already compiled caller only after that caller is
 * recompiled too.
 */
public final class StyleableAttrTable {

  /**
   * Four consecutive values, 0x7f020028 to 0x7f02002b, one per field with no gap. Keep them
   * distinct: two fields with equal values cannot both be case labels in one switch.
   */
  public static final class IPackageStatsObserver {
    /**
     * A field may share its enclosing class's name because Java keeps type names and variable
     * names apart. Inside this class the bare name IPackageStatsObserver in an expression means
     * this field.
     */
    public static final int IPackageStatsObserver = 0x7f02002b;
    /**
     * The $ is legal in a Java identifier, but javac also puts $ in nested class binary names such
     * as StyleableAttrTable$IPackageStatsObserver, so in reflection output or stack traces this
     * field name reads like a class name.
     */
    public static final int IPackageStatsObserver$Stub = 0x7f02002a;
    public static final int asInterface = 0x7f020029;
    /**
     * Values fall by one from the first field down to this one, so this is the lowest of the four.
     */
    public static final int onGetStatsCompleted = 0x7f020028;
  }

  /**
   * Its one constant has the 0x7f04 prefix seen in many array elements below, unlike the 0x7f02
   * and 0x7f08 prefixes of the two other scalar classes.
   */
  public static final class Stub {

    /**
     * The same value, 0x7f04008b, is also an element of onGetStatsCompleted.largeAttrSet. Editing
     * either place leaves the other unchanged.
     */
    public static final int IPackageStatsObserver = 0x7f04008b;

  }

  /**
   * Five consecutive values, 0x7f08025f to 0x7f080263, but their numeric order does not follow
   * field order: onGetStatsCompleted is lowest and asInterface is highest. Do not derive one value
   * from another by position in the source.
   */
  public static final class asInterface {
    public static final int IPackageStatsObserver = 0x7f080261;
    public static final int IPackageStatsObserver$Stub = 0x7f080260;
    /**
     * Shares its name with the enclosing class, so inside asInterface the bare name asInterface in
     * an expression means this field, 0x7f080263, the highest of the five.
     */
    public static final int asInterface = 0x7f080263;
    /**
     * resourceId is the one field name here that IPackageStatsObserver does not also have; the
     * other four names repeat there, each with a different value.
     */
    public static final int resourceId = 0x7f080262;
    /**
     * The lowest of the five. The others are this value plus one to four, in the order
     * IPackageStatsObserver$Stub, IPackageStatsObserver, resourceId, asInterface.
     */
    public static final int onGetStatsCompleted = 0x7f08025f;
  }

  /**
   * Mixes int constants with int[] arrays. Reading one of the int constants does not initialize
   * this class, since Java treats those fields as constant variables. The first read of any array
   * runs the static initializer, which allocates every array below at once. final fixes only each
   * array reference, not its elements. Every reader shares one instance, so a write to an element
   * is seen by all other readers.
   */
  public static final class onGetStatsCompleted {

    /**
     * These five ints are small non-negative numbers, far below the 0x01... and 0x7f... values
     * held by the arrays. Used as array positions, 4 needs at least five elements. It is in range
     * for asInterface (29 elements, positions 0 to 28) but out of range for onGetStatsCompleted
     * (one element) and for every empty array here.
     */
    public static final int onNightModeChanged = 4;

    /**
     * onPostCreate and onStart are both 0, so code cannot tell them apart by value, and they
     * cannot both be case labels in one switch.
     */
    public static final int onPostCreate = 0;

    /**
     * Together the five ints take the values 0, 1, 3 and 4, with 0 used twice and 2 used by none.
     */
    public static final int onPostResume = 3;

    public static final int onStart = 0;

    /**
     * As a position, 1 needs at least two elements, so it is out of range for the one-element
     * arrays here, such as onGetStatsCompleted, singleAttr, isEnabled and onSupportNavigateUp.
     */
    public static final int onSupportActionModeFinished = 1;

    /**
     * Each array in this class lists its values in ascending numeric order, e.g. 0x7f04005a,
     * 0x7f040061, 0x7f040062 here. All values are below 0x80000000, so Java's signed int order
     * matches their unsigned order. Arrays.binarySearch therefore works on them as written, and an
     * element inserted out of place breaks any such lookup.
     */
    public static final int[] asInterface = new int[] {
        0x7f04005a, 0x7f040061, 0x7f040062, 0x7f04017f,
        0x7f040180, 0x7f040181, 0x7f040182, 0x7f040183,
        0x7f040184, 0x7f0401ab, 0x7f0401c4, 0x7f0401c5,
        0x7f0401fa, 0x7f040279, 0x7f040281, 0x7f040287,
        0x7f040288, 0x7f04028c, 0x7f0402a1, 0x7f0402b8,
        0x7f040348, 0x7f0403e2, 0x7f04041a, 0x7f040421,
        0x7f040422, 0x7f0404a0, 0x7f0404a4, 0x7f04052d,
        0x7f04053c
    };

    /**
     * Shares its name with the enclosing class and holds a single element, so only position 0 is
     * valid.
     */
    public static final int[] onGetStatsCompleted = new int[] {
        0x010100b3
    };

    /**
     * Its only element, 0x0101013f, also opens MediaBrowserCompat$MediaItem and sits inside
     * several larger arrays; those hold copies of the value, not references to this array.
     */
    public static final int[] IPackageStatsObserver$Stub = new int[] {
        0x0101013f
    };

    /**
     * Length 0: any index, even 0, throws ArrayIndexOutOfBoundsException, and a loop over it runs
     * zero times. emptyAttrs, getFullyDrawnReporter, getLifecycle and
     * getLastCustomNonConfigurationInstance behave the same. Each new int[] {} is its own
     * instance, so == between any two of them is false although their contents match.
     */
    public static final int[] IPackageStatsObserver = new int[] {};

    /**
     * Five of its six values also appear in asInterface, in the same relative order. 0x7f04011c
     * does not, so this array is not contained in asInterface.
     */
    public static final int[] attrSubset = new int[] {
        0x7f04005a, 0x7f040061, 0x7f04011c, 0x7f040279, 0x7f0404a4, 0x7f04053c
    };

    /**
     * Two elements that are not consecutive; position 1, holding 0x7f0402a7, is the last valid
     * index.
     */
    public static final int[] asBinder = new int[] {
        0x7f040218, 0x7f0402a7
    };

    /**
     * One element, so a loop over it runs once and only index 0 is valid.
     */
    public static final int[] singleAttr = new int[] {
        0x7f0403a8
    };

    /**
     * Shows the ordering rule across the two value ranges: 0x010100f2 comes first because it is
     * numerically below every 0x7f04... value.
     */
    public static final int[] mixedAttrs = new int[] {
        0x010100f2, 0x7f0400ab, 0x7f0400ae, 0x7f04033c,
        0x7f04033d, 0x7f0403dd, 0x7f040467, 0x7f04046f
    };

    /**
     * Holds the same six values in the same order as NonNull, but the two are separate arrays.
     * Arrays.equals on them gives true, == gives false, and a write into one leaves the other
     * unchanged. A change meant for both has to be made in both.
     */
    public static final int[] onTransact = new int[] {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };

    /**
     * Its second element equals attrQuad's first, so the same value sits at position 1 here and at
     * position 0 there; a position has meaning only within its own array.
     */
    public static final int[] attrPair = new int[] {
        0x010100d0, 0x01010199
    };

    public static final int[] attrQuad = new int[] {
        0x01010199, 0x01010449, 0x0101044a, 0x0101044b
    };

    /**
     * Holds 0x7f0401fa, which is also the only element of ParcelableVolumeInfo and appears in
     * asInterface, createFromParcel and several other arrays.
     */
    public static final int[] extendedAttrs = new int[] {
        0x010100d4, 0x0101048f, 0x01010540, 0x7f0401fa,
        0x7f040219, 0x7f04032e, 0x7f04032f, 0x7f040330,
        0x7f040496
    };

    /**
     * Not a run: after 0x7f04048e it jumps to 0x7f040492, so an element cannot be found by adding
     * its position to the first value.
     */
    public static final int[] PackageStats = new int[] {
        0x7f04048d, 0x7f04048e, 0x7f040492, 0x7f040493
    };

    /**
     * Three consecutive values, 0x7f040329 to 0x7f04032b, so each one equals the first plus its
     * position.
     */
    public static final int[] attrTriple = new int[] {
        0x7f040329, 0x7f04032a, 0x7f04032b
    };

    public static final int[] emptyAttrs = new int[] {};

    /**
     * Its one 0x0101 value comes first, as ascending order requires, followed by three 0x7f04
     * values.
     */
    public static final int[] PackageStats$1 = new int[] {
        0x01010119, 0x7f040481, 0x7f04052a, 0x7f04052b
    };

    /**
     * Its first element, 0x01010142, also appears in VisibleForTesting; the last three run from
     * 0x7f040524 to 0x7f040526.
     */
    public static final int[] describeContents = new int[] {
        0x01010142, 0x7f040524, 0x7f040525, 0x7f040526
    };

    /**
     * This is a field, not a method, so it does not hide Object.toString(). Calling toString() on
     * an instance still runs the inherited method.
     */
    public static final int[] toString = new int[] {
        0x01010034, 0x0101016d, 0x0101016e, 0x0101016f,
        0x01010170, 0x01010392, 0x01010393
    };

    /**
     * 22 elements, positions 0 to 21. It begins with 0x01010034, as toString does, and it holds
     * all four of closeOptionsMenu's 0x7f04 values: 0x7f040260, 0x7f040269, 0x7f0404d0 and
     * 0x7f040507.
     */
    public static final int[] writeToParcel = new int[] {
        0x01010034, 0x7f040054, 0x7f040055, 0x7f040056,
        0x7f040057, 0x7f040058, 0x7f0401e7, 0x7f0401e8,
        0x7f0401e9, 0x7f0401ea, 0x7f0401ec, 0x7f0401ed,
        0x7f0401ee, 0x7f0401ef, 0x7f0401fe, 0x7f04023a,
        0x7f040260, 0x7f040269, 0x7f0402d4, 0x7f040332,
        0x7f0404d0, 0x7f040507
    };

    /**
     * The largest array in the class: 127 values, positions 0 to 126. It includes 0x7f04008b, the
     * value of Stub.IPackageStatsObserver.
     */
    public static final int[] largeAttrSet = new int[] {
        0x01010057, 0x010100ae, 0x7f040003, 0x7f040004,
        0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008,
        0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c,
        0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040011,
        0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015,
        0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019,
        0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d,
        0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021,
        0x7f040022, 0x7f040023, 0x7f040027, 0x7f04002a,
        0x7f04002b, 0x7f04002c, 0x7f04002d, 0x7f040052,
        0x7f04008b, 0x7f0400a3, 0x7f0400a4, 0x7f0400a5,
        0x7f0400a6, 0x7f0400a7, 0x7f0400b0, 0x7f0400b1,
        0x7f0400d7, 0x7f0400e5, 0x7f040129, 0x7f04012a,
        0x7f04012b, 0x7f04012d, 0x7f04012e, 0x7f04012f,
        0x7f040130, 0x7f040149, 0x7f04014b, 0x7f040161,
        0x7f04018e, 0x7f0401c1, 0x7f0401c2, 0x7f0401c3,
        0x7f0401ca, 0x7f0401cf, 0x7f0401f3, 0x7f0401f4,
        0x7f0401f7, 0x7f0401f8, 0x7f0401f9, 0x7f040287,
        0x7f04029a, 0x7f040338, 0x7f040339, 0x7f04033a,
        0x7f04033b, 0x7f04033e, 0x7f04033f, 0x7f040340,
        0x7f040341, 0x7f040342, 0x7f040343, 0x7f040344,
        0x7f040345, 0x7f040346, 0x7f0403fe, 0x7f0403ff,
        0x7f040400, 0x7f040419, 0x7f04041b, 0x7f040429,
        0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f040446,
        0x7f040447, 0x7f040448, 0x7f040449, 0x7f040479,
        0x7f04047a, 0x7f0404ac, 0x7f0404e7, 0x7f0404e9,
        0x7f0404ea, 0x7f0404eb, 0x7f0404ed, 0x7f0404ee,
        0x7f0404ef, 0x7f0404f0, 0x7f0404fb, 0x7f0404fc,
        0x7f040543, 0x7f040544, 0x7f040547, 0x7f040548,
        0x7f040581, 0x7f04058f, 0x7f040590, 0x7f040591,
        0x7f040592, 0x7f040593, 0x7f040594, 0x7f040595,
        0x7f040596, 0x7f040597, 0x7f040598
    };

    /**
     * 22 elements. From 0x7f040065 to 0x7f040073 the values are consecutive except that 0x7f04006a
     * is missing, so past that gap a position no longer matches the offset from 0x7f040065.
     */
    public static final int[] newArray = new int[] {
        0x7f04005b, 0x7f040065, 0x7f040066, 0x7f040067,
        0x7f040068, 0x7f040069, 0x7f04006b, 0x7f04006c,
        0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040070,
        0x7f040071, 0x7f040072, 0x7f040073, 0x7f040289,
        0x7f04028a, 0x7f040389, 0x7f0403e9, 0x7f0403ec,
        0x7f04057f, 0x7f040580
    };

    /**
     * Nine elements, positions 0 to 8: one 0x0101 value, then eight 0x7f04 values.
     */
    public static final int[] RemoteActionCompatParcelizer = new int[] {
        0x01010139, 0x7f04027e, 0x7f0402a2, 0x7f0403a4,
        0x7f04045c, 0x7f04045e, 0x7f040550, 0x7f040553,
        0x7f040558
    };

    /**
     * 17 elements. Holds 0x7f0403f7, 0x7f0403f9 and 0x7f0403fa, which also sit in combinedAttrs
     * and addOnTrimMemoryListener; editing them here changes neither of those.
     */
    public static final int[] createFromParcel = new int[] {
        0x7f040029, 0x7f040063, 0x7f0401fa, 0x7f04022b,
        0x7f04022c, 0x7f04022d, 0x7f04022e, 0x7f04022f,
        0x7f040230, 0x7f040231, 0x7f040282, 0x7f040394,
        0x7f0403e1, 0x7f0403f7, 0x7f0403f9, 0x7f0403fa,
        0x7f040437
    };

    /**
     * 0x01010140 at position 0 here is at position 1 of MediaBrowserCompat$MediaItem.
     */
    public static final int[] read = new int[] {
        0x01010140, 0x7f040175, 0x7f0402b2
    };

    /**
     * 24 elements, positions 0 to 23. Every element of addOnTrimMemoryListener also appears here.
     */
    public static final int[] combinedAttrs = new int[] {
        0x0101011f, 0x01010120, 0x01010440, 0x7f040063,
        0x7f04007a, 0x7f04007b, 0x7f04007c, 0x7f04007d,
        0x7f04007e, 0x7f040080, 0x7f040081, 0x7f040082,
        0x7f040083, 0x7f040272, 0x7f04034f, 0x7f040350,
        0x7f040351, 0x7f0403f7, 0x7f0403f9, 0x7f0403fa,
        0x7f0403fd, 0x7f04044f, 0x7f040457, 0x7f04045b
    };

    public static final int[] MediaBrowserCompat$ItemReceiver = new int[] {
        0x7f040030
    };

    public static final int[] IconCompatParcelizer = new int[] {
        0x7f040428, 0x7f04045a
    };

    /**
     * 13 elements, positions 0 to 12. Its first two values equal the only element of
     * IPackageStatsObserver$Stub and the first element of read.
     */
    public static final int[] MediaBrowserCompat$MediaItem = new int[] {
        0x0101013f, 0x01010140, 0x7f0400c0, 0x7f0400c1,
        0x7f0400c2, 0x7f0400c4, 0x7f0400c5, 0x7f0400c6,
        0x7f040185, 0x7f040186, 0x7f040188, 0x7f040189,
        0x7f04018b
    };

    /**
     * Ten consecutive values, 0x7f0400c8 to 0x7f0400d1. While the run stays unbroken, a value's
     * position equals its offset from the first, e.g. 0x7f0400cc is at 4; inserting or removing a
     * value shifts every later position.
     */
    public static final int[] write = new int[] {
        0x7f0400c8, 0x7f0400c9, 0x7f0400ca, 0x7f0400cb,
        0x7f0400cc, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf,
        0x7f0400d0, 0x7f0400d1
    };

    public static final int[] MediaBrowserCompat$CustomActionResultReceiver = new int[] {
        0x01010108, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6
    };

    /**
     * 42 elements, positions 0 to 41: seven 0x0101 values followed by 35 0x7f04 values.
     */
    public static final int[] MediaDescriptionCompat = new int[] {
        0x01010034, 0x01010095, 0x01010098, 0x010100ab,
        0x0101011f, 0x0101014f, 0x010101e5, 0x7f0400dc,
        0x7f0400dd, 0x7f0400e1, 0x7f0400e2, 0x7f0400e6,
        0x7f0400e7, 0x7f0400e8, 0x7f0400ea, 0x7f0400eb,
        0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef,
        0x7f0400f0, 0x7f0400f5, 0x7f0400f6, 0x7f0400f7,
        0x7f0400f9, 0x7f040115, 0x7f040116, 0x7f040117,
        0x7f040118, 0x7f040119, 0x7f04011a, 0x7f04011b,
        0x7f04020a, 0x7f04027f, 0x7f04028d, 0x7f040291,
        0x7f040439, 0x7f04044f, 0x7f040457, 0x7f040464,
        0x7f0404fd, 0x7f04050c
    };

    /**
     * Seven elements. 0x7f04044a and 0x7f040471 here also appear in onMultiWindowModeChanged.
     */
    public static final int[] MediaDescriptionCompat$1 = new int[] {
        0x7f0400db, 0x7f0400f1, 0x7f0400f2, 0x7f0400f3,
        0x7f04044a, 0x7f040470, 0x7f040471
    };

    public static final int[] MediaBrowserCompat$SearchResultReceiver = new int[] {
        0x7f0402a3, 0x7f0402a5, 0x7f0402a6
    };

    public static final int[] MediaMetadataCompat = new int[] {
        0x7f040111, 0x7f040114
    };

    /**
     * 0x7f040375 at position 1 is also the only element of isEnabled.
     */
    public static final int[] MediaBrowserCompat$MediaItem$1 = new int[] {
        0x7f040112, 0x7f040375, 0x7f04044b
    };

    /**
     * 24 elements, positions 0 to 23, all 0x7f04 values. 0x7f04052d also appears in asInterface
     * and findViewById.
     */
    public static final int[] MediaMetadataCompat$1 = new int[] {
        0x7f040120, 0x7f040121, 0x7f040122, 0x7f04018c,
        0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f04021e,
        0x7f04021f, 0x7f040220, 0x7f040221, 0x7f040222,
        0x7f04022a, 0x7f04026b, 0x7f04038d, 0x7f040440,
        0x7f040442, 0x7f040497, 0x7f04052d, 0x7f04052f,
        0x7f040530, 0x7f040538, 0x7f04053b, 0x7f040542
    };

    /**
     * Two consecutive values, 0x7f0402e3 and 0x7f0402e4, just below the 0x7f0402e5 that starts a
     * long stretch in several larger arrays.
     */
    public static final int[] MediaSessionCompat$QueueItem = new int[] {
        0x7f0402e3, 0x7f0402e4
    };

    /**
     * Five elements. Its first value, 0x010101a5, is also the first of ensureViewModelStore and
     * sits at position 2 of ComponentActivity$4.
     */
    public static final int[] RatingCompat = new int[] {
        0x010101a5, 0x0101031f, 0x01010647, 0x7f040031,
        0x7f0402d0
    };

    /**
     * Its first two values also open onPreparePanel, but after that the arrays differ, so
     * positions 2 and 3 hold different values in each.
     */
    public static final int[] RatingCompat$1 = new int[] {
        0x01010107, 0x7f0400a8, 0x7f0400b3, 0x7f0400b4
    };

    /**
     * Close to MediaSessionCompat$QueueItem$1 but not equal. This array contains 0x7f04017b and
     * 0x7f0402e8 to 0x7f0402ea, and that one does not, so neither can stand in for the other.
     */
    public static final int[] MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = new int[] {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
        0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
        0x01010140, 0x0101031f, 0x01010320, 0x01010321,
        0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x010103b5,
        0x010103b6, 0x010103fa, 0x01010440, 0x7f040036,
        0x7f040039, 0x7f040075, 0x7f040076, 0x7f040077,
        0x7f0400d3, 0x7f04017a, 0x7f04017b, 0x7f0401e6,
        0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f,
        0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253,
        0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257,
        0x7f040258, 0x7f04025a, 0x7f04025b, 0x7f04025c,
        0x7f04025d, 0x7f04025e, 0x7f040275, 0x7f0402e5,
        0x7f0402e6, 0x7f0402e7, 0x7f0402e8, 0x7f0402e9,
        0x7f0402ea, 0x7f0402eb, 0x7f0402ec, 0x7f0402ed,
        0x7f0402ee, 0x7f0402ef, 0x7f0402f0, 0x7f0402f1,
        0x7f0402f2, 0x7f0402f3, 0x7f0402f4, 0x7f0402f5,
        0x7f0402f6, 0x7f0402f7, 0x7f0402f8, 0x7f0402f9,
        0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd,
        0x7f0402fe, 0x7f0402ff, 0x7f040300, 0x7f040301,
        0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305,
        0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309,
        0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d,
        0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311,
        0x7f040312, 0x7f040314, 0x7f040315, 0x7f040319,
        0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d,
        0x7f04031e, 0x7f04031f, 0x7f040322, 0x7f04032d,
        0x7f0403d7, 0x7f0403d8, 0x7f040406, 0x7f04040d,
        0x7f040412, 0x7f040423, 0x7f040424, 0x7f040425,
        0x7f04055b, 0x7f04055d, 0x7f04055f, 0x7f040586
    };

    /**
     * 115 elements, positions 0 to 114. Its 0x7f04024c to 0x7f04025e stretch skips 0x7f040259, and
     * its 0x7f0402e5 to 0x7f040315 stretch skips 0x7f040313, so counting positions across either
     * stretch must allow for the gap.
     */
    public static final int[] MediaSessionCompat$Token$1 = new int[] {
        0x010100c4, 0x010100d5, 0x010100d6, 0x010100d7,
        0x010100d8, 0x010100d9, 0x010100dc, 0x010100f4,
        0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8,
        0x010100f9, 0x010100fa, 0x0101011f, 0x01010120,
        0x0101013f, 0x01010140, 0x010103b3, 0x010103b4,
        0x010103b5, 0x010103b6, 0x01010440, 0x0101053b,
        0x0101053c, 0x7f040075, 0x7f040076, 0x7f040077,
        0x7f0400d3, 0x7f040106, 0x7f040107, 0x7f040108,
        0x7f040109, 0x7f04010a, 0x7f040177, 0x7f04017a,
        0x7f04017b, 0x7f04024c, 0x7f04024d, 0x7f04024e,
        0x7f04024f, 0x7f040250, 0x7f040251, 0x7f040252,
        0x7f040253, 0x7f040254, 0x7f040255, 0x7f040256,
        0x7f040257, 0x7f040258, 0x7f04025a, 0x7f04025b,
        0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f040275,
        0x7f0402dc, 0x7f0402e5, 0x7f0402e6, 0x7f0402e7,
        0x7f0402e8, 0x7f0402e9, 0x7f0402ea, 0x7f0402eb,
        0x7f0402ec, 0x7f0402ed, 0x7f0402ee, 0x7f0402ef,
        0x7f0402f0, 0x7f0402f1, 0x7f0402f2, 0x7f0402f3,
        0x7f0402f4, 0x7f0402f5, 0x7f0402f6, 0x7f0402f7,
        0x7f0402f8, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb,
        0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff,
        0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303,
        0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307,
        0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b,
        0x7f04030c, 0x7f04030d, 0x7f04030e, 0x7f04030f,
        0x7f040310, 0x7f040311, 0x7f040312, 0x7f040314,
        0x7f040315, 0x7f040319, 0x7f04031a, 0x7f04031b,
        0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f,
        0x7f040322, 0x7f040327, 0x7f04032d
    };

    /**
     * Four consecutive values, 0x7f04042e to 0x7f040431.
     */
    public static final int[] MediaSessionCompat$ResultReceiverWrapper$1 = new int[] {
        0x7f04042e, 0x7f04042f, 0x7f040430, 0x7f040431
    };

    public static final int[] MediaSessionCompat$Token = new int[] {
        0x7f04017d, 0x7f040411
    };

    /**
     * Also holds 0x7f0403d9, which the
     * MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver array lacks,
     * so each of the two has values the other does not.
     */
    public static final int[] MediaSessionCompat$QueueItem$1 = new int[] {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
        0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
        0x01010140, 0x0101031f, 0x01010320, 0x01010321,
        0x01010322, 0x01010323, 0x01010324, 0x01010325,
        0x01010326, 0x01010327, 0x01010328, 0x010103b5,
        0x010103b6, 0x010103fa, 0x01010440, 0x7f040036,
        0x7f040039, 0x7f040075, 0x7f040076, 0x7f040077,
        0x7f0400d3, 0x7f04017a, 0x7f0401e6, 0x7f04024c,
        0x7f04024d, 0x7f04024e, 0x7f04024f, 0x7f040250,
        0x7f040251, 0x7f040252, 0x7f040253, 0x7f040254,
        0x7f040255, 0x7f040256, 0x7f040257, 0x7f040258,
        0x7f04025a, 0x7f04025b, 0x7f04025c, 0x7f04025d,
        0x7f04025e, 0x7f040275, 0x7f0402e5, 0x7f0402e6,
        0x7f0402e7, 0x7f0402eb, 0x7f0402ef, 0x7f0402f0,
        0x7f0402f1, 0x7f0402f4, 0x7f0402f5, 0x7f0402f6,
        0x7f0402f7, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa,
        0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe,
        0x7f0402ff, 0x7f040302, 0x7f040307, 0x7f040308,
        0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e,
        0x7f04030f, 0x7f040310, 0x7f040311, 0x7f040312,
        0x7f040314, 0x7f040315, 0x7f040319, 0x7f04031a,
        0x7f04031b, 0x7f04031c, 0x7f04031d, 0x7f04031e,
        0x7f04031f, 0x7f040322, 0x7f04032d, 0x7f0403d7,
        0x7f0403d8, 0x7f0403d9, 0x7f040406, 0x7f04040d,
        0x7f040412, 0x7f040423, 0x7f040424, 0x7f040425,
        0x7f04055b, 0x7f04055d, 0x7f04055f, 0x7f040586
    };

    /**
     * Has 0x010101b5 and 0x010101b6, which MediaSessionCompat$QueueItem$1 lacks. Inside its
     * 0x7f0402e5 to 0x7f040315 stretch it skips 0x7f0402f7, 0x7f04030e and 0x7f040313.
     */
    public static final int[] MediaSessionCompat$ResultReceiverWrapper = new int[] {
        0x010100c4, 0x010100d0, 0x010100dc, 0x010100f4,
        0x010100f5, 0x010100f7, 0x010100f8, 0x010100f9,
        0x010100fa, 0x0101011f, 0x01010120, 0x0101013f,
        0x01010140, 0x010101b5, 0x010101b6, 0x0101031f,
        0x01010320, 0x01010321, 0x01010322, 0x01010323,
        0x01010324, 0x01010325, 0x01010326, 0x01010327,
        0x01010328, 0x010103b5, 0x010103b6, 0x010103fa,
        0x01010440, 0x7f040036, 0x7f040039, 0x7f040075,
        0x7f040076, 0x7f040077, 0x7f0400d3, 0x7f040176,
        0x7f04017a, 0x7f04017b, 0x7f0401be, 0x7f0401e6,
        0x7f04024c, 0x7f04024d, 0x7f04024e, 0x7f04024f,
        0x7f040250, 0x7f040251, 0x7f040252, 0x7f040253,
        0x7f040254, 0x7f040255, 0x7f040256, 0x7f040257,
        0x7f040258, 0x7f04025a, 0x7f04025b, 0x7f04025c,
        0x7f04025d, 0x7f04025e, 0x7f040275, 0x7f0402e5,
        0x7f0402e6, 0x7f0402e7, 0x7f0402e8, 0x7f0402e9,
        0x7f0402ea, 0x7f0402eb, 0x7f0402ec, 0x7f0402ed,
        0x7f0402ee, 0x7f0402ef, 0x7f0402f0, 0x7f0402f1,
        0x7f0402f2, 0x7f0402f3, 0x7f0402f4, 0x7f0402f5,
        0x7f0402f6, 0x7f0402f8, 0x7f0402f9, 0x7f0402fa,
        0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe,
        0x7f0402ff, 0x7f040300, 0x7f040301, 0x7f040302,
        0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306,
        0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a,
        0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030f,
        0x7f040310, 0x7f040311, 0x7f040312, 0x7f040314,
        0x7f040315, 0x7f040319, 0x7f04031a, 0x7f04031b,
        0x7f04031c, 0x7f04031d, 0x7f04031e, 0x7f04031f,
        0x7f040322, 0x7f04032d, 0x7f0403d7, 0x7f0403d8,
        0x7f040406, 0x7f04040d, 0x7f040412, 0x7f040425,
        0x7f04055d, 0x7f04055f
    };

    public static final int[] PlaybackStateCompat$CustomAction = new int[] {
        0x7f0402cf, 0x7f040495
    };

    /**
     * Its first value equals the only element of onGetStatsCompleted, and it holds 0x7f040313,
     * which the long 0x7f0402e5 stretches in other arrays skip.
     */
    public static final int[] PlaybackStateCompat$1 = new int[] {
        0x010100b3, 0x7f0402e0, 0x7f0402e1, 0x7f0402e2,
        0x7f040313, 0x7f040320, 0x7f040321
    };

    /**
     * 11 elements. Its 0x7f0401a5 to 0x7f0401ae stretch lacks 0x7f0401ab, a value that asInterface
     * does hold.
     */
    public static final int[] ParcelableVolumeInfo$1 = new int[] {
        0x7f040050, 0x7f0401a5, 0x7f0401a6, 0x7f0401a7,
        0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ac,
        0x7f0401ad, 0x7f0401ae, 0x7f0403a1
    };

    public static final int[] PlaybackStateCompat = new int[] {
        0x7f04004e, 0x7f04004f, 0x7f040074, 0x7f040128,
        0x7f0401eb, 0x7f040271, 0x7f040478, 0x7f040515
    };

    /**
     * One element, 0x7f0401fa, the value repeated across many arrays here.
     */
    public static final int[] ParcelableVolumeInfo = new int[] {
        0x7f0401fa
    };

    public static final int[] PlaybackStateCompat$CustomAction$1 = new int[] {
        0x7f04011f, 0x7f0401fa, 0x7f040223, 0x7f040224,
        0x7f04027f, 0x7f040464, 0x7f040468
    };

    /**
     * Its first value alone makes up ResultReceiver$1; the two arrays are separate objects.
     */
    public static final int[] initViewTreeOwners = new int[] {
        0x7f040078, 0x7f040079
    };

    /**
     * 17 elements, positions 0 to 16, with one 0x0101 value first.
     */
    public static final int[] access$001 = new int[] {
        0x0101000e, 0x7f040063, 0x7f040064, 0x7f04008a,
        0x7f0401fa, 0x7f04020a, 0x7f040232, 0x7f040233,
        0x7f04027f, 0x7f04028b, 0x7f04038b, 0x7f040420,
        0x7f040439, 0x7f04044f, 0x7f040457, 0x7f040464,
        0x7f040578
    };

    public static final int[] ResultReceiver$1 = new int[] {
        0x7f040078
    };

    public static final int[] createFullyDrawnExecutor = new int[] {
        0x7f0402c3, 0x7f040334
    };

    /**
     * Seven consecutive values, 0x7f040261 to 0x7f040267. addContentView holds the next three,
     * 0x7f040268 to 0x7f04026a, so the run continues in another array, not in this one.
     */
    public static final int[] addMenuProvider = new int[] {
        0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264,
        0x7f040265, 0x7f040266, 0x7f040267
    };

    public static final int[] addContentView = new int[] {
        0x01010532, 0x01010533, 0x0101053f, 0x0101056f,
        0x01010570, 0x7f04025f, 0x7f040268, 0x7f040269,
        0x7f04026a, 0x7f040564
    };

    public static final int[] addOnContextAvailableListener = new int[] {
        0x01010109, 0x01010200, 0x7f04026d
    };

    /**
     * Holds 0x010100d1 at position 2. addOnMultiWindowModeChangedListener lacks 0x010100d0, so it
     * holds that same value at position 1.
     */
    public static final int[] addOnConfigurationChangedListener = new int[] {
        0x01010003, 0x010100d0, 0x010100d1
    };

    public static final int[] addOnMultiWindowModeChangedListener = new int[] {
        0x01010003, 0x010100d1
    };

    /**
     * 12 elements, all 0x0101 values.
     */
    public static final int[] addOnNewIntentListener = new int[] {
        0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2,
        0x010101a3, 0x010101a4, 0x01010201, 0x0101020b,
        0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    public static final int[] ensureViewModelStore = new int[] {
        0x010101a5, 0x01010514
    };

    /**
     * 14 elements, all 0x7f04 values.
     */
    public static final int[] getActivityResultRegistry = new int[] {
        0x7f040033, 0x7f040084, 0x7f04009d, 0x7f04018d,
        0x7f0401a2, 0x7f04029b, 0x7f04029c, 0x7f04029d,
        0x7f04029e, 0x7f0403f5, 0x7f04043b, 0x7f04043c,
        0x7f04043d, 0x7f040588
    };

    /**
     * Each of its seven values also appears in combinedAttrs, in the same order. They are copies,
     * so an edit here does not reach that array.
     */
    public static final int[] addOnTrimMemoryListener = new int[] {
        0x7f04034f, 0x7f040350, 0x7f040351, 0x7f0403f7,
        0x7f0403f9, 0x7f0403fa, 0x7f0403fd
    };

    /**
     * 19 elements, positions 0 to 18.
     */
    public static final int[] addOnPictureInPictureModeChangedListener = new int[] {
        0x0101031f, 0x01010320, 0x01010321, 0x01010322,
        0x01010323, 0x01010324, 0x01010325, 0x01010326,
        0x01010327, 0x01010328, 0x010103fa, 0x01010440,
        0x7f0401a4, 0x7f040270, 0x7f0403d7, 0x7f0403d9,
        0x7f04055b, 0x7f04055d, 0x7f04055f
    };

    /**
     * 21 elements. Its first 16 values match getOnBackPressedDispatcher's, but its last five are
     * 0x7f04058a to 0x7f04058e where that array has 0x7f040589 to 0x7f04058d, so the two differ
     * from position 16 on.
     */
    public static final int[] getDefaultViewModelCreationExtras = new int[] {
        0x0101031f, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328,
        0x010103fa, 0x01010440, 0x7f0401a4, 0x7f040270,
        0x7f0403d7, 0x7f0403d9, 0x7f04055d, 0x7f04055f,
        0x7f04058a, 0x7f04058b, 0x7f04058c, 0x7f04058d,
        0x7f04058e
    };

    /**
     * Empty, like the next two arrays: length 0, no valid index, and each is a distinct instance.
     */
    public static final int[] getFullyDrawnReporter = new int[] {};

    public static final int[] getLifecycle = new int[] {};

    public static final int[] getLastCustomNonConfigurationInstance = new int[] {};

    /**
     * 12 elements, all 0x7f04 values.
     */
    public static final int[] getDefaultViewModelProviderFactory = new int[] {
        0x7f0401a4, 0x7f0401e6, 0x7f040270, 0x7f0402cd,
        0x7f0403d9, 0x7f040406, 0x7f040408, 0x7f040409,
        0x7f04040a, 0x7f04040b, 0x7f040472, 0x7f04055d
    };

    public static final int[] getOnBackPressedDispatcher = new int[] {
        0x0101031f, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328,
        0x010103fa, 0x01010440, 0x7f0401a4, 0x7f040270,
        0x7f0403d7, 0x7f0403d9, 0x7f04055d, 0x7f04055f,
        0x7f040589, 0x7f04058a, 0x7f04058b, 0x7f04058c,
        0x7f04058d
    };

    /**
     * 13 elements. It ends with two runs of three: 0x7f040561 to 0x7f040563 and 0x7f040583 to
     * 0x7f040585.
     */
    public static final int[] getSavedStateRegistry = new int[] {
        0x7f040270, 0x7f0403d9, 0x7f0403da, 0x7f0403db,
        0x7f0403ed, 0x7f0403ef, 0x7f0403f0, 0x7f040561,
        0x7f040562, 0x7f040563, 0x7f040583, 0x7f040584,
        0x7f040585
    };

    /**
     * 76 elements, positions 0 to 75. Within its 0x7f0402e5 to 0x7f040315 stretch it skips
     * 0x7f040307 and 0x7f040313.
     */
    public static final int[] _lambda$new$0$androidx_activity_ComponentActivity = new int[] {
        0x010100c4, 0x010100f4, 0x010100f5, 0x010100f7,
        0x010100f8, 0x010100f9, 0x010100fa, 0x010103b5,
        0x010103b6, 0x7f040075, 0x7f040076, 0x7f040077,
        0x7f0400d3, 0x7f04017a, 0x7f04017b, 0x7f040275,
        0x7f0402e5, 0x7f0402e6, 0x7f0402e7, 0x7f0402e8,
        0x7f0402e9, 0x7f0402ea, 0x7f0402eb, 0x7f0402ec,
        0x7f0402ed, 0x7f0402ee, 0x7f0402ef, 0x7f0402f0,
        0x7f0402f1, 0x7f0402f2, 0x7f0402f3, 0x7f0402f4,
        0x7f0402f5, 0x7f0402f6, 0x7f0402f7, 0x7f0402f8,
        0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc,
        0x7f0402fd, 0x7f0402fe, 0x7f0402ff, 0x7f040300,
        0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304,
        0x7f040305, 0x7f040306, 0x7f040308, 0x7f040309,
        0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d,
        0x7f04030e, 0x7f04030f, 0x7f040310, 0x7f040311,
        0x7f040312, 0x7f040314, 0x7f040315, 0x7f040319,
        0x7f04031a, 0x7f04031b, 0x7f04031c, 0x7f04031d,
        0x7f04031e, 0x7f04031f, 0x7f040322, 0x7f04032d,
        0x7f04038a, 0x7f040391, 0x7f0403a3, 0x7f0403a7
    };

    public static final int[] invalidateMenu = new int[] {
        0x010100af, 0x010100c4, 0x01010126, 0x01010127,
        0x01010128, 0x7f0401c5, 0x7f0401cd, 0x7f040392,
        0x7f040462
    };

    /**
     * Starts with 0x010100b3, the only element of onGetStatsCompleted.
     */
    public static final int[] getViewModelStore = new int[] {
        0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };

    public static final int[] onConfigurationChanged = new int[] {
        0x7f0402a0, 0x7f0402a4
    };

    /**
     * Two consecutive values, 0x010102ac and 0x010102ad.
     */
    public static final int[] onActivityResult = new int[] {
        0x010102ac, 0x010102ad
    };

    public static final int[] onBackPressed = new int[] {
        0x7f0400fa, 0x7f040298, 0x7f040299
    };

    /**
     * Four consecutive values, 0x7f04005c to 0x7f04005f.
     */
    public static final int[] _lambda$new$1$androidx_activity_ComponentActivity = new int[] {
        0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f04005f
    };

    /**
     * Six consecutive values, 0x7f040359 to 0x7f04035e.
     */
    public static final int[] _lambda$new$2$androidx_activity_ComponentActivity = new int[] {
        0x7f040359, 0x7f04035a, 0x7f04035b, 0x7f04035c,
        0x7f04035d, 0x7f04035e
    };

    public static final int[] onCreatePanelMenu = new int[] {
        0x01010220, 0x0101048c, 0x7f04046b, 0x7f04046c,
        0x7f04046d, 0x7f04046e
    };

    /**
     * 22 elements. Its values 0x010101b7 to 0x010101ba also appear in onCreate, at positions 1 to
     * 4 here and 0 to 3 there.
     */
    public static final int[] onNewIntent = new int[] {
        0x010100d4, 0x010101b7, 0x010101b8, 0x010101b9,
        0x010101ba, 0x010101e5, 0x7f040063, 0x7f040064,
        0x7f040196, 0x7f0401fa, 0x7f04028c, 0x7f04028e,
        0x7f04028f, 0x7f040290, 0x7f040292, 0x7f040293,
        0x7f040439, 0x7f04044f, 0x7f040457, 0x7f040498,
        0x7f040499, 0x7f04053d
    };

    public static final int[] onMultiWindowModeChanged = new int[] {
        0x0101000e, 0x7f0400da, 0x7f04044a, 0x7f040471
    };

    /**
     * Ten elements, ending with the run 0x7f04059a to 0x7f04059c.
     */
    public static final int[] onMenuItemSelected = new int[] {
        0x0101020d, 0x7f0401b2, 0x7f0401b3, 0x7f0401b4,
        0x7f0401b5, 0x7f0403e7, 0x7f04042a, 0x7f04059a,
        0x7f04059b, 0x7f04059c
    };

    /**
     * Ten elements: four 0x0101 values, then six 0x7f04 values.
     */
    public static final int[] onCreate = new int[] {
        0x010101b7, 0x010101b8, 0x010101b9, 0x010101ba,
        0x7f0402b0, 0x7f0402bc, 0x7f0402bd, 0x7f0402c4,
        0x7f0402c5, 0x7f0402c9
    };

    /**
     * 13 elements, positions 0 to 12.
     */
    public static final int[] onRetainCustomNonConfigurationInstance = new int[] {
        0x010101e5, 0x7f0400c3, 0x7f0400dc, 0x7f0400de,
        0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f040439,
        0x7f04044f, 0x7f040457, 0x7f04048f, 0x7f040498,
        0x7f040499
    };

    public static final int[] onPreparePanel = new int[] {
        0x01010107, 0x7f0400a8, 0x7f0400aa, 0x7f0400ac,
        0x7f0400ad, 0x7f0400b3, 0x7f0400d2, 0x7f0400e3,
        0x7f04020d, 0x7f040214, 0x7f04057a
    };

    public static final int[] onPictureInPictureModeChanged = new int[] {
        0x7f0401c6, 0x7f0401cb, 0x7f0401cc, 0x7f0401ce,
        0x7f0402d5
    };

    /**
     * Both of its values also appear in onPreparePanel, and the second one alone is RequiresApi's
     * only element.
     */
    public static final int[] onPanelClosed = new int[] {
        0x7f0400b3, 0x7f04057a
    };

    /**
     * 0x7f04044f and 0x7f040457 also sit side by side in many other arrays, such as combinedAttrs,
     * access$001 and getMenuInflater.
     */
    public static final int[] onRequestPermissionsResult = new int[] {
        0x7f04044f, 0x7f040457
    };

    /**
     * Its last two values match onTrimMemory's last two, so the arrays differ only at position 0.
     */
    public static final int[] registerForActivityResult = new int[] {
        0x010104b6, 0x0101057f, 0x7f040332
    };

    public static final int[] onTrimMemory = new int[] {
        0x01010034, 0x0101057f, 0x7f040332
    };

    public static final int[] onRetainNonConfigurationInstance = new int[] {
        0x7f040113, 0x7f0402ce
    };

    public static final int[] peekAvailableContext = new int[] {
        0x7f040349, 0x7f04034b, 0x7f0403e1, 0x7f0404a1,
        0x7f04052e
    };

    /**
     * Six elements, all 0x0101 values. 0x010101de and 0x010101df also appear in
     * removeOnConfigurationChangedListener.
     */
    public static final int[] onSaveInstanceState = new int[] {
        0x0101000e, 0x010100d0, 0x01010194, 0x010101de,
        0x010101df, 0x010101e0
    };

    /**
     * 23 elements, positions 0 to 22.
     */
    public static final int[] removeOnConfigurationChangedListener = new int[] {
        0x01010002, 0x0101000e, 0x010100d0, 0x01010106,
        0x01010194, 0x010101de, 0x010101df, 0x010101e1,
        0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
        0x0101026f, 0x7f040010, 0x7f040024, 0x7f040026,
        0x7f040032, 0x7f04017e, 0x7f040292, 0x7f040293,
        0x7f0403ea, 0x7f04045d, 0x7f04054a
    };

    public static final int[] removeOnContextAvailableListener = new int[] {
        0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e,
        0x0101012f, 0x01010130, 0x01010131, 0x7f04041f,
        0x7f04049a
    };

    /**
     * Six consecutive values, 0x7f0403a9 to 0x7f0403ae.
     */
    public static final int[] removeOnNewIntentListener = new int[] {
        0x7f0403a9, 0x7f0403aa, 0x7f0403ab, 0x7f0403ac,
        0x7f0403ad, 0x7f0403ae
    };

    public static final int[] removeOnMultiWindowModeChangedListener = new int[] {
        0x7f040036, 0x7f040039, 0x7f0401e6, 0x7f0403d6,
        0x7f0403d8, 0x7f040406, 0x7f040423, 0x7f040424,
        0x7f040425, 0x7f04055d
    };

    /**
     * Eight consecutive values, 0x7f0403cc to 0x7f0403d3.
     */
    public static final int[] removeMenuProvider = new int[] {
        0x7f0403cc, 0x7f0403cd, 0x7f0403ce, 0x7f0403cf,
        0x7f0403d0, 0x7f0403d1, 0x7f0403d2, 0x7f0403d3
    };

    public static final int[] startActivityForResult = new int[] {
        0x7f0403ee, 0x7f0403f1
    };

    /**
     * 25 elements, positions 0 to 24.
     */
    public static final int[] removeOnPictureInPictureModeChangedListener = new int[] {
        0x01010095, 0x01010096, 0x01010097, 0x01010098,
        0x010100af, 0x0101014f, 0x01010164, 0x010103ac,
        0x01010535, 0x7f040087, 0x7f040088, 0x7f04043e,
        0x7f0404f6, 0x7f0404f7, 0x7f0404f8, 0x7f0404f9,
        0x7f0404fa, 0x7f040508, 0x7f040509, 0x7f04050a,
        0x7f04050b, 0x7f040510, 0x7f040511, 0x7f040512,
        0x7f040513
    };

    /**
     * Six elements. 0x7f0403d7 here also appears in several of the long arrays above.
     */
    public static final int[] reportFullyDrawn = new int[] {
        0x7f04003d, 0x7f0401a3, 0x7f0402dc, 0x7f0403af,
        0x7f0403d7, 0x7f040465
    };

    public static final int[] removeOnTrimMemoryListener = new int[] {
        0x7f0401b6, 0x7f0402dd
    };

    /**
     * Three consecutive values, 0x7f0404cd to 0x7f0404cf.
     */
    public static final int[] setContentView = new int[] {
        0x7f0404cd, 0x7f0404ce, 0x7f0404cf
    };

    public static final int[] ComponentActivity$4 = new int[] {
        0x01010155, 0x01010159, 0x010101a5, 0x7f04034e,
        0x7f04044f
    };

    public static final int[] startIntentSenderForResult = new int[] {
        0x7f040063, 0x7f0401fa, 0x7f0402ae, 0x7f0402af,
        0x7f0402b4, 0x7f0402b5, 0x7f0402b9, 0x7f0402ba,
        0x7f0402bb, 0x7f0402c7, 0x7f0402c8, 0x7f0402c9,
        0x7f0402d3, 0x7f040393
    };

    public static final int[] ComponentActivity$5 = new int[] {
        0x7f040278, 0x7f0402b7, 0x7f040395, 0x7f0403f7, 0x7f0403fd
    };

    /**
     * 35 elements, positions 0 to 34, with its four 0x0101 values first.
     */
    public static final int[] ComponentActivity$3 = new int[] {
        0x010100b3, 0x010100d4, 0x010100dd, 0x0101011f,
        0x7f04008d, 0x7f0401cb, 0x7f0401cc, 0x7f0401f1,
        0x7f0401fa, 0x7f040278, 0x7f0402af, 0x7f0402b1,
        0x7f0402b3, 0x7f0402b4, 0x7f0402b5, 0x7f0402b6,
        0x7f0402bb, 0x7f0402bc, 0x7f0402bd, 0x7f0402be,
        0x7f0402bf, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2,
        0x7f0402c6, 0x7f0402c9, 0x7f0402cb, 0x7f040393,
        0x7f04044f, 0x7f040457, 0x7f04049b, 0x7f04049c,
        0x7f04049d, 0x7f04049e, 0x7f04054b
    };

    public static final int[] ImmLeaksCleaner = new int[] {
        0x7f040110, 0x7f0404cb
    };

    /**
     * 19 elements, ending with the run 0x7f04054c to 0x7f04054e.
     */
    public static final int[] addCancellable = new int[] {
        0x7f040051, 0x7f0401e3, 0x7f0401e4, 0x7f0401e5,
        0x7f040331, 0x7f040386, 0x7f040390, 0x7f0403dc,
        0x7f0403e5, 0x7f0403f3, 0x7f04043a, 0x7f04047c,
        0x7f04047d, 0x7f04047e, 0x7f04047f, 0x7f040480,
        0x7f04054c, 0x7f04054d, 0x7f04054e
    };

    /**
     * Its first value, 0x01010176, also appears in ActivityResultContract.
     */
    public static final int[] handleOnBackPressed = new int[] {
        0x01010176, 0x010102c9, 0x7f0403f4
    };

    public static final int[] remove = new int[] {
        0x7f04048c
    };

    public static final int[] getEnabledChangedCallback$activity_release = new int[] {
        0x010100dc, 0x0101031f, 0x7f040307,
        0x7f0403d7, 0x7f040586
    };

    public static final int[] isEnabled = new int[] {
        0x7f040375
    };

    public static final int[] OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = new int[] {
        0x7f0403a5, 0x7f04057e
    };

    public static final int[] setEnabled = new int[] {
        0x7f0403f6, 0x7f0403fc
    };

    /**
     * 12 elements. 0x7f040234 to 0x7f040238 form a run of five.
     */
    public static final int[] setEnabledChangedCallback$activity_release = new int[] {
        0x010100c4, 0x010100eb, 0x010100f1, 0x7f040234, 0x7f040235,
        0x7f040236, 0x7f040237, 0x7f040238, 0x7f0402de, 0x7f040438,
        0x7f040477, 0x7f040482
    };

    public static final int[] removeCancellable = new int[] {
        0x7f0402a8
    };

    public static final int[] OnBackPressedDispatcher = new int[] {
        0x7f04007f
    };

    /**
     * 27 elements, positions 0 to 26.
     */
    public static final int[] ActivityResultRegistry = new int[] {
        0x01010034, 0x010100da, 0x0101011f, 0x0101014f, 0x01010150,
        0x01010220, 0x01010264, 0x7f040037, 0x7f040038, 0x7f040053,
        0x7f040115, 0x7f040174, 0x7f0401b9, 0x7f040273, 0x7f040278,
        0x7f040280, 0x7f040294, 0x7f0402db, 0x7f040426, 0x7f040427,
        0x7f040443, 0x7f040444, 0x7f040445, 0x7f04049f, 0x7f0404a8,
        0x7f040579, 0x7f040587
    };

    /**
     * Ten elements in two runs, 0x7f040191 to 0x7f040195 and 0x7f040197 to 0x7f04019b. 0x7f040196
     * is missing here and is held by onNewIntent instead.
     */
    public static final int[] ActivityResult$1 = new int[] {
        0x7f040191, 0x7f040192, 0x7f040193, 0x7f040194,
        0x7f040195, 0x7f040197, 0x7f040198, 0x7f040199,
        0x7f04019a, 0x7f04019b
    };

    public static final int[] ActivityResultCallback = new int[] {
        0x7f040185, 0x7f040186, 0x7f040187, 0x7f040188,
        0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04044f,
        0x7f040457, 0x7f040498, 0x7f040499
    };

    public static final int[] OnContextAvailableListener = new int[] {
        0x7f0400af, 0x7f040151, 0x7f04043f
    };

    /**
     * 25 elements, positions 0 to 24.
     */
    public static final int[] ActivityResultLauncher = new int[] {
        0x0101000e, 0x01010024, 0x01010146, 0x010102de, 0x010102df,
        0x7f040276, 0x7f040277, 0x7f0402d1, 0x7f0402d2, 0x7f0403a6,
        0x7f040516, 0x7f040517, 0x7f04051b, 0x7f04051c, 0x7f04051d,
        0x7f040521, 0x7f040522, 0x7f040523, 0x7f040527, 0x7f040528,
        0x7f040529, 0x7f040550, 0x7f040551, 0x7f040552, 0x7f040557
    };

    /**
     * Three consecutive values, 0x7f040474 to 0x7f040476.
     */
    public static final int[] ActivityResultRegistry$1 = new int[] {
        0x7f040474, 0x7f040475, 0x7f040476
    };

    public static final int[] IntentSenderRequest$Companion$CREATOR$1 = new int[] {
        0x0101011f, 0x7f040025, 0x7f04003a,
        0x7f040060, 0x7f040063, 0x7f040064,
        0x7f0401fa, 0x7f040387, 0x7f04044f, 0x7f040457
    };

    /**
     * Eight elements: four 0x0101 values, then four 0x7f04 values.
     */
    public static final int[] ActivityResultContract = new int[] {
        0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f040239,
        0x7f0402aa, 0x7f04041a, 0x7f040463
    };

    /**
     * Its second value, 0x7f04017c, is also the first of onContentChanged.
     */
    public static final int[] Keep = new int[] {
        0x010100d0, 0x7f04017c
    };

    /**
     * Same contents and order as onTransact, yet a separate array; see the note there.
     */
    public static final int[] NonNull = new int[] {
        0x0101011c, 0x01010194, 0x01010195, 0x01010196,
        0x0101030c, 0x0101030d
    };

    /**
     * Its only element, 0x01010199, also appears in attrPair and attrQuad. The arrays share
     * values, not storage.
     */
    public static final int[] setHasDecor = new int[] {
        0x01010199
    };

    public static final int[] Nullable = new int[] {
        0x7f0401bb
    };

    public static final int[] ActionBar = new int[] {
        0x7f040565
    };

    /**
     * 14 elements. 0x7f04051e to 0x7f040520 and 0x7f040559 to 0x7f04055a form short runs.
     */
    public static final int[] VisibleForTesting = new int[] {
        0x01010124, 0x01010125, 0x01010142, 0x7f040466,
        0x7f04047b, 0x7f0404aa, 0x7f0404ab, 0x7f0404ad,
        0x7f04051e, 0x7f04051f, 0x7f040520, 0x7f04054f,
        0x7f040559, 0x7f04055a
    };

    /**
     * Its only element also appears in onPreparePanel and onPanelClosed.
     */
    public static final int[] RequiresApi = new int[] {
        0x7f04057a
    };

    /**
     * 0x010100f2 at position 1 here is at position 0 of mixedAttrs.
     */
    public static final int[] attachBaseContext = new int[] {
        0x01010002, 0x010100f2, 0x0101014f
    };

    /**
     * 27 elements drawn from 0x7f0404ae to 0x7f0404ca, with 0x7f0404c4 and 0x7f0404c7 missing.
     * After 0x7f0404c3, positions stop matching offsets from the first value.
     */
    public static final int[] performMenuItemShortcut = new int[] {
        0x7f0404ae, 0x7f0404af, 0x7f0404b0, 0x7f0404b1,
        0x7f0404b2, 0x7f0404b3, 0x7f0404b4, 0x7f0404b5,
        0x7f0404b6, 0x7f0404b7, 0x7f0404b8, 0x7f0404b9,
        0x7f0404ba, 0x7f0404bb, 0x7f0404bc, 0x7f0404bd,
        0x7f0404be, 0x7f0404bf, 0x7f0404c0, 0x7f0404c1,
        0x7f0404c2, 0x7f0404c3, 0x7f0404c5, 0x7f0404c6,
        0x7f0404c8, 0x7f0404c9, 0x7f0404ca
    };

    /**
     * 16 elements: twelve 0x0101 values, then four 0x7f04 values.
     */
    public static final int[] closeOptionsMenu = new int[] {
        0x01010095, 0x01010096, 0x01010097, 0x01010098,
        0x0101009a, 0x0101009b, 0x01010161, 0x01010162,
        0x01010163, 0x01010164, 0x010103ac, 0x01010585,
        0x7f040260, 0x7f040269, 0x7f0404d0, 0x7f040507
    };

    /**
     * 14 elements. It shares 0x01010095 to 0x01010097 and 0x01010161 to 0x01010164 with
     * closeOptionsMenu.
     */
    public static final int[] initDelegate = new int[] {
        0x01010095, 0x01010096, 0x01010097, 0x0101014f,
        0x01010161, 0x01010162, 0x01010163, 0x01010164,
        0x010103ac, 0x7f040087, 0x7f040088, 0x7f0404fe,
        0x7f040508, 0x7f040509
    };

    public static final int[] AppCompatActivity = new int[] {
        0x7f040502
    };

    /**
     * 72 elements, positions 0 to 71.
     */
    public static final int[] getMenuInflater = new int[] {
        0x0101000e, 0x0101009a, 0x0101011f, 0x0101013f, 0x01010150,
        0x01010157, 0x0101015a, 0x7f040092, 0x7f040093, 0x7f040094,
        0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099,
        0x7f04009a, 0x7f04009b, 0x7f04009c, 0x7f04019c, 0x7f04019d,
        0x7f04019e, 0x7f04019f, 0x7f0401a0, 0x7f0401a1, 0x7f040200,
        0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205,
        0x7f040206, 0x7f040207, 0x7f04020e, 0x7f04020f, 0x7f040210,
        0x7f040211, 0x7f040212, 0x7f040213, 0x7f040215, 0x7f040216,
        0x7f04021a, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d,
        0x7f040283, 0x7f040284, 0x7f040285, 0x7f040286, 0x7f040401,
        0x7f040402, 0x7f040403, 0x7f040404, 0x7f040405, 0x7f04040e,
        0x7f04040f, 0x7f040410, 0x7f04041c, 0x7f04041d, 0x7f04041e,
        0x7f04044f, 0x7f040457, 0x7f040485, 0x7f040486, 0x7f040487,
        0x7f040488, 0x7f040489, 0x7f04048a, 0x7f04048b, 0x7f0404a5,
        0x7f0404a6, 0x7f0404a7
    };

    public static final int[] getDrawerToggleDelegate = new int[] {
        0x01010034, 0x7f040208, 0x7f040209
    };

    /**
     * 30 elements. 0x7f04017f to 0x7f040184, 0x7f040348, 0x7f04041a, 0x7f0404a0 and 0x7f04052d
     * also appear in asInterface.
     */
    public static final int[] findViewById = new int[] {
        0x010100af, 0x01010140, 0x7f0400a9, 0x7f04011d, 0x7f04011e,
        0x7f04017f, 0x7f040180, 0x7f040181, 0x7f040182, 0x7f040183,
        0x7f040184, 0x7f040348, 0x7f04034a, 0x7f040388, 0x7f040393,
        0x7f0403df, 0x7f0403e0, 0x7f04041a, 0x7f0404a0, 0x7f0404a2,
        0x7f0404a3, 0x7f04052d, 0x7f040532, 0x7f040533, 0x7f040534,
        0x7f040535, 0x7f040536, 0x7f040537, 0x7f040539, 0x7f04053a
    };

    public static final int[] getDelegate = new int[] {
        0x01010034, 0x01010098, 0x010100d5, 0x010100f6, 0x0101013f,
        0x01010140, 0x0101014f, 0x7f040063
    };

    /**
     * 12 elements. 0x01010320 to 0x01010328 run unbroken at positions 0 to 8.
     */
    public static final int[] dispatchKeyEvent = new int[] {
        0x01010320, 0x01010321, 0x01010322, 0x01010323, 0x01010324,
        0x01010325, 0x01010326, 0x01010327, 0x01010328, 0x010103fa,
        0x01010440, 0x7f04055b
    };

    public static final int[] getResources = new int[] {
        0x010100d0, 0x7f040059, 0x7f040178, 0x7f040179,
        0x7f0401f5, 0x7f0402dd, 0x7f0403d4, 0x7f040406,
        0x7f040483, 0x7f04055c, 0x7f04055e
    };

    /**
     * Two consecutive values, 0x01010001 and 0x01010002.
     */
    public static final int[] invalidateOptionsMenu = new int[] {
        0x01010001, 0x01010002
    };

    public static final int[] getSupportActionBar = new int[] {
        0x7f040573, 0x7f040574
    };

    /**
     * Five elements: 0x7f04017c, then the run 0x7f040433 to 0x7f040436.
     */
    public static final int[] onContentChanged = new int[] {
        0x7f04017c, 0x7f040433, 0x7f040434, 0x7f040435, 0x7f040436
    };

    /**
     * Its first element, 0x01010000, is the lowest value in any array here.
     */
    public static final int[] getSupportParentActivityIntent = new int[] {
        0x01010000, 0x010100da, 0x7f0403f8, 0x7f0403fb, 0x7f040514
    };

    public static final int[] onCreateSupportNavigateUpTaskStack = new int[] {
        0x010100d4, 0x7f040063, 0x7f040064
    };

    public static final int[] onDestroy = new int[] {
        0x010100c4
    };

    /**
     * Holds 0x010100f2 and 0x010100f3, a consecutive pair after 0x010100d0.
     */
    public static final int[] onKeyDown = new int[] {
        0x010100d0, 0x010100f2, 0x010100f3
    };

    /**
     * 15 elements, positions 0 to 14.
     */
    public static final int[] onLocalesChanged = new int[] {
        0x010100d0, 0x7f040000, 0x7f040001, 0x7f04010f, 0x7f0401f5,
        0x7f040295, 0x7f040296, 0x7f0403d4, 0x7f0403d9, 0x7f0403f2,
        0x7f040406, 0x7f04044e, 0x7f04055c, 0x7f040571, 0x7f040582
    };

    /**
     * Both values also appear, in the same order, at the start of invalidateMenu.
     */
    public static final int[] onMenuOpened = new int[] {
        0x010100af, 0x010100c4
    };

    /**
     * Starts with 0x010100b3, 0x010100f4 and 0x010100f5, the first three values of
     * getViewModelStore.
     */
    public static final int[] onPrepareSupportNavigateUpTaskStack = new int[] {
        0x010100b3, 0x010100f4, 0x010100f5, 0x7f04038e, 0x7f04038f
    };

    /**
     * The last array in the class. Its only element, 0x7f040177, also appears in
     * MediaSessionCompat$Token$1.
     */
    public static final int[] onSupportNavigateUp = new int[] {
        0x7f040177
    };
  }
}
