package unnamed;

/**
 * One type that is both a DataSource and Disposable.
 */
public interface TypedSource<T> extends DataSource<T>, Disposable {}
