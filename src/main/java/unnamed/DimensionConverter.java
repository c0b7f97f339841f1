/*
 * Converts dp and sp values to whole pixels using the application's screen density and scaled
 * density.
 */
package unnamed;

public final class DimensionConverter {
   public static final DimensionConverter INSTANCE = new DimensionConverter();

   /**
    * The product is truncated, not rounded: at density 2.0, 0.75 dp gives 1.5 and returns 1.
    */
   public final int dpToPx(float dp) {
      return (int)(ScreenUtils.getDensity(AppContextHolder.getApplication()) * dp);
   }

   /**
    * Bit 1 of mask substitutes the default of 0.75 dp for the passed value.
    */
   public static int dpToPx$default(DimensionConverter converter, float dp, int mask, Object marker) {
      if ((mask & 1) != 0) {
         dp = 0.75F;
      }

      return converter.dpToPx(dp);
   }

   public final int spToPx(float sp) {
      return (int)(ScreenUtils.getScaledDensity(AppContextHolder.getApplication()) * sp);
   }
}
