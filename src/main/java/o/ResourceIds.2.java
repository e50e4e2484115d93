/*
 * Holds fixed integer identifiers grouped by resource kind in nested classes: colors, dimensions,
 * drawables, views, strings, styles and menu entries. Nothing here runs; each member is a static
 * final int with a literal value, so each is a compile-time constant that javac copies into any
 * class that reads it. A changed value therefore reaches callers only once they are recompiled
 * too. Several simple names recur across nested classes with different values, so references must
 * keep the nested class qualifier to reach the intended one.
 */
package o;

public final class ResourceIds {

    /**
     * Two color ids; being constant expressions, they can also serve as switch case labels.
     */
    public static final class Colors {

        /*
          o.ResourceIds.Colors.colorPrimary -> 2131100888

          o.ResourceIds.Colors.colorAccent -> 2131100958
         */
        public static final int colorPrimary = 2131100888;

        public static final int colorAccent = 2131100958;
    }

    /**
     * These ids are opaque: their numeric order does not follow the size words in the names, since
     * dimenSmall 2131165289 is below dimenLarge 2131166412, which is below dimenMedium 2131166413.
     * Compare them by equality only.
     */
    public static final class Dimens {

        public static final int dimenLarge = 2131166412;

        public static final int dimenSmall = 2131165289;

        public static final int dimenMedium = 2131166413;
    }

    /**
     * Icon and background drawable ids; no two entries in this group share a value, so each name
     * maps to exactly one id.
     */
    public static final class Drawables {
        public static final int iconStart = 2131230962;
        public static final int iconEnd = 2131230967;
        public static final int iconBackground = 2131230875;
        public static final int iconClose = 2131231029;
        public static final int iconCheck = 2131231034;
        public static final int iconMenu = 2131231084;
        public static final int iconAlert = 2131230992;
        public static final int iconInfo = 2131231085;
    }

    /**
     * The largest group. Many names ending in Alt sit beside a base name with a different value,
     * for example mediaItem 2131362151 and mediaItemAlt 2131362309, so an Alt entry is a separate
     * id, not a synonym, and swapping the two changes which id is used.
     */
    public static final class ViewIds {
        public static final int titleView = 2131361923;
        public static final int subtitleView = 2131361924;
        /**
         * Shares its simple name with MenuIds.closeButton, which is 2131951676; this one is
         * 2131362025, so static on-demand imports of both classes would make closeButton ambiguous
         * and fail to compile where it is used.
         */
        public static final int closeButton = 2131362025;
        public static final int iconCompat = 2131362154;
        public static final int customActionResultReceiver = 2131362158;
        public static final int itemReceiver = 2131362156;
        public static final int mediaItem = 2131362151;
        public static final int mediaItemAlt = 2131362309;
        public static final int searchResultReceiver = 2131362160;
        public static final int extraBinderRequestResultReceiver = 2131362352;
        public static final int mediaDescription = 2131362244;
        public static final int mediaDescriptionAlt = 2131362161;
        public static final int mediaMetadata = 2131362159;
        public static final int mediaMetadataAlt = 2131362348;
        public static final int queueItem = 2131362345;
        public static final int queueItemAlt = 2131362509;
        public static final int resultReceiverWrapper = 2131362353;
        public static final int resultReceiverWrapperAlt = 2131362354;
        public static final int sessionToken = 2131362508;
        public static final int sessionTokenAlt = 2131362498;
        public static final int packageStats = 2131362043;
        public static final int packageStatsAlt = 2131362046;
        public static final int volumeInfo = 2131362526;
        public static final int volumeInfoAlt = 2131362519;
        public static final int playbackState = 2131362514;
        public static final int playbackStateAlt = 2131362524;
        public static final int customAction = 2131362516;
        public static final int customActionAlt = 2131362533;
        public static final int rating = 2131362346;
        public static final int ratingAlt = 2131362351;
        public static final int remoteAction = 2131362125;
        public static final int resultReceiverAlt = 2131362530;
        public static final int accessValue = 2131362529;
        public static final int extraContentView = 2131362651;
        public static final int menuProvider = 2131362635;
        public static final int configurationListener = 2131362536;
        public static final int contextListener = 2131362687;
        public static final int multiWindowListener = 2131362688;
        public static final int newIntentListener = 2131362734;
        public static final int pictureInPictureListener = 2131362692;
        public static final int trimMemoryListener = 2131362693;
        public static final int binderView = 2131362003;
        public static final int interfaceView = 2131361982;
        /**
         * titleId through rootId, plus parcelSource, contentsDescription and parcelTarget, also
         * exist in MenuIds under the same names with different values.
         */
        public static final int titleId = 2131361915;
        public static final int labelId = 2131362029;
        public static final int iconId = 2131362004;
        public static final int contentId = 2131362094;
        public static final int hintId = 2131362042;
        public static final int messageId = 2131362028;
        public static final int actionId = 2131362030;
        public static final int buttonId = 2131362027;
        public static final int rootId = 2131362147;
        public static final int parcelSource = 2131362149;
        public static final int drawnExecutor = 2131362535;
        public static final int contentsDescription = 2131362081;
        public static final int storeHolder = 2131362735;
        public static final int resultRegistry = 2131362731;
        public static final int creationExtras = 2131362888;
        public static final int providerFactory = 2131362743;
        public static final int drawnReporter = 2131362907;
        public static final int lastCustomInstance = 2131362739;
        public static final int lifecycleView = 2131362886;
        public static final int backDispatcher = 2131362946;
        public static final int savedStateRegistry = 2131362944;
        public static final int viewModelStore = 2131362945;
        public static final int treeOwners = 2131362532;
        public static final int menuRefresh = 2131362943;
        public static final int firstAction = 2131362942;
        public static final int secondAction = 2131362949;
        public static final int thirdAction = 2131362948;
        public static final int arrayView = 2131362146;
        public static final int activityResult = 2131362999;
        public static final int backButton = 2131363004;
        public static final int configurationView = 2131362947;
        public static final int createView = 2131363023;
        public static final int panelMenu = 2131363028;
        public static final int statsView = 2131361983;
        public static final int menuItem = 2131363027;
        public static final int multiWindowView = 2131363019;
        public static final int newIntentView = 2131363005;
        public static final int panelClosed = 2131363229;
        public static final int pictureInPictureView = 2131363180;
        public static final int panelPrepare = 2131363087;
        public static final int permissionsResult = 2131363089;
        public static final int retainedCustomInstance = 2131363036;
        public static final int retainedInstance = 2131363284;
        public static final int savedInstance = 2131363258;
        public static final int transactView = 2131362026;
        public static final int trimMemoryView = 2131363301;
        public static final int contextPeek = 2131363260;
        public static final int readView = 2131362148;
        public static final int resultLauncher = 2131363298;
        /**
         * The Removal entries are ids of their own, separate from the matching Listener and View
         * entries above; for example contextRemoval is 2131363346 while contextListener is
         * 2131362687.
         */
        public static final int menuProviderRemoval = 2131363425;
        public static final int configurationRemoval = 2131363403;
        public static final int contextRemoval = 2131363346;
        public static final int multiWindowRemoval = 2131363302;
        public static final int newIntentRemoval = 2131363437;
        public static final int pictureInPictureRemoval = 2131363500;
        public static final int drawnReport = 2131363488;
        public static final int contentView = 2131363465;
        public static final int textView = 2131362087;
        public static final int writeView = 2131362150;
        public static final int parcelTarget = 2131362119;
    }

    /**
     * titleString and subtitleString here are not the MenuIds members of the same names:
     * StringIds.titleString is 2131558534 while MenuIds.titleString is 2131951671.
     */
    public static final class StringIds {
        public static final int titleString = 2131558534;
        public static final int subtitleString = 2131558454;
        public static final int hintString = 2131558575;
        public static final int binderString = 2131558733;
        public static final int interfaceString = 2131558453;
        public static final int labelString = 2131558536;
        public static final int errorString = 2131558574;
        public static final int messageString = 2131558809;
        public static final int descriptionString = 2131558640;
        public static final int statsString = 2131558449;
        public static final int transactString = 2131558537;
    }

    /**
     * Holds just one style id, so any lookup through this class yields defaultStyle.
     */
    public static final class StyleIds {
        public static final int defaultStyle = 2131689479;
    }


    /**
     * Menu ids reuse many ViewIds names, among them closeButton, mediaItem, queueItem, rating and
     * the titleId group, but shared names carry different values here, so picking the wrong class
     * compiles cleanly and still resolves to another id.
     */
    public static final class MenuIds {
        public static final int titleString = 2131951671;
        public static final int subtitleString = 2131951670;
        public static final int closeButton = 2131951676;
        public static final int iconCompat = 2131952889;
        public static final int customActionResultReceiver = 2131952885;
        public static final int itemReceiver = 2131951708;
        public static final int mediaItem = 2131952886;
        public static final int mediaItemAlt = 2131952891;
        public static final int searchResultReceiver = 2131952898;
        public static final int extraBinderRequestResultReceiver = 2131952905;
        public static final int mediaDescription = 2131952892;
        public static final int mediaDescriptionAlt = 2131952893;
        public static final int mediaMetadata = 2131952895;
        public static final int mediaMetadataAlt = 2131952899;
        public static final int queueItem = 2131952900;
        public static final int queueItemAlt = 2131953524;
        public static final int resultReceiverWrapper = 2131953244;
        public static final int resultReceiverWrapperAlt = 2131953645;
        public static final int sessionToken = 2131953240;
        public static final int sessionTokenAlt = 2131953440;
        /**
         * Unlike ViewIds, this class has volumeInfo with no volumeInfoAlt partner, so code that
         * uses the Alt form from ViewIds has no counterpart here.
         */
        public static final int volumeInfo = 2131953646;
        public static final int remoteAction = 2131951707;
        public static final int rating = 2131952901;
        public static final int ratingAlt = 2131952903;
        public static final int packageStats = 2131951685;
        public static final int packageStatsAlt = 2131951694;
        /**
         * The Item names here (binderItem, interfaceItem, arrayItem, statsItem, transactItem,
         * readItem, textItem, writeItem) take the place of the View names in ViewIds, such as
         * binderView and arrayView.
         */
        public static final int binderItem = 2131951675;
        public static final int interfaceItem = 2131951668;
        public static final int titleId = 2131951666;
        public static final int labelId = 2131951682;
        public static final int iconId = 2131951678;
        public static final int contentId = 2131951698;
        public static final int hintId = 2131951688;
        public static final int messageId = 2131951687;
        public static final int actionId = 2131951686;
        public static final int buttonId = 2131951677;
        public static final int rootId = 2131951702;
        public static final int parcelSource = 2131951706;
        public static final int contentsDescription = 2131951693;
        public static final int arrayItem = 2131951704;
        public static final int statsItem = 2131951672;
        public static final int transactItem = 2131951674;
        public static final int readItem = 2131951699;
        public static final int textItem = 2131951691;
        public static final int writeItem = 2131951709;
        /**
         * Here parcelTarget is 2131951690, while ViewIds.parcelTarget is 2131362119.
         */
        public static final int parcelTarget = 2131951690;
    }

}
