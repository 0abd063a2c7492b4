package com.dropbox.common.android.feedback.view.v1

import android.os.Bundle
import com.dropbox.common.activity.BaseActivity
import com.dropbox.kaiken.scoping.AuthRequiredActivity

/** The v1 feedback screen of a signed-in user: name, email and client come from the user's component. */
class AuthFeedbackActivity : BaseActivity(), AuthRequiredActivity {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, AuthFeedbackFragment()).commit()
        }
    }
}

/** The v1 feedback screen without a signed-in user: name and email come from the intent. */
class NoAuthFeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, NoAuthFeedbackFragment()).commit()
        }
    }
}
