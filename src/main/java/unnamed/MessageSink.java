/*
 * Single-method callback that receives one string message per call.
 */
package unnamed;

public interface MessageSink {

    void write(String message);
}
