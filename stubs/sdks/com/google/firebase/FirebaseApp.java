// Stand-in for Firebase core's FirebaseApp (com.google.firebase). No Firebase back end is reached:
// initializing records the default app and its options in this process. Only the members this app
// calls.
package com.google.firebase;

import android.content.Context;

/** The default Firebase app of this process, set up once by initializeApp. */
public final class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;
    private final FirebaseOptions options;

    private FirebaseApp(Context applicationContext, FirebaseOptions options) {
        this.applicationContext = applicationContext;
        this.options = options;
    }

    /**
     * Makes the default app; a second call in the same process fails, as the app already exists.
     * A process here is one Application: Robolectric starts each test's Application in the same JVM,
     * and that new start makes its own default app.
     */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        synchronized (LOCK) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (defaultApp != null && defaultApp.applicationContext == appContext) {
                throw new IllegalStateException("FirebaseApp name [DEFAULT] already exists!");
            }
            defaultApp = new FirebaseApp(appContext, options);
            return defaultApp;
        }
    }

    /** The default app; it fails when no start has made one. */
    public static FirebaseApp getInstance() {
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return defaultApp;
        }
    }

    public FirebaseOptions getOptions() {
        return options;
    }
}
