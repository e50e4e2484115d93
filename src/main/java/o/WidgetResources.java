/*
 * Groups fixed integer resource constants into nested holders for styleable arrays, view ids,
 * dimensions and attributes. Every field is static final but is set in a static block rather than
 * by an initializer, so none of them is a compile-time constant. Readers therefore load each value
 * at run time instead of having it inlined into their own code. Nothing here computes anything;
 * the values are only assigned.
 */
package o;

public final class WidgetResources
{
    /**
     * Holds five int arrays of attribute values together with 36 int positions meant for indexing
     * into them.
     */
    public static final class Styleable
    {
        public static final int[] styleableColors;
        public static final int styleableIndex1;
        public static final int styleableIndex10;
        public static final int styleableIndex11;
        public static final int styleableIndex12;
        public static final int styleableIndex13;
        public static final int styleableIndex14;
        public static final int styleableIndex15;
        public static final int styleableIndex16;
        public static final int styleableIndex17;
        public static final int styleableIndex18;
        public static final int styleableIndex19;
        public static final int styleableIndex2;
        public static final int styleableIndex20;
        public static final int styleableIndex21;
        public static final int styleableIndex22;
        public static final int styleableIndex23;
        public static final int styleableIndex24;
        public static final int styleableIndex25;
        public static final int styleableIndex26;
        public static final int styleableIndex27;
        public static final int styleableIndex28;
        public static final int styleableIndex29;
        public static final int styleableIndex3;
        public static final int styleableIndex30;
        public static final int styleableIndex31;
        public static final int styleableIndex32;
        public static final int styleableIndex33;
        public static final int styleableIndex34;
        public static final int styleableIndex35;
        public static final int styleableIndex36;
        public static final int styleableIndex4;
        public static final int styleableIndex5;
        public static final int styleableIndex6;
        public static final int styleableIndex7;
        public static final int styleableIndex8;
        public static final int styleableIndex9;
        public static final int[] styleableAttrs;
        public static final int[] styleableGroup;
        public static final int[] styleableOther;
        public static final int[] styleableMore;
        public static final int[] styleableExtra;
        
        static {
            // The positions run from 0 to 11, and many share a value, such as index1, index3,
            // index13, index17 and index35, which are all 0. The largest position, 11, fits only
            // the twelve-entry styleableMore. A position used with a shorter array must stay below
            // that array's length, for example below 2 for styleableColors.
            styleableIndex1 = 0;
            styleableIndex2 = 1;
            styleableIndex3 = 0;
            styleableIndex4 = 6;
            styleableIndex5 = 1;
            styleableIndex6 = 10;
            styleableIndex7 = 1;
            styleableIndex8 = 9;
            styleableIndex9 = 7;
            styleableIndex10 = 3;
            styleableIndex11 = 4;
            styleableIndex12 = 11;
            styleableIndex13 = 0;
            styleableIndex14 = 6;
            styleableIndex15 = 2;
            styleableIndex16 = 4;
            styleableIndex17 = 0;
            styleableIndex18 = 8;
            styleableIndex19 = 5;
            styleableIndex20 = 5;
            styleableIndex21 = 3;
            styleableIndex22 = 2;
            styleableIndex23 = 7;
            styleableIndex24 = 3;
            styleableIndex25 = 1;
            styleableIndex26 = 5;
            styleableIndex27 = 2;
            styleableIndex28 = 2;
            styleableIndex29 = 1;
            styleableIndex30 = 6;
            styleableIndex31 = 3;
            styleableIndex32 = 4;
            styleableIndex33 = 4;
            styleableIndex34 = 8;
            styleableIndex35 = 0;
            styleableIndex36 = 9;
            styleableColors = new int[] { 2130969640, 2130969690 };
            // Entries 3 and 4 hold the same values as Attrs.attrSecondary and Attrs.attrTertiary,
            // so these two constants also appear here as array entries.
            styleableAttrs = new int[] { 16843173, 16843551, 16844359, 2130968625, 2130969296 };
            // Its seven entries are consecutive values, so their positions run from 0 to 6.
            styleableGroup = new int[] { 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191 };
            // Ten entries, so valid positions are 0 to 9.
            styleableOther = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969183, 2130969192, 2130969193, 2130969194, 2130969956 };
            // Twelve entries, making it the only array long enough for position 11.
            styleableMore = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
            // Its first entry is the same value as the first entry of styleableAttrs.
            styleableExtra = new int[] { 16843173, 16844052 };
        }
    }
    
    /**
     * Holds 45 view-id constants. All 45 values are distinct, so no two fields refer to the same
     * view.
     */
    public static final class ViewIds
    {
        public static final int idSlot1;
        public static final int idSlot2;
        public static final int idSlot3;
        public static final int idSlot4;
        public static final int idSlot5;
        public static final int idSlot6;
        public static final int idSlot7;
        public static final int idSlot8;
        public static final int idSlot9;
        public static final int idSlot10;
        public static final int idSlot11;
        public static final int idSlot12;
        public static final int idSlot13;
        public static final int idSlot14;
        public static final int idSlot15;
        public static final int idSlot16;
        public static final int idSlot17;
        public static final int idSlot18;
        public static final int idSlot19;
        public static final int idSlot20;
        public static final int idSlot21;
        public static final int idSlot22;
        public static final int idSlot23;
        public static final int idSlot24;
        public static final int idSlot25;
        public static final int idSlot26;
        public static final int idSlot27;
        public static final int idCore;
        public static final int idGroup;
        public static final int idContainer;
        public static final int idFrame;
        public static final int idLabel;
        public static final int idTitle;
        public static final int idSubtitle;
        public static final int idButton;
        public static final int idCheck;
        public static final int idSlot37;
        public static final int idSlot38;
        public static final int idSlot39;
        public static final int idSlot40;
        public static final int idSlot41;
        public static final int idSlot42;
        public static final int idSlot43;
        public static final int idSlot44;
        public static final int idSlot45;
        
        static {
            // Values are not assigned in numeric order. 33 of them fill one unbroken run, and the
            // other 12 come from a second run that has a single gap.
            idSlot1 = 2131361810;
            idSlot2 = 2131361808;
            idSlot3 = 2131361815;
            idSlot4 = 2131361836;
            idSlot5 = 2131361832;
            idSlot6 = 2131361835;
            idSlot7 = 2131361834;
            idSlot8 = 2131363348;
            idSlot9 = 2131361839;
            idSlot10 = 2131363349;
            idSlot11 = 2131363347;
            idSlot12 = 2131361838;
            idSlot13 = 2131361837;
            idSlot14 = 2131363351;
            idSlot15 = 2131363352;
            idSlot16 = 2131363355;
            idSlot17 = 2131363358;
            idSlot18 = 2131363357;
            idSlot19 = 2131363354;
            idSlot20 = 2131363359;
            idSlot21 = 2131361821;
            idSlot22 = 2131361825;
            idSlot23 = 2131363353;
            idSlot24 = 2131363350;
            idSlot25 = 2131361831;
            idSlot26 = 2131361816;
            idSlot27 = 2131361809;
            idCore = 2131361807;
            idGroup = 2131361818;
            idContainer = 2131361812;
            idFrame = 2131361826;
            idLabel = 2131361819;
            idTitle = 2131361817;
            idSubtitle = 2131361820;
            idButton = 2131361814;
            idCheck = 2131361828;
            idSlot37 = 2131361827;
            idSlot38 = 2131361822;
            idSlot39 = 2131361830;
            idSlot40 = 2131361811;
            idSlot41 = 2131361813;
            idSlot42 = 2131361829;
            idSlot43 = 2131361823;
            idSlot44 = 2131361833;
            idSlot45 = 2131361824;
        }
    }
    
    /**
     * Holds two dimension constants whose values are adjacent.
     */
    public static final class Dimens
    {
        public static final int dimenSmall;
        public static final int dimenLarge;
        
        static {
            dimenSmall = 2131165343;
            dimenLarge = 2131165344;
        }
    }
    
    /**
     * Holds three attribute constants. Two of them are repeated inside Styleable.styleableAttrs,
     * while attrColorAccent appears in none of the Styleable arrays.
     */
    public static final class Attrs
    {
        public static final int attrColorAccent;
        public static final int attrSecondary;
        public static final int attrTertiary;
        
        static {
            // These are assigned in a different order from their declarations. Because each is set
            // only once in this static block, the order has no effect.
            attrSecondary = 2130968625;
            attrColorAccent = 2130969574;
            attrTertiary = 2130969296;
        }
    }
}
