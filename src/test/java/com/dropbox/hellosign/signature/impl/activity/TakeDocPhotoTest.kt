package com.dropbox.hellosign.signature.impl.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.signInApp
import app.auth4.AuthResult
import app.auth4.LoginMethod
import app.model.HSOAuthToken
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import com.dropbox.hellosign.signature.impl.view.TakeDocPhotoFragment
import hellosign.creation.HelloSignCreationIntentFactory
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import screens.waitFor

/** J24's photo path: the creation flow opened for a photo takes one, and it lands in the selected documents. */
@RunWith(RobolectricTestRunner::class)
class TakeDocPhotoTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(null).apply { addAccount("ann@example.com", "secret1", "Ann", "Lee") }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiServer.BASE_URL_PROPERTY)
    }

    private fun signIn(): AuthResult.Success {
        File(app.filesDir, "featuregating.json").writeText(
            """{"webServiceFeatures":{},"useOverrides":false,"lastTimeRefreshedMillis":${System.currentTimeMillis()}}""",
        )
        val result = server.signInApp(app)
        return result as AuthResult.Success
    }

    @Test
    fun photoTakenAndUsedIsAddedToTheSelectedDocuments() {
        val user = signIn().helloSignUser
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val intent = HelloSignCreationIntentFactory().createFromCamera(app, user)
        val activity = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, intent).setup().get()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.fragments.last()

        // The camera screen opens on the preview; the shutter captures a frame and shows it with "use".
        waitFor { (screen() as? TakeDocPhotoFragment)?.imageCapture != null }
        val camera = screen() as TakeDocPhotoFragment
        camera.binding!!.captureButton.performClick()
        waitFor { camera.binding!!.useButton.visibility == View.VISIBLE && camera.binding!!.imageView.visibility == View.VISIBLE }
        camera.binding!!.useButton.performClick()

        // Back on add documents, the photo is the one selected document: a JPEG in the cache.
        waitFor { screen() is AddDocsFragment && (screen() as AddDocsFragment).binding?.selectedDocs?.adapter?.itemCount == 1 }
        val photo = File(app.cacheDir, "photo_documents").listFiles()!!.single()
        assertTrue(photo.name.endsWith(".jpg"))
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), photo.readBytes().copyOf(2))
    }

    @Test
    fun cameraPermissionDeniedClosesTheFlowWithAMessage() {
        val intent = HelloSignCreationIntentFactory().createFromCamera(app, signIn().helloSignUser)
        val activity = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, intent).setup().get()
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(com.dropbox.app.hellosign.R.string.permission_not_granted_label), ShadowToast.getTextOfLatestToast())
    }
}
