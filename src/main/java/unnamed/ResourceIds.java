package unnamed;

public final class ResourceIds {

    /**
     * Fixed resource id, set once when the class is loaded.
     */
    public static final int resId;

    static {
        resId = 2131099892;
    }

    /**
     * Every field is a compile-time constant, so Java copies its value into each class that reads it.
     * A changed value takes effect there only after those classes are recompiled. Fields are listed in
     * text order of their names, so RES_ID_10 follows RES_ID_1. The position of a field has no effect
     * on any value.
     */
    /**
     * The numeric suffix gives no order to the values. For example, RES_ID_2 holds a smaller value
     * than RES_ID_1.
     */
    public static final int RES_ID_1 = 2131296685;
    public static final int RES_ID_10 = 2131296725;
    public static final int RES_ID_100 = 2131298684;
    public static final int RES_ID_101 = 2131298601;
    public static final int RES_ID_102 = 2131298686;
    public static final int RES_ID_103 = 2131298668;
    public static final int RES_ID_104 = 2131298723;
    public static final int RES_ID_105 = 2131298716;
    public static final int RES_ID_106 = 2131298610;
    public static final int RES_ID_107 = 2131298724;
    public static final int RES_ID_108 = 2131298726;
    public static final int RES_ID_109 = 2131298727;
    public static final int RES_ID_11 = 2131296726;
    public static final int RES_ID_110 = 2131298459;
    public static final int RES_ID_111 = 2131298738;
    public static final int RES_ID_112 = 2131298717;
    public static final int RES_ID_113 = 2131298755;
    public static final int RES_ID_114 = 2131298758;
    public static final int RES_ID_115 = 2131298146;
    public static final int RES_ID_116 = 2131298789;
    public static final int RES_ID_117 = 2131298790;
    public static final int RES_ID_118 = 2131298797;
    public static final int RES_ID_119 = 2131298678;
    public static final int RES_ID_12 = 2131296799;
    public static final int RES_ID_120 = 2131298791;
    public static final int RES_ID_121 = 2131298792;
    public static final int RES_ID_122 = 2131298795;
    public static final int RES_ID_123 = 2131298606;
    public static final int RES_ID_124 = 2131298807;
    public static final int RES_ID_125 = 2131298809;
    public static final int RES_ID_126 = 2131298667;
    public static final int RES_ID_127 = 2131298815;
    public static final int RES_ID_128 = 2131298822;
    public static final int RES_ID_129 = 2131298823;
    public static final int RES_ID_13 = 2131296889;
    public static final int RES_ID_130 = 2131298835;
    public static final int RES_ID_131 = 2131298827;
    public static final int RES_ID_132 = 2131298890;
    public static final int RES_ID_133 = 2131298938;
    public static final int RES_ID_134 = 2131299102;
    public static final int RES_ID_135 = 2131297357;
    public static final int RES_ID_136 = 2131297488;
    public static final int RES_ID_137 = 2131297510;
    public static final int RES_ID_138 = 2131297527;
    public static final int RES_ID_139 = 2131297595;
    public static final int RES_ID_14 = 2131296888;
    public static final int RES_ID_140 = 2131297823;
    public static final int RES_ID_141 = 2131297707;
    public static final int RES_ID_142 = 2131297704;
    public static final int RES_ID_143 = 2131298102;
    public static final int RES_ID_144 = 2131297938;
    public static final int RES_ID_145 = 2131297881;
    public static final int RES_ID_146 = 2131297882;
    public static final int RES_ID_147 = 2131298739;
    public static final int RES_ID_148 = 2131297474;
    public static final int RES_ID_149 = 2131297865;
    public static final int RES_ID_15 = 2131296918;
    public static final int RES_ID_150 = 2131297879;
    public static final int RES_ID_151 = 2131297880;
    public static final int RES_ID_152 = 2131297706;
    public static final int RES_ID_153 = 2131298014;
    public static final int RES_ID_154 = 2131297482;
    public static final int RES_ID_155 = 2131299006;
    public static final int RES_ID_16 = 2131296923;
    public static final int RES_ID_17 = 2131296991;
    public static final int RES_ID_18 = 2131296924;
    public static final int RES_ID_19 = 2131296996;
    public static final int RES_ID_2 = 2131296589;
    public static final int RES_ID_20 = 2131297054;
    public static final int RES_ID_21 = 2131297036;
    public static final int RES_ID_22 = 2131297034;
    public static final int RES_ID_23 = 2131297037;
    public static final int RES_ID_24 = 2131297038;
    public static final int RES_ID_25 = 2131297071;
    public static final int RES_ID_26 = 2131297055;
    public static final int RES_ID_27 = 2131297099;
    public static final int RES_ID_28 = 2131297124;
    public static final int RES_ID_29 = 2131297103;
    public static final int RES_ID_3 = 2131296613;
    public static final int RES_ID_30 = 2131297126;
    public static final int RES_ID_31 = 2131297127;
    public static final int RES_ID_32 = 2131297314;
    public static final int RES_ID_33 = 2131297144;
    public static final int RES_ID_34 = 2131297128;
    public static final int RES_ID_35 = 2131297129;
    public static final int RES_ID_36 = 2131297133;
    public static final int RES_ID_37 = 2131297145;
    public static final int RES_ID_38 = 2131297146;
    public static final int RES_ID_39 = 2131297174;
    public static final int RES_ID_4 = 2131296615;
    public static final int RES_ID_40 = 2131297173;
    public static final int RES_ID_41 = 2131297222;
    public static final int RES_ID_42 = 2131297223;
    public static final int RES_ID_43 = 2131297355;
    public static final int RES_ID_44 = 2131297317;
    public static final int RES_ID_45 = 2131297316;
    public static final int RES_ID_46 = 2131297335;
    public static final int RES_ID_47 = 2131297356;
    public static final int RES_ID_48 = 2131297369;
    public static final int RES_ID_49 = 2131297370;
    public static final int RES_ID_5 = 2131296634;
    public static final int RES_ID_50 = 2131297371;
    public static final int RES_ID_51 = 2131297372;
    public static final int RES_ID_52 = 2131297379;
    public static final int RES_ID_53 = 2131297380;
    public static final int RES_ID_54 = 2131297386;
    public static final int RES_ID_55 = 2131297390;
    public static final int RES_ID_56 = 2131297415;
    public static final int RES_ID_57 = 2131297416;
    public static final int RES_ID_58 = 2131297467;
    public static final int RES_ID_59 = 2131297417;
    public static final int RES_ID_6 = 2131296639;
    public static final int RES_ID_60 = 2131297471;
    public static final int RES_ID_61 = 2131297473;
    public static final int RES_ID_62 = 2131298581;
    public static final int RES_ID_63 = 2131298273;
    public static final int RES_ID_64 = 2131298172;
    public static final int RES_ID_65 = 2131298147;
    public static final int RES_ID_66 = 2131298148;
    public static final int RES_ID_67 = 2131298149;
    public static final int RES_ID_68 = 2131298219;
    public static final int RES_ID_69 = 2131298215;
    public static final int RES_ID_7 = 2131296638;
    public static final int RES_ID_70 = 2131298225;
    public static final int RES_ID_71 = 2131298226;
    public static final int RES_ID_72 = 2131298249;
    public static final int RES_ID_73 = 2131298252;
    public static final int RES_ID_74 = 2131298267;
    public static final int RES_ID_75 = 2131298464;
    public static final int RES_ID_76 = 2131298429;
    public static final int RES_ID_77 = 2131298326;
    public static final int RES_ID_78 = 2131298432;
    public static final int RES_ID_79 = 2131298478;
    public static final int RES_ID_8 = 2131296646;
    public static final int RES_ID_80 = 2131298465;
    public static final int RES_ID_81 = 2131298482;
    public static final int RES_ID_82 = 2131298492;
    public static final int RES_ID_83 = 2131298520;
    public static final int RES_ID_84 = 2131298502;
    public static final int RES_ID_85 = 2131298526;
    public static final int RES_ID_86 = 2131298251;
    public static final int RES_ID_87 = 2131298537;
    public static final int RES_ID_88 = 2131298527;
    public static final int RES_ID_89 = 2131298531;
    public static final int RES_ID_9 = 2131296682;
    public static final int RES_ID_90 = 2131298536;
    public static final int RES_ID_91 = 2131298428;
    public static final int RES_ID_92 = 2131298539;
    public static final int RES_ID_93 = 2131298541;
    public static final int RES_ID_94 = 2131298555;
    public static final int RES_ID_95 = 2131298333;
    public static final int RES_ID_96 = 2131298569;
    public static final int RES_ID_97 = 2131298580;
    public static final int RES_ID_98 = 2131298728;
    public static final int RES_ID_99 = 2131298709;
}
