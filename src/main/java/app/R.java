package app;

public final class R {

    public static final class Color {
        public static final int RES_7F0600CE = 2131099854;
        public static final int RES_7F0600DB = 2131099867;
        public static final int RES_7F0600E9 = 2131099881;
    }

    public static final class Dimen {
        public static final int RES_7F07006B = 2131165291;
        public static final int RES_7F07006D = 2131165293;
        public static final int RES_7F07006C = 2131165292;
        public static final int RES_7F070061 = 2131165281;
    }

    public static final class Drawable {
        public static final int RES_7F080080 = 2131230848;
        public static final int RES_7F08007F = 2131230847;
        public static final int RES_7F08021B = 2131231259;
        public static final int RES_7F0801FB = 2131231227;
        public static final int RES_7F080125 = 2131231013;
        public static final int RES_7F08007E = 2131230846;
        public static final int RES_7F08021D = 2131231261;
        public static final int RES_7F0801FA = 2131231226;
        public static final int RES_7F08011C = 2131231004;
        public static final int RES_7F08021C = 2131231260;
    }

    public static final class id {
        public static final int RES_7F0A00F2 = 2131362034;
        public static final int RES_7F0A00F0 = 2131362032;
        public static final int RES_7F0A01C5 = 2131362245;
        public static final int RES_7F0A02D9 = 2131362521;
        public static final int RES_7F0A02D4 = 2131362516;
        public static final int RES_7F0A02E9 = 2131362537;
        public static final int RES_7F0A02DE = 2131362526;
        public static final int RES_7F0A0514 = 2131363092;
        public static final int RES_7F0A0367 = 2131362663;
        public static final int RES_7F0A0699 = 2131363481;
        public static final int RES_7F0A0520 = 2131363104;
        public static final int RES_7F0A04FE = 2131363070;
        public static final int RES_7F0A0366 = 2131362662;
        public static final int RES_7F0A064F = 2131363407;
        public static final int RES_7F0A0612 = 2131363346;
        public static final int RES_7F0A06B1 = 2131363505;
        public static final int RES_7F0A01C7 = 2131362247;
        public static final int RES_7F0A01CC = 2131362252;
        public static final int RES_7F0A0651 = 2131363409;
        public static final int RES_7F0A064B = 2131363403;
        public static final int RES_7F0A02C7 = 2131362503;
        public static final int RES_7F0A010E = 2131362062;
        public static final int RES_7F0A00F1 = 2131362033;
        public static final int RES_7F0A00E0 = 2131362016;
        public static final int RES_7F0A01C9 = 2131362249;
        public static final int RES_7F0A010F = 2131362063;
        public static final int RES_7F0A01EF = 2131362287;
        public static final int RES_7F0A01C8 = 2131362248;
        public static final int RES_7F0A01CB = 2131362251;
        public static final int RES_7F0A01CA = 2131362250;
        public static final int RES_7F0A010D = 2131362061;
        public static final int RES_7F0A02CF = 2131362511;
        public static final int RES_7F0A01F2 = 2131362290;
        public static final int RES_7F0A01EE = 2131362286;
        public static final int RES_7F0A01F3 = 2131362291;
        public static final int RES_7F0A0102 = 2131362050;
        public static final int RES_7F0A0111 = 2131362065;
        public static final int RES_7F0A02C8 = 2131362504;
        public static final int RES_7F0A01F0 = 2131362288;
        public static final int RES_7F0A0365 = 2131362661;
        public static final int RES_7F0A01F1 = 2131362289;
    }

    public static final class Layout {
        public static final int RES_7F0D0094 = 2131558548;
        public static final int RES_7F0D0093 = 2131558547;
        public static final int RES_7F0D00AA = 2131558570;
        public static final int RES_7F0D0196 = 2131558806;
        public static final int RES_7F0D00AB = 2131558571;
    }

    public static final class StringRes {
        public static final int RES_7F130526 = 2131952934;
        public static final int RES_7F13008D = 2131951757;
        public static final int RES_7F130527 = 2131952935;
        public static final int RES_7F130544 = 2131952964;
        public static final int RES_7F13052C = 2131952940;
        public static final int RES_7F130525 = 2131952933;
        public static final int RES_7F13008E = 2131951758;
        public static final int RES_7F130543 = 2131952963;
        public static final int RES_7F13052A = 2131952938;
        public static final int RES_7F130547 = 2131952967;
        public static final int RES_7F130540 = 2131952960;
        public static final int RES_7F13053F = 2131952959;
        public static final int RES_7F130529 = 2131952937;
        public static final int RES_7F13008B = 2131951755;
        public static final int RES_7F13053E = 2131952958;
        public static final int RES_7F130602 = 2131953154;
        public static final int RES_7F130603 = 2131953155;
    }
}
