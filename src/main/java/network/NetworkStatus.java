/*
 * Process-wide connectivity cache with change listeners. getInstance lazily creates one shared
 * NetworkStatus under a static lock. updateNetworkStatus reads the active network from
 * ConnectivityManager, classifies it, and resets mobileData. When the class differs from the
 * cached status, it stores the new one and notifies a snapshot of the listeners. getNetworkType
 * returns the cache unless it holds ONLINE_WITH_UNKNOWN_TYPE, the initial value, in which case it
 * refreshes first when given a Context.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.logging.Logger2;

import java.util.HashSet;
import java.util.Set;

public final class NetworkStatus {
    private static NetworkStatus instance;
    private static final Object lock = new Object();
    /**
     * Registered NetworkStatusListeners; add and remove go through synchronized methods, and
     * duplicates collapse because this is a set.
     */
    private final HashSet listeners = new HashSet();
    private NetworkType status;
    private boolean mobileData;

    public interface NetworkStatusListener {
        void onStatusChanged();
    }

    private NetworkStatus() {
        // Starting as ONLINE_WITH_UNKNOWN_TYPE makes the first getNetworkType call with a Context
        // query the system.
        NetworkType networkType = NetworkType.ONLINE_WITH_UNKNOWN_TYPE;
        this.status = networkType;
        this.mobileData = false;
    }

    public static NetworkStatus getInstance() {
        synchronized (lock) {
            if (instance == null) {
                instance = new NetworkStatus();
            }
        }
        return instance;
    }

    public final synchronized void addListener(NetworkStatusListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public final synchronized NetworkType getNetworkType(Context context) {
        // ONLINE_WITH_UNKNOWN_TYPE is also what mobile connections map to, so on mobile every call
        // with a Context re-queries the system.
        if (status != NetworkType.ONLINE_WITH_UNKNOWN_TYPE) return this.status;

        if (context == null) {
            // Without a Context the system can't be queried, so this answers with the unknown
            // state and leaves the cache as it is.
            return NetworkType.ONLINE_WITH_UNKNOWN_TYPE;
        } else {
            updateNetworkStatus(context);
            return this.status;
        }
    }

    public final Boolean isMobileData() {
        return this.mobileData;
    }

    public final synchronized void removeListener(NetworkStatusListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public final void updateNetworkStatus(Context context) {
        NetworkType status;
        Object systemService = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // mobileData is cleared up front, and only the non-roaming mobile branch sets it back to
        // true.
        this.mobileData = false;
        if (isConnected) {
            // Type 1 is Wi-Fi; types 0, 4 and 5 are the mobile connection types.
            if (activeNetworkInfo.getType() == 1) {
                status = NetworkType.WIFI;
            } else if (activeNetworkInfo.isRoaming()) {
                status = NetworkType.ROAMING;
            } else {
                int type = activeNetworkInfo.getType();
                boolean z = true;
                // Example: connected, not roaming, type 0, so z stays true, mobileData becomes
                // true and status is ONLINE_WITH_UNKNOWN_TYPE; a connected type outside 0, 1, 4
                // and 5, such as 7, gives OFFLINE.
                if (type != 0 && type != 4 && type != 5) {
                    z = false;
                }
                this.mobileData = z;
                if (z) {
                    status = NetworkType.ONLINE_WITH_UNKNOWN_TYPE;
                } else {
                    status = NetworkType.OFFLINE;
                }
            }
        } else {
            status = NetworkType.OFFLINE;
        }
        Logger2.debug("S3.b", "Updating network status: " + status.name());
        HashSet hashSet = null;
        // When reached from getNetworkType, the monitor is already held, and this block re-enters
        // it.
        synchronized (this) {
            if (status != this.status) {
                this.status = status;
                // The listener set is copied under the lock, so listeners run on a stable
                // snapshot, even if one adds or removes listeners.
                hashSet = new HashSet(this.listeners);
            }
        }
        // hashSet is non-null only when the status changed, so repeated updates with the same
        // result notify no one.
        if (hashSet != null) {
            for (NetworkStatusListener listener : (Set<NetworkStatusListener>) hashSet) {
                listener.onStatusChanged();
            }
        }
    }
}
