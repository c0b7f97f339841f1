/*
 * Four getters an implementation supplies; countryCode returns a boolean, and getLayoutRes an int.
 */
package unnamed;

/**
 * Page part of the login SDK's config: the theme of the login pages, the loading dialog, and where
 * the SDK's messages go.
 */
public interface DialogController {
    boolean countryCode();

    DialogCallback getDialogCallback();

    LogCallback getLogCallback();

    int getLayoutRes();
}
