package unnamed;

/**
 * Declares no members; the character helpers live in CharMatcher.
 */
public class CharFunctions {
}
