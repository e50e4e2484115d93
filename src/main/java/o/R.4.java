package o;

public final class R {

    public static final class color {

        public static final int color00df = 2131099871;

        public static final int color00d6 = 2131099862;
    }

    public static final class dimen {
        public static final int permissionLauncher = 2131166310;

        public static final int dimen0469 = 2131166313;
    }

    public static final class id {

        public static final int view00f5 = 2131362037;

        public static final int permissionLauncher = 2131362142;

        public static final int view02ca = 2131362506;

        public static final int view05a7 = 2131363239;

        public static final int view05ad = 2131363245;

        public static final int view05a6 = 2131363238;

        public static final int view059e = 2131363230;

        public static final int view05af = 2131363247;

        public static final int view0602 = 2131363330;

        public static final int view05ae = 2131363246;

        public static final int view05b1 = 2131363249;

        public static final int view063f = 2131363391;

        public static final int view02db = 2131362523;

        public static final int view0400 = 2131362816;

        public static final int view04c4 = 2131363012;

        public static final int ViewModelOwner = 2131362896;

        public static final int view0215 = 2131362325;

        public static final int view0173 = 2131362163;

        public static final int view02de = 2131362526;

        public static final int view0591 = 2131363217;

        public static final int bindingDelegate = 2131362245;

        public static final int bindingLazy = 2131362520;

        public static final int view0592 = 2131363218;

        public static final int view0311 = 2131362577;

        public static final int layoutResId = 2131362283;

        public static final int view04d7 = 2131363031;

        public static final int view01e5 = 2131362277;

        public static final int view01ee = 2131362286;

        public static final int permissionLauncher2 = 2131362516;

        public static final int view04d8 = 2131363032;

        public static final int recentState = 2131362522;

        public static final int sequence = 2131362537;

        public static final int view0348 = 2131362632;

        public static final int view0593 = 2131363219;

        public static final int view036c = 2131362668;
    }

    public static final class layout {
        public static final int layout0097 = 2131558551;
        public static final int permissionLauncher = 2131558553;
        public static final int layout009b = 2131558555;
        public static final int layout00d4 = 2131558612;
        public static final int layout00d2 = 2131558610;
        public static final int layout009a = 2131558554;
        public static final int layout0096 = 2131558550;
        public static final int layout009c = 2131558556;

        public static final int bindingDelegate = 2131558552;

        public static final int permissionLauncher2 = 2131558582;

        public static final int sequence = 2131558611;

        public static final int layoutResId = 2131558557;
    }

    public static final class style {

        public static final int style0396 = 2131952534;
        public static final int permissionLauncher = 2131952547;
        public static final int style03a4 = 2131952548;
        public static final int style0397 = 2131952535;
        public static final int style03a1 = 2131952545;

        public static final int bindingDelegate = 2131952546;

        public static final int permissionLauncher2 = 2131952554;
    }
}
