package app.scanner

import analytics.factory.AnalyticsProvider
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.graphics.pdf.PdfDocument
import android.hardware.Camera
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import apiserver.launchHome
import apiserver.stopForApp
import app.permission.PermissionRequest
import com.dropbox.app.hellosign.HelloSignAppComponent
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.app.hellosign.R
import com.dropbox.core.docscanner_new.activity.DocumentArrangerActivity
import com.dropbox.core.docscanner_new.activity.DocumentEditorActivity
import com.dropbox.core.docscanner_new.activity.DocumentScannerActivity
import com.dropbox.core.docscanner_new.activity.PageCaptureActivity
import com.dropbox.core.docscanner_new.activity.PageEditorActivity
import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLegacyCanvas
import org.robolectric.shadows.ShadowLooper
import screens.click
import screens.solidColor
import screens.top
import screens.views
import screens.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class, ShadowPdfCanvas::class])
class DocumentScanJobTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication
    private val server = ApiServer.startForApp(null)
    private lateinit var creation: HelloSignCreationFromFilesActivity

    @Before
    fun deviceWithABackCamera() {
        server.addAccount("ann@example.com", "secret1", "Ann", "Lee")
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // The scanner, made at start, readies its working directory on its own thread.
        Thread.sleep(300)
    }

    @After
    fun stop() {
        server.stopForApp()
    }

    @Test
    fun scanFromHomeCapturesThreePagesRotatesOneArrangesThemAndAddsThePdf() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION,
        )
        val (scannerStart, scanner) = launchScanner()
        val firstCapture = shadowOf(scanner).nextStartedActivityForResult
        shadowOf(scanner).receiveResult(firstCapture.intent, Activity.RESULT_OK, capture(firstCapture.intent, Color.WHITE))

        // The editor shows the page; "Add page" captures a second one, then a third.
        val editorStart = shadowOf(scanner).nextStartedActivityForResult
        val editorScreen = Robolectric.buildActivity(DocumentEditorActivity::class.java, editorStart.intent).setup()
        val editor = editorScreen.get()
        ShadowLooper.idleMainLooper()
        for (color in listOf(Color.LTGRAY, Color.GRAY)) {
            editor.findViewById<View>(R.id.add_page_button)!!.performClick()
            val nextCapture = shadowOf(editor).nextStartedActivityForResult
            editorScreen.pause().stop()
            shadowOf(editor).receiveResult(nextCapture.intent, Activity.RESULT_OK, capture(nextCapture.intent, color))
            editorScreen.restart().start().resume()
            ShadowLooper.idleMainLooper()
        }
        // The carousel centres the page captured last (between the padding items), which is the selected one.
        val carouselPages = editor.findViewById<ViewGroup>(R.id.recycler_view)!!
        assertEquals(carouselPages.width / 2f, (carouselPages.getChildAt(3).left + carouselPages.getChildAt(3).right) / 2f, 1f)

        // Edit opens the page editor on the selected page; rotate turns it a quarter a tap, also when tapped again before
        // the last turn shows, so two quick taps and one more turn it three quarters; save keeps it.
        assertTrue(shadowOf(editor).clickMenuItem(6))
        val pageEditorStart = shadowOf(editor).nextStartedActivityForResult
        editorScreen.pause().stop()
        val pageEditor = Robolectric.buildActivity(PageEditorActivity::class.java, pageEditorStart.intent).setup().get()
        val rotate = pageEditor.findViewById<View>(R.id.rotate_button)!!
        waitFor { rotate.height > 0 && pageEditor.findViewById<View>(R.id.page_editor_view)!!.height > rotate.height }
        repeat(2) { rotate.performClick() }
        Thread.sleep(200)
        ShadowLooper.idleMainLooper()
        rotate.performClick()
        waitFor { shadowOf(pageEditor).clickMenuItem(2); pageEditor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pageEditor).resultCode)
        // Done logs the edit as turned, its edges as they were.
        var done = ""
        waitFor { done = AnalyticsProvider.analyticsLogger.pluginRepository()!!.getAll().firstOrNull { it.eventName == "scan.edit.tapped.done" }?.extras.orEmpty(); done.isNotEmpty() }
        assertTrue(done, done.contains("\"rotated\":\"true\"") && done.contains("\"adjusted_edges\":\"false\""))
        shadowOf(editor).receiveResult(pageEditorStart.intent, Activity.RESULT_OK, shadowOf(pageEditor).resultIntent)
        editorScreen.restart().start().resume()

        // The editor lists the three pages (between its two padding items).
        ShadowLooper.idleMainLooper()
        assertEquals(5, editor.findViewById<ViewGroup>(R.id.recycler_view)!!.childCount)
        // The pages fill the screen between the toolbars; edit, delete and arrange lie below them, each with a size.
        val (bar, carousel, tools) = listOf(R.id.dbx_toolbar, R.id.recycler_view, R.id.bottom_toolbar_view).map { editor.findViewById<View>(it)!! }
        assertTrue(top(bar) + bar.height <= top(carousel) && top(carousel) + carousel.height <= top(tools) && carousel.height > 2 * tools.height)
        assertTrue((tools as ViewGroup).childCount == 3 && views(tools).all { it.width > 0 && it.height > 0 })

        // Arrange shows the pages two a row; dragging the first onto the second swaps them.
        assertTrue(shadowOf(editor).clickMenuItem(7))
        val arrangerStart = shadowOf(editor).nextStartedActivityForResult
        editorScreen.pause().stop()
        val arranger = Robolectric.buildActivity(DocumentArrangerActivity::class.java, arrangerStart.intent).setup().get()
        val pages = arranger.findViewById<ViewGroup>(R.id.recycler_view)!!
        waitFor { pages.childCount == 3 && pages.getChildAt(1).left > 0 && pages.getChildAt(2).top > 0 && pages.getChildAt(2).height > 0 }
        fun touch(action: Int, page: View) = pages.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, action, page.left + page.width / 2f, page.top + page.height / 2f, 0))
        val (first, second) = pages.getChildAt(0) to pages.getChildAt(1)
        // Each page's "Page N of M" lies on the always-dark ground that its text colour is made for, so it reads on a white page.
        val index = first.findViewById<TextView>(R.id.page_index_view)!!
        // The selected page's thumbnail is framed in another colour than the others'.
        fun frame(page: View) = solidColor(page.findViewById<ViewGroup>(R.id.page_thumbnail_view)!!.getChildAt(0).background)
        assertEquals(2, views(pages).filter { it.id == R.id.item_layout }.map(::frame).distinct().size)
        assertEquals(app.getColor(R.color.color__alwaysdark__background), (index.background as? android.graphics.drawable.ColorDrawable)?.color)
        listOf(MotionEvent.ACTION_DOWN to first, MotionEvent.ACTION_MOVE to first, MotionEvent.ACTION_MOVE to second,
            MotionEvent.ACTION_MOVE to second, MotionEvent.ACTION_UP to second).forEach { (action, page) -> touch(action, page) }
        waitFor { shadowOf(arranger).clickMenuItem(3); arranger.isFinishing }
        shadowOf(editor).receiveResult(arrangerStart.intent, shadowOf(arranger).resultCode, shadowOf(arranger).resultIntent)
        editorScreen.restart().start().resume()

        // Done writes the PDF; its content URI goes back through the scanner to add documents, which lists it.
        assertTrue(shadowOf(editor).clickMenuItem(2))
        waitFor { editor.isFinishing }
        shadowOf(scanner).receiveResult(editorStart.intent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        assertTrue(scanner.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        shadowOf(creation).receiveResult(scannerStart, Activity.RESULT_OK, shadowOf(scanner).resultIntent)
        val addDocs = creation.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
            .childFragmentManager.fragments.last() as AddDocsFragment
        waitFor { addDocs.binding!!.selectedDocs.adapter!!.itemCount == 1 }
        assertEquals("content", shadowOf(scanner).resultIntent.data!!.scheme)
        // Add documents copies it, read through the content URI, to its cache for the request.
        var pdf = ""
        waitFor {
            pdf = app.cacheDir.walk().firstOrNull { it.isFile && it.path.contains("/prefix") }?.readText(Charsets.ISO_8859_1).orEmpty()
            pdf.endsWith("%%EOF\n")
        }
        // Three pages fitted to A4 width, in the arranged order: the second as captured, then the first, then the third,
        // turned three quarters, now upright.
        val boxes = Regex("/MediaBox \\[0 0 (\\d+) (\\d+)]").findAll(pdf).map { it.groupValues[1] + "x" + it.groupValues[2] }.toList()
        assertEquals(listOf("595x446", "595x446", "594x793"), boxes)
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

    /** Capture asks for the camera, another request from it follows before the answer: the refusal still leaves capture. */
    @Test
    fun theCameraAnswerReachesItsRequestPastALaterOne() {
        val (_, scanner) = launchScanner()
        val capture = Robolectric.buildActivity(PageCaptureActivity::class.java, shadowOf(scanner).nextStartedActivityForResult.intent).setup().get()
        capture.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        ShadowLooper.idleMainLooper()
        val camera = shadowOf(capture).lastRequestedPermission
        (app.appComponent as HelloSignAppComponent.Impl).permissionManager.requestPermissions(capture, null,
            PermissionRequest(listOf(Manifest.permission.POST_NOTIFICATIONS), null, 2, {}, { _, _ -> }))
        capture.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, IntArray(camera.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        ShadowLooper.idleMainLooper()
        assertTrue(capture.isFinishing)
    }


    /**
     * Ann signs in, the launcher opens home, and she taps the create button, then "Scan document": add documents starts
     * the scanner, which opens page capture once its modules are loaded.
     */
    private fun launchScanner(): Pair<Intent, DocumentScannerActivity> {
        val home = server.launchHome(app).get()
        waitFor { views(home.window.decorView).any { it.id == R.id.fab && it.isShown } }
        click(views(home.window.decorView).single { it.id == R.id.fab })
        click(views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>().single { it.text == app.getString(R.string.scan_document_action) })
        waitFor { shadowOf(home).peekNextStartedActivity() != null }
        creation = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor { shadowOf(creation).peekNextStartedActivityForResult() != null }
        val scannerStart = shadowOf(creation).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(DocumentScannerActivity::class.java, scannerStart).setup().get()
        waitFor { shadowOf(scanner).peekNextStartedActivityForResult() != null }
        return scannerStart to scanner
    }

    /** Plays the camera: the capture screen gets a picture made here and returns its result. */
    private fun capture(start: Intent, color: Int): Intent? {
        val capture = Robolectric.buildActivity(PageCaptureActivity::class.java, start).setup().get()
        capture.onSurfaceTextureAvailable(SurfaceTexture(0), 640, 480)
        ShadowLooper.idleMainLooper()
        // The preview, the capture button and the torch show with a size; the progress ring is the button's.
        val (preview, button, torch) = listOf(R.id.texture_view, R.id.capture_button, R.id.torch_toggle).map { capture.findViewById<View>(it)!! }
        assertTrue(preview.height > 0 && button.height > 0 && torch.isShown && torch.height > 0)
        assertTrue(capture.findViewById<View>(R.id.progress_ring)!!.height < 2 * button.height)
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        fun looks() = listOf(solidColor((button as ImageView).drawable),
            capture.findViewById<TextView>(R.id.auto_capture_toggle)!!.currentTextColor)
        val enabledLooks = looks()
        capture.onPictureTaken(jpeg, Camera.open(0))
        // While the picture is processed, the capture button and the auto-capture toggle are disabled and look it; so is the torch.
        assertTrue(looks().zip(enabledLooks).all { (now, before) -> now != before } && !torch.isEnabled)
        waitFor { capture.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        return shadowOf(capture).resultIntent
    }
}

/**
 * Robolectric has no native PDF writer (PdfDocument's native document is 0 there), so this test's
 * shadow stands in for it: each started page keeps the bitmaps drawn on its canvas, and writeTo puts
 * out a plain PDF with one page per finished page, sized as its PageInfo, each bitmap a JPEG image
 * placed by the drawing matrix.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val finished = mutableListOf<DrawnPage>()

    @Implementation
    protected fun nativeCreateDocument(): Long = 1

    @Implementation
    protected fun nativeFinishPage(document: Long) {
        finished += synchronized(pages) { pages.remove(lastStarted)!! }
    }

    @Implementation
    protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) {
        val pdf = ByteArrayOutputStream()
        val offsets = mutableListOf<Int>()
        fun obj(body: String, stream: ByteArray? = null) {
            offsets += pdf.size()
            pdf.write("${offsets.size} 0 obj\n$body\n".toByteArray(Charsets.ISO_8859_1))
            if (stream != null) {
                pdf.write("stream\n".toByteArray()); pdf.write(stream); pdf.write("\nendstream\n".toByteArray())
            }
            pdf.write("endobj\n".toByteArray())
        }
        pdf.write("%PDF-1.4\n".toByteArray())
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        // Each page takes one object, then its content stream, then one object per image.
        val pageIds = finished.runningFold(3) { id, page -> id + 2 + page.images.size }.dropLast(1)
        obj("<< /Type /Pages /Kids [${pageIds.joinToString(" ") { "$it 0 R" }}] /Count ${finished.size} >>")
        finished.forEachIndexed { index, page ->
            val id = pageIds[index]
            val images = page.images.indices.joinToString(" ") { "/Im$it ${id + 2 + it} 0 R" }
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 ${page.width} ${page.height}] " +
                "/Resources << /XObject << $images >> >> /Contents ${id + 1} 0 R >>")
            val content = page.images.mapIndexed { i, image ->
                // Maps the image's unit square (y up) through the drawing matrix onto the page (y up).
                val (m, w, h) = Triple(image.matrix, image.width, image.height)
                "q ${m[0] * w} ${-m[3] * w} ${-m[1] * h} ${m[4] * h} ${m[1] * h + m[2]} ${page.height - m[4] * h - m[5]} cm /Im$i Do Q"
            }.joinToString("\n").toByteArray()
            obj("<< /Length ${content.size} >>", content)
            page.images.forEach {
                obj("<< /Type /XObject /Subtype /Image /Width ${it.width} /Height ${it.height} /ColorSpace /DeviceRGB " +
                    "/BitsPerComponent 8 /Filter /DCTDecode /Length ${it.jpeg.size} >>", it.jpeg)
            }
        }
        val xref = pdf.size()
        pdf.write(("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n" +
            offsets.joinToString("") { "%010d 00000 n \n".format(it) } +
            "trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n").toByteArray())
        out.write(pdf.toByteArray())
    }

    @Implementation
    protected fun nativeClose(document: Long) {}

    class DrawnImage(val jpeg: ByteArray, val width: Int, val height: Int, val matrix: FloatArray)
    class DrawnPage(val width: Int, val height: Int, val images: MutableList<DrawnImage> = mutableListOf())

    companion object {
        /** Pages started and not yet finished, by the handle their canvas holds. */
        val pages = HashMap<Long, DrawnPage>()
        private var lastStarted = 0L

        @JvmStatic
        @Implementation
        fun nativeStartPage(document: Long, width: Int, height: Int, left: Int, top: Int, right: Int, bottom: Int): Long =
            synchronized(pages) { (++lastStarted).also { pages[it] = DrawnPage(width, height) } }
    }
}

/** The page canvas of [ShadowPdfDocument]: a bitmap drawn on it is kept, as JPEG, for its page. */
@Implements(className = "android.graphics.pdf.PdfDocument\$PdfCanvas")
class ShadowPdfCanvas : ShadowLegacyCanvas() {
    @Implementation
    override fun drawBitmap(bitmap: Bitmap, matrix: Matrix, paint: Paint?) {
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        val values = FloatArray(9).also(matrix::getValues)
        val page = synchronized(ShadowPdfDocument.pages) { ShadowPdfDocument.pages[realCanvas.nativeCanvasWrapper]!! }
        page.images += ShadowPdfDocument.DrawnImage(jpeg, bitmap.width, bitmap.height, values)
    }
}
