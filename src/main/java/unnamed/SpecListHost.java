/*
 * Form field that also receives its starting data through initView.
 */
package unnamed;

/**
 * A page holding a list of form rows (the spec page): it is filled from the list it was opened
 * with and answers for it like one row of the form.
 */
public interface SpecListHost<T> extends FormField<T> {
    void initView(T data);
}
