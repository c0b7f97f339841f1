/*
 * Holds only a shared singleton instance and carries no state or behaviour.
 */
package unnamed;

public final class GoodsDetailEmptyHolder {

    public static final GoodsDetailEmptyHolder INSTANCE = new GoodsDetailEmptyHolder();
}
