/*
 * Holds four InstData slots (oper, maint, diffPrivacy, preins) with plain getters and setters.
 * getConfig selects one slot by a type string. Each slot is null until its setter is called.
 */
package unnamed;

public class InstDataConfig {
    public InstData oper;
    public InstData maint;
    public InstData diffPrivacy;
    public InstData preins;

    public InstDataConfig(String name) {
    }

    public void setDiffPrivacy(InstData ig) {
        this.diffPrivacy = ig;
    }

    public InstData getMaint() {
        return this.maint;
    }

    /**
     * Matching is exact and case-sensitive, so diffPrivacy is looked up with the lower-case
     * "diffprivacy". Any other string logs a warning and returns null, and a null type throws
     * NullPointerException from equals.
     */
    public InstData getConfig(String type) {
        if (type.equals("oper"))
            return getOper();
        if (type.equals("maint"))
            return getMaint();
        if (type.equals("diffprivacy"))
            return getDiffPrivacy();
        if (type.equals("preins"))
            return getPreins();
        LogUtils2.warn("hmsSdk", "HiAnalyticsInstData.getConfig(type): wrong type: " + type);
        return null;
    }

    public void setMaint(InstData ig) {
        this.maint = ig;
    }

    public InstData getOper() {
        return this.oper;
    }

    public InstData getPreins() {
        return this.preins;
    }

    public void setOper(InstData ig) {
        this.oper = ig;
    }

    public void setPreins(InstData ig) {
        this.preins = ig;
    }

    public InstData getDiffPrivacy() {
        return this.diffPrivacy;
    }
}
