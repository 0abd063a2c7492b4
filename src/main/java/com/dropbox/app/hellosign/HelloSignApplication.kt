/*
 * Application entry point that builds the app's dependency component from a new HelloSignModule
 * and this application, then, after the base class's onCreate, registers the app with Registrar
 * and adds the Android log sink to Logger2.
 */
package com.dropbox.app.hellosign

import client.ClientComponent
import com.dropbox.common.skeleton.core.BaseSkeletonApplication
import di.HelloSignModule
import app.logging.AndroidLogSink
import app.logging.Logger2
import startup.Registrar

open class HelloSignApplication : BaseSkeletonApplication() {
    final override fun createComponent(): ClientComponent {
        return HelloSignAppComponent.Impl(HelloSignModule(), this)
    }

    /** The app's components, with the login screens' services that LoginActivity's injector is built from. */
    override val component: Any
        get() = (super.component as List<*>) + (appComponent as HelloSignAppComponent.Impl).loginGraph

    final override fun onCreate() {
        super.onCreate()
        Registrar.register(this)
        Logger2.addSink(AndroidLogSink)
    }
}
