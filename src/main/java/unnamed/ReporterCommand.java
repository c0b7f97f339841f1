/*
 * Route command with id 2012 that carries a reporter type and string parameters, writing them to a
 * Bundle2 and reading them back under fixed keys.
 */
package unnamed;

import java.util.HashMap;

public final class ReporterCommand extends ChatRoute {
    public HashMap<String, String> extraParams;
    public long reporterType;

    @Override
    public final void writeToBundle(Bundle2 bundle) {
        bundle.putSerializable("ReporterCommand.EXTRA_PARAMS", extraParams);
        bundle.putLong("ReporterCommand.EXTRA_REPORTER_TYPE", reporterType);
    }

    @Override
    public final void readFromBundle(Bundle2 bundle) {
        extraParams = (HashMap) bundle.getSerializable("ReporterCommand.EXTRA_PARAMS");
        // A missing type keeps the current value, since it is passed as the default.
        reporterType = bundle.getLong("ReporterCommand.EXTRA_REPORTER_TYPE", reporterType);
    }

    public final void setExtraParams(HashMap<String, String> hashMap) {
        this.extraParams = hashMap;
    }

    @Override
    public final String toString() {
        return "ReporterCommand（" + reporterType + ")";
    }

    public ReporterCommand() {
        super(2012);
    }

    public ReporterCommand(long type) {
        // Runs the no-argument constructor first so the route id is still 2012 before the type is
        // set.
        this();
        reporterType = type;
    }
}
