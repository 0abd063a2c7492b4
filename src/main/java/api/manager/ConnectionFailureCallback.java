/*
 * A lifecycle callback that also listens for dialog cancellation. Subclasses receive a
 * ConnectionResult together with an int.
 */
package api.manager;

import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class ConnectionFailureCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
    public abstract void onConnectionResult(ConnectionResult connectionResult, int i);
}
