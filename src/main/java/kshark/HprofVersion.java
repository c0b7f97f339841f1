/*
 * Pairs each constant with its exact header text, so code can find a dump's version by matching
 * the dump's leading string against getVersionString.
 */
package kshark;

/**
 * The hprof format versions, in shark's order, each with the version string a heap dump starts
 * with; Android's heap dumps are ANDROID.
 */
public enum HprofVersion {
    JDK1_2_BETA3("JAVA PROFILE 1.0"),
    JDK1_2_BETA4("JAVA PROFILE 1.0.1"),
    JDK_6("JAVA PROFILE 1.0.2"),
    ANDROID("JAVA PROFILE 1.0.3");

    private final String versionString;

    HprofVersion(String versionString) {
        this.versionString = versionString;
    }

    public final String getVersionString() {
        return this.versionString;
    }
}
