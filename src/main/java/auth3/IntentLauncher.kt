package auth3

import android.content.Intent
import tasks.Task

/**
 * launch returns a Task that yields an Intent, and dispatch takes an Intent.
 */
public interface IntentLauncher {
    public fun launch(authHandoff: String): Task<Intent>

    public fun dispatch(intent: Intent)
}
