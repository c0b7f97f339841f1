package androidx.databinding;

/**
 * Stand-in for the data binding runtime's DataBindingComponent (androidx.databinding runtime is not
 * served at a usable version): the binding adapters' component; no member is called.
 */
public interface DataBindingComponent {
}
