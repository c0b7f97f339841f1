/*
 * Matcher contract that tests two objects together with a string.
 */
package unnamed;

public interface ValueMatcher extends BaseMatcher {
  boolean matches(Object obj, String str, Object obj2);
}
