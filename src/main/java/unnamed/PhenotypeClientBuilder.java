/*
 * Supplies the client factory for an Api whose options are NoOptions. buildClient creates a zze
 * from the context, the looper, the client settings and both connection callbacks. The options
 * argument carries nothing and is not passed on.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.phenotype.zze;

/**
 * Builds the Phenotype API client for PhenotypeUris' Api.
 */
public final class PhenotypeClientBuilder extends Api.AbstractClientBuilder<zze, Api.ApiOptions.NoOptions> {

    @Override
    public final zze buildClient(Context context, Looper looper, ClientSettings clientSettings,
            Api.ApiOptions.NoOptions options, GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        return new zze(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
