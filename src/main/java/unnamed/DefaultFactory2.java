/*
 * Eagerly built singleton factory: getInstance returns the shared INSTANCE, and create returns a
 * new DefaultModel on every call.
 */
package unnamed;

public class DefaultFactory2 extends ModelBase {

    /**
     * 单例实例
     */
    public static final DefaultFactory2 INSTANCE = new DefaultFactory2();

    /**
     * 获取单例对象
     */
    public static DefaultFactory2 getInstance() {
        return INSTANCE;
    }

    @Override
    public DefaultModel create() {
        return new DefaultModel();
    }

}
