/*
 * Holds one shared AngleBracketedString constant built from "RESUME_TOKEN".
 */
package unnamed;

public final class ResumeTokens {
  public static final AngleBracketedString resumeToken = new AngleBracketedString("RESUME_TOKEN");
}
