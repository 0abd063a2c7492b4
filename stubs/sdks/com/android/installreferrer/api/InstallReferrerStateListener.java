// Stand-in for the Play Install Referrer library (com.android.installreferrer.api). The Play Store
// referrer service is not rebuilt here: the connection reports the service as unavailable, so the app
// gets no referrer. Only the members this app calls.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
