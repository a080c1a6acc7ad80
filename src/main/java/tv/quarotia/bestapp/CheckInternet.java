package tv.quarotia.bestapp;

import android.content.Context;
import android.net.ConnectivityManager;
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
        State mobileState = connectivityManager.getNetworkInfo(0).getState();
        State state;
        // CONNECTING is treated as online, so true can be returned before any traffic can flow.
        if(mobileState != State.CONNECTED && mobileState != State.CONNECTING) {
            state = connectivityManager.getNetworkInfo(0).getState();
            State connecting = State.CONNECTING;
            if(state != connecting) {
                state = connectivityManager.getNetworkInfo(1).getState();
                connecting = State.CONNECTING;
                // Wi-Fi is consulted only when the mobile network is neither connected nor
                // connecting.
                if(state != connecting && connectivityManager.getNetworkInfo(1).getState() != State.CONNECTED) {
                    if(connectivityManager.getNetworkInfo(0).getState() != State.DISCONNECTED && connectivityManager.getNetworkInfo(1).getState() == State.DISCONNECTED) {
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
