/*
 * Reports whether the device has an active network, through one eagerly created shared instance;
 * on API 23 and later it inspects the active network's transports, and on older versions it uses
 * the connected flag of the active NetworkInfo.
 */
package com.torlarel.flyffyorangeminigames;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class ConnectivityChecker
{
    private static ConnectivityChecker instance = new ConnectivityChecker();

    /**
     * Returns the shared instance; the context argument plays no part in the result.
     */
    public static ConnectivityChecker getInstance(final Context context) {
        return instance;
    }

    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // On API 23+ the answer is true only for an active network whose capabilities include
        // Wi-Fi, cellular, Ethernet or Bluetooth transport; a missing network or missing
        // capabilities gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return false;
            }
            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH));
        }
        // Below API 23 an active network must exist and report connected.
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
