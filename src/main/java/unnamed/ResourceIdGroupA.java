/*
 * Gathers int resource identifier constants in one place: 73 numbered fields with literal values,
 * followed by three fields that take their values from the generated R.drawable class.
 */
package unnamed;

/**
 * 资源 ID 常量
 */
public final class ResourceIdGroupA {
    /**
     * These literals change only when edited here. Name order does not follow value order: resId02
     * and resId03 are below resId01, and resId32 is above resId33 through resId42. No ordering can
     * be assumed from the numbering.
     */
    public static final int resId01 = 2131232830;
    
    public static final int resId02 = 2131232814;
    
    public static final int resId03 = 2131232815;
    
    public static final int resId04 = 2131232820;
    
    public static final int resId05 = 2131232821;
    
    public static final int resId06 = 2131232823;
    
    public static final int resId07 = 2131232822;
    
    public static final int resId08 = 2131232824;
    
    public static final int resId09 = 2131232825;
    
    public static final int resId10 = 2131232831;
    
    public static final int resId11 = 2131232832;
    
    public static final int resId12 = 2131232833;
    
    public static final int resId13 = 2131232835;
    
    public static final int resId14 = 2131232834;
    
    public static final int resId15 = 2131232836;
    
    public static final int resId16 = 2131232840;
    
    public static final int resId17 = 2131232845;
    
    public static final int resId18 = 2131232842;
    
    public static final int resId19 = 2131232846;
    
    public static final int resId20 = 2131232857;
    
    public static final int resId21 = 2131232851;
    
    public static final int resId22 = 2131232849;
    
    public static final int resId23 = 2131232852;
    
    public static final int resId24 = 2131232856;
    
    public static final int resId25 = 2131232865;
    
    public static final int resId26 = 2131232859;
    
    public static final int resId27 = 2131232866;
    
    public static final int resId28 = 2131232868;
    
    public static final int resId29 = 2131232867;
    
    public static final int resId30 = 2131232873;
    
    public static final int resId31 = 2131232874;
    
    public static final int resId32 = 2131232904;
    
    public static final int resId33 = 2131232882;
    
    public static final int resId34 = 2131232878;
    
    public static final int resId35 = 2131232879;
    
    public static final int resId36 = 2131232881;
    
    public static final int resId37 = 2131232883;
    
    public static final int resId38 = 2131232886;
    
    public static final int resId39 = 2131232889;
    
    public static final int resId40 = 2131232887;
    
    public static final int resId41 = 2131232894;
    
    public static final int resId42 = 2131232901;
    
    public static final int resId43 = 2131232939;
    
    public static final int resId44 = 2131232911;
    
    public static final int resId45 = 2131232906;
    
    public static final int resId46 = 2131232934;
    
    public static final int resId47 = 2131232940;
    
    public static final int resId48 = 2131232943;
    
    public static final int resId49 = 2131232945;
    
    public static final int resId50 = 2131232952;
    
    public static final int resId51 = 2131232966;
    
    public static final int resId52 = 2131232969;
    
    public static final int resId53 = 2131232975;
    
    public static final int resId54 = 2131233013;
    
    public static final int resId55 = 2131233017;
    
    public static final int resId56 = 2131233019;
    
    public static final int resId57 = 2131233020;
    
    public static final int resId58 = 2131233025;
    
    public static final int resId59 = 2131233021;
    
    public static final int resId60 = 2131233026;
    
    public static final int resId61 = 2131233037;
    
    public static final int resId62 = 2131232942;
    
    public static final int resId63 = 2131233045;
    
    public static final int resId64 = 2131233046;
    
    public static final int resId65 = 2131233047;
    
    public static final int resId66 = 2131233048;
    
    public static final int resId67 = 2131233056;
    
    public static final int resId68 = 2131233055;
    
    public static final int resId69 = 2131233051;
    
    public static final int resId70 = 2131233042;
    
    public static final int resId71 = 2131233067;
    
    public static final int resId72 = 2131233052;
    
    public static final int resId73 = 2131233044;

    /**
     * Unlike the literals above, these three read from R.drawable, so their values follow that
     * class rather than being written here.
     */
    public static final int close_keyboard = R.drawable.close_keyboard;
    public static final int drawable122 = R.drawable.drawable122;
    public static final int ic_keyboard_scan = R.drawable.ic_keyboard_scan;
}
