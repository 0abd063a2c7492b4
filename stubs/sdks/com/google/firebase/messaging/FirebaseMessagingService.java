// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging). The push service is not
// rebuilt here: the token is made on this device, and messages arrive only when a test hands one to
// the service. Only the members this app calls.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
