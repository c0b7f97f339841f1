/*
 * Builds the client for a Google Play services Api. Each buildClient call creates a new ClientImpl
 * from the context, looper, client settings and both connection listeners; the options argument is
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

public final class ClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {

        return new ClientImpl(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
