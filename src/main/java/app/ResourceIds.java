/*
 * Holds integer resource identifiers as constants, grouped into nested classes by kind: colors,
 * icons, layouts, strings and view ids. Nothing here resolves or checks them against actual
 * resources; they are plain numbers. Most groups use inline initializers, while view ids are
 * assigned in a static block, which changes how other classes see them.
 */
package app;

public final class ResourceIds {
    /**
     * Color resource ids; inline initializers make these compile-time constants, so their values
     * are copied into any class that reads them.
     */
    public static final class Colors {
        public static final int colorAccent = 2131099712;
        public static final int colorBackground = 2131099754;
        public static final int colorDivider = 2131099758;
        public static final int colorPrimary = 2131099838;
        public static final int colorText = 2131099839;
    }

    /**
     * Icon resource ids, also compile-time constants, declared in an order unrelated to their
     * numeric values.
     */
    public static final class Icons {
        public static final int iconBack = 2131231078;
        public static final int iconClose = 2131231170;
        public static final int iconEdit = 2131231126;
        public static final int iconHelp = 2131230945;
        public static final int iconInfo = 2131231233;
        public static final int iconMenu = 2131230983;
        public static final int iconSearch = 2131230979;
        public static final int iconStar = 2131231332;
    }

    /**
     * Layout ids, compile-time constants like the other inline groups.
     */
    public static final class Layouts {
        public static final int layoutContent = 2131558430;
        public static final int layoutFooter = 2131558433;
        public static final int layoutHeader = 2131558432;
        public static final int layoutItem = 2131558431;
        public static final int layoutRoot = 2131558437;
    }

    /**
     * String resource ids, compile-time constants.
     */
    public static final class Strings {
        public static final int stringMessage = 2131953318;
        public static final int stringTitle = 2131953662;
    }

    /**
     * View ids are assigned in the static block instead of inline, so they are not compile-time
     * constants: other classes read them at run time once ViewIds is initialized, and they cannot
     * serve as switch case labels.
     */
    public static final class ViewIds {
        public static final int state;
        public static final int viewButton;
        public static final int viewCard;
        public static final int viewContent;
        public static final int viewDivider;
        public static final int viewFooter;
        public static final int viewGroup;
        public static final int viewHeader;
        public static final int viewIcon;
        public static final int viewImage;
        public static final int viewLabel;
        public static final int viewList;
        public static final int viewMenu;
        public static final int viewNav;
        public static final int viewOverlay;
        public static final int viewPanel;
        public static final int viewRoot;
        public static final int viewSearch;
        public static final int viewSubtitle;
        public static final int viewTab;
        public static final int viewToolbar;

        static {
            // Assignment order differs from declaration order; as every field is final, the block
            // must assign each one exactly once or the class will not compile.
            state = 2131362185;
            viewLabel = 2131362186;
            viewIcon = 2131362796;
            viewHeader = 2131363033;
            viewImage = 2131363487;
            viewSubtitle = 2131363002;
            viewContent = 2131362206;
            viewTab = 2131362184;
            viewFooter = 2131363224;
            viewButton = 2131362629;
            viewDivider = 2131363499;
            viewPanel = 2131363282;
            viewOverlay = 2131363403;
            viewCard = 2131363327;
            viewList = 2131362889;
            viewGroup = 2131363491;
            viewMenu = 2131362545;
            viewSearch = 2131362546;
            viewRoot = 2131363503;
            viewNav = 2131363404;
            viewToolbar = 2131363502;
        }
    }
}
