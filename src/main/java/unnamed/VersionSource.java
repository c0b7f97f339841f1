/*
 * Single-method contract that supplies a version as a string.
 */
package unnamed;

public interface VersionSource {
    String getVersion();
}
