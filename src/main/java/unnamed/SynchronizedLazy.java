/*
 * Computes a value on the first get using double-checked locking against the UNINITIALIZED
 * sentinel, then drops the initializer; a null result is cached too. If the initializer throws,
 * value stays unset and the next get runs it again.
 */
package unnamed;

public class SynchronizedLazy<T> implements ValueSupplier2<T> {
    public volatile Object value;
    public volatile ValueSupplier2<T> initializer;
    public static final Object UNINITIALIZED  = new Object();

    public SynchronizedLazy(ValueSupplier2<T> initializer){
        this.value = UNINITIALIZED;
        this.initializer = initializer;
    }

    @Override
    public T get() {
        T newV = (T)this.value;
        if (newV != UNINITIALIZED){
            return newV;
        }
        synchronized (this){
            T v2 = (T)this.value;
            if (v2 == UNINITIALIZED){
                T v3 = this.initializer.get();
                this.value = v3;
                this.initializer = null;
                return v3;
            }else {
                return v2;
            }
        }
    }
}
