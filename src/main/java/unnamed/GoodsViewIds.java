/*
 * Copies two view ids, containerId and publishView, from R into static int fields.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class GoodsViewIds {
    public static final int containerId = R.id.containerId;
    public static final int publishView = R.id.publishView;
}
