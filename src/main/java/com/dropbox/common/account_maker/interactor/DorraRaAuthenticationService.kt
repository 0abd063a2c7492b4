/*
 * Android bound service that hands each binding client the binder of one AccountAuthenticator
 * built from the application context.
 */
package com.dropbox.common.account_maker.interactor

import account.maker.AccountAuthenticator
import android.app.Service
import android.content.Intent
import android.os.IBinder

class DorraRaAuthenticationService : Service() {

    /**
     * Set in onCreate, which Android runs before onBind.
     */
    private lateinit var authenticator: AccountAuthenticator

    override fun onCreate() {
        super.onCreate()
        authenticator = AccountAuthenticator(applicationContext)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return authenticator.iBinder
    }

}
