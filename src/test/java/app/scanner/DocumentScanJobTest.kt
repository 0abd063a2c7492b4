package app.scanner

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import app.location.ScanLocation
import app.session.RealSkeletonUser
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.base.http.Oauth2AccessToken
import com.dropbox.core.docscanner_new.activity.DocumentEditorActivity
import com.dropbox.core.docscanner_new.activity.DocumentScannerActivity
import com.dropbox.core.docscanner_new.activity.PageCaptureActivity
import com.dropbox.core.docscanner_new.activity.PageEditorActivity
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DocumentScanJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private lateinit var host: FragmentActivity

    @Before
    fun signInWithABackCamera() {
        app.appComponent.userStore.setUsers(setOf(RealSkeletonUser("42", Oauth2AccessToken("token"))))
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The scanner, made at start, readies its working directory on its own thread.
        Thread.sleep(300)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @Test
    fun scanFromAddDocumentsCapturesTwoPagesAndRotatesOne() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION,
        )
        val (_, scanner) = launchScanner()
        val firstCapture = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(firstCapture.intent, Activity.RESULT_OK, capture(firstCapture.intent, Color.WHITE))

        // The editor shows the page; "Add page" captures a second one.
        val editorStart = shadowOf(scanner).nextStartedActivityForResult
        val editorScreen = Robolectric.buildActivity(DocumentEditorActivity::class.java, editorStart.intent).setup()
        val editor = editorScreen.get()
        ShadowLooper.idleMainLooper()
        editor.findViewById<View>(R.id.add_page_button)!!.performClick()
        val secondCapture = shadowOf(editor).nextStartedActivityForResult
        editorScreen.pause().stop()
        shadowOf(editor).receiveResult(secondCapture.intent, Activity.RESULT_OK, capture(secondCapture.intent, Color.LTGRAY))
        editorScreen.restart().start().resume()
        ShadowLooper.idleMainLooper()

        // Edit opens the page editor on the selected page; rotate turns it a quarter, save keeps it.
        assertTrue(shadowOf(editor).clickMenuItem(6))
        val pageEditorStart = shadowOf(editor).nextStartedActivityForResult
        editorScreen.pause().stop()
        val pageEditor = Robolectric.buildActivity(PageEditorActivity::class.java, pageEditorStart.intent).setup().get()
        waitUntil { pageEditor.findViewById<View>(R.id.rotate_button)!!.performClick() }
        waitUntil { shadowOf(pageEditor).clickMenuItem(2); pageEditor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pageEditor).resultCode)
        shadowOf(editor).receiveResult(pageEditorStart.intent, Activity.RESULT_OK, shadowOf(pageEditor).resultIntent)
        editorScreen.restart().start().resume()

        // The editor lists both pages (between its two padding items).
        ShadowLooper.idleMainLooper()
        assertEquals(4, editor.findViewById<ViewGroup>(R.id.recycler_view)!!.childCount)
    }

    @Test
    fun refusingTheCameraShowsTheRationaleThenLeavesCapture() {
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val (_, scanner) = launchScanner()
        val captureStart = shadowOf(scanner).nextStartedActivityForResult
        val capture = Robolectric.buildActivity(PageCaptureActivity::class.java, captureStart.intent).setup().get()
        capture.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        ShadowLooper.idleMainLooper()

        val rationale = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.docscanner_permissions_rationale_title), shadowOf(rationale).title)
        rationale.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertTrue(capture.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).resultCode)
    }

    /** Add documents starts the scanner, which opens page capture once its modules are loaded. */
    private fun launchScanner(): Pair<Intent, DocumentScannerActivity> {
        val launcher = host.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
        ScannerIntents.launchDocumentScanner(host, "42", ScanLocation.ADD_DOCS, launcher)
        val scannerStart = shadowOf(host).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(DocumentScannerActivity::class.java, scannerStart).setup().get()
        waitUntil { shadowOf(scanner).peekNextStartedActivityForResult() != null }
        return scannerStart to scanner
    }

    /** Plays the camera: the capture screen gets a picture made here and returns its result. */
    private fun capture(start: Intent, color: Int): Intent? {
        val capture = Robolectric.buildActivity(PageCaptureActivity::class.java, start).setup().get()
        capture.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        ShadowLooper.idleMainLooper()
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        capture.onPictureTaken(jpeg, Camera.open(0))
        waitUntil { capture.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        return shadowOf(capture).resultIntent
    }

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
