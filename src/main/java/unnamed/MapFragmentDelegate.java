/*
 * Lifecycle contract for a fragment that hosts a map: it follows the fragment callbacks from
 * inflation through view creation, resume, pause and destruction, and exposes the map through
 * getMap. Every method except setContext and setOptions may throw RemoteException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMapOptions;

public interface MapFragmentDelegate {

    void setContext(Context context);

    void setOptions(AMapOptions options);

    /**
     * Map options arrive here together with the activity, in addition to the separate setOptions.
     */
    void onInflate(Activity activity, AMapOptions options, Bundle savedInstanceState) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    View onCreateView(LayoutInflater inflater, ViewGroup container,
                      Bundle savedInstanceState) throws RemoteException;

    MapDelegate getMap() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onSaveInstanceState(Bundle outState) throws RemoteException;

    void onDestroyView() throws RemoteException;
}
