/*
 * Holds integer resource identifiers in nested constant classes grouped as strings, layouts, view
 * ids, drawables and one dimension. Every field is a static final int with a literal value, so
 * Java treats it as a compile-time constant and copies it into any class that reads it.
 */
package o;

/**
 * Because of that inlining, a new value here does not reach classes already compiled against the
 * old one until they are recompiled too.
 */
public final class AppResources {

    /**
     * Each nested class is static and only holds constants, so its members are read through the
     * class name, as in AppResources.Strings.stringAddCard, with no instance.
     */
    public static final class Strings {
        public static final int stringAddCard = 2131952861;
        public static final int stringAppName = 2131952831;
        public static final int stringBack = 2131952834;
        public static final int stringCancel = 2131952878;
        public static final int stringCardNumber = 2131952866;
        public static final int stringCityHint = 2131952846;
        public static final int stringCountryHint = 2131952830;
        public static final int stringCvv = 2131952828;
        public static final int stringDelete = 2131952873;
        public static final int stringEdit = 2131952863;
        public static final int stringExpiry = 2131952864;
        public static final int stringName = 2131952833;
        public static final int stringPostalHint = 2131952845;
        public static final int stringRequired = 2131953374;
        public static final int stringSave = 2131952832;
        public static final int stringSubmit = 2131952862;
        public static final int stringTitle = 2131952859;
        public static final int stringUnknown = 2131952865;
    }

    /**
     * All groups share the int type, so the compiler does not stop a layout constant being passed
     * where a view id constant is expected.
     */
    public static final class Layouts {
        public static final int layoutAddCard = 2131558581;
        public static final int layoutDialog = 2131558531;
        public static final int layoutFragment = 2131558527;
    }

    /**
     * All seventeen values in this group are distinct, so no two constants here name the same id.
     */
    public static final class Ids {
        public static final int idAddCard = 2131361917;
        public static final int idAddress = 2131361918;
        public static final int idCardNumber = 2131361920;
        public static final int idCardType = 2131361919;
        public static final int idCity = 2131362378;
        public static final int idCountry = 2131362516;
        public static final int idCvv = 2131361921;
        public static final int idDelete = 2131361945;
        public static final int idErrorText = 2131362526;
        public static final int idExpiry = 2131362350;
        public static final int idName = 2131362243;
        public static final int idNextButton = 2131361922;
        public static final int idPostalCode = 2131362377;
        public static final int idProgress = 2131362883;
        public static final int idRoot = 2131363244;
        public static final int idTitle = 2131363159;
        public static final int idToolbar = 2131362173;
    }

    /**
     * The six drawable values are distinct from one another as well.
     */
    public static final class Drawables {
        public static final int drawableBack = 2131231130;
        public static final int drawableBadge = 2131231070;
        public static final int drawableCard = 2131231131;
        public static final int drawableDivider = 2131231046;
        public static final int drawableLogo = 2131231127;
        public static final int drawableWarning = 2131231234;
    }

    public static final class Dimens {
        public static final int dimenPadding = 2131100915;
    }
}
