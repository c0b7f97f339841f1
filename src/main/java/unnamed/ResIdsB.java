/*
 * Holds two integer resource-id constants, written as fixed literal values.
 */
package unnamed;

/**
 * 资源 [整形类型]
 */
public final class ResIdsB {
    public final static int resIdNine = 2131232792;
    public final static int resIdTen = 2131232793;

}
