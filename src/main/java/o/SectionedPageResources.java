/*
 * Groups int constants by resource kind (colors, strings, dimensions, drawables, view ids and
 * layouts) in nested classes shaped like an Android R class. Every field is a static final int
 * with a literal initializer, so Java copies the value into each class that reads it. A value
 * changed here therefore reaches callers only after they are recompiled.
 */
package o;

public final class SectionedPageResources {

    /**
     * Colors holds only primaryColor. Like every field below, it is a plain int, so nothing at
     * compile time stops it being passed where another kind of resource is expected.
     */
    public static final class Colors {
        public static final int primaryColor = 2131099693;
    }

    /**
     * Two string references, known here only by their suffix names.
     */
    public static final class Strings {
        public static final int string_7f13054d = 2131952973;
        public static final int string_7f13054c = 2131952972;
    }

    public static final class dimen {
        public static final int dimen_7f0704ce = 2131166414;
        public static final int dimen_7f070539 = 2131166521;
    }

    /**
     * iconAlert is the only drawable with a descriptive name; the other three are known only by
     * suffix.
     */
    public static final class drawable {
        public static final int drawable_7f080219 = 2131231257;
        public static final int drawable_7f080218 = 2131231256;
        public static final int drawable_7f0801a2 = 2131231138;
        public static final int iconAlert = 2131230988;
    }

    /**
     * View ids for the page's badge, card, footer, header and section views sit alongside many
     * suffix-named ids. Code that looks up a view must use the field for that exact id, because
     * the values are plain ints and nothing is checked at compile time.
     */
    public static final class id {
        public static final int badgeIcon = 2131363143;
        public static final int cardContainer = 2131363126;
        public static final int footerButton = 2131363136;
        public static final int footerRoot = 2131363130;
        public static final int footerText = 2131363124;
        public static final int headerTitle = 2131363118;
        public static final int view_7f0a052f = 2131363119;
        public static final int view_7f0a068e = 2131363470;
        public static final int view_7f0a054f = 2131363151;
        public static final int view_7f0a0552 = 2131363154;
        public static final int view_7f0a0551 = 2131363153;
        public static final int view_7f0a0538 = 2131363128;
        public static final int view_7f0a0542 = 2131363138;
        public static final int view_7f0a0546 = 2131363142;
        public static final int view_7f0a0531 = 2131363121;
        public static final int view_7f0a01a0 = 2131362208;
        public static final int view_7f0a052d = 2131363117;
        public static final int view_7f0a0544 = 2131363140;
        public static final int view_7f0a053d = 2131363133;
        public static final int view_7f0a0530 = 2131363120;
        public static final int view_7f0a0543 = 2131363139;
        public static final int view_7f0a00de = 2131362014;
        public static final int view_7f0a0535 = 2131363125;
        public static final int view_7f0a0548 = 2131363144;
        public static final int view_7f0a053f = 2131363135;
        public static final int view_7f0a0549 = 2131363145;
        public static final int view_7f0a053c = 2131363132;
        public static final int view_7f0a054c = 2131363148;
        public static final int view_7f0a054b = 2131363147;
        public static final int view_7f0a054e = 2131363150;
        public static final int view_7f0a054d = 2131363149;
        public static final int view_7f0a064b = 2131363403;
        public static final int view_7f0a0550 = 2131363152;
        public static final int sectionDivider = 2131363131;
        public static final int sectionHeader = 2131363129;
        public static final int sectionLabel = 2131363127;
    }

    /**
     * Three layout references; layoutItem is the only one with a descriptive name.
     */
    public static final class layout {
        public static final int layout_7f0d00ac = 2131558572;
        public static final int layout_7f0d00ef = 2131558639;
        public static final int layoutItem = 2131558573;
    }
}
