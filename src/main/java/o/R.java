package o;

public final class R {

    public static final class attr {
        public static final int attr1;
        public static final int attr2;

        static {
            attr1 = 2130969502;
            attr2 = 2130969957;
        }
    }

    public static final class drawable {
        public static final int drawable1;

        static {
            drawable1 = 2131231303;
        }
    }

    public static final class id {
        public static final int view1;
        public static final int view10;
        public static final int view11;
        public static final int view12;
        public static final int view13;
        public static final int view14;
        public static final int view2;
        public static final int view3;
        public static final int view4;
        public static final int view5;
        public static final int view6;
        public static final int view7;
        public static final int view8;
        public static final int view9;

        static {
            view1 = 2131362187;
            view2 = 2131363391;
            view3 = 2131362371;
            view4 = 2131362280;
            view5 = 2131362227;
            view6 = 2131362745;
            view7 = 2131363036;
            view8 = 2131363214;
            view9 = 2131363338;
            view10 = 2131362695;
            view11 = 2131362267;
            view12 = 2131362747;
            view13 = 2131362368;
            view14 = 2131362577;
        }
    }

    public static final class layout {
        public static final int layout1;
        public static final int layout2;
        public static final int layout3;
        public static final int layout4;
        public static final int layout5;
        public static final int layout6;
        public static final int layout7;

        static {
            layout1 = 2131558803;
            layout2 = 2131558784;
            layout3 = 2131558804;
            layout4 = 2131558805;
            layout5 = 2131558783;
            layout6 = 2131558785;
            layout7 = 2131558782;
        }
    }

    public static final class string {
        public static final int string1;

        static {
            string1 = 2131689481;
        }
    }

    public static final class color {
        public static final int color1;
        public static final int color2;
        public static final int color3;

        static {
            color1 = 2131820546;
            color2 = 2131820548;
            color3 = 2131820547;
        }
    }

    public static final class integer {
        public static final int integer1;
        public static final int integer2;
        public static final int integer3;
        public static final int integer4;
        public static final int integer5;
        public static final int integer6;
        public static final int integer7;
        public static final int integer8;

        static {
            integer1 = 2131953703;
            integer2 = 2131953702;
            integer3 = 2131953705;
            integer4 = 2131953700;
            integer5 = 2131953704;
            integer6 = 2131953707;
            integer7 = 2131953706;
            integer8 = 2131953701;
        }
    }

    public static final class mipmap {
        public static final int mipmap1;

        static {
            mipmap1 = 2132017537;
        }
    }

    public static final class styleable {
        public static final int index0;
        public static final int index1;
        public static final int index2;
        public static final int index3;
        public static final int index4;
        public static final int index5;
        public static final int index6;
        public static final int index7;
        public static final int index8;
        public static final int index9;
        public static final int[] attrs1;
        public static final int[] attrs10;
        public static final int[] attrs11;
        public static final int[] attrs12;
        public static final int[] attrs13;
        public static final int[] attrs14;
        public static final int[] attrs15;
        public static final int[] attrs16;
        public static final int[] attrs17;
        public static final int[] attrs18;
        public static final int[] attrs19;
        public static final int[] attrs2;
        public static final int[] attrs20;
        public static final int[] attrs21;
        public static final int[] attrs22;
        public static final int[] attrs23;
        public static final int[] attrs24;
        public static final int[] attrs25;
        public static final int[] attrs26;
        public static final int[] attrs27;
        public static final int[] attrs28;
        public static final int[] attrs29;
        public static final int[] attrs3;
        public static final int[] attrs30;
        public static final int[] attrs31;
        public static final int[] attrs32;
        public static final int[] attrs33;
        public static final int[] attrs34;
        public static final int[] attrs35;
        public static final int[] attrs36;
        public static final int[] attrs37;
        public static final int[] attrs38;
        public static final int[] attrs39;
        public static final int[] attrs4;
        public static final int[] attrs40;
        public static final int[] attrs41;
        public static final int[] attrs42;
        public static final int[] attrs43;
        public static final int[] attrs44;
        public static final int[] attrs45;
        public static final int[] attrs46;
        public static final int[] attrs47;
        public static final int[] attrs48;
        public static final int[] attrs49;
        public static final int[] attrs5;
        public static final int[] attrs50;
        public static final int[] attrs51;
        public static final int[] attrs52;
        public static final int[] attrs53;
        public static final int[] attrs54;
        public static final int[] attrs55;
        public static final int[] attrs6;
        public static final int[] attrs7;
        public static final int[] attrs8;
        public static final int[] attrs9;
        public static final int[] state;

        static {
            index2 = 2;
            index0 = 0;
            index7 = 7;
            index5 = 5;
            index3 = 3;
            index6 = 6;
            index4 = 4;
            index9 = 9;
            index8 = 8;
            index1 = 1;
            attrs1 = new int[]{2130968666, 2130968673, 2130968674, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969003, 2130969028, 2130969029, 2130969082, 2130969209, 2130969217, 2130969223, 2130969224, 2130969228, 2130969249, 2130969272, 2130969416, 2130969570, 2130969626, 2130969633, 2130969634, 2130969760, 2130969764, 2130969901, 2130969916};
            attrs2 = new int[]{16842931};
            attrs3 = new int[]{16843071};
            attrs4 = new int[0];
            attrs5 = new int[]{2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916};
            attrs6 = new int[]{2130969112, 2130969255};
            attrs7 = new int[]{2130969512};
            attrs8 = new int[]{16842994, 2130968747, 2130968750, 2130969404, 2130969405, 2130969565, 2130969703, 2130969711};
            attrs9 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrs10 = new int[]{16842960, 16843161};
            attrs11 = new int[]{16843161, 16843849, 16843850, 16843851};
            attrs12 = new int[0];
            attrs13 = new int[]{16843033, 2130969729, 2130969898, 2130969899};
            attrs14 = new int[]{16843074, 2130969892, 2130969893, 2130969894};
            attrs15 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
            state = new int[]{16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969063, 2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071, 2130969086, 2130969146, 2130969184, 2130969193, 2130969300, 2130969394, 2130969808, 2130969863};
            attrs16 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968618, 2130968619, 2130968620, 2130968621, 2130968658, 2130968715, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968752, 2130968753, 2130968791, 2130968805, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878, 2130968879, 2130968880, 2130968905, 2130968907, 2130968929, 2130968974, 2130969025, 2130969026, 2130969027, 2130969034, 2130969039, 2130969075, 2130969076, 2130969079, 2130969080, 2130969081, 2130969223, 2130969242, 2130969400, 2130969401, 2130969402, 2130969403, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 2130969414, 2130969598, 2130969599, 2130969600, 2130969625, 2130969627, 2130969641, 2130969643, 2130969644, 2130969645, 2130969670, 2130969671, 2130969672, 2130969673, 2130969721, 2130969722, 2130969772, 2130969831, 2130969833, 2130969834, 2130969835, 2130969837, 2130969838, 2130969839, 2130969840, 2130969851, 2130969852, 2130969923, 2130969924, 2130969927, 2130969928, 2130969985, 2130969999, 2130970000, 2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007, 2130970008};
            attrs17 = new int[]{2130968624};
            attrs18 = new int[]{2130969640, 2130969690};
            attrs19 = new int[]{16843016, 2130968788, 2130968789, 2130968790};
            attrs20 = new int[]{16843173, 16843551, 16844359, 2130968625, 2130969296};
            attrs21 = new int[]{16843015, 2130968744, 2130968755, 2130968756};
            attrs22 = new int[]{2130968654, 2130968655, 2130968692, 2130968872, 2130969067, 2130969201, 2130969720, 2130969877};
            attrs23 = new int[]{2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191};
            attrs24 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969183, 2130969192, 2130969193, 2130969194, 2130969956};
            attrs27 = new int[]{16842755, 16842960, 16842961};
            attrs28 = new int[]{16842755, 16842961};
            attrs29 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            attrs30 = new int[]{16843173, 16844052};
            attrs25 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037, 2130969490, 2130969698};
            attrs31 = new int[]{16842931, 16842996, 16842997, 16843137};
            attrs32 = new int[]{16843436, 16843437};
            attrs33 = new int[]{2130968826, 2130969240, 2130969241};
            attrs34 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
            attrs35 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968626, 2130968958, 2130969234, 2130969235, 2130969578, 2130969693, 2130969930};
            attrs36 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969631, 2130969754};
            attrs37 = new int[]{2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969503, 2130969504};
            attrs38 = new int[]{16843126, 16843465, 2130969588};
            attrs39 = new int[]{2130969740};
            attrs40 = new int[]{2130969590, 2130969596};
            attrs41 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968631, 2130968632, 2130968659, 2130968853, 2130968948, 2130969017, 2130969203, 2130969208, 2130969216, 2130969236, 2130969307, 2130969638, 2130969639, 2130969667, 2130969668, 2130969669, 2130969759, 2130969768, 2130969977, 2130969991};
            attrs42 = new int[]{2130968751, 2130968913, 2130969663};
            attrs43 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969145, 2130969258, 2130969626, 2130969699};
            attrs44 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
            attrs26 = new int[]{16843161};
            attrs45 = new int[]{2130969957};
            attrs46 = new int[]{2130969769};
            attrs47 = new int[]{16843044, 16843045, 16843074, 2130969702, 2130969723, 2130969770, 2130969771, 2130969773, 2130969886, 2130969887, 2130969888, 2130969935, 2130969945, 2130969946};
            attrs48 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969184, 2130969193, 2130969808, 2130969863};
            attrs49 = new int[]{2130969502};
            attrs50 = new int[]{16842927, 16843072, 2130968745, 2130968861, 2130968862, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969416, 2130969418, 2130969480, 2130969491, 2130969567, 2130969568, 2130969626, 2130969760, 2130969762, 2130969763, 2130969901, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914};
            attrs51 = new int[]{16842753, 16842754};
            attrs52 = new int[]{2130969971, 2130969972};
            attrs53 = new int[]{16842752, 16842970, 2130969592, 2130969595, 2130969876};
            attrs54 = new int[]{16842964, 2130968675, 2130968676};
            attrs55 = new int[]{16842960, 16842994, 16842995};
        }
    }

    public static final class style {
        public static final int style1;

        static {
            style1 = 2132148231;
        }
    }
}
