/*
 * Reports whether the device has a usable network by asking the system connectivity service for
 * the mobile and Wi-Fi networks, and treating either one being connected or still connecting as
 * online.
 */
package tv.quarotia.bestapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

public class CheckInternet  {
    Context context;

    public CheckInternet (Context context) {
        this.context = context;

    }
    public CheckInternet() {

    }

    /**
     * Reads the stored context, so the instance must come from the one-argument constructor.
     * Returns true when either network's state is CONNECTED or CONNECTING; for example, mobile
     * DISCONNECTED with Wi-Fi CONNECTING gives true.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A device without a mobile or Wi-Fi radio has no info for that type: it counts as disconnected.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        State mobileState = mobile == null ? State.DISCONNECTED : mobile.getState();
        State wifiState = wifi == null ? State.DISCONNECTED : wifi.getState();
        if(mobileState != State.CONNECTED && mobileState != State.CONNECTING) {
            if(wifiState != State.CONNECTING && wifiState != State.CONNECTED) {
                return false;
            } else {
                return true;
            }
        } else {


            return true;
        }
    }
}
