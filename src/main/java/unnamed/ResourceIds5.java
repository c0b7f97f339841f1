/*
 * Holds int indices (resId001 to resId236) and int arrays of attribute ids (resIds01 to resIds36),
 * followed by fields that forward styleable entries under readable names. An index only has
 * meaning together with the array it points into, and the numbered names do not say which array
 * that is. Every numbered array is in ascending order, and each index must stay below the length
 * of its array.
 */
package unnamed;

/** Styleable attribute indices and the attribute id arrays they index into. */
public final class ResourceIds5 {
   /**
    * Index values repeat freely, as with resId001 and resId002 both being 0, because each is an
    * offset within its own array, not a unique id; equal values do not mean two constants refer to
    * the same attribute.
    */
   public static final int resId001 = 0;

   public static final int resId002 = 0;

   public static final int resId003 = 1;

   public static final int resId004 = 2;

   /**
    * Values do not follow declaration order (resId005 is 4, resId006 is 3), so a constant's place
    * in this file says nothing about its attribute's place in an array; reordering these fields is
    * harmless, but reordering an array is not.
    */
   public static final int resId005 = 4;

   public static final int resId006 = 3;

   public static final int resId007 = 5;

   public static final int resId008 = 1;

   public static final int resId009 = 0;

   public static final int resId010 = 2;

   public static final int resId011 = 1;

   public static final int resId012 = 3;

   public static final int resId013 = 4;

   public static final int resId014 = 5;

   public static final int resId015 = 0;

   /**
    * resId016 is 6, so its array needs at least seven entries; resIds12 and resIds19 are long
    * enough, but six-entry arrays such as resIds01 or resIds03 are not.
    */
   public static final int resId016 = 6;

   public static final int resId017 = 3;

   public static final int resId018 = 2;

   public static final int resId019 = 4;

   public static final int resId020 = 5;

   public static final int resId021 = 8;

   public static final int resId022 = 7;

   public static final int resId023 = 9;

   public static final int resId024 = 10;

   public static final int resId025 = 0;

   public static final int resId026 = 5;

   public static final int resId027 = 3;

   public static final int resId028 = 0;

   public static final int resId029 = 1;

   public static final int resId030 = 2;

   public static final int resId031 = 0;

   public static final int resId032 = 2;

   public static final int resId033 = 1;

   public static final int resId034 = 3;

   public static final int resId035 = 4;

   public static final int resId036 = 9;

   public static final int resId037 = 7;

   public static final int resId038 = 6;

   public static final int resId039 = 8;

   public static final int resId040 = 10;

   /**
    * From here the values climb 12, 13 and on up to 21; an index of 15 or more fits only resIds07
    * (24 entries) or resIds29 (23 entries), because every other numbered array has at most 15
    * entries.
    */
   public static final int resId041 = 12;

   public static final int resId042 = 13;

   public static final int resId043 = 14;

   public static final int resId044 = 15;

   public static final int resId045 = 16;

   public static final int resId046 = 17;

   public static final int resId047 = 18;

   public static final int resId048 = 19;

   public static final int resId049 = 20;

   public static final int resId050 = 21;

   /**
    * resId051 = 23 is the highest index in the file, and only resIds07, whose 24 entries run from
    * index 0 to 23, is long enough for it; if that array shrank, no numbered array could hold this
    * index.
    */
   public static final int resId051 = 23;

   public static final int resId052 = 22;

   public static final int resId053 = 0;

   public static final int resId054 = 10;

   public static final int resId055 = 0;

   public static final int resId056 = 2;

   public static final int resId057 = 5;

   public static final int resId058 = 2;

   public static final int resId059 = 3;

   public static final int resId060 = 4;

   public static final int resId061 = 6;

   public static final int resId062 = 0;

   public static final int resId063 = 1;

   public static final int resId064 = 2;

   public static final int resId065 = 0;

   public static final int resId066 = 1;

   public static final int resId067 = 2;

   public static final int resId068 = 3;

   public static final int resId069 = 0;

   public static final int resId070 = 3;

   public static final int resId071 = 0;

   public static final int resId072 = 1;

   public static final int resId073 = 3;

   public static final int resId074 = 2;

   public static final int resId075 = 4;

   public static final int resId076 = 9;

   public static final int resId077 = 5;

   public static final int resId078 = 7;

   public static final int resId079 = 8;

   public static final int resId080 = 5;

   public static final int resId081 = 10;

   public static final int resId082 = 11;

   public static final int resId083 = 12;

   public static final int resId084 = 4;

   public static final int resId085 = 13;

   public static final int resId086 = 6;

   public static final int resId087 = 1;

   public static final int resId088 = 0;

   public static final int resId089 = 6;

   public static final int resId090 = 2;

   public static final int resId091 = 0;

   public static final int resId092 = 4;

   public static final int resId093 = 3;

   public static final int resId094 = 4;

   public static final int resId095 = 5;

   public static final int resId096 = 1;

   public static final int resId097 = 1;

   public static final int resId098 = 1;

   public static final int resId099 = 2;

   public static final int resId100 = 1;

   public static final int resId101 = 3;

   public static final int resId102 = 4;

   public static final int resId103 = 8;

   public static final int resId104 = 7;

   public static final int resId105 = 5;

   public static final int resId106 = 6;

   public static final int resId107 = 7;

   public static final int resId108 = 3;

   public static final int resId109 = 9;

   public static final int resId110 = 10;

   public static final int resId111 = 5;

   public static final int resId112 = 0;

   public static final int resId113 = 1;

   public static final int resId114 = 3;

   public static final int resId115 = 2;

   public static final int resId116 = 4;

   public static final int resId117 = 5;

   public static final int resId118 = 0;

   public static final int resId119 = 0;

   public static final int resId120 = 1;

   public static final int resId121 = 3;

   public static final int resId122 = 2;

   public static final int resId123 = 4;

   public static final int resId124 = 5;

   public static final int resId125 = 11;

   public static final int resId126 = 2;

   public static final int resId127 = 0;

   public static final int resId128 = 0;

   public static final int resId129 = 1;

   public static final int resId130 = 4;

   public static final int resId131 = 3;

   public static final int resId132 = 5;

   public static final int resId133 = 7;

   public static final int resId134 = 6;

   public static final int resId135 = 8;

   public static final int resId136 = 9;

   /**
    * resId137 is 16 among small values, so like the high run above it can only address resIds07 or
    * resIds29; when either array changes, check every index of 15 or more, this one included.
    */
   public static final int resId137 = 16;

   public static final int resId138 = 10;

   public static final int resId139 = 1;

   public static final int resId140 = 11;

   public static final int resId141 = 0;

   public static final int resId142 = 2;

   public static final int resId143 = 4;

   public static final int resId144 = 5;

   public static final int resId145 = 7;

   public static final int resId146 = 6;

   public static final int resId147 = 8;

   public static final int resId148 = 0;

   public static final int resId149 = 0;

   public static final int resId150 = 0;

   public static final int resId151 = 3;

   public static final int resId152 = 1;

   public static final int resId153 = 4;

   public static final int resId154 = 5;

   public static final int resId155 = 1;

   public static final int resId156 = 2;

   public static final int resId157 = 3;

   public static final int resId158 = 9;

   public static final int resId159 = 6;

   public static final int resId160 = 4;

   public static final int resId161 = 7;

   public static final int resId162 = 8;

   public static final int resId163 = 10;

   public static final int resId164 = 11;

   public static final int resId165 = 12;

   public static final int resId166 = 14;

   public static final int resId167 = 13;

   public static final int resId168 = 15;

   public static final int resId169 = 1;

   /**
    * resId170 = 20 and resId174 = 22 sit in the same high range; 22 is the last valid position of
    * resIds29, so inserting an id early in that array would push the entry these indices read onto
    * a different attribute.
    */
   public static final int resId170 = 20;

   public static final int resId171 = 17;

   public static final int resId172 = 18;

   public static final int resId173 = 19;

   public static final int resId174 = 22;

   public static final int resId175 = 21;

   public static final int resId176 = 1;

   public static final int resId177 = 0;

   public static final int resId178 = 2;

   public static final int resId179 = 3;

   public static final int resId180 = 0;

   public static final int resId181 = 1;

   public static final int resId182 = 5;

   public static final int resId183 = 4;

   public static final int resId184 = 6;

   public static final int resId185 = 9;

   public static final int resId186 = 8;

   public static final int resId187 = 10;

   public static final int resId188 = 11;

   public static final int resId189 = 12;

   public static final int resId190 = 13;

   public static final int resId191 = 0;

   public static final int resId192 = 1;

   public static final int resId193 = 0;

   public static final int resId194 = 1;

   public static final int resId195 = 3;

   public static final int resId196 = 2;

   public static final int resId197 = 4;

   public static final int resId198 = 0;

   public static final int resId199 = 1;

   public static final int resId200 = 2;

   public static final int resId201 = 4;

   public static final int resId202 = 2;

   public static final int resId203 = 1;

   public static final int resId204 = 3;

   public static final int resId205 = 0;

   public static final int resId206 = 1;

   public static final int resId207 = 2;

   public static final int resId208 = 4;

   public static final int resId209 = 3;

   /**
    * resId210 = 14 needs an array of at least 15 entries, which leaves resIds07, resIds29 or
    * resIds32, and for resIds32 it would be the final slot.
    */
   public static final int resId210 = 14;

   public static final int resId211 = 5;

   public static final int resId212 = 7;

   public static final int resId213 = 6;

   public static final int resId214 = 0;

   public static final int resId215 = 4;

   public static final int resId216 = 3;

   public static final int resId217 = 5;

   public static final int resId218 = 13;

   public static final int resId219 = 1;

   public static final int resId220 = 0;

   public static final int resId221 = 12;

   public static final int resId222 = 4;

   public static final int resId223 = 2;

   public static final int resId224 = 3;

   public static final int resId225 = 0;

   public static final int resId226 = 1;

   public static final int resId227 = 2;

   public static final int resId228 = 0;

   public static final int resId229 = 1;

   public static final int resId230 = 3;

   public static final int resId231 = 7;

   public static final int resId232 = 2;

   public static final int resId233 = 9;

   public static final int resId234 = 0;

   public static final int resId235 = 2;

   /**
    * resId236 closes the index table; the arrays below are what these offsets point into.
    */
   public static final int resId236 = 0;

   /**
    * Ids are kept in ascending numeric order, the order Android's obtainStyledAttributes expects
    * for an attribute set. Inserting an id shifts the position, and so the index, of every id
    * after it.
    */
   public static final int[] resIds01 = new int[]{2130970252, 2130970253, 2130970254, 2130970255, 2130970256, 2130970257};

   public static final int[] resIds02 = new int[]{2130970117, 2130970164};

   /**
    * resIds03 mixes ids from two numeric ranges, with the smaller ones first, as in resIds17,
    * resIds19, resIds23, resIds28 and resIds34; ascending order holds across the whole array.
    */
   public static final int[] resIds03 = new int[]{16842901, 16842903, 16843072, 2130970108, 2130970126, 2130970188};

   public static final int[] resIds04 = new int[]{2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970152, 2130970153, 2130970154, 2130970155, 2130970157, 2130970159};

   /**
    * Single-entry arrays like this one, resIds18, resIds22 and resIds24 accept only index 0.
    */
   public static final int[] resIds05 = new int[]{2130970077};

   public static final int[] resIds06 = new int[]{2130970079, 2130970105, 2130970183, 2130970184, 2130970193};

   /**
    * resIds07 is the longest array at 24 entries. Its ids have gaps, such as between 2130970118
    * and 2130970168, so an id's position cannot be worked out from its value.
    */
   public static final int[] resIds07 = new int[]{2130970083, 2130970084, 2130970085, 2130970094, 2130970095, 2130970096, 2130970098, 2130970099, 2130970100, 2130970103, 2130970106, 2130970118, 2130970168, 2130970171, 2130970186, 2130970189, 2130970202, 2130970203, 2130970204, 2130970205, 2130970206, 2130970262, 2130970263, 2130970264};

   public static final int[] resIds08 = new int[]{2130970089, 2130970090};

   public static final int[] resIds09 = new int[]{2130970071, 2130970116};

   public static final int[] resIds10 = new int[]{2130970111, 2130970112, 2130970169, 2130970170, 2130970194};

   public static final int[] resIds11 = new int[]{2130970080, 2130970110, 2130970123, 2130970207, 2130970209};

   /**
    * resIds12 holds only ids from the smaller range, seven of them, taking indices 0 to 6;
    * 16842901 also opens resIds03 and resIds27, so it sits at index 0 in all three.
    */
   public static final int[] resIds12 = new int[]{16842901, 16842904, 16842923, 16842927, 16843087, 16843092, 16843119};

   public static final int[] resIds13 = new int[]{2130970101, 2130970125, 2130970211};

   /**
    * One id can sit at different positions in different arrays: 2130970146 is index 0 in resIds04,
    * 3 here, 1 in resIds15 and 2 in resIds16, so an index never carries over from one array to
    * another.
    */
   public static final int[] resIds14 = new int[]{2130970142, 2130970143, 2130970144, 2130970146, 2130970152, 2130970159};

   public static final int[] resIds15 = new int[]{2130970145, 2130970146, 2130970152, 2130970159};

   public static final int[] resIds16 = new int[]{2130970140, 2130970141, 2130970146, 2130970148, 2130970149, 2130970150, 2130970151, 2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161};

   public static final int[] resIds17 = new int[]{16842904, 16843087, 2130970081, 2130970082, 2130970139, 2130970162, 2130970215, 2130970244};

   public static final int[] resIds18 = new int[]{2130970104};

   public static final int[] resIds19 = new int[]{16842766, 16842904, 16843087, 16843088, 16843296, 2130970163, 2130970167};

   /**
    * These ids are contiguous, 2130970172 to 2130970182, so index n reads the first id plus n
    * (index 4 reads 2130970176); that shortcut holds only for contiguous arrays such as this one,
    * resIds01 and resIds26.
    */
   public static final int[] resIds20 = new int[]{2130970172, 2130970173, 2130970174, 2130970175, 2130970176, 2130970177, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182};

   public static final int[] resIds21 = new int[]{2130970078, 2130970091, 2130970097, 2130970246, 2130970258, 2130970259};

   public static final int[] resIds22 = new int[]{2130970185};

   public static final int[] resIds23 = new int[]{16842766, 16843014, 2130970198, 2130970199, 2130970200, 2130970201};

   public static final int[] resIds24 = new int[]{2130970243};

   public static final int[] resIds25 = new int[]{2130970216, 2130970217, 2130970218, 2130970219, 2130970220, 2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226, 2130970227, 2130970228, 2130970231};

   public static final int[] resIds26 = new int[]{2130970232, 2130970233, 2130970234, 2130970235, 2130970236, 2130970237, 2130970238, 2130970239, 2130970240, 2130970241, 2130970242};

   public static final int[] resIds27 = new int[]{16842901, 16842904};

   public static final int[] resIds28 = new int[]{16842766, 16842904, 16843087, 16843088, 16843296, 2130970247};

   /**
    * Here 23 contiguous ids run from 2130970265 to 2130970287, making 22 the highest valid index;
    * apart from resIds07, this is the only array long enough for indices 15 to 22.
    */
   public static final int[] resIds29 = new int[]{2130970265, 2130970266, 2130970267, 2130970268, 2130970269, 2130970270, 2130970271, 2130970272, 2130970273, 2130970274, 2130970275, 2130970276, 2130970277, 2130970278, 2130970279, 2130970280, 2130970281, 2130970282, 2130970283, 2130970284, 2130970285, 2130970286, 2130970287};

   /**
    * 2130969212 lies well below the other ids yet stays in ascending place; 2130970247 is index 2
    * here, 5 in resIds28, 1 in resIds31 and 9 in resIds32.
    */
   public static final int[] resIds30 = new int[]{2130969212, 2130970124, 2130970247};

   public static final int[] resIds31 = new int[]{2130970197, 2130970247};

   public static final int[] resIds32 = new int[]{2130970072, 2130970073, 2130970074, 2130970075, 2130970093, 2130970165, 2130970166, 2130970195, 2130970196, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970260};

   public static final int[] resIds33 = new int[]{2130970107, 2130970114, 2130970115, 2130970119, 2130970120};

   public static final int[] resIds34 = new int[]{16843087, 16843088, 2130970149};

   public static final int[] resIds35 = new int[]{2130970102, 2130970190, 2130970191, 2130970192, 2130970245};

   /**
    * resIds36 has eight entries, so indices up to 7 fit it.
    */
   public static final int[] resIds36 = new int[]{2130970076, 2130970086, 2130970087, 2130970092, 2130970121, 2130970122, 2130970208, 2130970210};

   /**
    * Each array field below holds the same array object as its source, not a copy, so a write
    * through either name is seen through both.
    */
   public static final int[] ExpandTextViewStyleable = R.styleable.ExpandTextViewStyleable;
   public static final int[] KeyboardInput = R.styleable.KeyboardInput;
   /**
    * Names of the form Group_attr are indices into the array field named Group just above, so
    * KeyboardInput_fixedSize, _hint and _showScanIcon all pair with KeyboardInput.
    */
   public static final int KeyboardInput_fixedSize = R.styleable.KeyboardInput_fixedSize;
   public static final int KeyboardInput_hint = R.styleable.KeyboardInput_hint;
   public static final int KeyboardInput_showScanIcon = R.styleable.KeyboardInput_showScanIcon;
   public static final int[] TabItem = R.styleable.TabItem;
   public static final int TabItem_tabItemText = R.styleable.TabItem_tabItemText;
   /**
    * Unlike resId001 onward, these indices are taken from source fields instead of being written
    * as numbers, so their values follow whatever those fields hold.
    */
   public static final int[] WidgetActionbar2Right = R.styleable.WidgetActionbar2Right;
   public static final int WidgetActionbar2Right_actionbar2RightIconOne = R.styleable.WidgetActionbar2Right_actionbar2RightIconOne;
   public static final int WidgetActionbar2Right_actionbar2RightIconTwo = R.styleable.WidgetActionbar2Right_actionbar2RightIconTwo;
   public static final int WidgetActionbar2Right_actionbar2Title = R.styleable.WidgetActionbar2Right_actionbar2Title;
   public static final int[] WidgetActionbarTextRight = R.styleable.WidgetActionbarTextRight;
   public static final int WidgetActionbarTextRight_actionbarRightText = R.styleable.WidgetActionbarTextRight_actionbarRightText;
   public static final int WidgetActionbarTextRight_actionbarTitle = R.styleable.WidgetActionbarTextRight_actionbarTitle;
   /**
    * From here the names drop the group prefix: collapsibleAttr and maxLinesAttr index
    * ExpandTextViewStyleable, so the source field on the right is what shows which array an index
    * belongs to.
    */
   public static final int collapsibleAttr = R.styleable.ExpandTextViewStyleable_collapsible;
   public static final int colorStyleAttr = R.styleable.loadingButtonStyleable_colorStyle;
   /**
    * emptyImgAttr, emptyTipAttr, netErrorImgAttr, netErrorTipAttr and reloadTextAttr all index
    * commonEmptyViewAttrs; they sit among other groups only because these fields are sorted by
    * name.
    */
   public static final int[] commonEmptyViewAttrs = R.styleable.commonEmptyViewAttrs;
   public static final int emptyImgAttr = R.styleable.commonEmptyViewAttrs_emptyImg;
   public static final int emptyTipAttr = R.styleable.commonEmptyViewAttrs_emptyTip;
   public static final int extraTextAttr = R.styleable.loadingButtonStyleable_extraText;
   public static final int loadingAttr = R.styleable.loadingButtonStyleable_loading;
   /**
    * Pairs with seven index fields: colorStyleAttr, extraTextAttr, loadingAttr, sizeStyleAttr,
    * textAttr, textColorAttr and textSizeStyleAttr.
    */
   public static final int[] loadingButtonStyleable = R.styleable.loadingButtonStyleable;
   public static final int maxLinesAttr = R.styleable.ExpandTextViewStyleable_maxLines;
   public static final int[] mockDialogStyleable = R.styleable.mockDialogStyleable;
   public static final int netErrorImgAttr = R.styleable.commonEmptyViewAttrs_netErrorImg;
   public static final int netErrorTipAttr = R.styleable.commonEmptyViewAttrs_netErrorTip;
   public static final int reloadTextAttr = R.styleable.commonEmptyViewAttrs_reloadText;
   /**
    * sizeModeAttr is the only index shown for mockDialogStyleable, while sizeStyleAttr next to it
    * belongs to loadingButtonStyleable; similar names here do not mean the same group.
    */
   public static final int sizeModeAttr = R.styleable.mockDialogStyleable_sizeMode;
   public static final int sizeStyleAttr = R.styleable.loadingButtonStyleable_sizeStyle;
   public static final int textAttr = R.styleable.loadingButtonStyleable_text;
   public static final int textColorAttr = R.styleable.loadingButtonStyleable_textColor;
   public static final int textSizeStyleAttr = R.styleable.loadingButtonStyleable_textSizeStyle;
}
