package com.dropbox.hellosign.signature.impl.activity

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.startServerForApp
import apiserver.stopForApp
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import com.dropbox.hellosign.signature.impl.view.TakeDocPhotoFragment
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import screens.click
import screens.solidColor
import screens.views
import screens.waitFor

/** J24's photo path: home's create button, "Take a photo"; the photo taken and used lands in the selected documents. */
@RunWith(RobolectricTestRunner::class)
class TakeDocPhotoTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

    /** Ann signs in, the launcher opens home, and she taps the create button, then "Take a photo" on a device with a camera. */
    private fun openCamera(): HelloSignCreationFromFilesActivity {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        val home = server.launchHome(app).get()
        waitFor { views(home.window.decorView).any { it.id == R.id.fab && it.isShown } }
        click(views(home.window.decorView).single { it.id == R.id.fab })
        click(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == app.getString(R.string.take_photo_action) })
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun photoTakenAndUsedIsAddedToTheSelectedDocuments() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openCamera()
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        fun screen() = host.childFragmentManager.fragments.last()

        // The camera screen opens on the preview; the shutter captures a frame and shows it with "use".
        waitFor { (screen() as? TakeDocPhotoFragment)?.imageCapture != null }
        val camera = screen() as TakeDocPhotoFragment
        camera.binding!!.captureButton.performClick()
        waitFor { camera.binding!!.useButton.visibility == View.VISIBLE && camera.binding!!.imageView.visibility == View.VISIBLE }
        val shown = camera.binding!!
        fun looks() = listOf(shown.useButton, shown.redoButton).map { solidColor(it.drawable) }
        val enabledLooks = looks()
        camera.binding!!.useButton.performClick()
        // While the photo is saved, "use" and "redo" are disabled and look it.
        assertTrue(looks().zip(enabledLooks).all { (now, before) -> now != before })

        // Back on add documents, the photo is the one selected document: a JPEG in the cache.
        waitFor { screen() is AddDocsFragment && (screen() as AddDocsFragment).binding?.selectedDocs?.adapter?.itemCount == 1 }
        val photo = File(app.cacheDir, "photo_documents").listFiles()!!.single()
        assertTrue(photo.name.endsWith(".jpg"))
        assertArrayEquals(byteArrayOf(0xFF.toByte(), 0xD8.toByte()), photo.readBytes().copyOf(2))
    }

    @Test
    fun cameraPermissionDeniedClosesTheFlowWithAMessage() {
        val activity = openCamera()
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.permission_not_granted_label), ShadowToast.getTextOfLatestToast())
    }

    companion object {
        /** The API stand-in with Ann's account and no experiments on, up before each test's app start, when the app fetches its gates. */
        private lateinit var server: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startServerForApp("""{"accounts":[{"email":"ann@example.com","password":"secret1","first_name":"Ann","last_name":"Lee"}],"experiments":{}}""")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stopForApp()
    }
}
