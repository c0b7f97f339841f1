/*
 * A single constant; its presence on a request is the whole signal.
 */
package unnamed;

/**
 * A request's tag telling the network logs what of its body they may keep: an upload's body is a
 * file, which is left out.
 */
public enum RequestBodyTag {
    SKIP_REQUEST_BODY
}
