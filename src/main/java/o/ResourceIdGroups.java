/*
 * Holds int constants in eight nested holder classes. Every constant is static final with a
 * constant initializer, so javac copies the values into the classes that read them. A changed
 * value reaches callers only after they are recompiled.
 */
package o;

/** Resource identifiers grouped by resource type. */
public final class ResourceIdGroups {

    /**
     * Declaration order is not numeric order. For example, colorText (2131952534) is smaller than
     * colorAccent (2131952547), so no code may rely on position or on a range check.
     */
    public static final class ColorIds {
        public static final int colorAccent = 2131952547;
        public static final int colorAccessor = 2131952967;
        public static final int colorAction = 2131952609;
        public static final int colorBackground = 2131952616;
        public static final int colorBorder = 2131952640;
        public static final int colorCallback = 2131952558;
        public static final int colorHint = 2131952540;
        public static final int colorIcon = 2131952626;
        public static final int colorLink = 2131952638;
        public static final int colorMuted = 2131952656;
        public static final int colorOutline = 2131952585;
        public static final int colorPrimary = 2131952545;
        public static final int colorRipple = 2131952618;
        public static final int colorShadow = 2131952612;
        public static final int colorSurface = 2131952617;
        public static final int colorText = 2131952534;
        public static final int colorTint = 2131952650;
        /**
         * From here on the names carry a hex suffix instead of a word. Readers refer to them only
         * by these exact names, so renaming one means updating every reader.
         */
        public static final int color7f130417 = 2131952663;
        public static final int color7f130408 = 2131952648;
        /**
         * At 2131953440 this value lies far above the rest of ColorIds, so no single contiguous
         * range covers the group.
         */
        public static final int color7f130720 = 2131953440;
        public static final int color7f130413 = 2131952659;
        public static final int color7f13040f = 2131952655;
        public static final int color7f13040e = 2131952654;
        public static final int color7f13041d = 2131952669;
        public static final int color7f130409 = 2131952649;
        public static final int color7f13041e = 2131952670;
        public static final int color7f130419 = 2131952665;
        public static final int color7f13041c = 2131952668;
        public static final int color7f130418 = 2131952664;
        public static final int color7f130420 = 2131952672;
        public static final int color7f130421 = 2131952673;
        public static final int color7f13044c = 2131952716;
        public static final int color7f130425 = 2131952677;
        public static final int color7f13043a = 2131952698;
        public static final int color7f13042c = 2131952684;
        public static final int color7f13043c = 2131952700;
        public static final int color7f130459 = 2131952729;
        public static final int color7f13046b = 2131952747;
        public static final int color7f130468 = 2131952744;
        public static final int color7f13046a = 2131952746;
        public static final int color7f130466 = 2131952742;
        public static final int color7f130469 = 2131952745;
        public static final int color7f130403 = 2131952643;
        public static final int color7f130407 = 2131952647;
        public static final int color7f1304f6 = 2131952886;
        public static final int color7f130509 = 2131952905;
        public static final int color7f13046d = 2131952749;
        public static final int color7f13046c = 2131952748;
        public static final int color7f1304f5 = 2131952885;
        public static final int color7f130465 = 2131952741;
        public static final int color7f130458 = 2131952728;
        public static final int color7f130416 = 2131952662;
    }

    /**
     * The values are not contiguous. iconAdd (2131165449) and iconClose (2131165414) lie well
     * below iconBack, iconDelete and iconEdit, which are all near 2131166410.
     */
    public static final class DrawableIds {
        public static final int iconAdd = 2131165449;
        public static final int iconBack = 2131166414;
        public static final int iconClose = 2131165414;
        public static final int iconDelete = 2131166408;
        public static final int iconEdit = 2131166418;
    }

    /**
     * Values span 2131230962 (imageBanner) to 2131231024 (imageLogo), and imagePhoto is exactly
     * one below imageLogo.
     */
    public static final class ImageIds {
        public static final int imageAvatar = 2131230988;
        public static final int imageBanner = 2131230962;
        public static final int imageIcon = 2131231012;
        public static final int imageLogo = 2131231024;
        public static final int imagePhoto = 2131231023;
    }

    /**
     * layout7f0d00e9 through layout7f0d00ed hold the consecutive values 2131558633 to 2131558637
     * but are declared out of order. layout7f0d0197 and layout7f0d0198 are likewise adjacent
     * (2131558807 and 2131558808).
     */
    public static final class LayoutIds {
        public static final int layout7f0d00ea = 2131558634;
        public static final int layoutAction = 2131558626;
        public static final int layoutCard = 2131558604;
        public static final int layoutDetail = 2131558607;
        public static final int layoutDialog = 2131558744;
        public static final int layoutEmpty = 2131558625;
        public static final int layoutFooter = 2131558630;
        public static final int layoutHeader = 2131558602;
        public static final int layoutHost = 2131558605;
        public static final int layoutItem = 2131558631;
        public static final int layoutList = 2131558452;
        public static final int layoutMain = 2131558564;
        public static final int layoutPanel = 2131558628;
        public static final int layoutRow = 2131558608;
        public static final int layoutSheet = 2131558632;
        public static final int layoutSlot = 2131558627;
        public static final int layout7f0d0198 = 2131558808;
        public static final int layout7f0d00ed = 2131558637;
        public static final int layout7f0d00eb = 2131558635;
        public static final int layout7f0d00e9 = 2131558633;
        public static final int layout7f0d00ec = 2131558636;
        public static final int layout7f0d0197 = 2131558807;
    }

    /**
     * The group has a single constant.
     */
    public static final class PluralIds {
        public static final int pluralOne = 2131689478;
    }

    /**
     * stringA and stringB differ by exactly one (2132017909 and 2132017910).
     */
    public static final class StringIds {
        public static final int stringA = 2132017909;
        public static final int stringB = 2132017910;
    }

    /**
     * The values fall into two bands. textNotes through textHint lie between 2131099693 and
     * 2131099869, while textHelp, textFooter, textSummary and textHeader lie between 2131100891
     * and 2131100988.
     */
    public static final class TextIds {
        public static final int textCaption = 2131099859;
        /**
         * textError, textLabel, textInput and textDetail hold the consecutive values 2131099788 to
         * 2131099791, declared in a different order.
         */
        public static final int textDetail = 2131099791;
        public static final int textError = 2131099788;
        public static final int textFooter = 2131100892;
        public static final int textHeader = 2131100988;
        public static final int textHelp = 2131100891;
        public static final int textHint = 2131099869;
        public static final int textInput = 2131099790;
        public static final int textLabel = 2131099789;
        public static final int textNotes = 2131099693;
        public static final int textSummary = 2131100977;
        public static final int textTitle = 2131099868;
    }

    /**
     * This is the largest group. Word-named, hex-suffixed and lambdaHandler constants are all
     * plain ints of the same kind and are told apart only by name.
     */
    public static final class ViewIds {
        public static final int viewAction = 2131362004;
        public static final int viewBadge = 2131361986;
        public static final int viewContainer = 2131362035;
        public static final int viewDivider = 2131361976;
        public static final int viewFrame = 2131362014;
        public static final int viewGroup = 2131362310;
        public static final int viewHolder = 2131362625;
        public static final int viewIndicator = 2131362321;
        public static final int viewLabel = 2131362208;
        public static final int viewOverlay = 2131362163;
        public static final int viewPanel = 2131361911;
        public static final int viewSpacer = 2131362742;
        public static final int viewSubtitle = 2131361975;
        public static final int viewTitle = 2131361913;
        public static final int viewToolbar = 2131361924;
        /**
         * view7f0a04e7 to view7f0a04ef cover 2131363047 through 2131363055 and are declared out of
         * order, so source position says nothing about value.
         */
        public static final int view7f0a04eb = 2131363051;
        public static final int view7f0a04e8 = 2131363048;
        public static final int view7f0a04ea = 2131363050;
        public static final int view7f0a04e9 = 2131363049;
        public static final int view7f0a04e7 = 2131363047;
        public static final int view7f0a04ef = 2131363055;
        public static final int view7f0a04ec = 2131363052;
        public static final int view7f0a04ed = 2131363053;
        public static final int view7f0a0448 = 2131362888;
        public static final int view7f0a04e4 = 2131363044;
        public static final int view7f0a02ed = 2131362541;
        public static final int view7f0a04f0 = 2131363056;
        public static final int view7f0a04ee = 2131363054;
        public static final int view7f0a04f7 = 2131363063;
        public static final int view7f0a04f5 = 2131363061;
        public static final int view7f0a04f1 = 2131363057;
        public static final int view7f0a04f3 = 2131363059;
        public static final int view7f0a04f6 = 2131363062;
        public static final int view7f0a04fb = 2131363067;
        public static final int view7f0a04ff = 2131363071;
        public static final int view7f0a04fa = 2131363066;
        public static final int view7f0a04dd = 2131363037;
        public static final int view7f0a04f9 = 2131363065;
        /**
         * The three lambdaHandler values fall in the gaps between hex-suffixed entries. For
         * example, 2131363064 lies between view7f0a04f7 (2131363063) and view7f0a04f9
         * (2131363065), and 2131363072 lies between view7f0a04ff and view7f0a0502.
         */
        public static final int lambdaHandler0 = 2131363064;
        public static final int lambdaHandler1 = 2131363072;
        public static final int lambdaHandler2 = 2131363081;
        public static final int view7f0a0414 = 2131362836;
        public static final int view7f0a059a = 2131363226;
        public static final int view7f0a059b = 2131363227;
        public static final int view7f0a0502 = 2131363074;
        public static final int view7f0a060c = 2131363340;
        public static final int view7f0a060d = 2131363341;
        public static final int view7f0a0601 = 2131363329;
        public static final int view7f0a05d6 = 2131363286;
        public static final int view7f0a060e = 2131363342;
        public static final int view7f0a063f = 2131363391;
        public static final int view7f0a060f = 2131363343;
        public static final int view7f0a0611 = 2131363345;
        public static final int view7f0a0641 = 2131363393;
        public static final int view7f0a0610 = 2131363344;
        public static final int view7f0a064b = 2131363403;
        public static final int view7f0a068e = 2131363470;
        public static final int view7f0a0657 = 2131363415;
        public static final int view7f0a0446 = 2131362886;
        public static final int view7f0a068d = 2131363469;
        public static final int view7f0a0243 = 2131362371;
        public static final int view7f0a044c = 2131362892;
        public static final int view7f0a0244 = 2131362372;
        public static final int view7f0a047b = 2131362939;
        public static final int view7f0a044d = 2131362893;
        public static final int view7f0a048b = 2131362955;
        public static final int view7f0a044e = 2131362894;
        public static final int view7f0a048f = 2131362959;
        public static final int view7f0a048d = 2131362957;
        public static final int view7f0a0492 = 2131362962;
        public static final int view7f0a048c = 2131362956;
        public static final int view7f0a048e = 2131362958;
        public static final int view7f0a0490 = 2131362960;
        public static final int view7f0a0497 = 2131362967;
        public static final int view7f0a0494 = 2131362964;
        public static final int view7f0a049b = 2131362971;
        public static final int view7f0a0498 = 2131362968;
        public static final int view7f0a049d = 2131362973;
        public static final int view7f0a0499 = 2131362969;
        public static final int view7f0a049c = 2131362972;
        public static final int view7f0a01e9 = 2131362281;
        public static final int view7f0a0242 = 2131362370;
        public static final int view7f0a04a1 = 2131362977;
        public static final int view7f0a049f = 2131362975;
        public static final int view7f0a049e = 2131362974;
        public static final int view7f0a04a0 = 2131362976;
        public static final int view7f0a04a3 = 2131362979;
        public static final int view7f0a04e5 = 2131363045;
        public static final int view7f0a0493 = 2131362963;
        public static final int view7f0a0491 = 2131362961;
        public static final int view7f0a0413 = 2131362835;
        public static final int view7f0a04a7 = 2131362983;
        /**
         * viewAccessor (2131362980) fits between view7f0a04a3 (2131362979) and view7f0a04a7
         * (2131362983). viewCallback (2131361925) is among the smallest values in the group.
         */
        public static final int viewAccessor = 2131362980;
        public static final int viewCallback = 2131361925;
    }
}
