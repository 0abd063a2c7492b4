package com.dropbox.common.auth.login

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.authui.AuthActivityBinding
import app.resources4.LoginActivityInjector
import app.resources4.LoginInjectorFactory
import app.resources4.ServiceLocator
import app.resources4.ViewIds
import app.session.ScopedComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromActivity
import com.dropbox.common.auth.login.login.LoginFragment
import login.result.ResultSender

/**
 * Host of the first-party login screens. Started by LoginLauncher with the PRE_FILL_EMAIL,
 * PRE_FILL_PASSWORD and EMAIL_FIELD_ENABLED extras, which it hands to the first screen (which also
 * routes LoginContract's destination extra and ONE_TAP_CONTINUE from the activity's intent); every
 * later screen goes into the same fragment container through the login navigator. Browser
 * redirects (SSO, Apple) come back here as new intents and go to the login screen.
 */
class LoginActivity : FragmentActivity(), ScopedComponent {

    lateinit var resultManager: ResultSender

    /** The login screens' injector, built from the app's ServiceLocator; the fragments find it here. */
    override val component: Any by lazy {
        LoginInjectorFactory { findComponentFromContext(applicationContext, ServiceLocator::class.java, null, false) }.createInjector()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findComponentFromContext(this, LoginActivityInjector::class.java, getUserIdFromActivity(this), false)
            .injectLoginActivity(this)
        setContentView(AuthActivityBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            val fragment = LoginFragment.newInstance(
                intent.getStringExtra("PRE_FILL_EMAIL"),
                intent.getStringExtra("PRE_FILL_PASSWORD"),
                intent.getBooleanExtra("EMAIL_FIELD_ENABLED", true)
            )
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.fragment_container, fragment, LOGIN_FRAGMENT_TAG)
                .commit()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        (supportFragmentManager.findFragmentByTag(LOGIN_FRAGMENT_TAG) as? LoginFragment)?.handleIntent(intent)
    }

    companion object {
        private const val LOGIN_FRAGMENT_TAG = "LOGIN_FRAGMENT"
    }
}
