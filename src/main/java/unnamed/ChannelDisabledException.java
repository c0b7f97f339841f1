/*
 * Checked exception signalling that a request was cancelled because its channel is disabled.
 */
package unnamed;

public class ChannelDisabledException extends Exception {

    public ChannelDisabledException() {
        super("Request cancelled because Channel is disabled.");
    }
}
