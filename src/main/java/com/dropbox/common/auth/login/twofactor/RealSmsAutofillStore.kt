/*
 * Listens for SMS messages delivered through the Play Services SMS Retriever and publishes the
 * first six-digit run in each message as a two-factor code. Construction starts the retriever, and
 * registers this object for the retrieved-SMS broadcast once that start succeeds; onReceive then
 * parses each message into a state flow that callers collect.
 */
package com.dropbox.common.auth.login.twofactor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.parcel.getParcelableFromBundle
import app.twofactor.TwoFactorCodeSource
import app.twofactor.TwoFactorLogger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.regex.Pattern

class RealSmsAutofillStore(
    context: Context,
    private val twoFactorLogger: TwoFactorLogger
) : BroadcastReceiver(), TwoFactorCodeSource {
    // Verification codes are six digits long
    private val smsCodePattern by lazy { Pattern.compile("\\d{6}") }
    /**
     * Holds null until a code arrives; as a StateFlow it gives new collectors only the latest code
     * and ignores an assignment equal to the current value.
     */
    private val codeFlow = MutableStateFlow<String?>(null)

    override fun getCodeFlow(): Flow<String?> = codeFlow

    init {
        val client = SmsRetriever.getClient(context)

        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Registration waits for the retriever to start, so if that task fails no broadcast
            // arrives and the flow stays null.
            context.registerReceiver(this, intentFilter)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION != intent?.action) return
        val extras = intent.extras ?: return
        val status = extras.getParcelableFromBundle(
            SmsRetriever.EXTRA_STATUS,
            Status::class.java
        )

        // A missing status compares as null and is skipped. find takes the first six-digit run, so
        // "Code 1234567" yields "123456".
        if (status?.statusCode == SUCCESS_CODE) {
            val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "")
            val matcher = smsCodePattern.matcher(message)
            if (matcher.find()) {
                twoFactorLogger.logHelpClicked()
                codeFlow.value = matcher.group(0)
            }
        }
    }

    companion object {
        const val SUCCESS_CODE = 0
    }
}
