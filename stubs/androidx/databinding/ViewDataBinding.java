package androidx.databinding;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (not served at a usable version): only
 * named as the type a mapper returns.
 */
public abstract class ViewDataBinding {
}
