package o;

public final class R {

    public static final class Id {
        public static final int primary = 2131362926;
        public static final int secondary = 2131362628;
    }
}
