/*
 * Supplies fixed numbers to the rest of the program through qualified static reads such as
 * ResourceIdTable.Style.onCreate or ResourceIdTable.AttrArrays.onCreate, and the nested class in
 * the path decides which number or array a shared field name yields. Many field names recur across
 * nested classes with unrelated values, so IPackageStatsObserver reads 2131099687 under Id,
 * 2131165286 under Drawable2 and a one-element int[] under AttrArrays. The compiler accepts any of
 * these paths, so only the path decides the result. Several nested classes also share their simple
 * name with fields of sibling classes, and inside a class that declares such a field the bare name
 * is read as that field, so there the sibling class must be named through ResourceIdTable. Only
 * AttrArrays does work at run time: its arrays, two private ints and a static block run when that
 * class is first initialized, and a read of one of its inlined int constants does not start that.
 */
package o;

/**
 * Holds only int and int[] constants grouped into nested classes; no nested class has instances or
 * methods, so every use is a static read such as ResourceIdTable.Id.asBinder. Each int
 * here is a compile-time constant: public static final with a literal initializer. Javac therefore
 * copies the number into every class that reads it, and after changing a value every class that
 * refers to it must be recompiled. For example, a caller built while Id.asBinder was 2131099703
 * keeps using 2131099703 until it is rebuilt. The int[] fields are not inlined that way, because
 * an array is not a compile-time constant.
 */
public final class ResourceIdTable {

    /**
     * Declares a single constant, 2130772012, whose hex form 0x7f01002c puts it in an upper half,
     * 0x7f01, that no other nested class uses. Id, Drawable2, asBinder, Attr, Menu2, PackageStats,
     * Style, Styleable and AttrArrays each declare a field named asInterface. Code inside any of
     * them must therefore write ResourceIdTable.asInterface.animValue, because a bare
     * asInterface.animValue there is read as a field access on an int or int[] and does not
     * compile.
     */
    public static final class asInterface {
        /**
         * Because the initializer is a literal and the field is static final,
         * ResourceIdTable.asInterface.animValue is a constant expression. It can serve as a case
         * label in a switch on an int, or inside another constant's initializer. No other nested
         * class has a field called animValue, so the read is never ambiguous.
         */
        public static final int animValue = 2130772012;
    }

    /**
     * Holds one field whose name, IPackageStatsObserver$Stub, contains a dollar sign. Java treats
     * that sign as an ordinary identifier character, so the field has no tie to the nested class
     * Stub declared below. This class's own simple name is also a field name in Id, Drawable2,
     * asBinder, Attr, Raw, Menu2, PackageStats, Style, Styleable and AttrArrays, and inside those
     * classes this class is reachable only as ResourceIdTable.IPackageStatsObserver.
     */
    public static final class IPackageStatsObserver {
        /**
         * 2130837514 is 0x7f02000a, the only value in the 0x7f02 upper half. The same field name
         * appears in Id, Drawable2, asBinder, Attr, Menu2, PackageStats, Bool, Style and
         * Styleable, each with a different int. In AttrArrays it is a 29-element int[], so the
         * class in the path decides both the value and its type.
         */
        public static final int IPackageStatsObserver$Stub =
                2130837514;
    }

    /**
     * Holds one constant, 2130968719, which is 0x7f04008f. The larger elements of the AttrArrays
     * arrays fall in the same 0x7f04 upper half, between 0x7f040000 and 0x7f0405a7. No nested
     * class declares a field named Stub, so the bare name Stub resolves to this class anywhere
     * inside ResourceIdTable.
     */
    public static final class Stub {

        /**
         * Subtracting 0x7f040000 (2130968576) from 2130968719 leaves 143, which is 0x8f. Values
         * that share an upper half differ only in this low half.
         */
        public static final int integerValue =
                2130968719;
    }

    /**
     * Holds two constants in the 0x7f05 upper half, 2131034123 (0x7f05000b) and 2131034125
     * (0x7f05000d), declared in the reverse of numeric order. Id, Drawable2, asBinder, Attr,
     * Menu2, PackageStats, Style, Styleable and AttrArrays each have a field called
     * onGetStatsCompleted, so code inside those classes reaches this class only through
     * ResourceIdTable.onGetStatsCompleted.
     */
    public static final class onGetStatsCompleted {

        /**
         * No other nested class has a field named dimenValue, so
         * ResourceIdTable.onGetStatsCompleted.dimenValue reads the same 2131034125 from anywhere.
         * It is two above the same-named field declared after it.
         */
        public static final int dimenValue =
                2131034125;


        /**
         * This field has the same simple name as its enclosing class. In full it is
         * ResourceIdTable.onGetStatsCompleted.onGetStatsCompleted, and where either could
         * be meant Java reads the bare name as the variable rather than the type.
         */
        public static final int onGetStatsCompleted =
                2131034123;
    }

    /**
     * Groups 33 int constants with values from 2131099687 to 2131100982, all within the 0x7f06
     * upper half (0x7f060000 is 2131099648). Declaration order is not numeric order:
     * IPackageStatsObserver comes first at 2131099687, while MediaDescriptionCompat$1, the tenth
     * field, holds the top value. Every name here that does not start with res_ also appears in
     * asBinder with a different value. A wrong class in a qualified read therefore still compiles
     * and yields an unrelated number.
     */
    public static final class Id {


        /**
         * Inside Id this field obscures the nested class IPackageStatsObserver. There,
         * IPackageStatsObserver.IPackageStatsObserver$Stub is read as a member access on this int
         * and fails to compile, while
         * ResourceIdTable.IPackageStatsObserver.IPackageStatsObserver$Stub yields 2130837514. The
         * value here is the lowest in Id, 0x7f060027.
         */
        public static final int IPackageStatsObserver =
                2131099687;


        /**
         * 2131099693 is six above the field before it, yet neither literal is derived from the
         * other. Each value in Id is written out on its own, so changing one leaves every other as
         * it is.
         */
        public static final int IPackageStatsObserver$Stub =
                2131099693;


        /**
         * The hex digits in the name match the value: 0x7f06003d is 2131099648 + 61 = 2131099709.
         * The compiler does not enforce that match, so keeping it when the name or the number is
         * edited is what lets a reader check one against the other.
         */
        public static final int res_7f06003d =
                2131099709;


        /**
         * Starts a run of four consecutive values in Id: IconCompatParcelizer 2131100979,
         * MediaBrowserCompat$MediaItem$1 2131100980, MediaDescriptionCompat 2131100981 and
         * MediaDescriptionCompat$1 2131100982. They are declared in that order, but three other
         * fields sit between the first two.
         */
        public static final int IconCompatParcelizer =
                2131100979;


        /**
         * The dollar signs are identifier characters, so this is one field of Id holding
         * 2131100958. It is not a path into a nested class, and reading it needs no import.
         */
        public static final int MediaBrowserCompat$CustomActionResultReceiver =
                2131100958;


        public static final int MediaBrowserCompat$ItemReceiver =
                2131100977;


        /**
         * Holds 2131100951, one above Id.write (2131100950), though the two are declared far
         * apart. Adjacent numbers in Id come from separate literals, not from any counter.
         */
        public static final int MediaBrowserCompat$MediaItem =
                2131100951;


        public static final int MediaBrowserCompat$MediaItem$1 =
                2131100980;


        public static final int MediaDescriptionCompat =
                2131100981;


        public static final int MediaDescriptionCompat$1 =
                2131100982;


        /**
         * Obscures the nested class PackageStats inside Id, as the same-named fields do inside
         * Drawable2, asBinder, Attr, Menu2, Style, Styleable and AttrArrays. From those classes,
         * use ResourceIdTable.PackageStats.asInterface and the like to read that class's fields.
         */
        public static final int PackageStats =
                2131099854;


        /**
         * Ten above Id.PackageStats. The $1 ending is part of the identifier, so Id.PackageStats$1
         * is read like any other field.
         */
        public static final int PackageStats$1 =
                2131099864;


        /**
         * Holds 2131100512, one above describeContents (2131100511), although the two are declared
         * thirteen fields apart.
         */
        public static final int RemoteActionCompatParcelizer =
                2131100512;


        /**
         * Inside Id a bare asBinder means this field, so the nested class asBinder and its own
         * 2131230957 field are reached there only as ResourceIdTable.asBinder.asBinder. Written
         * inside Id, asBinder.asBinder would try to read a field of an int and would not compile.
         */
        public static final int asBinder =
                2131099703;


        /**
         * 2131099699 is 0x7f060033, one above res_7f060032. Like asBinder above, this name hides
         * the nested class asInterface for code written inside Id.
         */
        public static final int asInterface =
                2131099699;


        /**
         * Name and value agree: 0x7f060032 is 2131099648 + 50 = 2131099698. It sits between
         * Id.onGetStatsCompleted (2131099695) and Id.asInterface (2131099699).
         */
        public static final int res_7f060032 =
                2131099698;


        /**
         * 0xc5 is 197, and 2131099648 + 197 = 2131099845, the value below. The same subtraction
         * checks every res_ name in Id against its number.
         */
        public static final int res_7f0600c5 =
                2131099845;


        public static final int res_7f060053 =
                2131099731;


        public static final int res_7f0600e9 =
                2131099881;


        public static final int res_7f060069 =
                2131099753;


        /**
         * 0xd0 is 208 and 0xd2 is 210, so this field and res_7f0600d2 differ by two: 2131099856
         * and 2131099858. Id.writeToParcel holds 2131099859, one above res_7f0600d2.
         */
        public static final int res_7f0600d0 =
                2131099856;


        public static final int res_7f0600d2 =
                2131099858;


        public static final int res_7f060058 =
                2131099736;


        /**
         * To check a res_ name against its number, subtract 0x7f060000 (2131099648). Here
         * 2131100516 − 2131099648 = 868, and 868 = 3×256 + 6×16 + 4, which is 0x364.
         */
        public static final int res_7f060364 =
                2131100516;


        /**
         * In Id this name is an int, while AttrArrays.createFromParcel is a 13-element int[].
         * Changing Id to AttrArrays in a read therefore fails to compile unless the target type
         * changes too, unlike a swap between two classes that both hold ints.
         */
        public static final int createFromParcel =
                2131100888;


        public static final int describeContents =
                2131100511;


        public static final int newArray =
                2131100941;


        /**
         * Within Id this field obscures the nested class onGetStatsCompleted. Its fields
         * dimenValue and the same-named onGetStatsCompleted must be read from here as
         * ResourceIdTable.onGetStatsCompleted.dimenValue and so on.
         */
        public static final int onGetStatsCompleted =
                2131099695;


        /**
         * Obscures the nested class onTransact inside Id. From here, bold, regular, semibold and
         * semibold_number are read only as ResourceIdTable.onTransact.bold and the like.
         */
        public static final int onTransact =
                2131099701;


        public static final int read =
                2131100919;


        /**
         * Fields and methods live in separate namespaces, so this int named toString leaves
         * Object.toString() unchanged on every object. Id.toString is just 2131099867.
         */
        public static final int toString =
                2131099867;


        public static final int write =
                2131100950;


        /**
         * 2131099859 is 0x7f0600d3, one above res_7f0600d2. The other classes with a writeToParcel
         * field are asBinder, Attr, Menu2, Style and AttrArrays, the last holding a 22-element
         * int[].
         */
        public static final int writeToParcel =
                2131099859;
    }

    /**
     * Holds 17 int constants from 2131165271 to 2131166530, inside the 0x7f07 upper half
     * (0x7f070000 is 2131165184). Apart from its res_ fields, every name here also exists in Id.
     * So Id.asInterface and Drawable2.asInterface both compile and give 2131099699 and 2131165271.
     * Declaration order does not follow the values.
     */
    public static final class Drawable2 {


        /**
         * Obscures the nested class IPackageStatsObserver for code inside Drawable2. Its value,
         * 2131165286, is two below Drawable2.asBinder (2131165288).
         */
        public static final int IPackageStatsObserver =
                2131165286;


        public static final int IPackageStatsObserver$Stub =
                2131165282;


        /**
         * 0x76 is 118, and 2131165184 + 118 = 2131165302, matching the suffix of the name.
         */
        public static final int res_7f070076 =
                2131165302;


        /**
         * 2131165494 is 0x7f070136. res_7f07013a, declared four fields later, is 2131165498, four
         * higher.
         */
        public static final int PackageStats =
                2131165494;


        /**
         * Inside Drawable2 this field obscures the nested class asBinder, so that class's fields
         * are reached there only as ResourceIdTable.asBinder followed by the field name.
         */
        public static final int asBinder =
                2131165288;


        /**
         * The lowest value in Drawable2: 2131165271 − 2131165184 = 87, which is 0x57, so this is
         * 0x7f070057.
         */
        public static final int asInterface =
                2131165271;


        /**
         * 0x5d is 93, so 2131165184 + 93 = 2131165277. Drawable2.onGetStatsCompleted is three
         * below, at 2131165274.
         */
        public static final int res_7f07005d =
                2131165277;


        public static final int res_7f07013a =
                2131165498;


        /**
         * 0x127 is 295, giving 2131165479, which is one above Drawable2.onTransact (2131165478).
         */
        public static final int res_7f070127 =
                2131165479;


        /**
         * 0x541 is 1345, giving 2131166529. Drawable2.describeContents holds the next value,
         * 2131166530, the highest in this class.
         */
        public static final int res_7f070541 =
                2131166529;


        /**
         * 0x4d2 = 4×256 + 13×16 + 2 = 1234, and 2131165184 + 1234 = 2131166418.
         */
        public static final int res_7f0704d2 =
                2131166418;


        public static final int res_7f07050d =
                2131166477;


        /**
         * 0x38e is 910, and adding it to 0x7f070000 (2131165184) gives 2131166094.
         */
        public static final int res_7f07038e =
                2131166094;


        public static final int res_7f070109 =
                2131165449;


        public static final int describeContents =
                2131166530;


        /**
         * Obscures the nested class onGetStatsCompleted inside Drawable2. The value 2131165274 is
         * 0x7f07005a.
         */
        public static final int onGetStatsCompleted =
                2131165274;


        /**
         * Holds 2131165478, one below res_7f070127. Within Drawable2 it hides the nested class
         * onTransact, whose four fields need the ResourceIdTable prefix here.
         */
        public static final int onTransact =
                2131165478;
    }

    /**
     * Collects constants between 2131230875 and 2131231293, in the 0x7f08 upper half (0x7f080000
     * is 2131230720). It includes names such as addContentView and ensureViewModelStore that Id
     * and Drawable2 lack. The fields asInterface, PackageStats, onTransact, onGetStatsCompleted
     * and IPackageStatsObserver declared here hide the sibling classes of those names for code in
     * this class, which must prefix them with ResourceIdTable.
     */
    public static final class asBinder {


        /**
         * Begins a run of four consecutive values declared out of order: IPackageStatsObserver
         * 2131230954, asInterface 2131230955, IPackageStatsObserver$Stub 2131230956 and asBinder
         * 2131230957.
         */
        public static final int IPackageStatsObserver =
                2131230954;


        public static final int IPackageStatsObserver$Stub =
                2131230956;


        /**
         * 0xf0 is 240, and 2131230720 + 240 = 2131230960, the value below. The neighbouring
         * res_7f0800f2 is two higher, at 2131230962.
         */
        public static final int res_7f0800f0 =
                2131230960;


        public static final int IconCompatParcelizer =
                2131231056;


        public static final int MediaBrowserCompat$CustomActionResultReceiver =
                2131231066;


        public static final int MediaBrowserCompat$ItemReceiver =
                2131231038;


        public static final int MediaBrowserCompat$MediaItem =
                2131231040;


        public static final int MediaBrowserCompat$MediaItem$1 =
                2131231087;


        /**
         * Id and Drawable2 have no field of this name, so
         * ResourceIdTable.Id.MediaBrowserCompat$SearchResultReceiver does not compile. asBinder,
         * Attr, Menu2, Style and AttrArrays do declare it.
         */
        public static final int MediaBrowserCompat$SearchResultReceiver =
                2131231068;


        /**
         * One identifier, however long: the dollar signs and the Api21 fragment are plain name
         * characters, and the field holds 2131231104.
         */
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver =
                2131231104;


        public static final int MediaDescriptionCompat =
                2131231069;


        public static final int MediaDescriptionCompat$1 =
                2131231075;


        public static final int MediaMetadataCompat =
                2131231070;


        public static final int MediaMetadataCompat$1 =
                2131231097;


        /**
         * MediaSessionCompat$QueueItem (2131231109), $Token (2131231110) and $Token$1 (2131231111)
         * hold consecutive values, with other fields declared between them.
         */
        public static final int MediaSessionCompat$QueueItem =
                2131231109;


        public static final int MediaSessionCompat$QueueItem$1 =
                2131231118;


        public static final int MediaSessionCompat$ResultReceiverWrapper =
                2131231117;


        public static final int MediaSessionCompat$ResultReceiverWrapper$1 =
                2131231113;


        public static final int MediaSessionCompat$Token =
                2131231110;


        public static final int MediaSessionCompat$Token$1 =
                2131231111;


        /**
         * 2131230982 is 0x7f080106, one above res_7f080105. Inside asBinder this field hides the
         * nested class PackageStats.
         */
        public static final int PackageStats =
                2131230982;


        /**
         * One above asBinder.toString (2131231002).
         */
        public static final int PackageStats$1 =
                2131231003;


        public static final int ParcelableVolumeInfo =
                2131231135;


        public static final int ParcelableVolumeInfo$1 =
                2131231121;


        public static final int PlaybackStateCompat =
                2131231130;


        public static final int PlaybackStateCompat$1 =
                2131231131;


        public static final int PlaybackStateCompat$CustomAction =
                2131231134;


        /**
         * Holds 2131231228, one below access$001 (2131231229).
         */
        public static final int PlaybackStateCompat$CustomAction$1 =
                2131231228;


        public static final int RatingCompat =
                2131231103;


        public static final int RatingCompat$1 =
                2131231102;


        public static final int RemoteActionCompatParcelizer =
                2131231029;


        /**
         * With initViewTreeOwners (2131231236) and createFullyDrawnExecutor (2131231238), this
         * field gives three consecutive values, 2131231236 to 2131231238.
         */
        public static final int ResultReceiver$1 =
                2131231237;


        /**
         * access$001 is a legal identifier in source, and as declared here it is simply a static
         * int. Nothing about the name makes the compiler treat it specially.
         */
        public static final int access$001 =
                2131231229;


        /**
         * The eight fields whose names start with add lie between 2131231243
         * (addOnContextAvailableListener) and 2131231287 (addOnNewIntentListener). This one holds
         * 2131231252.
         */
        public static final int addContentView =
                2131231252;


        public static final int addMenuProvider =
                2131231244;


        public static final int addOnConfigurationChangedListener =
                2131231251;


        public static final int addOnContextAvailableListener =
                2131231243;


        public static final int addOnMultiWindowModeChangedListener =
                2131231245;


        public static final int addOnNewIntentListener =
                2131231287;


        public static final int addOnPictureInPictureModeChangedListener =
                2131231264;


        public static final int addOnTrimMemoryListener =
                2131231283;


        /**
         * Inside class asBinder the bare name asBinder in an expression is this field, not the
         * class. Outside it, write ResourceIdTable.asBinder.asBinder to get 2131230957.
         */
        public static final int asBinder =
                2131230957;


        /**
         * 2131230955 sits between IPackageStatsObserver and IPackageStatsObserver$Stub. Inside
         * asBinder this field hides the nested class asInterface.
         */
        public static final int asInterface =
                2131230955;


        /**
         * 0xe3 is 227, and 2131230720 + 227 = 2131230947, the lowest res_ value in asBinder.
         */
        public static final int res_7f0800e3 =
                2131230947;


        /**
         * res_7f08010c, res_7f08010d and res_7f08010e hold 2131230988, 2131230989 and 2131230990,
         * three consecutive values declared out of order. res_7f080110 (2131230992) and
         * res_7f080113 (2131230995) follow close by.
         */
        public static final int res_7f08010c =
                2131230988;


        public static final int res_7f080105 =
                2131230981;


        public static final int res_7f080113 =
                2131230995;


        public static final int res_7f080110 =
                2131230992;


        public static final int res_7f08010e =
                2131230990;


        public static final int res_7f08010d =
                2131230989;


        public static final int res_7f0800f2 =
                2131230962;


        /**
         * 0x138 is 312, so 2131230720 + 312 = 2131231032, the highest res_ value in this class.
         */
        public static final int res_7f080138 =
                2131231032;


        /**
         * newArray holds 2131231023, and this field holds the next value, 2131231024.
         */
        public static final int createFromParcel =
                2131231024;


        public static final int createFullyDrawnExecutor =
                2131231238;


        /**
         * describeContents (2131231011) and writeToParcel (2131231012) are consecutive, though ten
         * fields are declared between them.
         */
        public static final int describeContents =
                2131231011;


        public static final int ensureViewModelStore =
                2131231273;


        public static final int getActivityResultRegistry =
                2131231263;


        /**
         * 2131231293, which is 0x7f08023d, is the highest value in asBinder.
         */
        public static final int getDefaultViewModelCreationExtras =
                2131231293;


        public static final int initViewTreeOwners =
                2131231236;


        public static final int newArray =
                2131231023;


        /**
         * The lowest value in asBinder is 2131230875 (0x7f08009b), well below the 2131230947 where
         * the res_ fields start. Inside asBinder this field also hides the nested class
         * onGetStatsCompleted.
         */
        public static final int onGetStatsCompleted =
                2131230875;


        /**
         * Hides the nested class onTransact inside asBinder, so its font-weight-named fields need
         * the ResourceIdTable prefix there.
         */
        public static final int onTransact =
                2131230970;


        /**
         * Holds 2131231037, one below MediaBrowserCompat$ItemReceiver (2131231038).
         */
        public static final int read =
                2131231037;


        public static final int toString =
                2131231002;


        public static final int write =
                2131231046;


        public static final int writeToParcel =
                2131231012;
    }

    /**
     * Holds four consecutive values, 2131296256 to 2131296259, which are 0x7f090000 to 0x7f090003,
     * so their low halves run 0 to 3 in declaration order. Id, Drawable2, asBinder, Attr, Menu2,
     * Style, Styleable and AttrArrays each declare a field named onTransact, and code inside them
     * reaches this class only as ResourceIdTable.onTransact.
     */
    public static final class onTransact {


        /**
         * 2131296256 equals 0x7f090000 exactly. Subtracting it from regular, semibold and
         * semibold_number gives 1, 2 and 3.
         */
        public static final int bold =
                2131296256;


        public static final int regular =
                2131296257;


        public static final int semibold =
                2131296258;


        /**
         * The highest of the four, at 2131296259. The values rise by one per field in declaration
         * order.
         */
        public static final int semibold_number =
                2131296259;
    }

    /**
     * The largest group of int constants, running from 2131361840 (0x7f0a0030) to 2131363501
     * (0x7f0a06ad) in the 0x7f0a upper half. Every value from 2131361840 to 2131361864 is held by
     * some field. Names include equals, hashCode, toString, values, valueOf, get, put and remove;
     * as fields they sit apart from methods, so nothing here changes how those methods resolve.
     * The fields asBinder, asInterface, PackageStats, onTransact, onGetStatsCompleted and
     * IPackageStatsObserver hide the sibling classes of the same names inside Attr.
     */
    public static final class Attr {


        /**
         * ActionBar appears here, in Style and as a two-element int[] in AttrArrays. Each read
         * names exactly one of them through its class.
         */
        public static final int ActionBar =
                2131362268;


        /**
         * The $ signs belong to the identifier, so this is one field, holding 2131362528.
         */
        public static final int ActionMenuPresenter$SavedState$1 =
                2131362528;


        public static final int ActionMode =
                2131362441;


        public static final int ActionMode$Callback =
                2131362437;


        public static final int ActivityResult$1 =
                2131362239;


        public static final int ActivityResultCallback =
                2131362240;


        public static final int ActivityResultContract =
                2131362258;


        public static final int ActivityResultLauncher =
                2131362224;


        public static final int ActivityResultRegistry =
                2131362238;


        public static final int ActivityResultRegistry$1 =
                2131362255;


        public static final int AppCompatActivity =
                2131362285;


        public static final int AppCompatDelegate =
                2131362425;


        public static final int AppCompatDialogFragment =
                2131362430;


        public static final int AppCompatSpinner$SavedState$1 =
                2131362621;


        public static final int BiometricFragment =
                2131362978;


        public static final int BiometricPrompt$ResetCallbackObserver =
                2131362986;


        /**
         * Type names and field names are looked up separately. This int therefore does not stand
         * in the way of a type of the same name in a catch or throw clause written inside Attr.
         */
        public static final int CLParsingException =
                2131363058;


        /**
         * In Attr the three ComponentActivity$ fields hold 2131362152, 2131362166 and 2131362167.
         */
        public static final int ComponentActivity$3 =
                2131362152;


        public static final int ComponentActivity$4 =
                2131362166;


        public static final int ComponentActivity$5 =
                2131362167;


        public static final int ComponentActivity$ExtraData =
                2131363312;


        public static final int Consumer =
                2131363411;


        public static final int CoordinatorLayout =
                2131363286;


        public static final int CoordinatorLayout$SavedState$1 =
                2131363303;


        public static final int DropDownListView =
                2131362647;


        public static final int FingerprintDialogFragment =
                2131362984;


        /**
         * Opens the run 2131361840 to 2131361864, in which each value belongs to some Attr field;
         * this one holds the lowest value of the class.
         */
        public static final int IPackageStatsObserver =
                2131361840;


        public static final int IPackageStatsObserver$Stub =
                2131361841;


        public static final int res_7f0a0036 =
                2131361846;


        public static final int IconCompat =
                2131363409;


        public static final int IconCompatParcelizer =
                2131361867;


        public static final int ImmLeaksCleaner =
                2131362165;


        public static final int IntentSenderRequest$Companion$CREATOR$1 =
                2131362257;


        public static final int Keep =
                2131362259;


        public static final int LocaleListCompat =
                2131363414;


        public static final int MediaBrowserCompat$CustomActionResultReceiver =
                2131361869;


        public static final int MediaBrowserCompat$ItemReceiver =
                2131361870;


        public static final int MediaBrowserCompat$MediaItem =
                2131361868;


        public static final int MediaBrowserCompat$MediaItem$1 =
                2131361875;


        public static final int MediaBrowserCompat$SearchResultReceiver =
                2131361872;


        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver =
                2131361878;


        public static final int MediaDescriptionCompat =
                2131361873;


        public static final int MediaDescriptionCompat$1 =
                2131361871;


        public static final int MediaMetadataCompat =
                2131361874;


        public static final int MediaMetadataCompat$1 =
                2131361876;


        public static final int MediaSessionCompat$QueueItem =
                2131361880;


        public static final int MediaSessionCompat$QueueItem$1 =
                2131361881;


        public static final int MediaSessionCompat$ResultReceiverWrapper =
                2131361936;


        public static final int MediaSessionCompat$ResultReceiverWrapper$1 =
                2131361882;


        public static final int MediaSessionCompat$Token =
                2131361926;


        public static final int MediaSessionCompat$Token$1 =
                2131361935;


        public static final int MenuHostHelper$$ExternalSyntheticLambda0 =
                2131363421;


        public static final int MenuHostHelper$$ExternalSyntheticLambda1 =
                2131363433;


        public static final int MenuProvider =
                2131363424;


        public static final int NonNull =
                2131362256;


        public static final int Nullable =
                2131362266;


        public static final int OnBackPressedDispatcher =
                2131362177;


        public static final int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable =
                2131362194;


        public static final int OnContextAvailableListener =
                2131362234;


        /**
         * OperationCanceledException (2131363410) lies between IconCompat (2131363409) and
         * Consumer (2131363411), three consecutive values declared apart.
         */
        public static final int OperationCanceledException =
                2131363410;


        public static final int PackageStats =
                2131361850;


        public static final int PackageStats$1 =
                2131361858;


        public static final int ParcelableVolumeInfo =
                2131361937;


        public static final int ParcelableVolumeInfo$1 =
                2131361939;


        public static final int ParseException =
                2131363422;


        public static final int PlaybackStateCompat =
                2131361938;


        public static final int PlaybackStateCompat$1 =
                2131361941;


        public static final int PlaybackStateCompat$CustomAction =
                2131361940;


        public static final int PlaybackStateCompat$CustomAction$1 =
                2131361946;


        public static final int RatingCompat =
                2131361877;


        public static final int RatingCompat$1 =
                2131361879;


        public static final int RemoteActionCompat =
                2131363316;


        public static final int RemoteActionCompatParcelizer =
                2131361863;


        public static final int RequiresApi =
                2131362271;


        public static final int ResultReceiver$1 =
                2131361945;


        public static final int SearchView =
                2131362727;


        public static final int SearchView$SavedState$1 =
                2131362833;


        public static final int SharedElementCallback =
                2131363321;


        public static final int TaskStackBuilder =
                2131363329;


        public static final int Toolbar =
                2131362874;


        public static final int Toolbar$SavedState$1 =
                2131362934;


        public static final int VisibleForTesting =
                2131362267;


        public static final int WindowInsetsCompat$Impl =
                2131363435;


        /**
         * In Attr, access$001 holds 2131361944. Every value from 2131361935 to 2131361948 is held
         * by a field here, including initViewTreeOwners and createFullyDrawnExecutor.
         */
        public static final int access$001 =
                2131361944;


        public static final int addCancellable =
                2131362168;


        public static final int addContentView =
                2131361959;


        public static final int addMenuProvider =
                2131361958;


        public static final int addOnConfigurationChangedListener =
                2131361948;


        public static final int addOnContextAvailableListener =
                2131361957;


        public static final int addOnMultiWindowModeChangedListener =
                2131361947;


        public static final int addOnNewIntentListener =
                2131361984;


        public static final int addOnPictureInPictureModeChangedListener =
                2131361970;


        public static final int addOnTrimMemoryListener =
                2131361961;


        /**
         * Hides the nested class asBinder inside Attr. 2131361845 sits in the opening run, between
         * asInterface (2131361844) and res_7f0a0036 (2131361846).
         */
        public static final int asBinder =
                2131361845;


        public static final int asInterface =
                2131361844;


        public static final int attachBaseContext =
                2131362292;


        /**
         * 0x32 is 50, and 0x7f0a0000 (2131361792) + 50 = 2131361842. Every res_7f0a name in Attr
         * checks out the same way.
         */
        public static final int res_7f0a0032 =
                2131361842;


        public static final int res_7f0a003d =
                2131361853;


        public static final int res_7f0a0038 =
                2131361848;


        public static final int res_7f0a0040 =
                2131361856;


        public static final int res_7f0a003e =
                2131361854;


        public static final int res_7f0a003b =
                2131361851;


        public static final int res_7f0a003c =
                2131361852;


        public static final int res_7f0a0039 =
                2131361849;


        /**
         * 0x46 is 70, giving 2131361862, the largest res_ value in Attr and two below Attr.read
         * (2131361864).
         */
        public static final int res_7f0a0046 =
                2131361862;


        public static final int checkSelfPermission =
                2131363330;


        public static final int closeOptionsMenu =
                2131362272;


        public static final int consumeDisplayCutout =
                2131363434;


        public static final int consumeStableInsets =
                2131363423;


        public static final int consumeSystemWindowInsets =
                2131363438;


        public static final int copyRootViewBounds =
                2131363446;


        public static final int copyWindowDataInto =
                2131363448;


        /**
         * create, createCount, entryRemoved, evictAll, evictionCount, get, hitCount, maxSize,
         * missCount, put, putCount, resize, safeSizeOf, size, sizeOf, snapshot and trimToSize all
         * hold values from 2131363003 to 2131363046. Each is a plain int, whatever its name.
         */
        public static final int create =
                2131363016;


        public static final int createCount =
                2131363008;


        public static final int createDeviceProtectedStorageContext =
                2131363322;


        public static final int createFilesDir =
                2131363325;


        public static final int createFromParcel =
                2131361860;


        public static final int createFullyDrawnExecutor =
                2131361943;


        public static final int describeContents =
                2131361855;


        public static final int dispatchKeyEvent =
                2131362297;


        public static final int dispatchKeyShortcutEvent =
                2131363297;


        public static final int ensureViewModelStore =
                2131361967;


        public static final int entryRemoved =
                2131363007;


        /**
         * equals holds 2131363444. As a field it cannot override or overload Object.equals, which
         * is a method, so calls like a.equals(b) behave as before.
         */
        public static final int equals =
                2131363444;


        public static final int evictAll =
                2131363015;


        public static final int evictionCount =
                2131363010;


        public static final int findViewById =
                2131362298;


        public static final int get =
                2131363020;


        public static final int getActivityResultRegistry =
                2131361971;


        public static final int getAttributionTag =
                2131363335;


        public static final int getCodeCacheDir =
                2131363346;


        public static final int getColor =
                2131363362;


        public static final int getColorStateList =
                2131363334;


        public static final int getDataDir =
                2131363333;


        public static final int getDefaultViewModelCreationExtras =
                2131361985;


        public static final int getDefaultViewModelProviderFactory =
                2131361988;


        public static final int getDelegate =
                2131362304;


        public static final int getDisplayCutout =
                2131363447;


        public static final int getDrawable =
                2131363390;


        public static final int getDrawerToggleDelegate =
                2131362303;


        /**
         * getEnabledChangedCallback$activity_release is one identifier. Its value, 2131362171,
         * sits between isEnabled (2131362170) and remove (2131362172).
         */
        public static final int getEnabledChangedCallback$activity_release =
                2131362171;


        public static final int getExternalCacheDirs =
                2131363389;


        public static final int getExternalFilesDirs =
                2131363391;


        public static final int getExtraData =
                2131363299;


        public static final int getFullyDrawnReporter =
                2131361987;


        public static final int getInsets =
                2131363460;


        public static final int getInsetsIgnoringVisibility =
                2131363473;


        public static final int getLastCustomNonConfigurationInstance =
                2131361986;


        public static final int getLifecycle =
                2131361989;


        public static final int getMainExecutor =
                2131363394;


        public static final int getMandatorySystemGestureInsets =
                2131363468;


        public static final int getMenuInflater =
                2131362300;


        public static final int getNoBackupFilesDir =
                2131363363;


        public static final int getObbDirs =
                2131363395;


        public static final int getOnBackPressedDispatcher =
                2131361990;


        public static final int getResources =
                2131362312;


        public static final int getSavedStateRegistry =
                2131362037;


        public static final int getStableInsets =
                2131363449;


        public static final int getSupportActionBar =
                2131362321;


        public static final int getSupportParentActivityIntent =
                2131362319;


        public static final int getSystemGestureInsets =
                2131363467;


        public static final int getSystemService =
                2131363397;


        public static final int getSystemServiceName =
                2131363396;


        public static final int getSystemWindowInsets =
                2131363489;


        public static final int getTappableElementInsets =
                2131363493;


        public static final int getViewModelStore =
                2131362002;


        public static final int handleOnBackPressed =
                2131362169;


        /**
         * hashCode is an int field here, so it has no bearing on Object.hashCode(); its value is
         * 2131363486.
         */
        public static final int hashCode =
                2131363486;


        public static final int hitCount =
                2131363025;


        public static final int initDelegate =
                2131362273;


        public static final int initViewTreeOwners =
                2131361942;


        public static final int inset =
                2131363474;


        public static final int invalidateMenu =
                2131362016;


        public static final int invalidateOptionsMenu =
                2131362320;


        public static final int isConsumed =
                2131363494;


        public static final int isDeviceProtectedStorage =
                2131363403;


        public static final int isEnabled =
                2131362170;


        /**
         * isRound holds 2131363501, the highest value in Attr.
         */
        public static final int isRound =
                2131363501;


        public static final int isVisible =
                2131363495;


        /**
         * A leading underscore is allowed as long as the name is more than the single character _,
         * so this is an ordinary field. Its two siblings hold 2131362080 and 2131362045.
         */
        public static final int _lambda$new$0$androidx_activity_ComponentActivity =
                2131362017;


        public static final int _lambda$new$1$androidx_activity_ComponentActivity =
                2131362080;


        public static final int _lambda$new$2$androidx_activity_ComponentActivity =
                2131362045;


        public static final int maxSize =
                2131363017;


        public static final int missCount =
                2131363024;


        public static final int newArray =
                2131361861;


        public static final int obtainAndCheckReceiverPermission =
                2131363398;


        public static final int onActivityResult =
                2131362072;


        public static final int onAuthenticationError =
                2131362954;


        public static final int onAuthenticationFailed =
                2131362970;


        public static final int onAuthenticationSucceeded =
                2131362982;


        public static final int onBackPressed =
                2131362082;


        public static final int onConfigurationChanged =
                2131362075;


        public static final int onContentChanged =
                2131362326;


        public static final int onCreate =
                2131362088;


        public static final int onCreatePanelMenu =
                2131362084;


        public static final int onCreateSupportNavigateUpTaskStack =
                2131362360;


        public static final int onDestroy =
                2131362347;


        /**
         * Hides the nested class onGetStatsCompleted inside Attr. 2131361843 falls in Attr's
         * opening run.
         */
        public static final int onGetStatsCompleted =
                2131361843;


        public static final int onKeyDown =
                2131362359;


        public static final int onLocalesChanged =
                2131362362;


        public static final int onMenuItemSelected =
                2131362083;


        public static final int onMenuOpened =
                2131362358;


        public static final int onMultiWindowModeChanged =
                2131362102;


        public static final int onNewIntent =
                2131362101;


        public static final int onNightModeChanged =
                2131362382;


        public static final int onPanelClosed =
                2131362103;


        public static final int onPictureInPictureModeChanged =
                2131362107;


        public static final int onPostCreate =
                2131362381;


        public static final int onPostResume =
                2131362373;


        public static final int onPreparePanel =
                2131362104;


        public static final int onPrepareSupportNavigateUpTaskStack =
                2131362379;


        public static final int onRequestPermissionsResult =
                2131362105;


        public static final int onRetainCustomNonConfigurationInstance =
                2131362106;


        public static final int onRetainNonConfigurationInstance =
                2131362108;


        public static final int onSaveInstanceState =
                2131362112;


        public static final int onStart =
                2131362369;


        public static final int onStop =
                2131362391;


        public static final int onSupportActionModeFinished =
                2131362392;


        public static final int onSupportActionModeStarted =
                2131362385;


        public static final int onSupportContentChanged =
                2131362386;


        public static final int onSupportNavigateUp =
                2131362384;


        public static final int onTitleChanged =
                2131362394;


        /**
         * Hides the nested class onTransact inside Attr. 2131361847 − 2131361792 = 55, so the
         * value is 0x7f0a0037.
         */
        public static final int onTransact =
                2131361847;


        public static final int onTrimMemory =
                2131362110;


        public static final int onWindowStartingSupportActionMode =
                2131362393;


        public static final int openOptionsMenu =
                2131362414;


        public static final int peekAvailableContext =
                2131362111;


        public static final int performMenuItemShortcut =
                2131362286;


        public static final int put =
                2131363022;


        public static final int putCount =
                2131363038;


        public static final int putExtraData =
                2131363311;


        public static final int read =
                2131361864;


        public static final int registerForActivityResult =
                2131362109;


        public static final int registerReceiver =
                2131363406;


        public static final int remove =
                2131362172;


        public static final int removeCancellable =
                2131362196;


        public static final int removeMenuProvider =
                2131362115;


        public static final int removeOnConfigurationChangedListener =
                2131362116;


        public static final int removeOnContextAvailableListener =
                2131362114;


        public static final int removeOnMultiWindowModeChangedListener =
                2131362113;


        public static final int removeOnNewIntentListener =
                2131362118;


        public static final int removeOnPictureInPictureModeChangedListener =
                2131362131;


        public static final int removeOnTrimMemoryListener =
                2131362141;


        public static final int reportFullyDrawn =
                2131362120;


        public static final int resetCallback =
                2131362985;


        public static final int resize =
                2131363034;


        public static final int safeSizeOf =
                2131363003;


        /**
         * The set fields are plain ints like the rest. Their values spread from setContentView at
         * 2131362123 to setRootViewData at 2131363497.
         */
        public static final int setActionBarHideOffset =
                2131362513;


        public static final int setActionBarVisibilityCallback =
                2131362514;


        public static final int setActivityChooserModel =
                2131362553;


        public static final int setAdapter =
                2131362614;


        public static final int setAllCaps =
                2131362586;


        public static final int setAllowCollapse =
                2131362724;


        public static final int setAllowStacking =
                2131362642;


        public static final int setAllowsGoneWidget =
                2131363114;


        public static final int setAppSearchData =
                2131362726;


        public static final int setAttachListener =
                2131362641;


        public static final int setAutoSizeTextTypeUniformWithConfiguration =
                2131362594;


        public static final int setAutoSizeTextTypeUniformWithPresetSizes =
                2131362591;


        public static final int setAutoSizeTextTypeWithDefaults =
                2131362589;


        public static final int setBackInvokedCallbackEnabled =
                2131362881;


        public static final int setBackgroundDrawable =
                2131362567;


        public static final int setBackgroundResource =
                2131362431;


        public static final int setBaselineAligned =
                2131362643;


        public static final int setBaselineAlignedChildIndex =
                2131362644;


        public static final int setButtonDrawable =
                2131362601;


        public static final int setCardBackgroundColor =
                2131362981;


        public static final int setCardElevation =
                2131362987;


        public static final int setCheckMarkDrawable =
                2131362600;


        public static final int setCheckable =
                2131362442;


        public static final int setChecked =
                2131362457;


        public static final int setCollapseContentDescription =
                2131362876;


        public static final int setCollapseIcon =
                2131362877;


        public static final int setCollapsible =
                2131362873;


        public static final int setCompoundDrawables =
                2131362562;


        public static final int setCompoundDrawablesRelative =
                2131362554;


        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds =
                2131362620;


        public static final int setCompoundDrawablesWithIntrinsicBounds =
                2131362618;


        public static final int setConstraintSet =
                2131363228;


        public static final int setContentHeight =
                2131362478;


        public static final int setContentId =
                2131363268;


        public static final int setContentInsetEndWithActions =
                2131362890;


        public static final int setContentInsetStartWithNavigation =
                2131362882;


        public static final int setContentInsetsAbsolute =
                2131362887;


        public static final int setContentInsetsRelative =
                2131362884;


        public static final int setContentPadding =
                2131362988;


        public static final int setContentView =
                2131362123;


        public static final int setCustomSelectionActionModeCallback =
                2131362568;


        public static final int setCustomView =
                2131362498;


        public static final int setDebugMode =
                2131363102;


        public static final int setDecorPadding =
                2131362640;


        public static final int setDefaultActionButtonContentDescription =
                2131362552;


        public static final int setDelayedApplicationOfInitialState =
                2131363106;


        public static final int setDesignInformation =
                2131363221;


        public static final int setDividerDrawable =
                2131362673;


        public static final int setDividerPadding =
                2131362671;


        public static final int setDpMargin =
                2131363175;


        public static final int setDropDownBackgroundResource =
                2131362579;


        public static final int setDropDownHorizontalOffset =
                2131362616;


        public static final int setDropDownVerticalOffset =
                2131362615;


        public static final int setDropDownWidth =
                2131362613;


        public static final int setElevation =
                2131363253;


        public static final int setEmojiCompatEnabled =
                2131362583;


        public static final int setEmptyVisibility =
                2131363269;


        public static final int setEnabled =
                2131362178;


        public static final int setEnabledChangedCallback$activity_release =
                2131362203;


        public static final int setExpandActivityOverflowButtonContentDescription =
                2131362550;


        public static final int setExpandActivityOverflowButtonDrawable =
                2131362551;


        public static final int setExpandedActionViewsExclusive =
                2131362534;


        public static final int setExpandedFormat =
                2131362446;


        public static final int setFilterRedundantCalls =
                2131363232;


        public static final int setFilters =
                2131362590;


        public static final int setFirstBaselineToTopHeight =
                2131362637;


        public static final int setFirstHorizontalBias =
                2131363042;


        public static final int setFirstHorizontalStyle =
                2131363076;


        public static final int setFirstVerticalBias =
                2131363073;


        public static final int setFirstVerticalStyle =
                2131363078;


        public static final int setFitsSystemWindows =
                2131363295;


        public static final int setForceShowIcon =
                2131362475;


        public static final int setGravity =
                2131362674;


        public static final int setGroupDividerEnabled =
                2131362474;


        public static final int setGuidelineBegin =
                2131363270;


        public static final int setGuidelineEnd =
                2131363271;


        public static final int setGuidelinePercent =
                2131363284;


        public static final int setHasDecor =
                2131362270;


        public static final int setHasNonEmbeddedTabs =
                2131362516;


        public static final int setHideOnContentScrollEnabled =
                2131362512;


        public static final int setHorizontalAlign =
                2131363075;


        public static final int setHorizontalBias =
                2131363077;


        public static final int setHorizontalGap =
                2131363079;


        public static final int setHorizontalGravity =
                2131362672;


        public static final int setHorizontalStyle =
                2131363080;


        public static final int setHoverListener =
                2131362682;


        public static final int setIcon =
                2131362447;


        public static final int setIconified =
                2131362737;


        public static final int setIconifiedByDefault =
                2131362731;


        public static final int setId =
                2131363188;


        public static final int setImageBitmap =
                2131362605;


        public static final int setImageDrawable =
                2131362606;


        public static final int setImageLevel =
                2131362608;


        public static final int setImageResource =
                2131362612;


        public static final int setImageURI =
                2131362610;


        public static final int setImeOptions =
                2131362740;


        public static final int setInflatedId =
                2131362938;


        public static final int setInitialActivityCount =
                2131362549;


        public static final int setInputType =
                2131362736;


        public static final int setInteractionEnabled =
                2131363107;


        public static final int setInterpolatedProgress =
                2131363110;


        public static final int setItemInvoker =
                2131362470;


        public static final int setKeyListener =
                2131362570;


        public static final int setLastBaselineToBottomHeight =
                2131362623;


        public static final int setLastHorizontalBias =
                2131363082;


        public static final int setLastHorizontalStyle =
                2131363083;


        public static final int setLastVerticalBias =
                2131363085;


        public static final int setLastVerticalStyle =
                2131363091;


        public static final int setLayoutInflater =
                2131362935;


        public static final int setLayoutResource =
                2131362953;


        public static final int setLineHeight =
                2131362634;


        public static final int setLogo =
                2131362510;


        public static final int setLogoDescription =
                2131362897;


        /**
         * setMargin (2131363174), setDpMargin (2131363175), setReferencedIds (2131363176) and
         * setTag (2131363177) hold four consecutive values.
         */
        public static final int setMargin =
                2131363174;


        public static final int setMaxCardElevation =
                2131362990;


        public static final int setMaxElementsWrap =
                2131363096;


        public static final int setMaxHeight =
                2131363220;


        public static final int setMaxWidth =
                2131362739;


        public static final int setMeasureWithLargestChildEnabled =
                2131362675;


        public static final int setMenu =
                2131362522;


        public static final int setMenuCallbacks =
                2131362527;


        public static final int setMenuPrepared =
                2131362517;


        public static final int setMinHeight =
                2131363187;


        public static final int setMinWidth =
                2131363266;


        public static final int setMinimumHeight =
                2131362995;


        public static final int setMinimumWidth =
                2131362989;


        public static final int setNavigationContentDescription =
                2131362900;


        public static final int setNavigationIcon =
                2131362901;


        public static final int setNavigationOnClickListener =
                2131362899;


        public static final int setOnCloseListener =
                2131362765;


        public static final int setOnConstraintsChanged =
                2131363267;


        public static final int setOnDismissListener =
                2131362561;


        public static final int setOnFitSystemWindowsListener =
                2131362645;


        public static final int setOnHide =
                2131363111;


        public static final int setOnHierarchyChangeListener =
                2131363293;


        public static final int setOnInflateListener =
                2131362965;


        public static final int setOnMenuItemClickListener =
                2131362548;


        public static final int setOnQueryTextFocusChangeListener =
                2131362746;


        public static final int setOnQueryTextListener =
                2131362741;


        public static final int setOnSearchClickListener =
                2131362749;


        public static final int setOnShow =
                2131363112;


        public static final int setOnSuggestionListener =
                2131362767;


        public static final int setOptimizationLevel =
                2131363234;


        public static final int setOrientation =
                2131362677;


        public static final int setOverflowIcon =
                2131362539;


        public static final int setOverflowReserved =
                2131362537;


        public static final int setOverlayMode =
                2131362518;


        public static final int setPadding =
                2131362458;


        public static final int setPaddingBottom =
                2131363086;


        public static final int setPaddingLeft =
                2131363090;


        public static final int setPaddingRelative =
                2131362998;


        public static final int setPaddingRight =
                2131363095;


        public static final int setPaddingTop =
                2131363098;


        public static final int setPopupBackgroundDrawable =
                2131362617;


        public static final int setPopupBackgroundResource =
                2131362619;


        public static final int setPopupCallback =
                2131362473;


        public static final int setPopupTheme =
                2131362540;


        public static final int setPrecomputedText =
                2131362631;


        public static final int setPresenter =
                2131362538;


        public static final int setPreventCornerOverlap =
                2131362999;


        public static final int setPrimaryBackground =
                2131362476;


        public static final int setProgress =
                2131363103;


        public static final int setPrompt =
                2131362622;


        public static final int setProvider =
                2131362566;


        public static final int setQuery =
                2131362821;


        public static final int setQueryHint =
                2131362822;


        public static final int setQueryRefinementEnabled =
                2131362820;


        public static final int setRadius =
                2131363006;


        public static final int setReferencedIds =
                2131363176;


        /**
         * setRootViewData (2131363497) and setRootWindowInsets (2131363496) are consecutive and
         * are declared in reverse order.
         */
        public static final int setRootViewData =
                2131363497;


        public static final int setRootWindowInsets =
                2131363496;


        public static final int setScene =
                2131363108;


        public static final int setSearchableInfo =
                2131362819;


        public static final int setSelected =
                2131362694;


        public static final int setSelector =
                2131362654;


        public static final int setShortcut =
                2131362472;


        public static final int setShowDividers =
                2131362676;


        public static final int setShowText =
                2131362829;


        public static final int setShowingForActionMode =
                2131362523;


        public static final int setSplitBackground =
                2131362477;


        public static final int setSplitTrack =
                2131362834;


        public static final int setStackedBackground =
                2131362480;


        public static final int setState =
                2131363109;


        public static final int setStatusBarBackground =
                2131363294;


        public static final int setStatusBarBackgroundColor =
                2131363285;


        public static final int setStatusBarBackgroundResource =
                2131363296;


        public static final int setSubmitButtonEnabled =
                2131362827;


        public static final int setSubtitle =
                2131362505;


        public static final int setSubtitleTextAppearance =
                2131362898;


        public static final int setSubtitleTextColor =
                2131362902;


        public static final int setSuggestionsAdapter =
                2131362840;


        public static final int setSupportActionBar =
                2131362405;


        public static final int setSupportAllCaps =
                2131362592;


        public static final int setSupportBackgroundTintList =
                2131362571;


        public static final int setSupportBackgroundTintMode =
                2131362587;


        public static final int setSupportButtonTintList =
                2131362598;


        public static final int setSupportButtonTintMode =
                2131362599;


        public static final int setSupportCheckMarkTintList =
                2131362603;


        public static final int setSupportCheckMarkTintMode =
                2131362604;


        public static final int setSupportCompoundDrawablesTintList =
                2131362584;


        public static final int setSupportCompoundDrawablesTintMode =
                2131362585;


        public static final int setSupportImageTintList =
                2131362611;


        public static final int setSupportImageTintMode =
                2131362609;


        public static final int setSupportProgress =
                2131362411;


        public static final int setSupportProgressBarIndeterminate =
                2131362421;


        public static final int setSupportProgressBarIndeterminateVisibility =
                2131362416;


        public static final int setSupportProgressBarVisibility =
                2131362419;


        public static final int setSwitchMinWidth =
                2131362845;


        public static final int setSwitchPadding =
                2131362847;


        public static final int setSwitchTextAppearance =
                2131362842;


        public static final int setSwitchTypeface =
                2131362844;


        public static final int setTabContainer =
                2131362506;


        public static final int setTabSelected =
                2131362725;


        public static final int setTag =
                2131363177;


        public static final int setTextAppearance =
                2131362588;


        public static final int setTextClassifier =
                2131362607;


        public static final int setTextFuture =
                2131362636;


        public static final int setTextMetricsParamsCompat =
                2131362639;


        public static final int setTextOff =
                2131362848;


        public static final int setTextOn =
                2131362853;


        public static final int setTextSize =
                2131362602;


        public static final int setTheme =
                2131362415;


        public static final int setThreshold =
                2131362828;


        public static final int setThumbDrawable =
                2131362850;


        public static final int setThumbResource =
                2131362855;


        public static final int setThumbTextPadding =
                2131362852;


        public static final int setThumbTintList =
                2131362856;


        public static final int setThumbTintMode =
                2131362860;


        public static final int setTitle =
                2131362471;


        public static final int setTitleMargin =
                2131362933;


        public static final int setTitleMarginBottom =
                2131362932;


        public static final int setTitleMarginEnd =
                2131362930;


        public static final int setTitleMarginStart =
                2131362904;


        public static final int setTitleMarginTop =
                2131362905;


        public static final int setTitleOptional =
                2131362508;


        public static final int setTitleTextAppearance =
                2131362951;


        public static final int setTitleTextColor =
                2131362936;


        public static final int setTrackDrawable =
                2131362858;


        public static final int setTrackResource =
                2131362859;


        public static final int setTrackTintList =
                2131362861;


        public static final int setTrackTintMode =
                2131362862;


        public static final int setTransition =
                2131363116;


        public static final int setTransitionDuration =
                2131363113;


        public static final int setTransitionListener =
                2131363122;


        public static final int setTransitionState =
                2131363115;


        public static final int setTransitioning =
                2131362507;


        public static final int setType =
                2131363165;


        public static final int setTypeface =
                2131362638;


        public static final int setUiOptions =
                2131362520;


        public static final int setUseCompatPadding =
                2131362996;


        public static final int setVerticalAlign =
                2131363099;


        public static final int setVerticalBias =
                2131363100;


        public static final int setVerticalGap =
                2131363101;


        public static final int setVerticalGravity =
                2131362681;


        public static final int setVerticalStyle =
                2131363097;


        public static final int setVisibility =
                2131362479;


        public static final int setWeightSum =
                2131362689;


        public static final int setWindowCallback =
                2131362529;


        public static final int setWindowTitle =
                2131362526;


        public static final int setWrapMode =
                2131363105;


        public static final int shouldDumpInternalState =
                2131363315;


        public static final int shouldSkipDump =
                2131363300;


        public static final int size =
                2131363040;


        public static final int sizeOf =
                2131363029;


        public static final int snapshot =
                2131363041;


        public static final int startActivities =
                2131363407;


        public static final int startActivity =
                2131363405;


        public static final int startActivityForResult =
                2131362124;


        public static final int startForegroundService =
                2131363408;


        public static final int startIntentSenderForResult =
                2131362153;


        public static final int startSupportActionMode =
                2131362417;


        public static final int superDispatchKeyEvent =
                2131363317;


        public static final int supportInvalidateOptionsMenu =
                2131362428;


        public static final int supportNavigateUpTo =
                2131362422;


        public static final int supportRequestWindowFeature =
                2131362429;


        public static final int supportShouldUpRecreateTask =
                2131362427;


        /**
         * Attr.toString is 2131361859, inside the opening run and one above PackageStats$1
         * (2131361858). Like equals and hashCode, it is a field, not a method.
         */
        public static final int toString =
                2131361859;


        public static final int trimToSize =
                2131363046;


        /**
         * Attr is a class, not an enum, so it has no implicit values() or valueOf methods. These
         * two names are just ints: 2131363069 for valueOf and 2131363068 for values.
         */
        public static final int valueOf =
                2131363069;


        public static final int values =
                2131363068;


        /**
         * 2131361866 restarts the consecutive values after 2131361864. From here through
         * MediaSessionCompat$ResultReceiverWrapper$1 at 2131361882, each value is held by a field
         * of Attr.
         */
        public static final int write =
                2131361866;


        /**
         * Attr.writeToParcel is 2131361857, between res_7f0a0040 (2131361856) and PackageStats$1
         * (2131361858).
         */
        public static final int writeToParcel =
                2131361857;
    }

    public static final class Raw {


        public static final int IPackageStatsObserver =
                2131427403;


        public static final int res_7f0b0031 =
                2131427377;
    }

    public static final class Menu2 {


        public static final int ComponentActivity$4 =
                2131558812;


        public static final int ComponentActivity$5 =
                2131558813;


        public static final int IPackageStatsObserver =
                2131558436;


        public static final int IPackageStatsObserver$Stub =
                2131558428;


        public static final int res_7f0d002e =
                2131558446;


        public static final int IconCompatParcelizer =
                2131558542;


        public static final int MediaBrowserCompat$CustomActionResultReceiver =
                2131558538;


        public static final int MediaBrowserCompat$ItemReceiver =
                2131558539;


        public static final int MediaBrowserCompat$MediaItem =
                2131558540;


        public static final int MediaBrowserCompat$MediaItem$1 =
                2131558544;


        public static final int MediaBrowserCompat$SearchResultReceiver =
                2131558543;


        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver =
                2131558561;


        public static final int MediaDescriptionCompat =
                2131558545;


        public static final int MediaDescriptionCompat$1 =
                2131558546;


        public static final int MediaMetadataCompat =
                2131558558;


        public static final int MediaMetadataCompat$1 =
                2131558562;


        public static final int MediaSessionCompat$QueueItem =
                2131558563;


        public static final int MediaSessionCompat$QueueItem$1 =
                2131558578;


        public static final int MediaSessionCompat$ResultReceiverWrapper =
                2131558579;


        public static final int MediaSessionCompat$ResultReceiverWrapper$1 =
                2131558566;


        public static final int MediaSessionCompat$Token =
                2131558568;


        public static final int MediaSessionCompat$Token$1 =
                2131558577;


        public static final int PackageStats =
                2131558463;


        public static final int PackageStats$1 =
                2131558514;


        public static final int ParcelableVolumeInfo =
                2131558590;


        public static final int ParcelableVolumeInfo$1 =
                2131558581;


        public static final int PlaybackStateCompat =
                2131558591;


        public static final int PlaybackStateCompat$1 =
                2131558580;


        public static final int PlaybackStateCompat$CustomAction =
                2131558586;


        public static final int PlaybackStateCompat$CustomAction$1 =
                2131558598;


        public static final int RatingCompat =
                2131558560;


        public static final int RatingCompat$1 =
                2131558559;


        public static final int RemoteActionCompatParcelizer =
                2131558517;


        public static final int ResultReceiver$1 =
                2131558601;


        public static final int access$001 =
                2131558600;


        public static final int addContentView =
                2131558604;


        public static final int addMenuProvider =
                2131558603;


        public static final int addOnConfigurationChangedListener =
                2131558605;


        public static final int addOnContextAvailableListener =
                2131558607;


        public static final int addOnMultiWindowModeChangedListener =
                2131558602;


        public static final int addOnNewIntentListener =
                2131558616;


        public static final int addOnPictureInPictureModeChangedListener =
                2131558614;


        public static final int addOnTrimMemoryListener =
                2131558608;


        public static final int asBinder =
                2131558438;


        public static final int asInterface =
                2131558429;


        public static final int res_7f0d0023 =
                2131558435;


        public static final int res_7f0d003e =
                2131558462;


        public static final int res_7f0d003d =
                2131558461;


        public static final int res_7f0d0070 =
                2131558512;


        public static final int res_7f0d006d =
                2131558509;


        public static final int res_7f0d005d =
                2131558493;


        public static final int res_7f0d006c =
                2131558508;


        public static final int res_7f0d0029 =
                2131558441;


        public static final int res_7f0d0084 =
                2131558532;


        public static final int createFromParcel =
                2131558519;


        public static final int createFullyDrawnExecutor =
                2131558597;


        public static final int describeContents =
                2131558513;


        public static final int ensureViewModelStore =
                2131558615;


        public static final int getActivityResultRegistry =
                2131558613;


        public static final int getDefaultViewModelCreationExtras =
                2131558617;


        public static final int getDefaultViewModelProviderFactory =
                2131558620;


        public static final int getFullyDrawnReporter =
                2131558621;


        public static final int getLastCustomNonConfigurationInstance =
                2131558618;


        public static final int getLifecycle =
                2131558619;


        public static final int getOnBackPressedDispatcher =
                2131558643;


        public static final int getSavedStateRegistry =
                2131558623;


        public static final int getViewModelStore =
                2131558641;


        public static final int initViewTreeOwners =
                2131558596;


        public static final int invalidateMenu =
                2131558624;


        public static final int _lambda$new$0$androidx_activity_ComponentActivity =
                2131558642;


        public static final int _lambda$new$1$androidx_activity_ComponentActivity =
                2131558732;


        public static final int _lambda$new$2$androidx_activity_ComponentActivity =
                2131558644;


        public static final int newArray =
                2131558521;


        public static final int onActivityResult =
                2131558649;


        public static final int onBackPressed =
                2131558650;


        public static final int onConfigurationChanged =
                2131558680;


        public static final int onCreate =
                2131558746;


        public static final int onCreatePanelMenu =
                2131558742;


        public static final int onGetStatsCompleted =
                2131558434;


        public static final int onMenuItemSelected =
                2131558749;


        public static final int onMultiWindowModeChanged =
                2131558747;


        public static final int onNewIntent =
                2131558748;


        public static final int onPanelClosed =
                2131558754;


        public static final int onPictureInPictureModeChanged =
                2131558751;


        public static final int onPreparePanel =
                2131558750;


        public static final int onRequestPermissionsResult =
                2131558753;


        public static final int onRetainCustomNonConfigurationInstance =
                2131558752;


        public static final int onRetainNonConfigurationInstance =
                2131558763;


        public static final int onSaveInstanceState =
                2131558765;


        public static final int onTransact =
                2131558451;


        public static final int onTrimMemory =
                2131558764;


        public static final int peekAvailableContext =
                2131558756;


        public static final int read =
                2131558518;


        public static final int registerForActivityResult =
                2131558757;


        public static final int removeMenuProvider =
                2131558769;


        public static final int removeOnConfigurationChangedListener =
                2131558768;


        public static final int removeOnContextAvailableListener =
                2131558770;


        public static final int removeOnMultiWindowModeChangedListener =
                2131558767;


        public static final int removeOnNewIntentListener =
                2131558766;


        public static final int removeOnPictureInPictureModeChangedListener =
                2131558776;


        public static final int removeOnTrimMemoryListener =
                2131558811;


        public static final int reportFullyDrawn =
                2131558780;


        public static final int setContentView =
                2131558775;


        public static final int startActivityForResult =
                2131558771;


        public static final int startIntentSenderForResult =
                2131558814;


        public static final int toString =
                2131558515;


        public static final int write =
                2131558541;


        public static final int writeToParcel =
                2131558510;
    }

    public static final class PackageStats {


        public static final int IPackageStatsObserver =
                2131689475;


        public static final int IPackageStatsObserver$Stub =
                2131689472;


        public static final int asInterface =
                2131689474;


        public static final int res_7f0f0008 =
                2131689480;


        public static final int onGetStatsCompleted =
                2131689473;
    }

    public static final class Bool {

        public static final int IPackageStatsObserver$Stub =
                2131886083;
    }

    public static final class Style {


        public static final int ActionBar =
                2131952760;


        public static final int ActionMenuPresenter$SavedState$1 =
                2131953048;


        public static final int ActionMode =
                2131952904;


        public static final int ActionMode$Callback =
                2131952905;


        public static final int ActivityResult$1 =
                2131952739;


        public static final int ActivityResultCallback =
                2131952740;


        public static final int ActivityResultContract =
                2131952753;


        public static final int ActivityResultLauncher =
                2131952743;


        public static final int ActivityResultRegistry =
                2131952729;


        public static final int ActivityResultRegistry$1 =
                2131952751;


        public static final int AppCompatActivity =
                2131952770;


        public static final int AppCompatDelegate =
                2131952849;


        public static final int AppCompatDialogFragment =
                2131952877;


        public static final int AppCompatSpinner$SavedState$1 =
                2131953195;


        public static final int ComponentActivity$3 =
                2131952667;


        public static final int ComponentActivity$4 =
                2131952692;


        public static final int ComponentActivity$5 =
                2131952690;


        public static final int DropDownListView =
                2131953227;


        public static final int IPackageStatsObserver =
                2131951619;


        public static final int IPackageStatsObserver$Stub =
                2131951618;


        public static final int res_7f130012 =
                2131951634;


        public static final int IconCompatParcelizer =
                2131951659;


        public static final int ImmLeaksCleaner =
                2131952634;


        public static final int IntentSenderRequest$Companion$CREATOR$1 =
                2131952755;


        public static final int Keep =
                2131952752;


        public static final int MediaBrowserCompat$CustomActionResultReceiver =
                2131951660;


        public static final int MediaBrowserCompat$ItemReceiver =
                2131951661;


        public static final int MediaBrowserCompat$MediaItem =
                2131951658;


        public static final int MediaBrowserCompat$MediaItem$1 =
                2131951673;


        public static final int MediaBrowserCompat$SearchResultReceiver =
                2131951680;


        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver =
                2131951684;


        public static final int MediaDescriptionCompat =
                2131951664;


        public static final int MediaDescriptionCompat$1 =
                2131951662;


        public static final int MediaMetadataCompat =
                2131951681;


        public static final int MediaMetadataCompat$1 =
                2131951716;


        public static final int MediaSessionCompat$QueueItem =
                2131951727;


        public static final int MediaSessionCompat$QueueItem$1 =
                2131951729;


        public static final int MediaSessionCompat$ResultReceiverWrapper =
                2131951761;


        public static final int MediaSessionCompat$ResultReceiverWrapper$1 =
                2131951732;


        public static final int MediaSessionCompat$Token =
                2131951728;


        public static final int MediaSessionCompat$Token$1 =
                2131951762;


        public static final int NonNull =
                2131952754;


        public static final int Nullable =
                2131952761;


        public static final int OnBackPressedDispatcher =
                2131952718;


        public static final int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable =
                2131952717;


        public static final int OnContextAvailableListener =
                2131952720;


        public static final int PackageStats =
                2131951636;


        public static final int PackageStats$1 =
                2131951650;


        public static final int ParcelableVolumeInfo =
                2131951768;


        public static final int ParcelableVolumeInfo$1 =
                2131951766;


        public static final int PlaybackStateCompat =
                2131951765;


        public static final int PlaybackStateCompat$1 =
                2131951792;


        public static final int PlaybackStateCompat$CustomAction =
                2131951767;


        public static final int PlaybackStateCompat$CustomAction$1 =
                2131951800;


        public static final int RatingCompat =
                2131951689;


        public static final int RatingCompat$1 =
                2131951715;


        public static final int RemoteActionCompatParcelizer =
                2131951656;


        public static final int RequiresApi =
                2131952764;


        public static final int ResultReceiver$1 =
                2131951802;


        public static final int SearchView =
                2131953373;


        public static final int VisibleForTesting =
                2131952758;


        public static final int access$001 =
                2131951801;


        public static final int addCancellable =
                2131952697;


        public static final int addContentView =
                2131951803;


        public static final int addMenuProvider =
                2131952476;


        public static final int addOnConfigurationChangedListener =
                2131951811;


        public static final int addOnContextAvailableListener =
                2131951806;


        public static final int addOnMultiWindowModeChangedListener =
                2131951944;


        public static final int addOnNewIntentListener =
                2131952483;


        public static final int addOnPictureInPictureModeChangedListener =
                2131952480;


        public static final int addOnTrimMemoryListener =
                2131952478;


        public static final int asBinder =
                2131951632;


        public static final int asInterface =
                2131951624;


        public static final int attachBaseContext =
                2131952771;


        public static final int res_7f130006 =
                2131951622;


        public static final int res_7f130013 =
                2131951635;


        public static final int res_7f13000c =
                2131951628;


        public static final int res_7f13001b =
                2131951643;


        public static final int res_7f130015 =
                2131951637;


        public static final int res_7f130017 =
                2131951639;


        public static final int res_7f130019 =
                2131951641;


        public static final int res_7f13000f =
                2131951631;


        public static final int res_7f130027 =
                2131951655;


        public static final int closeOptionsMenu =
                2131952769;


        public static final int createFromParcel =
                2131951654;


        public static final int createFullyDrawnExecutor =
                2131951797;


        public static final int describeContents =
                2131951648;


        public static final int dispatchKeyEvent =
                2131952778;


        public static final int ensureViewModelStore =
                2131952479;


        public static final int findViewById =
                2131952780;


        public static final int getActivityResultRegistry =
                2131952477;


        public static final int getDefaultViewModelCreationExtras =
                2131952486;


        public static final int getDefaultViewModelProviderFactory =
                2131952485;


        public static final int getDelegate =
                2131952783;


        public static final int getDrawerToggleDelegate =
                2131952781;


        public static final int getEnabledChangedCallback$activity_release =
                2131952708;


        public static final int getFullyDrawnReporter =
                2131952487;


        public static final int getLastCustomNonConfigurationInstance =
                2131952484;


        public static final int getLifecycle =
                2131952491;


        public static final int getMenuInflater =
                2131952779;


        public static final int getOnBackPressedDispatcher =
                2131952497;


        public static final int getResources =
                2131952790;


        public static final int getSavedStateRegistry =
                2131952494;


        public static final int getSupportActionBar =
                2131952789;


        public static final int getSupportParentActivityIntent =
                2131952784;


        public static final int getViewModelStore =
                2131952492;


        public static final int handleOnBackPressed =
                2131952707;


        public static final int initDelegate =
                2131952775;


        public static final int initViewTreeOwners =
                2131951798;


        public static final int invalidateMenu =
                2131952496;


        public static final int invalidateOptionsMenu =
                2131952788;


        public static final int isEnabled =
                2131952694;


        public static final int _lambda$new$0$androidx_activity_ComponentActivity =
                2131952495;


        public static final int _lambda$new$1$androidx_activity_ComponentActivity =
                2131952498;


        public static final int _lambda$new$2$androidx_activity_ComponentActivity =
                2131952503;


        public static final int newArray =
                2131951652;


        public static final int onActivityResult =
                2131952504;


        public static final int onBackPressed =
                2131952500;


        public static final int onConfigurationChanged =
                2131952499;


        public static final int onContentChanged =
                2131952791;


        public static final int onCreate =
                2131952560;


        public static final int onCreatePanelMenu =
                2131952505;


        public static final int onCreateSupportNavigateUpTaskStack =
                2131952795;


        public static final int onDestroy =
                2131952793;


        public static final int onGetStatsCompleted =
                2131951626;


        public static final int onKeyDown =
                2131952800;


        public static final int onLocalesChanged =
                2131952796;


        public static final int onMenuItemSelected =
                2131952561;


        public static final int onMenuOpened =
                2131952794;


        public static final int onMultiWindowModeChanged =
                2131952562;


        public static final int onNewIntent =
                2131952559;


        public static final int onNightModeChanged =
                2131952801;


        public static final int onPanelClosed =
                2131952575;


        public static final int onPictureInPictureModeChanged =
                2131952564;


        public static final int onPostCreate =
                2131952810;


        public static final int onPostResume =
                2131952807;


        public static final int onPreparePanel =
                2131952563;


        public static final int onPrepareSupportNavigateUpTaskStack =
                2131952808;


        public static final int onRequestPermissionsResult =
                2131952567;


        public static final int onRetainCustomNonConfigurationInstance =
                2131952565;


        public static final int onRetainNonConfigurationInstance =
                2131952590;


        public static final int onSaveInstanceState =
                2131952576;


        public static final int onStart =
                2131952809;


        public static final int onStop =
                2131952813;


        public static final int onSupportActionModeFinished =
                2131952816;


        public static final int onSupportActionModeStarted =
                2131952814;


        public static final int onSupportContentChanged =
                2131952811;


        public static final int onSupportNavigateUp =
                2131952812;


        public static final int onTitleChanged =
                2131952817;


        public static final int onTransact =
                2131951633;


        public static final int onTrimMemory =
                2131952577;


        public static final int onWindowStartingSupportActionMode =
                2131952818;


        public static final int openOptionsMenu =
                2131952821;


        public static final int peekAvailableContext =
                2131952582;


        public static final int performMenuItemShortcut =
                2131952767;


        public static final int read =
                2131951651;


        public static final int registerForActivityResult =
                2131952586;


        public static final int remove =
                2131952696;


        public static final int removeCancellable =
                2131952719;


        public static final int removeMenuProvider =
                2131952600;


        public static final int removeOnConfigurationChangedListener =
                2131952605;


        public static final int removeOnContextAvailableListener =
                2131952601;


        public static final int removeOnMultiWindowModeChangedListener =
                2131952591;


        public static final int removeOnNewIntentListener =
                2131952597;


        public static final int removeOnPictureInPictureModeChangedListener =
                2131952627;


        public static final int removeOnTrimMemoryListener =
                2131952633;


        public static final int reportFullyDrawn =
                2131952632;


        public static final int setActionBarHideOffset =
                2131953005;


        public static final int setActionBarVisibilityCallback =
                2131952980;


        public static final int setActivityChooserModel =
                2131953073;


        public static final int setAdapter =
                2131953178;


        public static final int setAllCaps =
                2131953139;


        public static final int setAllowCollapse =
                2131953376;


        public static final int setAllowStacking =
                2131953206;


        public static final int setAppSearchData =
                2131953394;


        public static final int setAttachListener =
                2131953203;


        public static final int setAutoSizeTextTypeUniformWithConfiguration =
                2131953156;


        public static final int setAutoSizeTextTypeUniformWithPresetSizes =
                2131953158;


        public static final int setAutoSizeTextTypeWithDefaults =
                2131953159;


        public static final int setBackgroundDrawable =
                2131953077;


        public static final int setBackgroundResource =
                2131952906;


        public static final int setBaselineAligned =
                2131953209;


        public static final int setBaselineAlignedChildIndex =
                2131953225;


        public static final int setButtonDrawable =
                2131953164;


        public static final int setCheckMarkDrawable =
                2131953161;


        public static final int setCheckable =
                2131952885;


        public static final int setChecked =
                2131952924;


        public static final int setCompoundDrawables =
                2131953081;


        public static final int setCompoundDrawablesRelative =
                2131953078;


        public static final int setCompoundDrawablesRelativeWithIntrinsicBounds =
                2131953192;


        public static final int setCompoundDrawablesWithIntrinsicBounds =
                2131953194;


        public static final int setContentHeight =
                2131952966;


        public static final int setContentView =
                2131952607;


        public static final int setCustomSelectionActionModeCallback =
                2131953085;


        public static final int setCustomView =
                2131952975;


        public static final int setDecorPadding =
                2131953208;


        public static final int setDefaultActionButtonContentDescription =
                2131953074;


        public static final int setDividerDrawable =
                2131953235;


        public static final int setDividerPadding =
                2131953234;


        public static final int setDropDownBackgroundResource =
                2131953082;


        public static final int setDropDownHorizontalOffset =
                2131953177;


        public static final int setDropDownVerticalOffset =
                2131953181;


        public static final int setDropDownWidth =
                2131953189;


        public static final int setEmojiCompatEnabled =
                2131953104;


        public static final int setEnabled =
                2131952711;


        public static final int setEnabledChangedCallback$activity_release =
                2131952709;


        public static final int setExpandActivityOverflowButtonContentDescription =
                2131953070;


        public static final int setExpandActivityOverflowButtonDrawable =
                2131953069;


        public static final int setExpandedActionViewsExclusive =
                2131953049;


        public static final int setExpandedFormat =
                2131952921;


        public static final int setFilters =
                2131953157;


        public static final int setFirstBaselineToTopHeight =
                2131953196;


        public static final int setForceShowIcon =
                2131952928;


        public static final int setGravity =
                2131953231;


        public static final int setGroupDividerEnabled =
                2131952929;


        public static final int setHasDecor =
                2131952763;


        public static final int setHasNonEmbeddedTabs =
                2131952998;


        public static final int setHideOnContentScrollEnabled =
                2131952979;


        public static final int setHorizontalGravity =
                2131953230;


        public static final int setHoverListener =
                2131953242;


        public static final int setIcon =
                2131952922;


        public static final int setIconified =
                2131953621;


        public static final int setIconifiedByDefault =
                2131953624;


        public static final int setImageBitmap =
                2131953168;


        public static final int setImageDrawable =
                2131953165;


        public static final int setImageLevel =
                2131953174;


        public static final int setImageResource =
                2131953175;


        public static final int setImageURI =
                2131953176;


        public static final int setImeOptions =
                2131953623;


        public static final int setInitialActivityCount =
                2131953068;


        public static final int setInputType =
                2131953440;


        public static final int setItemInvoker =
                2131952919;


        public static final int setKeyListener =
                2131953084;


        public static final int setLastBaselineToBottomHeight =
                2131953197;


        public static final int setLineHeight =
                2131953198;


        public static final int setLogo =
                2131953014;


        public static final int setMaxWidth =
                2131953622;


        public static final int setMeasureWithLargestChildEnabled =
                2131953233;


        public static final int setMenu =
                2131953019;


        public static final int setMenuCallbacks =
                2131953052;


        public static final int setMenuPrepared =
                2131953046;


        public static final int setOnCloseListener =
                2131953651;


        public static final int setOnDismissListener =
                2131953080;


        public static final int setOnFitSystemWindowsListener =
                2131953224;


        public static final int setOnMenuItemClickListener =
                2131953056;


        public static final int setOnQueryTextFocusChangeListener =
                2131953625;


        public static final int setOnQueryTextListener =
                2131953763;


        public static final int setOnSearchClickListener =
                2131953671;


        public static final int setOnSuggestionListener =
                2131953626;


        public static final int setOrientation =
                2131953238;


        public static final int setOverflowIcon =
                2131953065;


        public static final int setOverflowReserved =
                2131953059;


        public static final int setOverlayMode =
                2131953024;


        public static final int setPadding =
                2131952920;


        public static final int setPopupBackgroundDrawable =
                2131953180;


        public static final int setPopupBackgroundResource =
                2131953193;


        public static final int setPopupCallback =
                2131952925;


        public static final int setPopupTheme =
                2131953066;


        public static final int setPrecomputedText =
                2131953201;


        public static final int setPresenter =
                2131953055;


        public static final int setPrimaryBackground =
                2131952931;


        public static final int setPrompt =
                2131953190;


        public static final int setProvider =
                2131953079;


        public static final int setSelected =
                2131953385;


        public static final int setSelector =
                2131953228;


        public static final int setShortcut =
                2131952926;


        public static final int setShowDividers =
                2131953370;


        public static final int setShowingForActionMode =
                2131953021;


        public static final int setSplitBackground =
                2131952930;


        public static final int setStackedBackground =
                2131952968;


        public static final int setSubtitle =
                2131952976;


        public static final int setSupportActionBar =
                2131952820;


        public static final int setSupportAllCaps =
                2131953143;


        public static final int setSupportBackgroundTintList =
                2131953090;


        public static final int setSupportBackgroundTintMode =
                2131953115;


        public static final int setSupportButtonTintList =
                2131953160;


        public static final int setSupportButtonTintMode =
                2131953163;


        public static final int setSupportCheckMarkTintList =
                2131953169;


        public static final int setSupportCheckMarkTintMode =
                2131953167;


        public static final int setSupportCompoundDrawablesTintList =
                2131953105;


        public static final int setSupportCompoundDrawablesTintMode =
                2131953114;


        public static final int setSupportImageTintList =
                2131953172;


        public static final int setSupportImageTintMode =
                2131953173;


        public static final int setSupportProgress =
                2131952819;


        public static final int setSupportProgressBarIndeterminate =
                2131952840;


        public static final int setSupportProgressBarIndeterminateVisibility =
                2131952838;


        public static final int setSupportProgressBarVisibility =
                2131952827;


        public static final int setTabContainer =
                2131952977;


        public static final int setTabSelected =
                2131953374;


        public static final int setTextAppearance =
                2131953118;


        public static final int setTextClassifier =
                2131953166;


        public static final int setTextFuture =
                2131953202;


        public static final int setTextMetricsParamsCompat =
                2131953207;


        public static final int setTextSize =
                2131953162;


        public static final int setTheme =
                2131952841;


        public static final int setTitle =
                2131952927;


        public static final int setTitleOptional =
                2131952970;


        public static final int setTransitioning =
                2131952978;


        public static final int setTypeface =
                2131953205;


        public static final int setUiOptions =
                2131953047;


        public static final int setVerticalGravity =
                2131953237;


        public static final int setVisibility =
                2131952967;


        public static final int setWeightSum =
                2131953295;


        public static final int setWindowCallback =
                2131953054;


        public static final int setWindowTitle =
                2131953053;


        public static final int startActivityForResult =
                2131952606;


        public static final int startIntentSenderForResult =
                2131952666;


        public static final int startSupportActionMode =
                2131952839;


        public static final int supportInvalidateOptionsMenu =
                2131952847;


        public static final int supportNavigateUpTo =
                2131952848;


        public static final int supportRequestWindowFeature =
                2131952858;


        public static final int supportShouldUpRecreateTask =
                2131952843;


        public static final int toString =
                2131951644;


        public static final int write =
                2131951657;


        public static final int writeToParcel =
                2131951649;
    }

    public static final class Styleable {


        public static final int IPackageStatsObserver =
                2132017598;


        public static final int IPackageStatsObserver$Stub =
                2132017585;


        public static final int res_7f140304 =
                2132017924;


        public static final int PackageStats =
                2132018673;


        public static final int asBinder =
                2132017925;


        public static final int asInterface =
                2132017168;


        public static final int res_7f14026d =
                2132017773;


        public static final int res_7f140306 =
                2132017926;


        public static final int res_7f140302 =
                2132017922;


        public static final int res_7f140357 =
                2132018007;


        public static final int res_7f1405f4 =
                2132018676;


        public static final int res_7f140303 =
                2132017923;


        public static final int onGetStatsCompleted =
                2132017499;


        public static final int onTransact =
                2132017774;
    }

    public static final class AttrArrays {

        public static final int AppCompatDelegate =
                1;

        public static final int IntentSenderRequest$Companion$CREATOR$1 =
                1;

        public static final int NonNull =
                0;


        public static final int getResources =
                4;


        public static final int onCreateSupportNavigateUpTaskStack =
                0;


        public static final int onDestroy =
                7;


        public static final int onKeyDown =
                5;


        public static final int onMenuOpened =
                1;


        public static final int onPostCreate =
                2;


        public static final int onStart =
                0;


        private static int setTransitioning = 1;


        public static final int supportInvalidateOptionsMenu =
                2;


        public static final int supportRequestWindowFeature =
                0;


        public static final int[] IPackageStatsObserver$Stub = {
                2130968666, 2130968673, 2130968674, 2130968959, 2130968960,
                2130968961, 2130968962, 2130968963, 2130968964, 2130969003,
                2130969028, 2130969029, 2130969082, 2130969209, 2130969217,
                2130969223, 2130969224, 2130969228, 2130969249, 2130969272,
                2130969416, 2130969570, 2130969626, 2130969633, 2130969634,
                2130969760, 2130969764, 2130969901, 2130969916};


        public static final int[] IPackageStatsObserver = {16842931};


        public static final int[] attrs_0101013f = {16843071};


        public static final int[] onGetStatsCompleted = {};


        public static final int[] asInterface = {2130968666, 2130968673,
                2130968860, 2130969209, 2130969764, 2130969916};


        public static final int[] asBinder = {2130969112, 2130969255};


        public static final int[] attrs_7f0403a8 = {2130969512};


        public static final int[] attrs_010100f2 = {16842994, 2130968747,
                2130968750, 2130969404, 2130969405, 2130969565, 2130969703,
                2130969711};


        public static final int[] onTransact = {16843036, 16843156, 16843157,
                16843158, 16843532, 16843533};


        public static final int[] attrs_010100d0 =
                {16842960, 16843161};


        public static final int[] attrs_01010199 = {16843161, 16843849,
                16843850, 16843851};


        public static final int[] attrs_010100d4 = {16842964, 16843919, 16844096,
                2130969082, 2130969113, 2130969390, 2130969391, 2130969392,
                2130969750};


        public static final int[] PackageStats =
                {2130969741, 2130969742, 2130969746, 2130969747};


        public static final int[] attrs_7f040329 =
                {2130969385, 2130969386, 2130969387};


        public static final int[] emptyAttrs = {};


        public static final int[] describeContents =
                {16843033, 2130969729, 2130969898, 2130969899};


        public static final int[] PackageStats$1 =
                {16843074, 2130969892, 2130969893, 2130969894};


        public static final int[] attrs_01010034 = {16842804, 16843117,
                16843118, 16843119, 16843120, 16843666, 16843667};


        public static final int[] writeToParcel = {16842804, 2130968660,
                2130968661, 2130968662, 2130968663, 2130968664, 2130969063,
                2130969064, 2130969065, 2130969066, 2130969068, 2130969069,
                2130969070, 2130969071, 2130969086, 2130969146, 2130969184,
                2130969193, 2130969300, 2130969394, 2130969808, 2130969863};


        public static final int[] toString = {16842839, 16842926, 2130968579,
                2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
                2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
                2130968590, 2130968591, 2130968593, 2130968594, 2130968595,
                2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
                2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
                2130968611, 2130968615, 2130968618, 2130968619, 2130968620,
                2130968621, 2130968658, 2130968715, 2130968739, 2130968740,
                2130968741, 2130968742, 2130968743, 2130968752, 2130968753,
                2130968791, 2130968805, 2130968873, 2130968874, 2130968875,
                2130968877, 2130968878, 2130968879, 2130968880, 2130968905,
                2130968907, 2130968929, 2130968974, 2130969025, 2130969026,
                2130969027, 2130969034, 2130969039, 2130969075, 2130969076,
                2130969079, 2130969080, 2130969081, 2130969223, 2130969242,
                2130969400, 2130969401, 2130969402, 2130969403, 2130969406,
                2130969407, 2130969408, 2130969409, 2130969410, 2130969411,
                2130969412, 2130969413, 2130969414, 2130969598, 2130969599,
                2130969600, 2130969625, 2130969627, 2130969641, 2130969643,
                2130969644, 2130969645, 2130969670, 2130969671, 2130969672,
                2130969673, 2130969721, 2130969722, 2130969772, 2130969831,
                2130969833, 2130969834, 2130969835, 2130969837, 2130969838,
                2130969839, 2130969840, 2130969851, 2130969852, 2130969923,
                2130969924, 2130969927, 2130969928, 2130969985, 2130969999,
                2130970000, 2130970001, 2130970002, 2130970003, 2130970004,
                2130970005, 2130970006, 2130970007, 2130970008};


        public static final int[] createFromParcel = {2130968640, 2130968641,
                2130968642, 2130968643, 2130968644, 2130968645, 2130968646,
                2130968647, 2130968648, 2130968649, 2130968650, 2130968651,
                2130968652};


        public static final int[] attrs_7f04005b = {2130968667, 2130968677,
                2130968678, 2130968679, 2130968680, 2130968681, 2130968683,
                2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
                2130968689, 2130968690, 2130968691, 2130969225, 2130969226,
                2130969481, 2130969577, 2130969580, 2130969983, 2130969984};


        public static final int[] newArray = {16843065, 2130969214, 2130969250,
                2130969508, 2130969692, 2130969694, 2130969936, 2130969939,
                2130969944};


        public static final int[] RemoteActionCompatParcelizer =
                {16842766, 16842901, 16842930, 16842996, 16842997, 2130968710,
                        2130968714, 2130968792, 2130968793, 2130968804,
                        2130969082, 2130969676, 2130969677, 2130969869,
                        2130969870, 2130969871, 2130969919, 2130969920,
                        2130969921, 2130969966, 2130969967, 2130969968};


        public static final int[] read = {2130968617, 2130968675, 2130969082,
                2130969131, 2130969132, 2130969133, 2130969134, 2130969135,
                2130969136, 2130969137, 2130969218, 2130969492, 2130969569,
                2130969591, 2130969593, 2130969594, 2130969655};


        public static final int[] MediaBrowserCompat$ItemReceiver =
                {16843072, 2130968949, 2130969266};


        public static final int[] write = {16843039, 16843040, 16843840,
                2130968675, 2130968698, 2130968699, 2130968700, 2130968701,
                2130968702, 2130968704, 2130968705, 2130968706, 2130968707,
                2130969202, 2130969423, 2130969424, 2130969425, 2130969591,
                2130969593, 2130969594, 2130969597, 2130969679, 2130969687,
                2130969691};


        public static final int[] IconCompatParcelizer = {2130968624};


        public static final int[] MediaBrowserCompat$CustomActionResultReceiver =
                {2130969640, 2130969690};


        public static final int[] MediaBrowserCompat$MediaItem = {16843071,
                16843072, 2130968768, 2130968769, 2130968770, 2130968772,
                2130968773, 2130968774, 2130968965, 2130968966, 2130968968,
                2130968969, 2130968971};


        public static final int[] MediaMetadataCompat = {2130968776, 2130968777,
                2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
                2130968783, 2130968784, 2130968785};


        public static final int[] MediaDescriptionCompat$1 =
                {16843016, 2130968788, 2130968789, 2130968790};


        public static final int[] MediaBrowserCompat$SearchResultReceiver =
                {16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
                        16843237, 2130968796, 2130968797, 2130968801,
                        2130968802, 2130968806, 2130968807, 2130968808,
                        2130968810, 2130968811, 2130968812, 2130968813,
                        2130968814, 2130968815, 2130968816, 2130968821,
                        2130968822, 2130968823, 2130968825, 2130968853,
                        2130968854, 2130968855, 2130968856, 2130968857,
                        2130968858, 2130968859, 2130969098, 2130969215,
                        2130969229, 2130969233, 2130969657, 2130969679,
                        2130969687, 2130969700, 2130969853, 2130969868};


        public static final int[] MediaBrowserCompat$MediaItem$1 =
                {2130968795, 2130968817, 2130968818, 2130968819, 2130969674,
                        2130969712, 2130969713};


        public static final int[] MediaDescriptionCompat =
                {2130968843, 2130968844, 2130968845, 2130968846};


        public static final int[] MediaMetadataCompat$1 =
                {2130968829, 2130968830, 2130968831, 2130968832, 2130968833,
                        2130968834, 2130968835, 2130968836};


        public static final int[] MediaSessionCompat$QueueItem =
                {2130969251, 2130969253, 2130969254};


        public static final int[] RatingCompat = {2130968849, 2130968852};


        public static final int[] RatingCompat$1 =
                {2130968850, 2130969461, 2130969675};


        public static final int[] MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver =
                {2130968864, 2130968865, 2130968866,
                        2130968972, 2130969115, 2130969116, 2130969117,
                        2130969118, 2130969119, 2130969120, 2130969121,
                        2130969122, 2130969130, 2130969195, 2130969485,
                        2130969664, 2130969666, 2130969751, 2130969901,
                        2130969903, 2130969904, 2130969912, 2130969915,
                        2130969922};


        public static final int[] MediaSessionCompat$ResultReceiverWrapper$1 =
                {2130969315, 2130969316};


        public static final int[] MediaSessionCompat$Token$1 = {16843173,
                16843551, 16844359, 2130968625, 2130969296};


        public static final int[] MediaSessionCompat$Token = {16843015,
                2130968744, 2130968755, 2130968756};


        public static final int[] MediaSessionCompat$ResultReceiverWrapper =
                {16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                        16843000, 16843001, 16843002, 16843039, 16843040,
                        16843071, 16843072, 16843551, 16843552, 16843553,
                        16843554, 16843555, 16843556, 16843557, 16843558,
                        16843559, 16843560, 16843701, 16843702, 16843770,
                        16843840, 2130968630, 2130968633, 2130968693,
                        2130968694, 2130968695, 2130968787, 2130968954,
                        2130968955, 2130969062, 2130969164, 2130969165,
                        2130969166, 2130969167, 2130969168, 2130969169,
                        2130969170, 2130969171, 2130969172, 2130969173,
                        2130969174, 2130969175, 2130969176, 2130969178,
                        2130969179, 2130969180, 2130969181, 2130969182,
                        2130969205, 2130969317, 2130969318, 2130969319,
                        2130969320, 2130969321, 2130969322, 2130969323,
                        2130969324, 2130969325, 2130969326, 2130969327,
                        2130969328, 2130969329, 2130969330, 2130969331,
                        2130969332, 2130969333, 2130969334, 2130969335,
                        2130969336, 2130969337, 2130969338, 2130969339,
                        2130969340, 2130969341, 2130969342, 2130969343,
                        2130969344, 2130969345, 2130969346, 2130969347,
                        2130969348, 2130969349, 2130969350, 2130969351,
                        2130969352, 2130969353, 2130969354, 2130969355,
                        2130969356, 2130969357, 2130969358, 2130969359,
                        2130969360, 2130969361, 2130969362, 2130969364,
                        2130969365, 2130969369, 2130969370, 2130969371,
                        2130969372, 2130969373, 2130969374, 2130969375,
                        2130969378, 2130969389, 2130969559, 2130969560,
                        2130969606, 2130969613, 2130969618, 2130969635,
                        2130969636, 2130969637, 2130969947, 2130969949,
                        2130969951, 2130969990};


        public static final int[] MediaSessionCompat$QueueItem$1 =
                {16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
                        16842972, 16842996, 16842997, 16842998, 16842999,
                        16843000, 16843001, 16843002, 16843039, 16843040,
                        16843071, 16843072, 16843699, 16843700, 16843701,
                        16843702, 16843840, 16844091, 16844092, 2130968693,
                        2130968694, 2130968695, 2130968787, 2130968838,
                        2130968839, 2130968840, 2130968841, 2130968842,
                        2130968951, 2130968954, 2130968955, 2130969164,
                        2130969165, 2130969166, 2130969167, 2130969168,
                        2130969169, 2130969170, 2130969171, 2130969172,
                        2130969173, 2130969174, 2130969175, 2130969176,
                        2130969178, 2130969179, 2130969180, 2130969181,
                        2130969182, 2130969205, 2130969308, 2130969317,
                        2130969318, 2130969319, 2130969320, 2130969321,
                        2130969322, 2130969323, 2130969324, 2130969325,
                        2130969326, 2130969327, 2130969328, 2130969329,
                        2130969330, 2130969331, 2130969332, 2130969333,
                        2130969334, 2130969335, 2130969336, 2130969337,
                        2130969338, 2130969339, 2130969340, 2130969341,
                        2130969342, 2130969343, 2130969344, 2130969345,
                        2130969346, 2130969347, 2130969348, 2130969349,
                        2130969350, 2130969351, 2130969352, 2130969353,
                        2130969354, 2130969355, 2130969356, 2130969357,
                        2130969358, 2130969359, 2130969360, 2130969361,
                        2130969362, 2130969364, 2130969365, 2130969369,
                        2130969370, 2130969371, 2130969372, 2130969373,
                        2130969374, 2130969375, 2130969378, 2130969383,
                        2130969389};


        public static final int[] PlaybackStateCompat$CustomAction =
                {2130969646, 2130969647, 2130969648, 2130969649};


        public static final int[] PlaybackStateCompat = {2130968957, 2130969617};


        public static final int[] PlaybackStateCompat$1 = {16842948, 16842960,
                16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843551,
                16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
                16843840, 2130968630, 2130968633, 2130968693, 2130968694,
                2130968695, 2130968787, 2130968954, 2130969062, 2130969164,
                2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
                2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
                2130969175, 2130969176, 2130969178, 2130969179, 2130969180,
                2130969181, 2130969182, 2130969205, 2130969317, 2130969318,
                2130969319, 2130969323, 2130969327, 2130969328, 2130969329,
                2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
                2130969337, 2130969338, 2130969339, 2130969340, 2130969341,
                2130969342, 2130969343, 2130969346, 2130969351, 2130969352,
                2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                2130969360, 2130969361, 2130969362, 2130969364, 2130969365,
                2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
                2130969374, 2130969375, 2130969378, 2130969389, 2130969559,
                2130969560, 2130969561, 2130969606, 2130969613, 2130969618,
                2130969635, 2130969636, 2130969637, 2130969947, 2130969949,
                2130969951, 2130969990};


        public static final int[] ParcelableVolumeInfo = {16842948, 16842960,
                16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                16843002, 16843039, 16843040, 16843071, 16843072, 16843189,
                16843190, 16843551, 16843552, 16843553, 16843554, 16843555,
                16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                16843702, 16843770, 16843840, 2130968630, 2130968633,
                2130968693, 2130968694, 2130968695, 2130968787, 2130968950,
                2130968954, 2130968955, 2130969022, 2130969062, 2130969164,
                2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
                2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
                2130969175, 2130969176, 2130969178, 2130969179, 2130969180,
                2130969181, 2130969182, 2130969205, 2130969317, 2130969318,
                2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
                2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
                2130969329, 2130969330, 2130969331, 2130969332, 2130969333,
                2130969334, 2130969336, 2130969337, 2130969338, 2130969339,
                2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
                2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
                2130969350, 2130969351, 2130969352, 2130969353, 2130969354,
                2130969355, 2130969356, 2130969357, 2130969359, 2130969360,
                2130969361, 2130969362, 2130969364, 2130969365, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
                2130969375, 2130969378, 2130969389, 2130969559, 2130969560,
                2130969606, 2130969613, 2130969618, 2130969637, 2130969949,
                2130969951};


        public static final int[] ParcelableVolumeInfo$1 =
                {2130969295, 2130969749};


        public static final int[] initViewTreeOwners = {16842931, 2130969312,
                2130969313, 2130969314, 2130969363, 2130969376, 2130969377};


        public static final int[] access$001 = {2130968656, 2130968997,
                2130968998, 2130968999, 2130969000, 2130969001, 2130969002,
                2130969004, 2130969005, 2130969006, 2130969505};


        public static final int[] ResultReceiver$1 = {2130968629};


        public static final int[] PlaybackStateCompat$CustomAction$1 =
                {2130969007, 2130969926, 2130970009};


        public static final int[] createFullyDrawnExecutor = {2130969623};


        public static final int[] addOnConfigurationChangedListener =
                {2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
                        2130969046, 2130969047, 2130969048, 2130969049,
                        2130969050, 2130969051, 2130969052, 2130969053,
                        2130969054, 2130969055, 2130969056, 2130969057,
                        2130969058};


        public static final int[] addMenuProvider = {2130968654, 2130968655,
                2130968692, 2130968872, 2130969067, 2130969201, 2130969720,
                2130969877};


        public static final int[] addOnContextAvailableListener = {2130969082};


        public static final int[] addContentView = {2130968863, 2130969082,
                2130969123, 2130969124, 2130969215, 2130969700, 2130969704};


        public static final int[] addOnMultiWindowModeChangedListener =
                {2130968696, 2130968697};


        public static final int[] ensureViewModelStore = {2130968622,
                2130968623, 2130969031, 2130969032, 2130969033, 2130969147,
                2130969148, 2130969292, 2130969484, 2130969695, 2130969696,
                2130969697};


        public static final int[] addOnTrimMemoryListener = {2130969311,
                2130969366, 2130969367, 2130969368, 2130969379, 2130969380,
                2130969381, 2130969382, 2130969384, 2130969388};


        public static final int[] addOnPictureInPictureModeChangedListener =
                {16842766, 2130968675, 2130968676,
                        2130968714, 2130969082, 2130969098, 2130969138,
                        2130969139, 2130969215, 2130969227, 2130969483,
                        2130969632, 2130969657, 2130969679, 2130969687,
                        2130969700, 2130969976};


        public static final int[] getActivityResultRegistry = {2130968696};


        public static final int[] addOnNewIntentListener = {2130969283,
                2130969396};


        public static final int[] getLifecycle = {2130969185, 2130969186,
                2130969187, 2130969188, 2130969189, 2130969190, 2130969191};


        public static final int[] getDefaultViewModelCreationExtras =
                {16844082, 16844083, 16844095, 16844143, 16844144, 2130969183,
                        2130969192, 2130969193, 2130969194, 2130969956};


        public static final int[] getDefaultViewModelProviderFactory =
                {16843017, 16843264, 2130969197};


        public static final int[] getLastCustomNonConfigurationInstance =
                {16842755, 16842960, 16842961};


        public static final int[] getFullyDrawnReporter = {16842755, 16842961};


        public static final int[] getViewModelStore = {16843165, 16843166,
                16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};


        public static final int[] getSavedStateRegistry = {16843173, 16844052};


        public static final int[] getOnBackPressedDispatcher = {2130968627,
                2130968708, 2130968733, 2130968973, 2130968994, 2130969243,
                2130969244, 2130969245, 2130969246, 2130969589, 2130969659,
                2130969660, 2130969661, 2130969992};


        public static final int[] invalidateMenu = {2130969423, 2130969424,
                2130969425, 2130969591, 2130969593, 2130969594, 2130969597};


        public static final int[] _lambda$new$0$androidx_activity_ComponentActivity =
                {16843551, 16843552, 16843553, 16843554,
                        16843555, 16843556, 16843557, 16843558, 16843559,
                        16843560, 16843770, 16843840, 2130968996,
                        2130969200, 2130969559, 2130969561,
                        2130969947, 2130969949, 2130969951};


        public static final int[] onConfigurationChanged = {16843551,
                16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968996, 2130969200,
                2130969559, 2130969561, 2130969949, 2130969951, 2130969994,
                2130969995, 2130969996, 2130969997, 2130969998};


        public static final int[] onBackPressed = {};


        public static final int[] _lambda$new$2$androidx_activity_ComponentActivity =
                {};


        public static final int[] _lambda$new$1$androidx_activity_ComponentActivity =
                {};


        public static final int[] onActivityResult = {2130968996, 2130969062,
                2130969200, 2130969293, 2130969561, 2130969606, 2130969608,
                2130969609, 2130969610, 2130969611, 2130969714, 2130969949};


        public static final int[] onCreatePanelMenu = {16843551, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130968996, 2130969200, 2130969559,
                2130969561, 2130969949, 2130969951, 2130969993, 2130969994,
                2130969995, 2130969996, 2130969997};


        public static final int[] onNewIntent = {2130969200, 2130969561,
                2130969562, 2130969563, 2130969581, 2130969583, 2130969584,
                2130969953, 2130969954, 2130969955, 2130969987, 2130969988,
                2130969989};


        public static final int[] onCreate = {16842948, 16842996, 16842997,
                16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968693, 2130968694, 2130968695, 2130968787, 2130968954,
                2130968955, 2130969205, 2130969317, 2130969318, 2130969319,
                2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
                2130969330, 2130969331, 2130969332, 2130969333, 2130969334,
                2130969335, 2130969336, 2130969337, 2130969338, 2130969339,
                2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
                2130969345, 2130969346, 2130969347, 2130969348, 2130969349,
                2130969350, 2130969352, 2130969353, 2130969354, 2130969355,
                2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                2130969361, 2130969362, 2130969364, 2130969365, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
                2130969375, 2130969378, 2130969389, 2130969482, 2130969489,
                2130969507, 2130969511};


        public static final int[] onMultiWindowModeChanged = {16842927,
                16842948, 16843046, 16843047, 16843048, 2130969029,
                2130969037, 2130969490, 2130969698};


        public static final int[] onMenuItemSelected = {16842931, 16842996,
                16842997, 16843137};


        public static final int[] onRequestPermissionsResult =
                {2130969248, 2130969252};


        public static final int[] onRetainCustomNonConfigurationInstance =
                {16843436, 16843437};


        public static final int[] onPictureInPictureModeChanged =
                {2130968826, 2130969240, 2130969241};


        public static final int[] onPanelClosed =
                {2130968628, 2130968667, 2130968761, 2130968762, 2130968763,
                        2130968764, 2130968765, 2130968766, 2130968767,
                        2130969302, 2130969303, 2130969304, 2130969305,
                        2130969415, 2130969420, 2130969421, 2130969958,
                        2130969959, 2130969960, 2130969961, 2130969962,
                        2130969963, 2130969964, 2130969965, 2130969979,
                        2130970013};


        public static final int[] onPreparePanel = {2130968668, 2130968669,
                2130968670, 2130968671};


        public static final int[] onSaveInstanceState = {2130969433, 2130969434,
                2130969435, 2130969436, 2130969437, 2130969438};


        public static final int[] onRetainNonConfigurationInstance =
                {16843296, 16843916, 2130969707, 2130969708, 2130969709,
                        2130969710};


        public static final int[] peekAvailableContext = {16842964, 16843191,
                16843192, 16843193, 16843194, 16843237, 2130968675,
                2130968676, 2130968982, 2130969082, 2130969228, 2130969230,
                2130969231, 2130969232, 2130969234, 2130969235, 2130969657,
                2130969679, 2130969687, 2130969752, 2130969753, 2130969917};


        public static final int[] registerForActivityResult = {16842766,
                2130968794, 2130969674, 2130969713};


        public static final int[] onTrimMemory = {16843277, 2130969010,
                2130969011, 2130969012, 2130969013, 2130969575, 2130969642,
                2130970010, 2130970011, 2130970012};


        public static final int[] removeMenuProvider = {16843191, 16843192,
                16843193, 16843194, 2130969264, 2130969276, 2130969277,
                2130969284, 2130969285, 2130969289};


        public static final int[] removeOnContextAvailableListener = {16843237,
                2130968771, 2130968796, 2130968798, 2130968799, 2130968800,
                2130968801, 2130969657, 2130969679, 2130969687, 2130969743,
                2130969752, 2130969753};


        public static final int[] removeOnNewIntentListener = {16843015,
                2130968744, 2130968746, 2130968748, 2130968749, 2130968755,
                2130968786, 2130968803, 2130969101, 2130969108, 2130969978};


        public static final int[] removeOnConfigurationChangedListener =
                {2130969744, 2130969745};


        public static final int[] removeOnMultiWindowModeChangedListener =
                {2130969030, 2130969035, 2130969036, 2130969038, 2130969301};


        public static final int[] removeOnPictureInPictureModeChangedListener =
                {2130968755, 2130969978};


        public static final int[] setContentView = {2130969679, 2130969687};


        public static final int[] reportFullyDrawn = {2130969880, 2130969881,
                2130969882, 2130969940, 2130969941, 2130969942};


        public static final int[] removeOnTrimMemoryListener = {16843958,
                16844159, 2130969394};


        public static final int[] startActivityForResult = {16842804, 16844159,
                2130969394};


        public static final int[] ComponentActivity$3 = {2130968851, 2130969294};


        public static final int[] ComponentActivity$5 = {2130969417, 2130969419,
                2130969569, 2130969761, 2130969902};


        public static final int[] ComponentActivity$4 = {16842766, 16842960,
                16843156, 16843230, 16843231, 16843232};


        public static final int[] startIntentSenderForResult = {16842754,
                16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
                16843233, 16843234, 16843235, 16843236, 16843237, 16843375,
                2130968592, 2130968612, 2130968614, 2130968626, 2130968958,
                2130969234, 2130969235, 2130969578, 2130969693, 2130969930};


        public static final int[] ImmLeaksCleaner = {16842926, 16843052,
                16843053, 16843054, 16843055, 16843056, 16843057, 2130969631,
                2130969754};


        public static final int[] isEnabled = {2130969494, 2130969495,
                2130969496, 2130969497, 2130969498, 2130969499, 2130969500,
                2130969501, 2130969503, 2130969504};


        public static final int[] remove = {2130969513, 2130969514, 2130969515,
                2130969516, 2130969517, 2130969518};


        public static final int[] handleOnBackPressed = {2130968630, 2130968633,
                2130969062, 2130969558, 2130969560, 2130969606, 2130969635,
                2130969636, 2130969637, 2130969949};


        public static final int[] addCancellable = {2130969548, 2130969549,
                2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
                2130969555};


        public static final int[] getEnabledChangedCallback$activity_release =
                {2130969582, 2130969585};


        public static final int[] OnBackPressedDispatcher$LifecycleOnBackPressedCancellable =
                {16842901, 16842902, 16842903,
                        16842904, 16842927, 16843087, 16843108, 16843692,
                        16844085, 2130968711, 2130968712, 2130969662,
                        2130969846, 2130969847, 2130969848, 2130969849,
                        2130969850, 2130969864, 2130969865, 2130969866,
                        2130969867, 2130969872, 2130969873, 2130969874,
                        2130969875};


        public static final int[] removeCancellable = {2130968637, 2130968995,
                2130969308, 2130969519, 2130969559, 2130969701};


        public static final int[] OnBackPressedDispatcher =
                {2130969014, 2130969309};


        public static final int[] setEnabled = {2130969805, 2130969806,
                2130969807};


        public static final int[] setEnabledChangedCallback$activity_release =
                {16843093, 16843097, 16843173,
                        2130969422, 2130969679};


        public static final int[] ActivityResultCallback = {2130968675,
                2130969082, 2130969262, 2130969263, 2130969268, 2130969269,
                2130969273, 2130969274, 2130969275, 2130969287, 2130969288,
                2130969289, 2130969299, 2130969491};


        public static final int[] ActivityResultLauncher = {2130969208,
                2130969271, 2130969493, 2130969591, 2130969597};


        public static final int[] OnContextAvailableListener = {16842931,
                16842964, 16842973, 16843039, 2130968717, 2130969035,
                2130969036, 2130969073, 2130969082, 2130969208, 2130969263,
                2130969265, 2130969267, 2130969268, 2130969269, 2130969270,
                2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
                2130969280, 2130969281, 2130969282, 2130969286, 2130969289,
                2130969291, 2130969491, 2130969679, 2130969687, 2130969755,
                2130969756, 2130969757, 2130969758, 2130969931};


        public static final int[] ActivityResultRegistry =
                {2130968616, 2130968709, 2130969247, 2130969901, 2130969905,
                        2130969980, 2130969981};


        public static final int[] ActivityResult$1 = {2130968848, 2130969803};


        public static final int[] ActivityResultContract = {2130968657,
                2130969059, 2130969060, 2130969061, 2130969393, 2130969478,
                2130969488, 2130969564, 2130969573, 2130969587, 2130969658,
                2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
                2130969932, 2130969933, 2130969934};


        public static final int[] Keep = {2130969579, 2130969918};


        public static final int[] ActivityResultRegistry$1 = {2130968754,
                2130968982};


        public static final int[] RequiresApi = {16843126, 16843465,
                2130969588};


        public static final int[] setHasDecor = {2130969740};


        public static final int[] VisibleForTesting = {16842972, 16843551,
                2130969351, 2130969559, 2130969990};


        public static final int[] Nullable = {2130969461};


        public static final int[] ActionBar = {2130969509, 2130969982};


        public static final int[] closeOptionsMenu = {2130969590, 2130969596};


        public static final int[] performMenuItemShortcut = {16842948, 16842987,
                16842993, 2130969140, 2130969141, 2130969142, 2130969143,
                2130969144, 2130969310, 2130969656, 2130969719, 2130969730};


        public static final int[] attachBaseContext = {2130969256};


        public static final int[] initDelegate = {2130968703};


        public static final int[] AppCompatActivity = {16842804, 16843087,
                16843088, 2130969015, 2130969018, 2130969082, 2130969196,
                2130969216, 2130969569, 2130969752, 2130969753, 2130969900};


        public static final int[] findViewById = {16842804, 16842970, 16843039,
                16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632,
                2130968659, 2130968853, 2130968948, 2130969017, 2130969203,
                2130969208, 2130969216, 2130969236, 2130969307, 2130969638,
                2130969639, 2130969667, 2130969668, 2130969669, 2130969759,
                2130969768, 2130969977, 2130969991};


        public static final int[] getDrawerToggleDelegate = {2130968977,
                2130968978, 2130968979, 2130968980, 2130968981, 2130968983,
                2130968984, 2130968985, 2130968986, 2130968987};


        public static final int[] dispatchKeyEvent = {2130968965, 2130968966,
                2130968967, 2130968968, 2130968969, 2130968970, 2130968971,
                2130969679, 2130969687, 2130969752, 2130969753};


        public static final int[] getDelegate = {16843039, 16843040, 16843840,
                2130968675, 2130968698, 2130968976, 2130969679, 2130969687};


        public static final int[] getMenuInflater = {2130968751, 2130968913,
                2130969663};


        public static final int[] getSupportActionBar = {16842766, 16842788,
                16843078, 16843486, 16843487, 2130969206, 2130969207,
                2130969297, 2130969298, 2130969510, 2130969878, 2130969879,
                2130969883, 2130969884, 2130969885, 2130969889, 2130969890,
                2130969891, 2130969895, 2130969896, 2130969897, 2130969936,
                2130969937, 2130969938, 2130969943};


        public static final int[] invalidateOptionsMenu = {2130969716,
                2130969717, 2130969718};


        public static final int[] onContentChanged = {16843039, 2130968613,
                2130968634, 2130968672, 2130968675, 2130968676, 2130969082,
                2130969479, 2130969679, 2130969687};


        public static final int[] getSupportParentActivityIntent = {16842930,
                16843126, 16843131, 16843362, 2130969145, 2130969258,
                2130969626, 2130969699};


        public static final int[] onLocalesChanged = {2130969395, 2130969397,
                2130969398};


        public static final int[] onPrepareSupportNavigateUpTaskStack =
                {2130968713};


        public static final int[] onNightModeChanged = {16842960, 2130968956};


        public static final int[] onPostResume = {16843036, 16843156, 16843157,
                16843158, 16843532, 16843533};


        public static final int[] onSupportContentChanged = {16843161};


        public static final int[] onSupportActionModeStarted = {2130969019};


        public static final int[] onStop = {2130969957};


        public static final int[] onSupportNavigateUp = {2130969769};


        public static final int[] onSupportActionModeFinished = {16843044,
                16843045, 16843074, 2130969702, 2130969723, 2130969770,
                2130969771, 2130969773, 2130969886, 2130969887, 2130969888,
                2130969935, 2130969945, 2130969946};


        public static final int[] setSupportActionBar = {2130969978};


        public static final int[] openOptionsMenu = {16842754, 16842994,
                16843087};


        public static final int[] setSupportProgress = {2130969774, 2130969775,
                2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
                2130969781, 2130969782, 2130969783, 2130969784, 2130969785,
                2130969786, 2130969787, 2130969788, 2130969789, 2130969790,
                2130969791, 2130969792, 2130969793, 2130969794, 2130969795,
                2130969797, 2130969798, 2130969800, 2130969801, 2130969802};


        public static final int[] onTitleChanged = {16842901, 16842902,
                16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                16843107, 16843108, 16843692, 16844165, 2130969184,
                2130969193, 2130969808, 2130969863};


        public static final int[] onWindowStartingSupportActionMode = {16842901,
                16842902, 16842903, 16843087, 16843105, 16843106, 16843107,
                16843108, 16843692, 2130968711, 2130968712, 2130969854,
                2130969864, 2130969865};


        public static final int[] startSupportActionMode = {2130969858};


        public static final int[] setSupportProgressBarVisibility = {16842766,
                16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
                2130968722, 2130968723, 2130968724, 2130968725, 2130968726,
                2130968727, 2130968728, 2130968729, 2130968730, 2130968731,
                2130968732, 2130968988, 2130968989, 2130968990, 2130968991,
                2130968992, 2130968993, 2130969088, 2130969089, 2130969090,
                2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                2130969102, 2130969103, 2130969104, 2130969105, 2130969106,
                2130969107, 2130969109, 2130969110, 2130969114, 2130969210,
                2130969211, 2130969212, 2130969213, 2130969219, 2130969220,
                2130969221, 2130969222, 2130969601, 2130969602, 2130969603,
                2130969604, 2130969605, 2130969614, 2130969615, 2130969616,
                2130969628, 2130969629, 2130969630, 2130969679, 2130969687,
                2130969733, 2130969734, 2130969735, 2130969736, 2130969737,
                2130969738, 2130969739, 2130969765, 2130969766, 2130969767};


        public static final int[] setTheme = {2130969502};


        public static final int[] setSupportProgressBarIndeterminate =
                {16842804, 2130969096, 2130969097};


        public static final int[] setSupportProgressBarIndeterminateVisibility =
                {2130968639, 2130968827, 2130969040};


        public static final int[] supportNavigateUpTo = {2130969023, 2130969239,
                2130969290};


        public static final int[] supportShouldUpRecreateTask = {16842927,
                16843072, 2130968745, 2130968861, 2130968862, 2130968959,
                2130968960, 2130968961, 2130968962, 2130968963, 2130968964,
                2130969416, 2130969418, 2130969480, 2130969491, 2130969567,
                2130969568, 2130969626, 2130969760, 2130969762, 2130969763,
                2130969901, 2130969906, 2130969907, 2130969908, 2130969909,
                2130969910, 2130969911, 2130969913, 2130969914};


        public static final int[] setBackgroundResource = {16842804, 16842904,
                16842965, 16842998, 16843071, 16843072, 16843087,
                2130968675};


        public static final int[] ActionMode = {16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840, 2130969947};


        public static final int[] ActionMode$Callback = {16842960, 2130968665,
                2130968952, 2130968953, 2130969077, 2130969309, 2130969556,
                2130969606, 2130969731, 2130969948, 2130969950};


        public static final int[] AppCompatDialogFragment = {16842753,
                16842754};


        public static final int[] setCheckable = {2130969970, 2130969973,
                2130969974};


        public static final int[] setExpandedFormat = {2130969971, 2130969972};


        public static final int[] setPadding = {2130968956, 2130969651,
                2130969652, 2130969653, 2130969654};


        public static final int[] setChecked = {16842752, 16842970, 2130969592,
                2130969595, 2130969876};


        public static final int[] setIcon = {16842964, 2130968675, 2130968676};


        public static final int[] setItemInvoker = {16842948};


        public static final int[] setShortcut = {16842960, 16842994, 16842995};


        public static final int[] setForceShowIcon = {16842960, 2130968576,
                2130968577, 2130968847, 2130969077, 2130969237, 2130969238,
                2130969556, 2130969561, 2130969586, 2130969606, 2130969678,
                2130969948, 2130969969, 2130969986};


        public static final int[] setGroupDividerEnabled = {2130968636,
                2130969100, 2130969198, 2130969199};


        public static final int[] setTitle = {2130968757, 2130968758, 2130968759,
                2130968760, 2130969426, 2130969427, 2130969428, 2130969429,
                2130969430, 2130969431, 2130969432};


        public static final int[] setPopupCallback = {16842927, 16842948};


        public static final int[] setStackedBackground = {16842931, 16842996,
                16842997, 2130969486, 2130969487};


        public static final int[] setSplitBackground = {2130968934, 2130968936,
                2130968937, 2130968943, 2130968944, 2130968946};


        public static final int[] setPrimaryBackground = {2130968935, 2130968939,
                2130968940, 2130968941, 2130968942, 2130968947};


        public static final int[] setContentHeight = {2130968938, 2130968945};


        public static final int[] setVisibility = {2130968951};


        public static final int[] setTabContainer = {2130970014, 2130970015,
                2130970017, 2130970020};


        public static final int[] setCustomView = {2130970016, 2130970018,
                2130970021, 2130970022, 2130970023};


        public static final int[] setTitleOptional = {2130970019};


        private static int setSubtitle;

        static {
            // Counter arithmetic whose results nothing in this class reads.
            int i = 1 + 27;
            setSubtitle = i % 128;
            int parity = i % 2;
        }
    }
}
