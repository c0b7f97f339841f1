package unnamed;

/**
 * Each constant repeats its own numeric value in its name, so a field can be looked up by the id
 * it carries; renaming one breaks every caller that refers to it by name. The values fall roughly
 * in 2131493112 to 2131493323, yet the field order is not sorted and several numbers in that range
 * have no field, so neither order nor position in the list can be used to derive an id.
 */
public final class ViewIds {

  /**
   * Declaration order does not follow numeric order, for example this field precedes 2131493112;
   * code that iterates fields by reflection gets them in this order, not sorted.
   */
  public static final int VIEW_2131493120 = 2131493120;

  public static final int VIEW_2131493112 = 2131493112;

  public static final int VIEW_2131493113 = 2131493113;

  public static final int VIEW_2131493114 = 2131493114;

  public static final int VIEW_2131493115 = 2131493115;

  public static final int VIEW_2131493117 = 2131493117;

  public static final int VIEW_2131493116 = 2131493116;

  public static final int VIEW_2131493118 = 2131493118;

  public static final int VIEW_2131493119 = 2131493119;

  public static final int VIEW_2131493121 = 2131493121;

  public static final int VIEW_2131493122 = 2131493122;

  public static final int VIEW_2131493123 = 2131493123;

  public static final int VIEW_2131493125 = 2131493125;

  public static final int VIEW_2131493124 = 2131493124;

  public static final int VIEW_2131493126 = 2131493126;

  public static final int VIEW_2131493127 = 2131493127;

  public static final int VIEW_2131493129 = 2131493129;

  public static final int VIEW_2131493128 = 2131493128;

  public static final int VIEW_2131493130 = 2131493130;

  public static final int VIEW_2131493135 = 2131493135;

  public static final int VIEW_2131493132 = 2131493132;

  public static final int VIEW_2131493131 = 2131493131;

  public static final int VIEW_2131493133 = 2131493133;

  public static final int VIEW_2131493134 = 2131493134;

  public static final int VIEW_2131493137 = 2131493137;

  public static final int VIEW_2131493136 = 2131493136;

  public static final int VIEW_2131493138 = 2131493138;

  public static final int VIEW_2131493140 = 2131493140;

  public static final int VIEW_2131493139 = 2131493139;

  public static final int VIEW_2131493141 = 2131493141;

  public static final int VIEW_2131493142 = 2131493142;

  public static final int VIEW_2131493153 = 2131493153;

  public static final int VIEW_2131493146 = 2131493146;

  public static final int VIEW_2131493143 = 2131493143;

  public static final int VIEW_2131493144 = 2131493144;

  public static final int VIEW_2131493145 = 2131493145;

  public static final int VIEW_2131493147 = 2131493147;

  public static final int VIEW_2131493148 = 2131493148;

  public static final int VIEW_2131493150 = 2131493150;

  public static final int VIEW_2131493149 = 2131493149;

  public static final int VIEW_2131493151 = 2131493151;

  public static final int VIEW_2131493152 = 2131493152;

  public static final int VIEW_2131493157 = 2131493157;

  public static final int VIEW_2131493155 = 2131493155;

  public static final int VIEW_2131493154 = 2131493154;

  public static final int VIEW_2131493156 = 2131493156;

  public static final int VIEW_2131493158 = 2131493158;

  public static final int VIEW_2131493160 = 2131493160;

  public static final int VIEW_2131493161 = 2131493161;

  public static final int VIEW_2131493162 = 2131493162;

  public static final int VIEW_2131493163 = 2131493163;

  public static final int VIEW_2131493164 = 2131493164;

  public static final int VIEW_2131493165 = 2131493165;

  public static final int VIEW_2131493166 = 2131493166;

  public static final int VIEW_2131493167 = 2131493167;

  public static final int VIEW_2131493168 = 2131493168;

  public static final int VIEW_2131493169 = 2131493169;

  public static final int VIEW_2131493171 = 2131493171;

  public static final int VIEW_2131493170 = 2131493170;

  public static final int VIEW_2131493172 = 2131493172;

  public static final int VIEW_2131493173 = 2131493173;

  /**
   * The values jump here from 2131493173 to 2131493287 and then go back down, so the list is not
   * grouped by range either.
   */
  public static final int VIEW_2131493287 = 2131493287;

  public static final int VIEW_2131493229 = 2131493229;

  public static final int VIEW_2131493205 = 2131493205;

  public static final int VIEW_2131493196 = 2131493196;

  public static final int VIEW_2131493193 = 2131493193;

  public static final int VIEW_2131493194 = 2131493194;

  public static final int VIEW_2131493195 = 2131493195;

  public static final int VIEW_2131493198 = 2131493198;

  public static final int VIEW_2131493197 = 2131493197;

  public static final int VIEW_2131493199 = 2131493199;

  public static final int VIEW_2131493200 = 2131493200;

  public static final int VIEW_2131493201 = 2131493201;

  public static final int VIEW_2131493203 = 2131493203;

  public static final int VIEW_2131493204 = 2131493204;

  public static final int VIEW_2131493212 = 2131493212;

  public static final int VIEW_2131493209 = 2131493209;

  public static final int VIEW_2131493206 = 2131493206;

  public static final int VIEW_2131493210 = 2131493210;

  public static final int VIEW_2131493214 = 2131493214;

  public static final int VIEW_2131493213 = 2131493213;

  public static final int VIEW_2131493215 = 2131493215;

  public static final int VIEW_2131493216 = 2131493216;

  public static final int VIEW_2131493218 = 2131493218;

  public static final int VIEW_2131493217 = 2131493217;

  public static final int VIEW_2131493219 = 2131493219;

  public static final int VIEW_2131493202 = 2131493202;

  public static final int VIEW_2131493223 = 2131493223;

  public static final int VIEW_2131493220 = 2131493220;

  public static final int VIEW_2131493221 = 2131493221;

  public static final int VIEW_2131493222 = 2131493222;

  public static final int VIEW_2131493208 = 2131493208;

  public static final int VIEW_2131493224 = 2131493224;

  public static final int VIEW_2131493225 = 2131493225;

  public static final int VIEW_2131493226 = 2131493226;

  public static final int VIEW_2131493207 = 2131493207;

  public static final int VIEW_2131493227 = 2131493227;

  public static final int VIEW_2131493228 = 2131493228;

  public static final int VIEW_2131493245 = 2131493245;

  public static final int VIEW_2131493238 = 2131493238;

  public static final int VIEW_2131493236 = 2131493236;

  public static final int VIEW_2131493230 = 2131493230;

  public static final int VIEW_2131493237 = 2131493237;

  public static final int VIEW_2131493234 = 2131493234;

  public static final int VIEW_2131493241 = 2131493241;

  public static final int VIEW_2131493239 = 2131493239;

  public static final int VIEW_2131493232 = 2131493232;

  public static final int VIEW_2131493242 = 2131493242;

  public static final int VIEW_2131493243 = 2131493243;

  public static final int VIEW_2131493244 = 2131493244;

  public static final int VIEW_2131493211 = 2131493211;

  public static final int VIEW_2131493246 = 2131493246;

  public static final int VIEW_2131493240 = 2131493240;

  public static final int VIEW_2131493248 = 2131493248;

  public static final int VIEW_2131493249 = 2131493249;

  /**
   * The lowest id after the first block appears this far down; searching for a value should use
   * the name, not an assumed position.
   */
  public static final int VIEW_2131493192 = 2131493192;

  public static final int VIEW_2131493250 = 2131493250;

  public static final int VIEW_2131493251 = 2131493251;

  public static final int VIEW_2131493255 = 2131493255;

  public static final int VIEW_2131493235 = 2131493235;

  public static final int VIEW_2131493252 = 2131493252;

  public static final int VIEW_2131493253 = 2131493253;

  public static final int VIEW_2131493254 = 2131493254;

  public static final int VIEW_2131493231 = 2131493231;

  public static final int VIEW_2131493256 = 2131493256;

  public static final int VIEW_2131493257 = 2131493257;

  public static final int VIEW_2131493233 = 2131493233;

  public static final int VIEW_2131493258 = 2131493258;

  public static final int VIEW_2131493259 = 2131493259;

  public static final int VIEW_2131493260 = 2131493260;

  public static final int VIEW_2131493262 = 2131493262;

  public static final int VIEW_2131493261 = 2131493261;

  public static final int VIEW_2131493263 = 2131493263;

  public static final int VIEW_2131493264 = 2131493264;

  public static final int VIEW_2131493267 = 2131493267;

  public static final int VIEW_2131493266 = 2131493266;

  public static final int VIEW_2131493268 = 2131493268;

  public static final int VIEW_2131493269 = 2131493269;

  public static final int VIEW_2131493271 = 2131493271;

  public static final int VIEW_2131493270 = 2131493270;

  public static final int VIEW_2131493272 = 2131493272;

  public static final int VIEW_2131493273 = 2131493273;

  public static final int VIEW_2131493159 = 2131493159;

  public static final int VIEW_2131493274 = 2131493274;

  public static final int VIEW_2131493279 = 2131493279;

  public static final int VIEW_2131493276 = 2131493276;

  public static final int VIEW_2131493275 = 2131493275;

  public static final int VIEW_2131493277 = 2131493277;

  public static final int VIEW_2131493278 = 2131493278;

  public static final int VIEW_2131493281 = 2131493281;

  public static final int VIEW_2131493280 = 2131493280;

  public static final int VIEW_2131493282 = 2131493282;

  public static final int VIEW_2131493284 = 2131493284;

  public static final int VIEW_2131493283 = 2131493283;

  public static final int VIEW_2131493285 = 2131493285;

  public static final int VIEW_2131493286 = 2131493286;

  public static final int VIEW_2131493302 = 2131493302;

  public static final int VIEW_2131493293 = 2131493293;

  public static final int VIEW_2131493291 = 2131493291;

  public static final int VIEW_2131493288 = 2131493288;

  public static final int VIEW_2131493292 = 2131493292;

  public static final int VIEW_2131493294 = 2131493294;

  public static final int VIEW_2131493296 = 2131493296;

  public static final int VIEW_2131493297 = 2131493297;

  public static final int VIEW_2131493299 = 2131493299;

  public static final int VIEW_2131493298 = 2131493298;

  public static final int VIEW_2131493300 = 2131493300;

  /**
   * Ids below 2131493192 resume here after higher ones, another point where the order breaks.
   */
  public static final int VIEW_2131493176 = 2131493176;

  public static final int VIEW_2131493304 = 2131493304;

  public static final int VIEW_2131493303 = 2131493303;

  public static final int VIEW_2131493305 = 2131493305;

  public static final int VIEW_2131493306 = 2131493306;

  public static final int VIEW_2131493309 = 2131493309;

  public static final int VIEW_2131493307 = 2131493307;

  public static final int VIEW_2131493310 = 2131493310;

  public static final int VIEW_2131493311 = 2131493311;

  public static final int VIEW_2131493314 = 2131493314;

  public static final int VIEW_2131493312 = 2131493312;

  public static final int VIEW_2131493315 = 2131493315;

  public static final int VIEW_2131493316 = 2131493316;

  public static final int VIEW_2131493322 = 2131493322;

  public static final int VIEW_2131493319 = 2131493319;

  public static final int VIEW_2131493317 = 2131493317;

  public static final int VIEW_2131493320 = 2131493320;

  public static final int VIEW_2131493321 = 2131493321;

  public static final int VIEW_2131493323 = 2131493323;

  public static final int VIEW_2131493177 = 2131493177;

  public static final int VIEW_2131493178 = 2131493178;

  public static final int VIEW_2131493179 = 2131493179;

  public static final int VIEW_2131493183 = 2131493183;

  public static final int VIEW_2131493182 = 2131493182;

  public static final int VIEW_2131493318 = 2131493318;

  public static final int VIEW_2131493290 = 2131493290;

  public static final int VIEW_2131493180 = 2131493180;

  public static final int VIEW_2131493191 = 2131493191;

  public static final int VIEW_2131493289 = 2131493289;

  public static final int VIEW_2131493189 = 2131493189;

  public static final int VIEW_2131493187 = 2131493187;

  public static final int VIEW_2131493188 = 2131493188;

  public static final int VIEW_2131493247 = 2131493247;

  public static final int VIEW_2131493174 = 2131493174;

  public static final int VIEW_2131493184 = 2131493184;

  public static final int VIEW_2131493185 = 2131493185;

  public static final int VIEW_2131493186 = 2131493186;

  public static final int VIEW_2131493295 = 2131493295;

  public static final int VIEW_2131493181 = 2131493181;

  public static final int VIEW_2131493301 = 2131493301;

  public static final int VIEW_2131493308 = 2131493308;

  public static final int VIEW_2131493190 = 2131493190;

  public static final int VIEW_2131493313 = 2131493313;

  public static final int VIEW_2131493175 = 2131493175;

  /**
   * The last field sits in the middle of the numeric range, not at its end.
   */
  public static final int VIEW_2131493265 = 2131493265;
}
