package app.di.factories

import android.content.Intent
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import scopes.AppScope

@SingleIn(AppScope::class)
class RealGoogleSignInHelper : GoogleSignInAccountSource {
    override fun getSignInAccount(intent: Intent?): Task<GoogleSignInAccount> {
        // Only read for class initialisation; the value is unused.
        com.google.android.gms.auth.api.signin.internal.g_2.b
        // A missing intent gives no account and Status.B.
        val result = when (intent) {
            null -> GoogleSignInResult(
                /* account = */ null,
                /* status = */ Status.B
            )

            else -> {
                val status = intent.getParcelableExtra<Status>("googleSignInStatus")
                val account = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // Without an account, the intent's status is kept, or Status.B if it is absent;
                // with an account, any status extra is ignored and Status.z is used.
                when (account) {
                    null -> GoogleSignInResult(
                        /* account = */ null,
                        /* status = */ status
                            ?: Status.B
                    )

                    else -> GoogleSignInResult(
                        /* account = */ account,
                        /* status = */ Status.z
                    )
                }
            }
        }
        val account = result.signInAccount
        return when {
            // Succeeds only when the status check passes and an account exists; otherwise the task
            // fails with an exception built from the status.
            result.status.E0() && account != null -> Tasks.forResult(account)
            else -> Tasks.forException(ApiExceptionUtil.fromStatus(result.status))
        }
    }
}
