/*
 * Checks CheckInternet.isInternetOn against mobile and Wi-Fi states set on Robolectric's shadow
 * ConnectivityManager. Each online call puts one NetworkInfo per radio type on the application's
 * manager, then asks a new CheckInternet built on that same context. The tests expect it to report
 * online while either radio is connected or connecting.
 */
package tv.quarotia.bestapp;

import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static android.net.NetworkInfo.State.CONNECTED;
import static android.net.NetworkInfo.State.CONNECTING;
import static android.net.NetworkInfo.State.DISCONNECTED;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CheckInternetTest {

    private boolean online(State mobile, State wifi) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // Both types are set on every call, so each call replaces the states left by the previous
        // call in the same test.
        shadowOf(manager).setNetworkInfo(TYPE_MOBILE, info(TYPE_MOBILE, mobile));
        shadowOf(manager).setNetworkInfo(TYPE_WIFI, info(TYPE_WIFI, wifi));
        return new CheckInternet(context).isInternetOn();
    }

    // A null state stands for a device without that radio.
    private NetworkInfo info(int type, State state) {
        // The info is marked available, so only the state differs between cases.
        return state == null ? null : ShadowNetworkInfo.newInstance(null, type, 0, true, state);
    }

    @Test
    public void onlineWhileMobileOrWifiIsConnectedOrConnecting() {
        assertTrue(online(CONNECTED, DISCONNECTED));
        assertTrue(online(CONNECTING, DISCONNECTED));
        assertTrue(online(DISCONNECTED, CONNECTED));
        assertTrue(online(DISCONNECTED, CONNECTING));
        assertFalse(online(DISCONNECTED, DISCONNECTED));
    }

    @Test
    public void checksWifiWithoutMobileRadioAndMobileWithoutWifiRadio() {
        // Passes only if a missing mobile info does not stop the Wi-Fi check, and a missing Wi-Fi
        // info does not count as connected.
        assertTrue(online(null, CONNECTED));
        assertFalse(online(DISCONNECTED, null));
    }
}
