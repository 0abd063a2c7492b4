package com.dropbox.app.hellosign

import android.content.Intent
import app.session.AppComponent
import app.session.RealSkeletonUser
import app.session.UserComponent
import app.session.findComponentFromContext
import app.session.getUserIdFromContext
import com.bugsnag.android.Bugsnag
import com.dropbox.base.http.Oauth2AccessToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    @Test
    fun appStartsFromManifestWithNobodySignedIn() {
        assertSame(app.appComponent, findComponentFromContext(app, AppComponent::class.java, null, false))
        assertNull(getUserIdFromContext(app))
        // The startup tasks have run: crash reporting started with the manifest's key, and the
        // time-change monitor listens for clock changes.
        assertEquals("placeholder-api-key", Bugsnag.getClient().configuration.apiKey)
        assertEquals(1, shadowOf(app).getReceiversForIntent(Intent(Intent.ACTION_TIME_CHANGED)).size)
    }

    @Test
    fun eachSignedInUserGetsItsOwnComponentUntilSignedOut() {
        val store = app.appComponent.userStore
        store.setUsers(setOf(RealSkeletonUser("42", Oauth2AccessToken("token"))))

        assertEquals("42", getUserIdFromContext(app))
        assertEquals("42", findComponentFromContext(app, UserComponent::class.java, "42", false).user.userId)

        store.setUsers(emptySet())
        assertNull(getUserIdFromContext(app))
        assertNull(app.appComponent.userComponentManager.getUserComponent("42"))
    }
}
