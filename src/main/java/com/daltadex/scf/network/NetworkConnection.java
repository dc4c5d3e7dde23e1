/*
 * Whether the device is online right now, asked by the screens before work that needs the network
 * (translation, GIF search, calling back) and by the core through PlatformUtilsCallback.
 */
package com.daltadex.scf.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkConnection
{
    private final ConnectivityManager connectivityManager;

    public NetworkConnection(Context context)
    {
        connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected()
    {
        if (connectivityManager == null)
        {
            return false;
        }
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
