package o;

public final class R {
    public static final class Drawables {
        public static final int drawableBackground;
        public static final int drawableForeground;
        public static final int drawableSmall;
        public static final int drawableLarge;

        static {
            drawableBackground = 2130837542;
            drawableForeground = 2130837540;
            drawableSmall = 2130837543;
            drawableLarge = 2130837541;
        }
    }

    public static final class Bools {
        public static final int boolEnabled;
        public static final int boolVisible;

        static {
            boolEnabled = 2131034122;
            boolVisible = 2131034121;
        }
    }

    public static final class Ids {
        public static final int viewTitle;
        public static final int viewSubtitle;
        public static final int viewContent;
        public static final int viewPanel;
        public static final int viewIndicator;
        public static final int viewText;
        public static final int viewLabel;
        public static final int viewIcon;
        public static final int viewHeader;
        public static final int viewFooter;
        public static final int viewBody;
        public static final int viewAction;
        public static final int viewImage;
        public static final int viewCheck;

        static {
            viewTitle = 2131362074;
            viewSubtitle = 2131362039;
            viewContent = 2131362410;
            viewPanel = 2131362994;
            viewIndicator = 2131362722;
            viewText = 2131362041;
            viewLabel = 2131362040;
            viewIcon = 2131363489;
            viewHeader = 2131362543;
            viewFooter = 2131362757;
            viewBody = 2131362758;
            viewAction = 2131362317;
            viewImage = 2131362132;
            viewCheck = 2131362230;
        }
    }

    public static final class LayoutIds {
        public static final int layoutTitle;
        public static final int layoutSubtitle;
        public static final int layoutContent;
        public static final int layoutPanel;
        public static final int layoutIndicator;
        public static final int layoutText;
        public static final int layoutLabel;
        public static final int layoutHeader;
        public static final int layoutFooter;
        public static final int layoutBody;
        public static final int layoutItem;
        public static final int layoutAction;
        public static final int layoutImage;
        public static final int layoutCheck;

        static {
            layoutTitle = 2131558788;
            layoutSubtitle = 2131558786;
            layoutContent = 2131558794;
            layoutPanel = 2131558799;
            layoutIndicator = 2131558795;
            layoutText = 2131558792;
            layoutLabel = 2131558790;
            layoutHeader = 2131558796;
            layoutFooter = 2131558801;
            layoutBody = 2131558802;
            layoutItem = 2131558800;
            layoutAction = 2131558797;
            layoutImage = 2131558789;
            layoutCheck = 2131558793;
        }
    }

    public static final class Styles {
        public static final int styleBase;
        public static final int styleDefault;

        static {
            styleBase = 2132018256;
            styleDefault = 2132018246;
        }
    }

    public static final class Styleable {
        public static final int styleableFirstIndex;
        public static final int styleableSecondIndex;
        public static final int styleableThirdIndex;
        public static final int[] styleableText;
        public static final int[] styleableSubtitle;
        public static final int[] styleableImage;
        public static final int[] styleableEmpty;
        public static final int[] styleableTitle;
        public static final int[] styleableFooter;
        public static final int[] styleableIndicator;
        public static final int[] styleableContent;
        public static final int[] styleableCheck;
        public static final int[] styleableAction;
        public static final int[] styleableItem;
        public static final int[] styleableIcon;
        public static final int[] styleablePanel;
        public static final int[] styleableFooterAlt;
        public static final int[] styleableBody;
        public static final int[] styleableCard;
        public static final int[] styleableBadge;
        public static final int[] styleableExtra;
        public static final int[] styleableChip;
        public static final int[] styleableTheme;
        public static final int[] styleableToolbar;
        public static final int[] styleableMenu;
        public static final int[] styleableDialog;
        public static final int[] styleableButton;
        public static final int[] styleableWide;
        public static final int[] styleableSwitch;
        public static final int[] styleableSlider;
        public static final int[] styleableSpinner;
        public static final int[] styleableTab;
        public static final int[] styleableList;
        public static final int[] styleableGrid;
        public static final int[] styleableRow;
        public static final int[] styleableColumn;
        public static final int[] styleableDivider;
        public static final int[] styleableBanner;
        public static final int[] styleableSheet;
        public static final int[] styleableAvatar;
        public static final int[] styleableFrame;
        public static final int[] styleableLink;
        public static final int[] styleableLayout;
        public static final int[] styleableConstraint;
        public static final int[] styleableGuide;
        public static final int[] styleableBarrier;
        public static final int[] styleableMotion;
        public static final int[] styleableScene;
        public static final int[] styleableState;
        public static final int[] styleableGroup;
        public static final int[] styleableTransition;
        public static final int[] styleableKeyFrame;
        public static final int[] styleableTrigger;
        public static final int[] styleableCycle;
        public static final int[] styleableRipple;
        public static final int[] styleableCollapsing;
        public static final int[] accessDefault;
        public static final int[] styleableInsets;
        public static final int[] styleableFont;
        public static final int[] styleableFontFamily;
        public static final int[] styleableFragment;
        public static final int[] styleableContainer;
        public static final int[] styleableHost;
        public static final int[] styleableGradient;
        public static final int[] styleableColorStop;
        public static final int[] styleableSearch;
        public static final int[] styleableShape;
        public static final int[] styleableAnchor;
        public static final int[] styleableWrap;
        public static final int[] styleablePlaceholder;
        public static final int[] styleableStub;
        public static final int[] styleableMarker;
        public static final int[] styleableFlow;
        public static final int[] styleableChain;
        public static final int[] styleableCarousel;
        public static final int[] styleableSet;
        public static final int[] styleableLinear;
        public static final int[] styleableLinearParams;
        public static final int[] styleableCompound;
        public static final int[] styleableInterpolator;
        public static final int[] styleableProgress;
        public static final int[] styleableColorState;
        public static final int[] styleableNavigation;
        public static final int[] styleableMenuGroup;
        public static final int[] styleableMenuItem;
        public static final int[] styleableMenuView;
        public static final int[] styleableNavHeader;
        public static final int[] styleablePopup;
        public static final int[] styleablePopupState;
        public static final int[] styleableRecycler;
        public static final int[] styleableScrim;
        public static final int[] styleableScroll;
        public static final int[] styleableSnackbar;
        public static final int[] styleableSnackbarLayout;
        public static final int[] styleableSpace;
        public static final int[] styleableStateSet;
        public static final int[] styleableSwipe;
        public static final int[] styleableSwitchTrack;
        public static final int[] styleableTabItem;
        public static final int[] styleableTabLayout;
        public static final int[] styleableTextField;
        public static final int[] styleableTextInput;
        public static final int[] styleableTextView;
        public static final int[] styleableThemeEnforcement;
        public static final int[] styleableToggle;
        public static final int[] styleableTooltip;
        public static final int[] styleableTransform;
        public static final int[] styleableVariant;
        public static final int[] styleableViewBackground;
        public static final int[] styleableViewPager;
        public static final int[] styleableViewStub;
        public static final int[] styleableWidget;
        public static final int[] styleableWindow;
        public static final int[] styleableAppBar;
        public static final int[] styleableAppBarLayout;
        public static final int[] styleableAppBarScroll;
        public static final int[] styleableBottomBar;
        public static final int[] styleableBottomNav;
        public static final int[] styleableBottomSheet;
        public static final int[] styleableBehavior;
        public static final int[] styleableCardView;
        public static final int[] styleableCheckable;
        public static final int[] styleableCheckedText;
        public static final int[] styleableChipView;
        public static final int[] styleableChipGroup;
        public static final int[] styleableClock;
        public static final int[] styleableCoordinator;
        public static final int[] styleableCoordinatorLayout;
        public static final int[] styleableDrawer;
        public static final int[] styleableExtended;
        public static final int[] styleableFab;
        public static final int[] styleableFabSize;
        public static final int[] styleableForeground;
        public static final int[] styleableHeaderView;
        public static final int[] styleableImageFilter;
        public static final int[] styleableInsetDrawable;
        public static final int[] styleableKeyline;
        public static final int[] styleableLabelView;
        public static final int[] styleableListPopup;
        public static final int[] styleableMaterial;
        public static final int[] styleableMaterialText;
        public static final int[] styleableMaterialTextView;
        public static final int[] styleableMeasure;
        public static final int[] styleableNavRail;
        public static final int[] styleableOverlay;
        public static final int[] styleablePicker;
        public static final int[] styleableRadio;
        public static final int[] styleableRange;
        public static final int[] styleableRating;
        public static final int[] styleableRecyclerView;
        public static final int[] styleableRotary;
        public static final int[] styleableSeek;
        public static final int[] styleableShapeable;
        public static final int[] styleableSide;
        public static final int[] styleableSplit;
        public static final int[] styleableStack;
        public static final int[] styleableStepper;
        public static final int[] styleableTextAppearance;
        public static final int[] styleableTimer;
        public static final int[] styleableTouch;
        public static final int[] styleableVisibility;

        static {
            styleableFirstIndex = 0;
            styleableSecondIndex = 1;
            styleableThirdIndex = 2;
            styleableText = new int[]{2130968666, 2130968673, 2130968674, 2130968959, 2130968960, 2130968961, 2130968962,
                    2130968963, 2130968964, 2130969003, 2130969028, 2130969029, 2130969082, 2130969209, 2130969217,
                    2130969223, 2130969224, 2130969228, 2130969249, 2130969272, 2130969416, 2130969570, 2130969626,
                    2130969633, 2130969634, 2130969760, 2130969764, 2130969901, 2130969916};
            styleableSubtitle = new int[]{16842931};
            styleableImage = new int[]{16843071};
            styleableEmpty = new int[0];
            styleableTitle = new int[]{2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916};
            styleableFooter = new int[]{2130969112, 2130969255};
            styleableIndicator = new int[]{2130969512};
            styleableContent = new int[]{16842994, 2130968747, 2130968750, 2130969404, 2130969405,
                    2130969565, 2130969703, 2130969711};
            styleableCheck = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleableAction = new int[]{16842960, 16843161};
            styleableItem = new int[]{16843161, 16843849, 16843850, 16843851};
            styleableIcon = new int[]{16842964, 16843919, 16844096, 2130969082, 2130969113, 2130969390,
                    2130969391, 2130969392, 2130969750};
            styleablePanel = new int[]{2130969741, 2130969742, 2130969746, 2130969747};
            styleableFooterAlt = new int[]{2130969385, 2130969386, 2130969387};
            styleableBody = new int[0];
            styleableCard = new int[]{16843033, 2130969729, 2130969898, 2130969899};
            styleableBadge = new int[]{16843074, 2130969892, 2130969893, 2130969894};
            styleableExtra = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            styleableChip = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664,
                    2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071,
                    2130969086, 2130969146, 2130969184, 2130969193, 2130969300, 2130969394, 2130969808, 2130969863};
            styleableTheme = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
                    2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591,
                    2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600,
                    2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608,
                    2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621,
                    2130968658, 2130968715, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968752,
                    2130968753, 2130968791, 2130968805, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878,
                    2130968879, 2130968880, 2130968905, 2130968907, 2130968929, 2130968974, 2130969025, 2130969026,
                    2130969027, 2130969034, 2130969039, 2130969075, 2130969076, 2130969079, 2130969080, 2130969081,
                    2130969223, 2130969242, 2130969400, 2130969401, 2130969402, 2130969403, 2130969406, 2130969407,
                    2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969598,
                    2130969599, 2130969600, 2130969625, 2130969627, 2130969641, 2130969643, 2130969644, 2130969645,
                    2130969670, 2130969671, 2130969672, 2130969673, 2130969721, 2130969722, 2130969772, 2130969831,
                    2130969833, 2130969834, 2130969835, 2130969837, 2130969838, 2130969839, 2130969840, 2130969851,
                    2130969852, 2130969923, 2130969924, 2130969927, 2130969928, 2130969985, 2130969999, 2130970000,
                    2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008};
            styleableToolbar = new int[]{2130968667, 2130968677, 2130968678, 2130968679, 2130968680,
                    2130968681, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689,
                    2130968690, 2130968691, 2130969225, 2130969226, 2130969481, 2130969577, 2130969580, 2130969983,
                    2130969984};
            styleableMenu = new int[]{16843065, 2130969214, 2130969250, 2130969508, 2130969692, 2130969694, 2130969936,
                    2130969939, 2130969944};
            styleableDialog = new int[]{2130968617, 2130968675, 2130969082, 2130969131, 2130969132, 2130969133, 2130969134,
                    2130969135, 2130969136, 2130969137, 2130969218, 2130969492, 2130969569, 2130969591, 2130969593,
                    2130969594, 2130969655};
            styleableButton = new int[]{16843072, 2130968949, 2130969266};
            styleableWide = new int[]{16843039, 16843040, 16843840, 2130968675, 2130968698, 2130968699, 2130968700,
                    2130968701, 2130968702, 2130968704, 2130968705, 2130968706, 2130968707, 2130969202, 2130969423,
                    2130969424, 2130969425, 2130969591, 2130969593, 2130969594, 2130969597, 2130969679, 2130969687,
                    2130969691};
            styleableSwitch = new int[]{2130968624};
            styleableSlider = new int[]{2130969640, 2130969690};
            styleableSpinner = new int[]{16843071, 16843072, 2130968768, 2130968769, 2130968770,
                    2130968772, 2130968773, 2130968774, 2130968965, 2130968966, 2130968968, 2130968969, 2130968971};
            styleableTab = new int[]{2130968776, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782,
                    2130968783, 2130968784, 2130968785};
            styleableList = new int[]{16843016, 2130968788, 2130968789, 2130968790};
            styleableGrid = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
                    2130968796, 2130968797, 2130968801, 2130968802, 2130968806, 2130968807, 2130968808, 2130968810,
                    2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968821, 2130968822,
                    2130968823, 2130968825, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858,
                    2130968859, 2130969098, 2130969215, 2130969229, 2130969233, 2130969657, 2130969679, 2130969687,
                    2130969700, 2130969853, 2130969868};
            styleableRow = new int[]{2130968795, 2130968817, 2130968818, 2130968819,
                    2130969674, 2130969712, 2130969713};
            styleableColumn = new int[]{2130969251, 2130969253, 2130969254};
            styleableDivider = new int[]{2130968849, 2130968852};
            styleableBanner = new int[]{2130968850, 2130969461, 2130969675};
            styleableSheet = new int[]{2130968864, 2130968865, 2130968866, 2130968972, 2130969115,
                    2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969130,
                    2130969195, 2130969485, 2130969664, 2130969666, 2130969751, 2130969901, 2130969903, 2130969904,
                    2130969912, 2130969915, 2130969922};
            styleableAvatar = new int[]{2130969315, 2130969316};
            styleableFrame = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            styleableLink = new int[]{16843015, 2130968744, 2130968755, 2130968756};
            styleableLayout = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001,
                    16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555,
                    16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                    2130968630, 2130968633, 2130968693, 2130968694, 2130968695, 2130968787, 2130968954, 2130968955,
                    2130969062, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170,
                    2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969178, 2130969179,
                    2130969180, 2130969181, 2130969182, 2130969205, 2130969317, 2130969318, 2130969319, 2130969320,
                    2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328,
                    2130969329, 2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
                    2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344,
                    2130969345, 2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969351, 2130969352,
                    2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360,
                    2130969361, 2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371, 2130969372,
                    2130969373, 2130969374, 2130969375, 2130969378, 2130969389, 2130969559, 2130969560, 2130969606,
                    2130969613, 2130969618, 2130969635, 2130969636, 2130969637, 2130969947, 2130969949, 2130969951,
                    2130969990};
            styleableConstraint = new int[]{16842948, 16842965, 16842966, 16842967, 16842968,
                    16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039,
                    16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
                    2130968693, 2130968694, 2130968695, 2130968787, 2130968838, 2130968839, 2130968840, 2130968841,
                    2130968842, 2130968951, 2130968954, 2130968955, 2130969164, 2130969165, 2130969166, 2130969167,
                    2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175,
                    2130969176, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969205, 2130969308,
                    2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
                    2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331, 2130969332,
                    2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                    2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
                    2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
                    2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969364, 2130969365,
                    2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378,
                    2130969383, 2130969389};
            styleableGuide = new int[]{2130969646, 2130969647, 2130969648, 2130969649};
            styleableBarrier = new int[]{2130968957, 2130969617};
            styleableMotion = new int[]{16842948, 16842960, 16842972, 16842996, 16842997,
                    16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552,
                    16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
                    16843770, 16843840, 2130968630, 2130968633, 2130968693, 2130968694, 2130968695, 2130968787,
                    2130968954, 2130969062, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169,
                    2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969178,
                    2130969179, 2130969180, 2130969181, 2130969182, 2130969205, 2130969317, 2130969318, 2130969319,
                    2130969323, 2130969327, 2130969328, 2130969329, 2130969332, 2130969333, 2130969334, 2130969335,
                    2130969336, 2130969337, 2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343,
                    2130969346, 2130969351, 2130969352, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                    2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969369, 2130969370, 2130969371,
                    2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969389, 2130969559, 2130969560,
                    2130969561, 2130969606, 2130969613, 2130969618, 2130969635, 2130969636, 2130969637, 2130969947,
                    2130969949, 2130969951, 2130969990};
            styleableScene = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
                    16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
                    16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
                    16843702, 16843770, 16843840, 2130968630, 2130968633, 2130968693, 2130968694, 2130968695,
                    2130968787, 2130968950, 2130968954, 2130968955, 2130969022, 2130969062, 2130969164, 2130969165,
                    2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173,
                    2130969174, 2130969175, 2130969176, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
                    2130969205, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323,
                    2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969330, 2130969331,
                    2130969332, 2130969333, 2130969334, 2130969336, 2130969337, 2130969338, 2130969339, 2130969340,
                    2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346, 2130969347, 2130969348,
                    2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
                    2130969357, 2130969359, 2130969360, 2130969361, 2130969362, 2130969364, 2130969365, 2130969369,
                    2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969378, 2130969389,
                    2130969559, 2130969560, 2130969606, 2130969613, 2130969618, 2130969637, 2130969949, 2130969951};
            styleableState = new int[]{2130969295, 2130969749};
            styleableGroup = new int[]{16842931, 2130969312, 2130969313, 2130969314, 2130969363, 2130969376,
                    2130969377};
            styleableTransition = new int[]{2130968656, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001,
                    2130969002, 2130969004, 2130969005, 2130969006, 2130969505};
            styleableKeyFrame = new int[]{2130968654, 2130968655, 2130968692, 2130968872, 2130969067,
                    2130969201, 2130969720, 2130969877};
            styleableTrigger = new int[]{2130969082};
            styleableCycle = new int[]{2130968863, 2130969082, 2130969123, 2130969124, 2130969215,
                    2130969700, 2130969704};
            styleableRipple = new int[]{2130968696, 2130968697};
            styleableCollapsing = new int[]{16842766, 2130968675, 2130968676, 2130968714, 2130969082, 2130969098,
                    2130969138, 2130969139, 2130969215, 2130969227, 2130969483, 2130969632, 2130969657, 2130969679,
                    2130969687, 2130969700, 2130969976};
            accessDefault = new int[]{2130968696};
            styleableInsets = new int[]{2130969283, 2130969396};
            styleableFont = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
                    2130969190, 2130969191};
            styleableFontFamily = new int[]{16844082, 16844083, 16844095, 16844143, 16844144,
                    2130969183, 2130969192, 2130969193, 2130969194, 2130969956};
            styleableFragment = new int[]{16843017, 16843264, 2130969197};
            styleableContainer = new int[]{16842755, 16842960, 16842961};
            styleableHost = new int[]{16842755, 16842961};
            styleableGradient = new int[]{16843165, 16843166, 16843169, 16843170, 16843171,
                    16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            styleableColorStop = new int[]{16843173, 16844052};
            styleableSearch = new int[]{2130968627, 2130968708, 2130968733, 2130968973, 2130968994, 2130969243,
                    2130969244, 2130969245, 2130969246, 2130969589, 2130969659, 2130969660, 2130969661, 2130969992};
            styleableShape = new int[]{2130969423, 2130969424, 2130969425, 2130969591, 2130969593, 2130969594,
                    2130969597};
            styleableAnchor = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
                    16843558, 16843559, 16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561,
                    2130969947, 2130969949, 2130969951};
            styleableWrap = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561, 2130969949,
                    2130969951, 2130969994, 2130969995, 2130969996, 2130969997, 2130969998};
            styleablePlaceholder = new int[0];
            styleableStub = new int[0];
            styleableMarker = new int[0];
            styleableFlow = new int[]{2130968996, 2130969062, 2130969200, 2130969293, 2130969561, 2130969606, 2130969608,
                    2130969609, 2130969610, 2130969611, 2130969714, 2130969949};
            styleableChain = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130968996, 2130969200, 2130969559, 2130969561, 2130969949,
                    2130969951, 2130969993, 2130969994, 2130969995, 2130969996, 2130969997};
            styleableCarousel = new int[]{2130969200, 2130969561, 2130969562, 2130969563, 2130969581, 2130969583,
                    2130969584, 2130969953, 2130969954, 2130969955, 2130969987, 2130969988, 2130969989};
            styleableSet = new int[]{16842948, 16842996, 16842997, 16842999,
                    16843000, 16843001, 16843002, 16843701, 16843702, 2130968693, 2130968694, 2130968695, 2130968787,
                    2130968954, 2130968955, 2130969205, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
                    2130969322, 2130969323, 2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329,
                    2130969330, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
                    2130969338, 2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345,
                    2130969346, 2130969347, 2130969348, 2130969349, 2130969350, 2130969352, 2130969353, 2130969354,
                    2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362,
                    2130969364, 2130969365, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374,
                    2130969375, 2130969378, 2130969389, 2130969482, 2130969489, 2130969507, 2130969511};
            styleableLinear = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037,
                    2130969490, 2130969698};
            styleableLinearParams = new int[]{16842931, 16842996, 16842997, 16843137};
            styleableCompound = new int[]{2130969248, 2130969252};
            styleableInterpolator = new int[]{16843436, 16843437};
            styleableProgress = new int[]{2130968826, 2130969240, 2130969241};
            styleableColorState = new int[]{2130968668, 2130968669, 2130968670, 2130968671};
            styleableNavigation = new int[]{2130969433, 2130969434, 2130969435,
                    2130969436, 2130969437, 2130969438};
            styleableMenuGroup = new int[]{16843296, 16843916, 2130969707, 2130969708, 2130969709, 2130969710};
            styleableMenuItem = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968675, 2130968676,
                    2130968982, 2130969082, 2130969228, 2130969230, 2130969231, 2130969232, 2130969234, 2130969235,
                    2130969657, 2130969679, 2130969687, 2130969752, 2130969753, 2130969917};
            styleableMenuView = new int[]{16842766, 2130968794, 2130969674, 2130969713};
            styleableNavHeader = new int[]{16843277, 2130969010, 2130969011, 2130969012, 2130969013, 2130969575, 2130969642,
                    2130970010, 2130970011, 2130970012};
            styleablePopup = new int[]{16843191, 16843192, 16843193, 16843194, 2130969264, 2130969276, 2130969277,
                    2130969284, 2130969285, 2130969289};
            styleablePopupState = new int[]{16843237, 2130968771, 2130968796, 2130968798, 2130968799, 2130968800, 2130968801,
                    2130969657, 2130969679, 2130969687, 2130969743, 2130969752, 2130969753};
            styleableRecycler = new int[]{16843015, 2130968744, 2130968746, 2130968748, 2130968749,
                    2130968755, 2130968786, 2130968803, 2130969101, 2130969108, 2130969978};
            styleableScrim = new int[]{2130969030, 2130969035, 2130969036, 2130969038, 2130969301};
            styleableScroll = new int[]{2130968755, 2130969978};
            styleableSnackbar = new int[]{2130969679, 2130969687};
            styleableSnackbarLayout = new int[]{16843958, 16844159, 2130969394};
            styleableSpace = new int[]{16842804, 16844159, 2130969394};
            styleableStateSet = new int[]{2130968851, 2130969294};
            styleableSwipe = new int[]{2130969417, 2130969419, 2130969569, 2130969761, 2130969902};
            styleableSwitchTrack = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            styleableTabItem = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
                    16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
                    2130968614, 2130968626, 2130968958, 2130969234, 2130969235, 2130969578, 2130969693, 2130969930};
            styleableTabLayout = new int[]{16842926, 16843052, 16843053, 16843054, 16843055,
                    16843056, 16843057, 2130969631, 2130969754};
            styleableTextField = new int[]{2130969513, 2130969514, 2130969515, 2130969516, 2130969517,
                    2130969518};
            styleableTextInput = new int[]{2130968630, 2130968633, 2130969062, 2130969558, 2130969560, 2130969606,
                    2130969635, 2130969636, 2130969637, 2130969949};
            styleableTextView = new int[]{2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
                    2130969553, 2130969554, 2130969555};
            styleableThemeEnforcement = new int[]{2130969582, 2130969585};
            styleableToggle = new int[]{16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108,
                    16843692, 16844085, 2130968711, 2130968712, 2130969662, 2130969846, 2130969847, 2130969848,
                    2130969849, 2130969850, 2130969864, 2130969865, 2130969866, 2130969867, 2130969872, 2130969873,
                    2130969874, 2130969875};
            styleableTooltip = new int[]{2130968637, 2130968995, 2130969308, 2130969519, 2130969559, 2130969701};
            styleableTransform = new int[]{2130969014, 2130969309};
            styleableVariant = new int[]{2130969805, 2130969806, 2130969807};
            styleableViewBackground = new int[]{16843093, 16843097, 16843173, 2130969422, 2130969679};
            styleableViewPager = new int[]{2130968675, 2130969082, 2130969262, 2130969263, 2130969268, 2130969269,
                    2130969273, 2130969274, 2130969275, 2130969287, 2130969288, 2130969289, 2130969299, 2130969491};
            styleableViewStub = new int[]{2130969208, 2130969271, 2130969493, 2130969591, 2130969597};
            styleableWidget = new int[]{16842931, 16842964, 16842973, 16843039, 2130968717, 2130969035, 2130969036,
                    2130969073, 2130969082, 2130969208, 2130969263, 2130969265, 2130969267, 2130969268, 2130969269,
                    2130969270, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281,
                    2130969282, 2130969286, 2130969289, 2130969291, 2130969491, 2130969679, 2130969687, 2130969755,
                    2130969756, 2130969757, 2130969758, 2130969931};
            styleableWindow = new int[]{2130968848, 2130969803};
            styleableAppBar = new int[]{2130968657, 2130969059, 2130969060, 2130969061,
                    2130969393, 2130969478, 2130969488, 2130969564, 2130969573, 2130969587, 2130969658, 2130969724,
                    2130969725, 2130969726, 2130969727, 2130969728, 2130969932, 2130969933, 2130969934};
            styleableAppBarLayout = new int[]{16843126, 16843465, 2130969588};
            styleableAppBarScroll = new int[]{2130969740};
            styleableBottomBar = new int[]{16842972, 16843551, 2130969351, 2130969559, 2130969990};
            styleableBottomNav = new int[]{2130969461};
            styleableBottomSheet = new int[]{2130969509, 2130969982};
            styleableBehavior = new int[]{2130969590, 2130969596};
            styleableCardView = new int[]{16842948, 16842987, 16842993, 2130969140, 2130969141, 2130969142, 2130969143,
                    2130969144, 2130969310, 2130969656, 2130969719, 2130969730};
            styleableCheckable = new int[]{2130969256};
            styleableCheckedText = new int[]{2130968703};
            styleableChipView = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
                    2130968631, 2130968632, 2130968659, 2130968853, 2130968948, 2130969017, 2130969203, 2130969208,
                    2130969216, 2130969236, 2130969307, 2130969638, 2130969639, 2130969667, 2130969668, 2130969669,
                    2130969759, 2130969768, 2130969977, 2130969991};
            styleableChipGroup = new int[]{2130968977, 2130968978, 2130968979, 2130968980, 2130968981,
                    2130968983, 2130968984, 2130968985, 2130968986, 2130968987};
            styleableClock = new int[]{2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970,
                    2130968971, 2130969679, 2130969687, 2130969752, 2130969753};
            styleableCoordinator = new int[]{2130968751, 2130968913, 2130969663};
            styleableCoordinatorLayout = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969206, 2130969207,
                    2130969297, 2130969298, 2130969510, 2130969878, 2130969879, 2130969883, 2130969884, 2130969885,
                    2130969889, 2130969890, 2130969891, 2130969895, 2130969896, 2130969897, 2130969936, 2130969937,
                    2130969938, 2130969943};
            styleableDrawer = new int[]{2130969716, 2130969717, 2130969718};
            styleableExtended = new int[]{16843039, 2130968613, 2130968634, 2130968672, 2130968675, 2130968676,
                    2130969082, 2130969479, 2130969679, 2130969687};
            styleableFab = new int[]{16842930, 16843126, 16843131, 16843362, 2130969145, 2130969258, 2130969626, 2130969699};
            styleableFabSize = new int[]{16842960, 2130968956};
            styleableForeground = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            styleableHeaderView = new int[]{16843161};
            styleableImageFilter = new int[]{2130969019};
            styleableInsetDrawable = new int[]{2130969957};
            styleableKeyline = new int[]{16843044, 16843045, 16843074, 2130969702, 2130969723, 2130969770, 2130969771,
                    2130969773, 2130969886, 2130969887, 2130969888, 2130969935, 2130969945, 2130969946};
            styleableLabelView = new int[]{2130969978};
            styleableListPopup = new int[]{16842754, 16842994, 16843087};
            styleableMaterial = new int[]{2130969774, 2130969775, 2130969776, 2130969777, 2130969778, 2130969779,
                    2130969780, 2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969786, 2130969787,
                    2130969788, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794, 2130969795,
                    2130969797, 2130969798, 2130969800, 2130969801, 2130969802};
            styleableMaterialText = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
                    16843107, 16843108, 16843692, 16844165, 2130969184, 2130969193, 2130969808, 2130969863};
            styleableMaterialTextView = new int[]{16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107,
                    16843108, 16843692, 2130968711, 2130968712, 2130969854, 2130969864, 2130969865};
            styleableMeasure = new int[]{2130969858};
            styleableNavRail = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968722,
                    2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
                    2130968731, 2130968732, 2130968988, 2130968989, 2130968990, 2130968991, 2130968992, 2130968993,
                    2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969095,
                    2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110,
                    2130969114, 2130969210, 2130969211, 2130969212, 2130969213, 2130969219, 2130969220, 2130969221,
                    2130969222, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969614, 2130969615,
                    2130969616, 2130969628, 2130969629, 2130969630, 2130969679, 2130969687, 2130969733, 2130969734,
                    2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969765, 2130969766, 2130969767};
            styleableOverlay = new int[]{16842804, 2130969096, 2130969097};
            styleablePicker = new int[]{16842927, 16843072, 2130968745, 2130968861, 2130968862, 2130968959, 2130968960,
                    2130968961, 2130968962, 2130968963, 2130968964, 2130969416, 2130969418, 2130969480, 2130969491,
                    2130969567, 2130969568, 2130969626, 2130969760, 2130969762, 2130969763, 2130969901, 2130969906,
                    2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914};
            styleableRadio = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
                    2130968675};
            styleableRange = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                    16843560, 16843770, 16843840, 2130969947};
            styleableRating = new int[]{16842960, 2130968665, 2130968952, 2130968953, 2130969077, 2130969309,
                    2130969556, 2130969606, 2130969731, 2130969948, 2130969950};
            styleableRecyclerView = new int[]{16842753, 16842754};
            styleableRotary = new int[]{2130969970, 2130969973, 2130969974};
            styleableSeek = new int[]{2130969971, 2130969972};
            styleableShapeable = new int[]{2130968956, 2130969651, 2130969652, 2130969653, 2130969654};
            styleableSide = new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969876};
            styleableSplit = new int[]{16842964, 2130968675, 2130968676};
            styleableStack = new int[]{16842948};
            styleableStepper = new int[]{16842960, 16842994, 16842995};
            styleableTextAppearance = new int[]{16842960, 2130968576, 2130968577, 2130968847, 2130969077, 2130969237,
                    2130969238, 2130969556, 2130969561, 2130969586, 2130969606, 2130969678, 2130969948, 2130969969,
                    2130969986};
            styleableTimer = new int[]{16842927, 16842948};
            styleableTouch = new int[]{16842931, 16842996, 16842997, 2130969486, 2130969487};
            styleableVisibility = new int[]{2130968951};
        }
    }

    public static final class IntegerIds {
        public static final int integerValue;

        static {
            integerValue = 2132148228;
        }
    }
}
