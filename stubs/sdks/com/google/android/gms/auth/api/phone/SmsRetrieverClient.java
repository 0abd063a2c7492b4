// Stand-in for the SMS Retriever API (com.google.android.gms.auth.api.phone). Play services are not
// rebuilt here: starting the retriever succeeds, and an SMS arrives only as the SMS_RETRIEVED broadcast
// that a test itself sends. Only the members this app calls.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    /** Starts listening for one SMS addressed to this app. */
    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
