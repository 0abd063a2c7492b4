/*
 * Tests how ShareReceiverActivity handles a PDF that another app shares with it, using one test
 * server for the whole class. Each test writes a small PDF and starts the receiver with an
 * explicit ACTION_SEND intent. When signed in, the receiver should start the creation-from-files
 * activity with the file's URI and finish. That activity is then started to check that its
 * document list holds the file. When signed out, the receiver should show SignInFirstFragment and
 * start no other activity.
 */
package com.dropbox.hellosign.share_receiver.impl.activity

import android.content.Intent
import android.net.Uri
import apiserver.ApiServer
import apiserver.signInApp
import apiserver.startServerForApp
import apiserver.stopForApp
import com.dropbox.app.hellosign.HelloSignApplication
import com.dropbox.hellosign.share_receiver.impl.view.SignInFirstFragment
import com.dropbox.hellosign.signature.impl.activity.HelloSignCreationFromFilesActivity
import com.dropbox.hellosign.signature.impl.view.AddDocsFragment
import androidx.navigation.fragment.NavHostFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import screens.texts
import screens.waitFor

/** J27: a file shared to the app opens the creation flow when signed in, the sign-in-first screen when not. */
@RunWith(RobolectricTestRunner::class)
class ShareReceiverActivityTest {
    private val app get() = RuntimeEnvironment.getApplication() as HelloSignApplication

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

    /**
     * The file is rewritten on every call; its content starts with "%PDF", which the signed-in
     * test checks after the hand-off.
     */
    private fun shareIntent(): Intent {
        val file = File(app.filesDir, "lease.pdf").apply { writeText("%PDF-1.4\n1 0 obj << >> endobj\n%%EOF\n") }
        // setClassName aims the intent straight at the receiver, so no intent resolution is
        // involved.
        return Intent(Intent.ACTION_SEND).setClassName(app, ShareReceiverActivity::class.java.name)
            .setType("application/pdf").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
    }

    @Test
    fun sharedFileOpensTheCreationFlowWithTheFile() {
        // Ann signed in earlier; another app shares a PDF with this one.
        server.signInApp(app)
        val controller = Robolectric.buildActivity(ShareReceiverActivity::class.java, shareIntent()).setup()

        val started = shadowOf(app)
        // peekNextStartedActivity leaves the intent in the queue, and nextStartedActivity then
        // takes it.
        waitFor { started.peekNextStartedActivity() != null }
        val next = started.nextStartedActivity
        assertEquals(HelloSignCreationFromFilesActivity::class.java.name, next.component!!.className)
        // The bundle key and the "startUri" key must match the ones the receiver writes, or the !!
        // fails here.
        val uri = next.getBundleExtra("addDocsBundleKey")!!.getParcelable<Uri>("startUri")!!
        // The URI is read as a local file path, so it must point at a file that still holds the
        // shared PDF's bytes.
        assertTrue(File(uri.path!!).readText().startsWith("%PDF"))
        assertTrue(controller.get().isFinishing)

        // The creation flow opens add documents with that file listed, and no document picker.
        val creation = Robolectric.buildActivity(HelloSignCreationFromFilesActivity::class.java, next).setup().get()
        val host = creation.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        // The wait ends only when the list holds exactly one document, the shared file.
        waitFor { (host.childFragmentManager.fragments.last() as? AddDocsFragment)?.binding?.selectedDocs?.adapter?.itemCount == 1 }
        assertTrue(texts(creation.window.decorView).contains("lease.pdf"))
        // generateSequence drains every queued start-for-result until none is left; none of them
        // may be a chooser.
        assertTrue(generateSequence { shadowOf(creation).nextStartedActivityForResult }.none { it.intent.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun sharedFileWhileSignedOutShowsSignInFirst() {
        val activity = Robolectric.buildActivity(ShareReceiverActivity::class.java, shareIntent()).setup().get()

        // Without signInApp in this test, the receiver is expected to show the sign-in-first
        // screen in its own fragment manager.
        waitFor { activity.supportFragmentManager.fragments.any { it is SignInFirstFragment } }
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
    }
}
