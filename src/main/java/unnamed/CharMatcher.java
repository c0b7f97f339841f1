/*
 * Compares two characters exactly or, when asked, without regard to case.
 */
package unnamed;

public class CharMatcher extends CharFunctions {
   public static final boolean charEquals(char first, char second, boolean ignoreCase) {
      boolean matched = true;
      boolean result;
      if(first == second) {
         result = matched;
      } else {
         result = false;
         if(ignoreCase) {
            first = Character.toUpperCase(first);
            second = Character.toUpperCase(second);
            // After uppercasing, the lowercase forms are compared too, for letters whose uppercase
            // forms differ but whose lowercase forms agree; for example 'a' and 'A' both become
            // 'A' and match.
            if(first == second || Character.toLowerCase(first) == Character.toLowerCase(second)) {
               result = matched;
            } else {
               result = false;
            }
         }
      }

      return result;
   }
}
