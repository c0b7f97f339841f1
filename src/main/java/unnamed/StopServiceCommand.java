/*
 * A command that passes 2008 to ChatRoute and carries a package name. The name is written to
 * Bundle2 under "package_name" and read back from the same key.
 */
package unnamed;

public final class StopServiceCommand extends ChatRoute {
    public String packageName;

    public StopServiceCommand(String str) {
        super(2008);
        this.packageName = str;
    }

    @Override
    public final void writeToBundle(Bundle2 bundle2) {
        bundle2.putString("package_name", this.packageName);
    }

    @Override
    public final void readFromBundle(Bundle2 bundle2) {
        this.packageName = bundle2.getString("package_name");
    }

    @Override
    public final String toString() {
        return "StopServiceCommand";
    }
}
