/*
 * T is the row's value type, so one form can hold rows of different kinds.
 */
package unnamed;

/**
 * One row of the goods publish form: its value, whether it must be filled, and its check, which
 * shows a toast when it fails.
 */
public interface FormField<T> {
    T getData();

    boolean isRequired();

    boolean checkWithToast();
}
