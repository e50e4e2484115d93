package app;

public final class R {
    public static final class Id {
        public static final int id = 2131230899;
    }

    public static final class Views {
        public static final int statsCount = 2131362213;
        public static final int statsIcon = 2131362140;
        public static final int statsBinder = 2131362999;
        public static final int statsView = 2131362225;
        public static final int statsTextId = 2131362214;
        public static final int statsButton = 2131362215;
    }

    public static final class Layouts {
        public static final int observer = 2131558474;
        public static final int observerStub = 2131558475;
        public static final int observerTextId = 2131558477;
        public static final int observerButton = 2131558476;
    }

    public static final class ExtraIds {
        public static final int extraCount = 2131953331;
        public static final int extraIcon = 2131953332;
        public static final int extraBinder = 2131953350;
        public static final int extraView = 2131953335;
        public static final int extraTextId = 2131953348;
        public static final int extraButton = 2131953329;
        public static final int extraLayout = 2131953349;
    }

    public static final class Strings {
        public static final int label = 2132018681;
        public static final int title = 2132018682;
    }
}
