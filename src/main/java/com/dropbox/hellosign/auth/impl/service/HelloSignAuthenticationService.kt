/*
 * Android bound service that hands each client the binder of a SignAuthenticator built from the
 * application context.
 */
package com.dropbox.hellosign.auth.impl.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import auth.SignAuthenticator

class HelloSignAuthenticationService : Service() {
    private lateinit var authenticator: SignAuthenticator

    /**
     * The system calls onCreate before onBind, so authenticator is already initialized here.
     */
    override fun onBind(intent: Intent?): IBinder = authenticator.iBinder

    override fun onCreate() {
        super.onCreate()
        val context = applicationContext
        authenticator = SignAuthenticator(context)
    }
}
