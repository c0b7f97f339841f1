/*
 * Holds the Phenotype API client key and builder, and turns a path into a content URI under the
 * Phenotype provider authority.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.phenotype.zzd;
import com.google.android.gms.internal.phenotype.zze;

/** Phenotype API client key and builder, and a helper for Phenotype content URIs. */
public final class PhenotypeUris {

  public static final Api.ClientKey<zze> CLIENT_KEY =
      new Api.ClientKey<zze>();
  public static final Api.AbstractClientBuilder<zze, Api.ApiOptions.NoOptions> CLIENT_BUILDER =
      new PhenotypeClientBuilder();

  static {
    new Api<>("Phenotype.API", CLIENT_BUILDER, CLIENT_KEY);
    new zzd();
  }

  public static Uri buildContentUri(String uriPath) {
    // Uri.encode escapes every character outside the unreserved set, slashes included, so the path
    // a/b becomes the single segment a%2Fb; an empty path yields the bare base URI.
    String valueOf = String.valueOf(Uri.encode(uriPath));
    return Uri.parse(valueOf.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(valueOf) : new String("content://com.google.android.gms.phenotype/"));
  }

}
