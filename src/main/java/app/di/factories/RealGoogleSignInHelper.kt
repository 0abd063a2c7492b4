package app.di.factories

import android.content.Intent
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.scope.AppScope

@SingleIn(AppScope::class)
class RealGoogleSignInHelper : GoogleSignInAccountSource {
    override fun getSignInAccount(intent: Intent?): Task<GoogleSignInAccount> {
        // A missing intent gives no account and Status.RESULT_INTERNAL_ERROR.
        val result = when (intent) {
            null -> GoogleSignInResult(
                /* account = */ null,
                /* status = */ Status.RESULT_INTERNAL_ERROR
            )

            else -> {
                val status = intent.getParcelableExtra<Status>("googleSignInStatus")
                val account = intent.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")
                // Without an account, the intent's status is kept, or Status.RESULT_INTERNAL_ERROR if it is absent;
                // with an account, any status extra is ignored and Status.RESULT_SUCCESS is used.
                when (account) {
                    null -> GoogleSignInResult(
                        /* account = */ null,
                        /* status = */ status
                            ?: Status.RESULT_INTERNAL_ERROR
                    )

                    else -> GoogleSignInResult(
                        /* account = */ account,
                        /* status = */ Status.RESULT_SUCCESS
                    )
                }
            }
        }
        val account = result.signInAccount
        return when {
            // Succeeds only when the status check passes and an account exists; otherwise the task
            // fails with an exception built from the status.
            result.status.isSuccess && account != null -> Tasks.forResult(account)
            else -> Tasks.forException(ApiExceptionUtil.fromStatus(result.status))
        }
    }
}
