/*
 * Holds integer identifiers for Android resources, grouped into nested objects by kind, plus
 * arrays of attribute ids and the index positions that go with them. Every value follows the
 * 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit entry number, so res_7f040005
 * holds 0x7f040005 = 2130706432 + 262149 = 2130968581. The nested objects only hold fixed values
 * and run no code. Callers read the const members, and the Kotlin compiler copies those values
 * into each place that uses them. ResourceStyleables pairs its arrays with its index constants,
 * each index being a position inside one of those arrays.
 */
package app

// Generated resource identifiers. Members are named after their resource id in hex;
// arrays of attribute ids are named after their first attribute and their length,
// attribute indices after their index value.
class R {
    /**
     * Every value here carries type byte 0x04. Every member except res_7f0401f0 also appears as an
     * element of ResourceStyleables.attrs_01010057_127, so changing one of those values without
     * changing the array breaks the match.
     */
    object ResourceAttributes {
        /**
         * Worked check of the naming rule: 0x040005 is 262149, and 0x7f000000 is 2130706432, so
         * the sum is 2130968581.
         */
        const val res_7f040005 = 2130968581
        const val res_7f040008 = 2130968584
        const val res_7f04000b = 2130968587
        const val res_7f0401f3 = 2130969075
        const val res_7f040149 = 2130968905
        const val res_7f0401c3 = 2130969027
        const val res_7f040161 = 2130968929
        const val res_7f04033e = 2130969406
        const val res_7f04029a = 2130969242
        const val res_7f040447 = 2130969671
        const val res_7f0403ff = 2130969599
        const val res_7f04033f = 2130969407
        const val res_7f0401f9 = 2130969081
        const val res_7f040446 = 2130969670
        const val res_7f04042b = 2130969643
        const val res_7f0404ac = 2130969772
        const val res_7f040543 = 2130969923
        const val res_7f0404fc = 2130969852
        const val res_7f040544 = 2130969924
        const val res_7f04002b = 2130968619
        const val res_7f04002d = 2130968621
        const val res_7f040429 = 2130969641
        const val res_7f04047a = 2130969722
        const val res_7f04012d = 2130968877
        const val res_7f04000c = 2130968588
        const val res_7f040006 = 2130968582
        const val res_7f040009 = 2130968585
        const val res_7f040023 = 2130968611
        const val res_7f04000f = 2130968591
        const val res_7f0400b0 = 2130968752
        const val res_7f04002c = 2130968620
        const val res_7f04001f = 2130968607
        const val res_7f040022 = 2130968610
        const val res_7f04001b = 2130968603
        const val res_7f04012e = 2130968878
        const val res_7f04012b = 2130968875
        const val res_7f040052 = 2130968658
        const val res_7f04012f = 2130968879
        const val res_7f04000a = 2130968586
        const val res_7f04000d = 2130968589
        const val res_7f040129 = 2130968873
        const val res_7f0400e5 = 2130968805
        /**
         * 2130969072 is not an element of any array in ResourceStyleables, unlike the other
         * members of this object.
         */
        const val res_7f0401f0 = 2130969072
        const val res_7f0400d7 = 2130968791
    }

    /**
     * This is the only boolean entry, at type 0x05 and entry 0: 2130706432 + 0x050000 (327680) =
     * 2131034112.
     */
    object ResourceBooleans {
        const val res_7f050000 = 2131034112
    }

    /**
     * All entries use type byte 0x06, the same as the Color object further down. For res_7f060014:
     * 2130706432 + 393216 + 20 = 2131099668.
     */
    object ResourceColors {
        const val res_7f060014 = 2131099668
        const val res_7f060013 = 2131099667
        const val res_7f060017 = 2131099671
        const val res_7f060018 = 2131099672
        const val res_7f060006 = 2131099654
        const val res_7f060015 = 2131099669
        const val res_7f060016 = 2131099670
        const val res_7f060005 = 2131099653
    }

    /**
     * All entries use type byte 0x07, which the Dimen object below also uses. For res_7f070016:
     * 2130706432 + 458752 + 22 = 2131165206.
     */
    object ResourceDimensions {
        const val res_7f070016 = 2131165206
        const val res_7f070009 = 2131165193
        const val res_7f07003b = 2131165243
        const val res_7f07002a = 2131165226
        const val res_7f07000a = 2131165194
        const val res_7f070017 = 2131165207
        const val res_7f070037 = 2131165239
        const val res_7f07003d = 2131165245
        const val res_7f070036 = 2131165238
        const val res_7f070029 = 2131165225
        const val res_7f07003c = 2131165244
    }

    /**
     * Despite the object name, every value here has type byte 0x08, the same type byte as the
     * Drawable members and Id.id below. For res_7f08002f: 2130706432 + 524288 + 47 = 2131230767.
     */
    object ResourceIds {
        const val res_7f08002f = 2131230767
        const val res_7f080028 = 2131230760
        const val res_7f080031 = 2131230769
        const val res_7f080063 = 2131230819
        const val res_7f080064 = 2131230820
        const val res_7f080062 = 2131230818
        const val res_7f080065 = 2131230821
        const val res_7f080069 = 2131230825
        const val res_7f080066 = 2131230822
        const val res_7f08006f = 2131230831
        const val res_7f080067 = 2131230823
        const val res_7f080068 = 2131230824
        const val res_7f08006a = 2131230826
        const val res_7f08006e = 2131230830
        const val res_7f08006d = 2131230829
        const val res_7f080075 = 2131230837
        const val res_7f080073 = 2131230835
        const val res_7f080072 = 2131230834
        const val res_7f080071 = 2131230833
        const val res_7f080074 = 2131230836
        const val res_7f08003d = 2131230781
        const val res_7f080042 = 2131230786
        const val res_7f080070 = 2131230832
        const val res_7f08006b = 2131230827
        const val res_7f080058 = 2131230808
        const val res_7f080030 = 2131230768
        const val res_7f08002a = 2131230762
        const val res_7f08002b = 2131230763
        const val res_7f08003c = 2131230780
        const val res_7f080032 = 2131230770
        const val res_7f080046 = 2131230790
        const val res_7f08003b = 2131230779
        const val res_7f080040 = 2131230784
        const val res_7f080039 = 2131230777
        const val res_7f080038 = 2131230776
        const val res_7f08005b = 2131230811
        const val res_7f080059 = 2131230809
        const val res_7f080047 = 2131230791
        const val res_7f08004d = 2131230797
        const val res_7f08002c = 2131230764
        const val res_7f080037 = 2131230775
        const val res_7f08005a = 2131230810
        const val res_7f080043 = 2131230787
        const val res_7f08005c = 2131230812
        const val res_7f080045 = 2131230789
    }

    /**
     * Every value here has type byte 0x0a, the type byte that the id and Views objects below also
     * carry. For res_7f0a0060: 2130706432 + 655360 + 96 = 2131361888.
     */
    object ResourceStrings {
        const val res_7f0a0060 = 2131361888
        const val res_7f0a0065 = 2131361893
        const val res_7f0a0072 = 2131361906
        const val res_7f0a056f = 2131363183
        const val res_7f0a0570 = 2131363184
        const val res_7f0a0579 = 2131363193
        const val res_7f0a0571 = 2131363185
        const val res_7f0a057b = 2131363195
        const val res_7f0a057d = 2131363197
        const val res_7f0a05a5 = 2131363237
        const val res_7f0a057e = 2131363198
        const val res_7f0a057a = 2131363194
        const val res_7f0a057c = 2131363196
        const val res_7f0a05c0 = 2131363264
        const val res_7f0a05fe = 2131363326
        const val res_7f0a0600 = 2131363328
        const val res_7f0a063f = 2131363391
        const val res_7f0a062c = 2131363372
        const val res_7f0a062d = 2131363373
        const val res_7f0a0640 = 2131363392
        const val res_7f0a01cd = 2131362253
        const val res_7f0a01e4 = 2131362276
        const val res_7f0a0647 = 2131363399
        const val res_7f0a0655 = 2131363413
        const val res_7f0a058c = 2131363212
        const val res_7f0a05ca = 2131363274
        const val res_7f0a02c4 = 2131362500
        const val res_7f0a006d = 2131361901
        const val res_7f0a0064 = 2131361892
        const val res_7f0a0061 = 2131361889
        const val res_7f0a0145 = 2131362117
        const val res_7f0a006b = 2131361899
        const val res_7f0a01e6 = 2131362278
        const val res_7f0a01b5 = 2131362229
        const val res_7f0a008e = 2131361934
        const val res_7f0a01b4 = 2131362228
        const val res_7f0a006e = 2131361902
        const val res_7f0a0436 = 2131362870
        const val res_7f0a036e = 2131362670
        const val res_7f0a0247 = 2131362375
        const val res_7f0a0311 = 2131362577
        const val res_7f0a005f = 2131361887
        const val res_7f0a0067 = 2131361895
        const val res_7f0a030b = 2131362571
        const val res_7f0a01ce = 2131362254
        const val res_7f0a0578 = 2131363192
        const val res_7f0a022d = 2131362349
    }

    /**
     * All entries use type byte 0x0d, shared with the Layout and Layouts objects below. For
     * res_7f0d0006: 2130706432 + 851968 + 6 = 2131558406.
     */
    object ResourceLayouts {
        const val res_7f0d0006 = 2131558406
        const val res_7f0d0002 = 2131558402
        const val res_7f0d000d = 2131558413
        const val res_7f0d0012 = 2131558418
        const val res_7f0d0018 = 2131558424
        const val res_7f0d0174 = 2131558772
        const val res_7f0d000e = 2131558414
        const val res_7f0d0000 = 2131558400
        const val res_7f0d0003 = 2131558403
        const val res_7f0d0010 = 2131558416
        const val res_7f0d000c = 2131558412
        const val res_7f0d0016 = 2131558422
        const val res_7f0d0011 = 2131558417
        const val res_7f0d000f = 2131558415
        const val res_7f0d0013 = 2131558419
        const val res_7f0d0007 = 2131558407
        const val res_7f0d0015 = 2131558421
        const val res_7f0d0005 = 2131558405
        const val res_7f0d000b = 2131558411
        const val res_7f0d0019 = 2131558425
        const val res_7f0d0017 = 2131558423
    }

    /**
     * All entries use type byte 0x13, which StringRes and ExtraIds also carry. The entry numbers
     * run from 0x671 to 0x685, for example res_7f130674 = 2130706432 + 1245184 + 1652 =
     * 2131953268.
     */
    object ResourceTexts {
        const val res_7f130674 = 2131953268
        const val res_7f130676 = 2131953270
        const val res_7f130679 = 2131953273
        const val res_7f13067d = 2131953277
        const val res_7f130678 = 2131953272
        const val res_7f130675 = 2131953269
        const val res_7f130671 = 2131953265
        const val res_7f130681 = 2131953281
        const val res_7f13067b = 2131953275
        const val res_7f13067f = 2131953279
        const val res_7f130680 = 2131953280
        const val res_7f13067e = 2131953278
        const val res_7f13067a = 2131953274
        const val res_7f130677 = 2131953271
        const val res_7f13067c = 2131953276
        const val res_7f130685 = 2131953285
    }

    /**
     * All entries use type byte 0x14, like the Strings object at the end. For res_7f1400dd:
     * 2130706432 + 1310720 + 221 = 2132017373.
     */
    object ResourceIntegers {
        const val res_7f1400dd = 2132017373
        const val res_7f14034b = 2132017995
        const val res_7f14033f = 2132017983
        const val res_7f14034c = 2132017996
        const val res_7f140249 = 2132017737
    }

    /**
     * Pairs attribute-id arrays with position constants. An index constant only has meaning
     * against an array long enough to hold it, and its value stays right only while that array
     * keeps its order. Inserting or removing an id in an array moves every later element, so
     * positions past that point change.
     */
    object ResourceStyleables {
        // Positions of attributes within the arrays below
        const val index_2_1 = 2
        const val index_2_2 = 2
        const val index_19_1 = 19
        const val index_20_1 = 20
        const val index_6_1 = 6
        const val index_4_1 = 4
        const val index_0_1 = 0
        const val index_7_1 = 7
        const val index_5_1 = 5
        const val index_1_1 = 1
        const val index_13_1 = 13
        const val index_12_1 = 12
        const val index_17_1 = 17
        const val index_3_1 = 3
        const val index_0_2 = 0
        const val index_1_2 = 1
        const val index_1_3 = 1
        const val index_9_1 = 9
        const val index_5_2 = 5
        const val index_2_3 = 2
        const val index_5_3 = 5
        const val index_3_2 = 3
        const val index_2_4 = 2
        const val index_4_2 = 4
        const val index_0_3 = 0
        const val index_0_4 = 0
        const val index_3_3 = 3
        const val index_1_4 = 1
        const val index_5_4 = 5
        const val index_2_5 = 2
        const val index_6_2 = 6
        const val index_1_5 = 1
        const val index_7_2 = 7
        const val index_0_5 = 0
        const val index_3_4 = 3
        const val index_0_6 = 0
        const val index_8_1 = 8
        const val index_17_2 = 17
        const val index_26_1 = 26
        const val index_1_6 = 1
        const val index_3_5 = 3
        const val index_0_7 = 0
        const val index_2_6 = 2
        const val index_3_6 = 3
        const val index_1_7 = 1
        const val index_4_3 = 4
        const val index_4_4 = 4
        const val index_3_7 = 3
        const val index_2_7 = 2
        const val index_4_5 = 4
        const val index_1_8 = 1
        const val index_4_6 = 4
        const val index_5_5 = 5
        const val index_0_8 = 0
        const val index_3_8 = 3
        const val index_4_7 = 4
        const val index_1_9 = 1
        const val index_2_8 = 2
        const val index_0_9 = 0
        const val index_15_1 = 15
        const val index_0_10 = 0
        const val index_13_2 = 13
        const val index_7_3 = 7
        const val index_22_1 = 22
        const val index_14_1 = 14
        const val index_12_2 = 12
        const val index_15_2 = 15
        const val index_10_1 = 10
        const val index_28_1 = 28
        const val index_6_3 = 6
        const val index_27_1 = 27
        const val index_0_11 = 0
        const val index_3_9 = 3
        const val index_3_10 = 3
        const val index_2_9 = 2
        const val index_6_4 = 6
        const val index_7_4 = 7
        const val index_11_1 = 11
        const val index_9_2 = 9
        const val index_6_5 = 6
        const val index_5_6 = 5
        const val index_8_2 = 8
        const val index_9_3 = 9
        const val index_1_10 = 1
        const val index_13_3 = 13
        const val index_10_2 = 10
        const val index_12_3 = 12
        const val index_2_10 = 2
        const val index_12_4 = 12
        const val index_11_2 = 11
        const val index_7_5 = 7
        const val index_16_1 = 16
        const val index_2_11 = 2
        const val index_14_2 = 14
        const val index_5_7 = 5
        const val index_10_3 = 10
        const val index_1_11 = 1
        const val index_18_1 = 18
        const val index_0_12 = 0
        const val index_15_3 = 15
        const val index_19_2 = 19
        const val index_6_6 = 6
        /**
         * Names with a single number have no twin of equal value. Values from 116 to 126 fit only
         * attrs_01010057_127, the one array with more than 30 elements, where 126 is the last
         * slot.
         */
        const val index_118 = 118
        const val index_0_13 = 0
        const val index_7_6 = 7
        const val index_4_8 = 4
        const val index_8_3 = 8
        const val index_18_2 = 18
        /**
         * With no other array longer than 30, position 86 exists only in attrs_01010057_127.
         */
        const val index_86 = 86
        const val index_17_3 = 17
        const val index_116 = 116
        const val index_117 = 117
        const val index_20_2 = 20
        const val index_121 = 121
        const val index_123 = 123
        const val index_22_2 = 22
        const val index_19_3 = 19
        const val index_119 = 119
        const val index_120 = 120
        const val index_122 = 122
        const val index_124 = 124
        const val index_126 = 126
        const val index_21_1 = 21
        const val index_5_8 = 5
        const val index_8_4 = 8
        const val index_7_7 = 7
        const val index_1_12 = 1
        const val index_0_14 = 0
        const val index_3_11 = 3
        const val index_2_12 = 2
        const val index_125 = 125
        const val index_14_3 = 14
        const val index_0_15 = 0
        const val index_5_9 = 5
        const val index_2_13 = 2
        const val index_3_12 = 3
        const val index_1_13 = 1
        const val index_0_16 = 0
        const val index_2_14 = 2
        const val index_3_13 = 3
        const val index_1_14 = 1
        const val index_0_17 = 0
        const val index_9_4 = 9
        const val index_11_3 = 11
        const val index_5_10 = 5
        const val index_20_3 = 20
        const val index_24_1 = 24
        const val index_25_1 = 25
        const val index_27_2 = 27
        const val index_9_5 = 9
        const val index_16_2 = 16
        const val index_0_18 = 0
        const val index_1_15 = 1
        const val index_18_3 = 18
        const val index_26_2 = 26
        const val index_12_5 = 12
        const val index_13_4 = 13
        const val index_2_15 = 2
        const val index_15_4 = 15
        const val index_6_7 = 6
        const val index_6_8 = 6
        const val index_17_4 = 17
        const val index_16_3 = 16
        const val index_1_16 = 1
        const val index_4_9 = 4
        const val index_8_5 = 8
        const val index_14_4 = 14
        const val index_21_2 = 21
        const val index_28_2 = 28
        const val index_2_16 = 2
        const val index_3_14 = 3
        const val index_1_17 = 1
        const val index_13_5 = 13
        const val index_10_4 = 10
        const val index_2_17 = 2
        const val index_1_18 = 1
        const val index_4_10 = 4
        const val index_7_8 = 7
        const val index_24_2 = 24
        const val index_14_5 = 14
        const val index_12_6 = 12
        const val index_13_6 = 13
        const val index_0_19 = 0
        const val index_10_5 = 10
        const val index_15_5 = 15
        const val index_3_15 = 3
        const val index_10_6 = 10
        const val index_23_1 = 23
        const val index_0_20 = 0
        const val index_2_18 = 2
        const val index_0_21 = 0
        const val index_0_22 = 0
        const val index_11_4 = 11
        const val index_1_19 = 1
        const val index_3_16 = 3
        const val index_3_17 = 3
        const val index_1_20 = 1
        const val index_8_6 = 8
        const val index_26_3 = 26
        const val index_18_4 = 18
        const val index_21_3 = 21
        const val index_2_19 = 2
        const val index_23_2 = 23
        const val index_19_4 = 19
        const val index_0_23 = 0
        const val index_0_24 = 0
        const val index_5_11 = 5
        const val index_6_9 = 6
        const val index_5_12 = 5
        const val index_22_3 = 22
        const val index_0_25 = 0
        /**
         * Position 29 exists only in arrays of 30 or more elements: it is the last slot of
         * attrs_010100af_30, and it also fits attrs_01010057_127.
         */
        const val index_29 = 29
        const val index_1_21 = 1
        const val index_6_10 = 6
        const val index_4_11 = 4
        const val index_7_9 = 7
        const val index_11_5 = 11
        const val index_1_22 = 1
        const val index_12_7 = 12
        const val index_2_20 = 2
        const val index_1_23 = 1
        const val index_11_6 = 11
        const val index_13_7 = 13
        const val index_10_7 = 10
        const val index_2_21 = 2
        const val index_20_4 = 20
        const val index_0_26 = 0
        const val index_25_2 = 25

        @JvmField
        val attrs_7f04005a_29 = intArrayOf(
            2130968666, 2130968673, 2130968674, 2130968959, 2130968960, 2130968961,
            2130968962, 2130968963, 2130968964, 2130969003, 2130969028, 2130969029,
            2130969082, 2130969209, 2130969217, 2130969223, 2130969224, 2130969228,
            2130969249, 2130969272, 2130969416, 2130969570, 2130969626, 2130969633,
            2130969634, 2130969760, 2130969764, 2130969901, 2130969916
        )

        /**
         * This is a one-element array. It shares its first id, 16842931 (0x010100b3), with
         * attrs_010100b3_4, and only the length suffix tells the two apart.
         */
        @JvmField
        val attrs_010100b3_1 = intArrayOf(16842931)

        @JvmField
        val attrs_0101013f_1 = intArrayOf(16843071)

        /**
         * This array has zero elements, so the trailing 1 is only a counter and not a length. No
         * index constant can address it.
         */
        @JvmField
        val attrs_empty_1 = intArrayOf()

        /**
         * This array shares its first id with attrs_7f04005a_29, and every id here also appears in
         * that longer array except 2130968860.
         */
        @JvmField
        val attrs_7f04005a_6 = intArrayOf(2130968666, 2130968673, 2130968860, 2130969209, 2130969764, 2130969916)

        /**
         * The two ids are in ascending order: 2130969112 (0x7f040218) comes before 2130969255.
         */
        @JvmField
        val attrs_7f040218_2 = intArrayOf(2130969112, 2130969255)

        /**
         * An id with package byte 0x01 (16842994 = 0x010100f2) sorts before every 0x7f id, which
         * is why such ids always lead the arrays that hold them.
         */
        @JvmField
        val attrs_010100f2_8 = intArrayOf(
            16842994, 2130968747, 2130968750, 2130969404, 2130969405, 2130969565,
            2130969703, 2130969711
        )

        /**
         * This is a second empty array, with the same zero length as attrs_empty_1. The 2 marks it
         * as the second empty array, not its size.
         */
        @JvmField
        val attrs_empty_2 = intArrayOf()

        /**
         * The array opens with one 0x01 id followed by three 0x7f ids, and is valid for index
         * values 0 to 3.
         */
        @JvmField
        val attrs_01010119_4 = intArrayOf(16843033, 2130969729, 2130969898, 2130969899)

        /**
         * The array holds four ids, 16843074 (0x01010142) first, so the valid positions are 0 to
         * 3.
         */
        @JvmField
        val attrs_01010142_4 = intArrayOf(16843074, 2130969892, 2130969893, 2130969894)

        /**
         * This is the first of three arrays starting with 16842804 (0x01010034), next to the 22-
         * and 27-element ones. All seven of its ids have package byte 0x01.
         */
        @JvmField
        val attrs_01010034_7 = intArrayOf(16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667)

        /**
         * This array shares its first id with attrs_01010034_7 and attrs_01010034_27. Positions 0
         * to 21 are valid, so index_22_x constants fall just outside it.
         */
        @JvmField
        val attrs_01010034_22 = intArrayOf(
            16842804, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664, 2130969063,
            2130969064, 2130969065, 2130969066, 2130969068, 2130969069, 2130969070, 2130969071,
            2130969086, 2130969146, 2130969184, 2130969193, 2130969300, 2130969394, 2130969808,
            2130969863
        )

        /**
         * This is the largest array, with 127 elements at positions 0 to 126. It holds every
         * ResourceAttributes value but one. For example, res_7f040005 (2130968581) sits at
         * position 4, after two 0x01 ids and 2130968579 and 2130968580.
         */
        @JvmField
        val attrs_01010057_127 = intArrayOf(
            16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583,
            2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590,
            2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605,
            2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615,
            2130968618, 2130968619, 2130968620, 2130968621, 2130968658, 2130968715, 2130968739,
            2130968740, 2130968741, 2130968742, 2130968743, 2130968752, 2130968753, 2130968791,
            2130968805, 2130968873, 2130968874, 2130968875, 2130968877, 2130968878, 2130968879,
            2130968880, 2130968905, 2130968907, 2130968929, 2130968974, 2130969025, 2130969026,
            2130969027, 2130969034, 2130969039, 2130969075, 2130969076, 2130969079, 2130969080,
            2130969081, 2130969223, 2130969242, 2130969400, 2130969401, 2130969402, 2130969403,
            2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
            2130969413, 2130969414, 2130969598, 2130969599, 2130969600, 2130969625, 2130969627,
            2130969641, 2130969643, 2130969644, 2130969645, 2130969670, 2130969671, 2130969672,
            2130969673, 2130969721, 2130969722, 2130969772, 2130969831, 2130969833, 2130969834,
            2130969835, 2130969837, 2130969838, 2130969839, 2130969840, 2130969851, 2130969852,
            2130969923, 2130969924, 2130969927, 2130969928, 2130969985, 2130969999, 2130970000,
            2130970001, 2130970002, 2130970003, 2130970004, 2130970005, 2130970006, 2130970007,
            2130970008
        )

        /**
         * This is a one-element array whose only id is 2130968624 = 0x7f040030, so only position 0
         * is valid.
         */
        @JvmField
        val attrs_7f040030_1 = intArrayOf(2130968624)

        /**
         * This array is named for 16843016 = 0x01010108 and holds four elements.
         */
        @JvmField
        val attrs_01010108_4 = intArrayOf(16843016, 2130968788, 2130968789, 2130968790)

        /**
         * This array starts at 16843015 = 0x01010107, one below the first id of attrs_01010108_4.
         * Both arrays hold four elements.
         */
        @JvmField
        val attrs_01010107_4 = intArrayOf(16843015, 2130968744, 2130968755, 2130968756)

        /**
         * All eight ids carry package byte 0x7f and rise from 2130968654 to 2130969877.
         */
        @JvmField
        val attrs_7f04004e_8 = intArrayOf(
            2130968654, 2130968655, 2130968692, 2130968872, 2130969067,
            2130969201, 2130969720, 2130969877
        )

        /**
         * This array shares its first id with attrs_010100af_30. Here five 0x01 ids come before
         * four 0x7f ids.
         */
        @JvmField
        val attrs_010100af_9 = intArrayOf(
            16842927, 16842948, 16843046, 16843047, 16843048, 2130969029, 2130969037, 2130969490,
            2130969698
        )

        /**
         * Same first id as attrs_010100b3_1, padded to four elements by three more 0x01 ids.
         */
        @JvmField
        val attrs_010100b3_4 = intArrayOf(16842931, 16842996, 16842997, 16843137)

        /**
         * Both ids carry package byte 0x01 and differ by one: 16843436 and 16843437.
         */
        @JvmField
        val attrs_010102ac_2 = intArrayOf(16843436, 16843437)

        /**
         * This array has six ids, all 0x01, and every one of them also appears in
         * attrs_01010002_23.
         */
        @JvmField
        val attrs_0101000e_6 = intArrayOf(16842766, 16842960, 16843156, 16843230, 16843231, 16843232)

        /**
         * Thirteen 0x01 ids take positions 0 to 12. The ten 0x7f ids take positions 13 to 22.
         */
        @JvmField
        val attrs_01010002_23 = intArrayOf(
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233,
            16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
            2130968614, 2130968626, 2130968958, 2130969234, 2130969235, 2130969578,
            2130969693, 2130969930
        )

        /**
         * Seven 0x01 ids come first, then two 0x7f ids at positions 7 and 8.
         */
        @JvmField
        val attrs_010100ae_9 = intArrayOf(
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969631, 2130969754
        )

        /**
         * This is a three-element array. Its first id, 16843126, is also the second element of
         * attrs_010100b2_8.
         */
        @JvmField
        val attrs_01010176_3 = intArrayOf(16843126, 16843465, 2130969588)

        /**
         * This array holds one id, 2130969740 = 0x7f04048c.
         */
        @JvmField
        val attrs_7f04048c_1 = intArrayOf(2130969740)

        /**
         * Both ids carry package byte 0x7f, and 2130969590 is the first one.
         */
        @JvmField
        val attrs_7f0403f6_2 = intArrayOf(2130969590, 2130969596)

        /**
         * This is the longest of the three arrays that start with 16842804. Positions 0 to 6 hold
         * 0x01 ids and positions 7 to 26 hold 0x7f ids.
         */
        @JvmField
        val attrs_01010034_27 = intArrayOf(
            16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968631, 2130968632, 2130968659, 2130968853, 2130968948, 2130969017,
            2130969203, 2130969208, 2130969216, 2130969236, 2130969307, 2130969638,
            2130969639, 2130969667, 2130969668, 2130969669, 2130969759, 2130969768,
            2130969977, 2130969991
        )

        /**
         * Four 0x01 ids fill positions 0 to 3, and four 0x7f ids fill positions 4 to 7.
         */
        @JvmField
        val attrs_010100b2_8 = intArrayOf(
            16842930, 16843126, 16843131, 16843362, 2130969145, 2130969258, 2130969626, 2130969699
        )

        /**
         * Three 0x01 ids lead, and eleven 0x7f ids follow at positions 3 to 13.
         */
        @JvmField
        val attrs_01010124_14 = intArrayOf(
            16843044, 16843045, 16843074, 2130969702, 2130969723, 2130969770, 2130969771,
            2130969773, 2130969886, 2130969887, 2130969888, 2130969935, 2130969945, 2130969946
        )

        /**
         * This array has twelve 0x01 ids. Its last four ids, 2130969184, 2130969193, 2130969808
         * and 2130969863, also appear in attrs_01010034_22.
         */
        @JvmField
        val attrs_01010095_16 = intArrayOf(
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106,
            16843107, 16843108, 16843692, 16844165, 2130969184, 2130969193, 2130969808, 2130969863
        )

        /**
         * This array has 30 elements, so position 29 is its final slot. It shares its first id,
         * 16842927, with attrs_010100af_9.
         */
        @JvmField
        val attrs_010100af_30 = intArrayOf(
            16842927, 16843072, 2130968745, 2130968861, 2130968862, 2130968959,
            2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130969416, 2130969418, 2130969480,
            2130969491, 2130969567, 2130969568, 2130969626, 2130969760, 2130969762, 2130969763, 2130969901,
            2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969913, 2130969914
        )

        /**
         * Two 0x01 ids lead, then three 0x7f ids follow, for five elements.
         */
        @JvmField
        val attrs_01010000_5 = intArrayOf(16842752, 16842970, 2130969592, 2130969595, 2130969876)

        /**
         * This array holds three ids, starting at 16842964 = 0x010100d4.
         */
        @JvmField
        val attrs_010100d4_3 = intArrayOf(16842964, 2130968675, 2130968676)

        /**
         * All three ids carry package byte 0x01, and 16842960 also appears in attrs_0101000e_6 and
         * attrs_01010002_23.
         */
        @JvmField
        val attrs_010100d0_3 = intArrayOf(16842960, 16842994, 16842995)
    }

    // from R.java
    object Color {
        /**
         * The names use uppercase hex but follow the same rule: 0x7f0600ce = 2130706432 + 393216 +
         * 206 = 2131099854. The type byte 0x06 matches ResourceColors, and none of these entry
         * numbers appear there.
         */
        const val RES_7F0600CE = 2131099854
        const val RES_7F0600DB = 2131099867
        const val RES_7F0600E9 = 2131099881
    }

    // from R.java
    object Dimen {
        /**
         * The type byte 0x07 matches ResourceDimensions. For RES_7F07006B: 2130706432 + 458752 +
         * 107 = 2131165291.
         */
        const val RES_7F07006B = 2131165291
        const val RES_7F07006D = 2131165293
        const val RES_7F07006C = 2131165292
        const val RES_7F070061 = 2131165281
    }

    // from R.java
    object Drawable {
        /**
         * The type byte 0x08 matches ResourceIds and Id.id. For RES_7F080080: 2130706432 + 524288
         * + 128 = 2131230848.
         */
        const val RES_7F080080 = 2131230848
        const val RES_7F08007F = 2131230847
        const val RES_7F08021B = 2131231259
        const val RES_7F0801FB = 2131231227
        const val RES_7F080125 = 2131231013
        const val RES_7F08007E = 2131230846
        const val RES_7F08021D = 2131231261
        const val RES_7F0801FA = 2131231226
        const val RES_7F08011C = 2131231004
        const val RES_7F08021C = 2131231260
    }

    // from R.java
    object id {
        /**
         * Kotlin treats this lowercase object and the Id object below as different names. Every
         * value here has type byte 0x0a. For RES_7F0A00F2: 2130706432 + 655360 + 242 = 2131362034.
         */
        const val RES_7F0A00F2 = 2131362034
        const val RES_7F0A00F0 = 2131362032
        const val RES_7F0A01C5 = 2131362245
        const val RES_7F0A02D9 = 2131362521
        const val RES_7F0A02D4 = 2131362516
        const val RES_7F0A02E9 = 2131362537
        const val RES_7F0A02DE = 2131362526
        const val RES_7F0A0514 = 2131363092
        const val RES_7F0A0367 = 2131362663
        const val RES_7F0A0699 = 2131363481
        const val RES_7F0A0520 = 2131363104
        const val RES_7F0A04FE = 2131363070
        const val RES_7F0A0366 = 2131362662
        const val RES_7F0A064F = 2131363407
        const val RES_7F0A0612 = 2131363346
        const val RES_7F0A06B1 = 2131363505
        const val RES_7F0A01C7 = 2131362247
        const val RES_7F0A01CC = 2131362252
        const val RES_7F0A0651 = 2131363409
        const val RES_7F0A064B = 2131363403
        const val RES_7F0A02C7 = 2131362503
        const val RES_7F0A010E = 2131362062
        const val RES_7F0A00F1 = 2131362033
        const val RES_7F0A00E0 = 2131362016
        const val RES_7F0A01C9 = 2131362249
        const val RES_7F0A010F = 2131362063
        const val RES_7F0A01EF = 2131362287
        const val RES_7F0A01C8 = 2131362248
        const val RES_7F0A01CB = 2131362251
        const val RES_7F0A01CA = 2131362250
        const val RES_7F0A010D = 2131362061
        const val RES_7F0A02CF = 2131362511
        const val RES_7F0A01F2 = 2131362290
        const val RES_7F0A01EE = 2131362286
        const val RES_7F0A01F3 = 2131362291
        const val RES_7F0A0102 = 2131362050
        const val RES_7F0A0111 = 2131362065
        const val RES_7F0A02C8 = 2131362504
        const val RES_7F0A01F0 = 2131362288
        const val RES_7F0A0365 = 2131362661
        const val RES_7F0A01F1 = 2131362289
    }

    // from R.java
    object Layout {
        /**
         * The type byte is 0x0d. For RES_7F0D0094: 2130706432 + 851968 + 148 = 2131558548.
         */
        const val RES_7F0D0094 = 2131558548
        const val RES_7F0D0093 = 2131558547
        const val RES_7F0D00AA = 2131558570
        const val RES_7F0D0196 = 2131558806
        const val RES_7F0D00AB = 2131558571
    }

    // from R.java
    object StringRes {
        /**
         * The type byte 0x13 matches ResourceTexts. For RES_7F130526: 2130706432 + 1245184 + 1318
         * = 2131952934.
         */
        const val RES_7F130526 = 2131952934
        const val RES_7F13008D = 2131951757
        const val RES_7F130527 = 2131952935
        const val RES_7F130544 = 2131952964
        const val RES_7F13052C = 2131952940
        const val RES_7F130525 = 2131952933
        const val RES_7F13008E = 2131951758
        const val RES_7F130543 = 2131952963
        const val RES_7F13052A = 2131952938
        const val RES_7F130547 = 2131952967
        const val RES_7F130540 = 2131952960
        const val RES_7F13053F = 2131952959
        const val RES_7F130529 = 2131952937
        const val RES_7F13008B = 2131951755
        const val RES_7F13053E = 2131952958
        const val RES_7F130602 = 2131953154
        const val RES_7F130603 = 2131953155
    }

    // from R.2.java
    object Id {
        /**
         * The value is 0x7f0800b3, since 2131230899 − 2130706432 = 524467 = 0x0800b3. That gives
         * type byte 0x08, the same as Drawable.
         */
        const val id = 2131230899
    }

    // from R.2.java
    object Views {
        /**
         * These names carry no hex, but every value has type byte 0x0a. For example, statsCount is
         * 0x7f0a01a5, and statsTextId and statsButton follow at entries 0x1a6 and 0x1a7.
         */
        const val statsCount = 2131362213
        const val statsIcon = 2131362140
        const val statsBinder = 2131362999
        const val statsView = 2131362225
        const val statsTextId = 2131362214
        const val statsButton = 2131362215
    }

    // from R.2.java
    object Layouts {
        /**
         * All four values sit at type byte 0x0d, entries 0x4a to 0x4d, including the ones named
         * TextId and Button: observer is 2131558474 = 0x7f0d004a.
         */
        const val observer = 2131558474
        const val observerStub = 2131558475
        const val observerTextId = 2131558477
        const val observerButton = 2131558476
    }

    // from R.2.java
    object ExtraIds {
        /**
         * All seven values carry type byte 0x13 whatever their names say. For example, extraCount
         * is 0x7f1306b3 and extraLayout is 0x7f1306c5, outside the 0x671 to 0x685 span used by
         * ResourceTexts.
         */
        const val extraCount = 2131953331
        const val extraIcon = 2131953332
        const val extraBinder = 2131953350
        const val extraView = 2131953335
        const val extraTextId = 2131953348
        const val extraButton = 2131953329
        const val extraLayout = 2131953349
    }

    // from R.2.java
    object Strings {
        /**
         * Both values carry type byte 0x14: label is 2132018681 = 0x7f1405f9 and title is the next
         * entry, 0x7f1405fa.
         */
        const val label = 2132018681
        const val title = 2132018682
    }
}
