/*
 * Extends Flow without adding any members.
 */
package unnamed;

public interface LaunchAdProvider extends Flow {
}
