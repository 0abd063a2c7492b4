package auth3

import android.content.Intent
import io.reactivex.rxjava3.core.Observable

/**
 * launch returns the Intents broadcast for an action, and dispatch broadcasts an Intent.
 */
public interface IntentLauncher {
    public fun launch(authHandoff: String): Observable<Intent>

    public fun dispatch(intent: Intent)
}
