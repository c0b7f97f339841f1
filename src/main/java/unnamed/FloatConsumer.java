/*
 * Single-method callback that receives one primitive float value.
 */
package unnamed;

public interface FloatConsumer {
    void accept(float value);

}
