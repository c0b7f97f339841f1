/*
 * The default autoInject forwards to DefaultImpls.autoInject, which does nothing, so a page that
 * observes nothing need not override it. initViewBinding, initView and initData have no default,
 * and every page must supply them.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

/**
 * A page built from a view binding: the base page inflates initViewBinding(), then calls
 * initView, initData and autoInject, where the page starts observing its view models.
 */
public interface ViewBindingHost<T extends ViewBinding> {

    T initViewBinding();

    void initView();

    void initData();

    default void autoInject() {
        DefaultImpls.autoInject(this);
    }

    final class DefaultImpls {
        /** Observes nothing; pages override autoInject to observe. */
        public static void autoInject(ViewBindingHost<?> host) {
        }
    }
}
