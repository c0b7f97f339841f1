/*
 * Merges two strings by alternating their characters, starting with the first string.
 */
package unnamed;

/**
 * Utility to interleave the given two strings
 *
 */
public final class StringInterleaver {

  public static String interleave(String string1, String string2) {
    int diff = string1.length() - string2.length();
    // The first string must be equal in length or exactly one longer; for "abc" and "de" the loop
    // yields "adbec", with the final "c" appended alone.
    if (diff < 0 || diff > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }

    StringBuilder stringBuilder = new StringBuilder(string1.length() + string2.length());
    for (int i = 0; i < string1.length(); i++) {
      stringBuilder.append(string1.charAt(i));
      if (string2.length() > i) {
        stringBuilder.append(string2.charAt(i));
      }
    }
    return stringBuilder.toString();
  }
}
