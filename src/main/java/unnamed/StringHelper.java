/*
 * Static shortcuts that pass both arguments unchanged to StringOps.firstOf and StringOps.secondOf.
 */
package unnamed;

public abstract class StringHelper extends StringHelperBase {
   public static String firstOf(String text, String string) {
      return StringOps.firstOf(text, string);
   }

   public static String secondOf(String text, String string) {
      return StringOps.secondOf(text, string);
   }
}
