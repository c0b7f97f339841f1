package unnamed;

/**
 * 字段访问器基类
 */
public abstract class FieldAccessor {
    /**
     * 主要访问器实例
     */
    public static final FieldAccessor primaryAccessor = new UnsafeAccessorImpl(null);
    
    /**
     * 备用访问器实例
     */
    public static final FieldAccessor fallbackAccessor = new ReflectiveAccessorImpl(null);

    /**
     * The no-argument constructor does nothing; subclasses may call either constructor, and the
     * marker form only forwards here.
     */
    public FieldAccessor() {
    }

    public FieldAccessor(AccessorMarker marker) {
        this();
    }

    /**
     * 写入长整型值
     * @param target 目标对象
     * @param offset 字段偏移量
     */
    public abstract void putLong(Object target, long offset);

    /**
     * 写入对象值
     * @param target 目标对象
     * @param value 要写入的值
     * @param offset 字段偏移量
     */
    public abstract <L> void putObject(Object target, Object value, long offset);

    /**
     * 获取主要访问器实例
     */
    public static FieldAccessor getPrimaryAccessor() {
        // Both shared instances are created once at class load and never replaced, so callers
        // always get the same object.
        return primaryAccessor;
    }

    /**
     * 获取备用访问器实例
     */
    public static FieldAccessor getFallbackAccessor() {
        return fallbackAccessor;
    }
}
