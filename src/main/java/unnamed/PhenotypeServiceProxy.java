/*
 * Binder proxy that passes the given `IBinder` and a fixed interface descriptor to `BinderHolder`.
 */
package unnamed;

import android.os.IBinder;

public final class PhenotypeServiceProxy extends BinderHolder implements PhenotypeService {

  public PhenotypeServiceProxy(final IBinder iBinder) {
    super(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
  }
}
