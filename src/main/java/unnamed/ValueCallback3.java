/*
 * A single-method callback that receives one String value.
 */
package unnamed;

public interface ValueCallback3 { void onValue(String value); }
