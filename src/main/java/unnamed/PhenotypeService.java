package unnamed;

import android.os.IInterface;

/**
 * The binder interface com.google.android.gms.phenotype.internal.IPhenotypeService.
 */
public interface PhenotypeService extends IInterface {
}
