/*
 * A route node that can register another node under a request code and can copy itself.
 */
package unnamed;

public interface Registrable extends RouteNode {

    void register(RouteNode node, int requestCode);

    Registrable copy();

    public static final class DefaultImpls {
        /**
         * Handles Kotlin default arguments: when bit value 2 is set in mask, requestCode was
         * omitted and becomes -1. A non-null marker, which signals a super call, is rejected.
         */
        public static void registerWithDefaults(Registrable $this, RouteNode node, int requestCode, int mask, Object marker) {
            if (marker != null) {
                throw (new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: register")) ;
            } else {
                if ((mask & 2) != 0) {
                    requestCode = -1;
                }

                $this.register(node, requestCode);
            }
        }
    }
}
