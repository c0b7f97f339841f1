/*
 * Copies the promoteAdvice view id from the generated R under its own name.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class ClickViewIds {
    public static final int promoteAdvice = R.id.promoteAdvice;
}
