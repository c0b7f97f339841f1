/*
 * Registers one class with a MultiTypeAdapter against several item binders, in two steps.
 * transform stores the binders and returns this object as the load callback. onLoaded then wraps
 * the loaded item and the binders through Linkers into an Emitter and registers every binder under
 * the same class with it. transform has to run first, because register iterates binders.
 */
package unnamed;

import me.drakeet.multitype.ItemViewBinder;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import me.drakeet.multitype.MultiTypeAdapter;

public class MultiTypeBinder<T> implements Transformer2<T>, ResultCallback6<T> {

    @NonNull
    public final Class<? extends T> clazz;
    @NonNull
    public final MultiTypeAdapter adapter;
    /**
     * Stays null until transform assigns it.
     */
    public ItemViewBinder[] binders;

    public MultiTypeBinder(@NonNull MultiTypeAdapter adapter, @NonNull Class<? extends T> clazz) {
        this.clazz = clazz;
        this.adapter = adapter;
    }

    @Override
    public void onLoaded(@NonNull Item<T> item) {
        register(Linkers.wrap(item, binders));
    }

    @Override
    @SafeVarargs
    @CheckResult
    @NonNull
    public final ResultCallback6 transform(@NonNull ItemViewBinder... binders) {
        this.binders = binders;
        return this;
    }

    public final void register(@NonNull Emitter<T> delegate) {
        for (ItemViewBinder binder : binders) {
            adapter.register(clazz, binder, delegate);
        }
    }
}
