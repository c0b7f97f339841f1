/*
 * Callback that receives one string key paired with an int value per call.
 */
package unnamed;

public interface KeyValueConsumer {

    void accept(String key, int value);
}
