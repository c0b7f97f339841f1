package unnamed;

/**
 * The request a page's JS call came with, as the jsbridge hands it to a method subscriber.
 */
public final class JsRequest {
}
