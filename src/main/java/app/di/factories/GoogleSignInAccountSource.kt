package app.di.factories

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task

interface GoogleSignInAccountSource {
    /**
     * Returns the account as a Task rather than directly.
     */
    fun getSignInAccount(intent: Intent?): Task<GoogleSignInAccount>
}
