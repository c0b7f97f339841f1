/*
 * Binder interface with the usual stub and proxy pair, both registered under the same descriptor
 * string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.RecentlyNonNull;

public interface IObjectWrapper extends IInterface {
    public static class Stub extends BinderStub implements IObjectWrapper {

        /**
         * Client-side wrapper around a remote binder, tagged with the interface descriptor.
         */
        public static final class Proxy2 extends BinderHolder implements IObjectWrapper {
            public Proxy2(IBinder delegate) {
                super(delegate, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        @RecentlyNonNull
        public static IObjectWrapper asInterface(@RecentlyNonNull IBinder binder) {
            // A null binder gives null. A binder in the same process yields its local object
            // directly; otherwise calls go through a new Proxy2.
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof IObjectWrapper) {
                return (IObjectWrapper) queryLocalInterface;
            }
            return new Proxy2(binder);
        }
    }
}
