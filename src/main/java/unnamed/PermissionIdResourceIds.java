/*
 * Each field mirrors an R.id value under the same name, so code can reach these views through one
 * class.
 */
package unnamed;

/**
 * Resource ids (view), taken from the generated R.
 */
public final class PermissionIdResourceIds {
    public static final int check_more = R.id.check_more;
    public static final int confirm = R.id.confirm;
    public static final int title = R.id.title;
    public static final int title_why = R.id.title_why;
}
