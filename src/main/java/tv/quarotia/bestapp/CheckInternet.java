package tv.quarotia.bestapp;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

/**
 * Reports connectivity only for the mobile and Wi-Fi network types, so other transports such as
 * Ethernet count as offline.
 */
public class CheckInternet  {
    Context context;

    /**
     * The context must be set before isInternetOn is called; the no-argument constructor leaves it
     * null.
     */
    public CheckInternet (Context context) {
        this.context = context;

    }
    public CheckInternet() {

    }

    // Network type 0 is mobile, type 1 is Wi-Fi.
    public final boolean isInternetOn() {
        ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService("connectivity");
        // A device without a mobile or Wi-Fi radio has no info for that type: it counts as disconnected.
        NetworkInfo mobile = connectivityManager.getNetworkInfo(0);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(1);
        State mobileState = mobile == null ? State.DISCONNECTED : mobile.getState();
        State wifiState = wifi == null ? State.DISCONNECTED : wifi.getState();
        State state;
        // CONNECTING is treated as online, so true can be returned before any traffic can flow.
        if(mobileState != State.CONNECTED && mobileState != State.CONNECTING) {
            state = mobileState;
            State connecting = State.CONNECTING;
            if(state != connecting) {
                state = wifiState;
                connecting = State.CONNECTING;
                // Wi-Fi is consulted only when the mobile network is neither connected nor
                // connecting.
                if(state != connecting && wifiState != State.CONNECTED) {
                    if(mobileState != State.DISCONNECTED && wifiState == State.DISCONNECTED) {
                        ;
                    }

                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } else {


            return true;
        }
    }
}
