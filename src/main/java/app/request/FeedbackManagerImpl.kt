/*
 * Captures a screenshot and a diagnostic state dump in coroutines on the application scope, each
 * saving its result under a fixed file name in the activity's files directory and keeping a
 * Deferred for it. The getters await that Deferred and then read the file from the directory
 * passed in, so that directory must match the one written to. The delete methods remove the files;
 * deleteStateDump also cancels the pending dump, and deleteScreenshot clears the flag that
 * takeScreenshot sets.
 */
package app.request

import android.app.ActivityManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Debug
import android.os.Handler
import android.os.HandlerThread
import android.view.PixelCopy
import androidx.appcompat.app.AppCompatActivity
import app.coroutines.AppCoroutineScope
import app.logging.Logger2
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

@SingleIn(AppScope::class)
class FeedbackManagerImpl(private val coroutineScope: AppCoroutineScope) : FeedbackManager {
    /**
     * Set by takeScreenshot and cleared only by deleteScreenshot; exposed through
     * hasScreenshotRequest.
     */
    private var screenshotRequested = false
    /**
     * Unset until the first capture; each new capture replaces the previous Deferred, and the
     * getters check initialization before awaiting.
     */
    lateinit var screenshotDeferred: Deferred<Bitmap>
    lateinit var stateDumpDeferred: Deferred<String>

    override fun takeScreenshot(activity: AppCompatActivity) {
        screenshotRequested = true
        screenshotDeferred = coroutineScope.async {
            val filename = "feedback_screenshot.png"
            val bitmap: Bitmap

            // PixelCopy exists from API 26; older releases fall back to the view drawing cache.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val window = activity.window
                val view = window.decorView.rootView
                // Sized to the root view at four bytes per pixel: a 1080 by 1920 view needs about
                // 8.3 MB.
                bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                val thread = HandlerThread("PixelCopyThread")
                thread.start()
                PixelCopy.request(
                    window,
                    bitmap,
                    HandlerThreadQuitter(thread),
                    Handler(thread.looper)
                )
            } else {
                val view = activity.window.decorView
                view.isDrawingCacheEnabled = true
                // The cache is copied before it is disabled, since disabling the drawing cache
                // destroys the cached bitmap.
                bitmap = Bitmap.createBitmap(view.drawingCache)
                view.isDrawingCacheEnabled = false
            }

            val file = File(activity.filesDir, filename)
            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(file)
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            } catch (e: IOException) {
                // On a write failure the bitmap is still returned, but no usable file may exist
                // for getScreenshot to read.
                return@async bitmap
            } finally {
                // Closes a possibly null stream, swallowing any IOException raised while closing.
                com.google.common.io.Closeables.close(fos, true)
            }
            bitmap
        }
    }

    override fun generateStateDump(activity: AppCompatActivity) {
        stateDumpDeferred = coroutineScope.async {
            val filename = "feedback_state_dump.txt"
            val dumpContent = StringBuilder()
            val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            dumpContent.appendLine("Memory Class: ${activityManager.memoryClass}")
            dumpContent.appendLine("Large Memory Class: ${activityManager.largeMemoryClass}")
            dumpContent.appendLine("Max Memory: ${Runtime.getRuntime().maxMemory()}")
            dumpContent.appendLine("Total Memory: ${Runtime.getRuntime().totalMemory()}")
            dumpContent.appendLine("Free Memory: ${Runtime.getRuntime().freeMemory()}")
            dumpContent.appendLine("Native Allocated Size: ${Debug.getNativeHeapAllocatedSize()}")
            dumpContent.appendLine("Native Free Size: ${Debug.getNativeHeapFreeSize()}")
            dumpContent.appendLine("Native Heap Size: ${Debug.getNativeHeapSize()}")
            // logcat -d dumps the current log buffer and exits, so reading to the end of the
            // stream terminates; any IOException leaves the log section empty.
            val adbLog = try {
                val process = Runtime.getRuntime().exec("logcat -d -v threadtime")
                BufferedReader(InputStreamReader(process.inputStream)).use { reader ->
                    val log = StringBuilder()
                    while (true) {
                        val line = reader.readLine() ?: break
                        log.append(line)
                        log.append('\n')
                    }
                    log.toString()
                }
            } catch (e: IOException) {
                ""
            }
            dumpContent.appendLine("== Adb log =================================================================")
            dumpContent.append(adbLog)
            dumpContent.appendLine()
            dumpContent.appendLine("== Thread dump =============================================================")
            val stringBuilder = StringBuilder()
            // Each thread gets a header such as "main" prio=5 tid=1 java.lang.Thread.State:
            // RUNNABLE, followed by one tab-indented "at" line per stack frame.
            for ((thread, stackTraceElements) in Thread.getAllStackTraces()) {
                stringBuilder.append(
                    String.format(
                        "\"%s\"%s prio=%d tid=%d java.lang.Thread.State: %s\n",
                        thread.name,
                        if (thread.isDaemon) " daemon" else "",
                        thread.priority,
                        thread.id,
                        thread.state
                    )
                )
                for (element in stackTraceElements) {
                    stringBuilder.append("\tat ").append(element.toString()).append("\n")
                }
            }
            dumpContent.append(stringBuilder.toString())
            // The file copy is what getStateDump reads; the returned string only completes the
            // Deferred.
            File(activity.filesDir, filename).writeText(dumpContent.toString(), Charset.defaultCharset())
            dumpContent.toString()
        }
    }

    override suspend fun getScreenshot(dir: File): Bitmap? {
        // Without a prior takeScreenshot there is nothing to wait for, so null is returned.
        if (!::screenshotDeferred.isInitialized) return null
        screenshotDeferred.await()
        val file = File(dir, "feedback_screenshot.png")
        if (file.exists()) {
            return BitmapFactory.decodeFile(file.absolutePath)
        }
        return null
    }

    override fun deleteScreenshot(dir: File) {
        val file = File(dir, "feedback_screenshot.png")
        try {
            // File.delete reports failure by returning false, which is ignored; only a
            // SecurityException is logged.
            file.delete()
        } catch (e: SecurityException) {
            Logger2.logDebug("Security exception when deleting screenshot: ", e.localizedMessage, null)
        }
        screenshotRequested = false
    }

    override suspend fun getStateDump(dir: File): String? {
        // A cancelled Deferred is skipped because awaiting it would throw a cancellation
        // exception.
        if (!::stateDumpDeferred.isInitialized || stateDumpDeferred.isCancelled) return null
        stateDumpDeferred.await()
        val file = File(dir, "feedback_state_dump.txt")
        var dumpContent: String? = null
        try {
            if (file.exists()) {
                // Both the write and the read use the platform default charset, so the text
                // round-trips unchanged.
                dumpContent = file.readText(Charset.defaultCharset())
            }
        } catch (e: IOException) {
            // An unreadable dump is reported as missing
        }
        return dumpContent
    }

    override fun deleteStateDump(dir: File) {
        // A later getStateDump sees the cancelled deferred and returns null.
        if (::stateDumpDeferred.isInitialized) stateDumpDeferred.cancel()
        val file = File(dir, "feedback_state_dump.txt")
        try {
            file.delete()
        } catch (e: SecurityException) {
            Logger2.logDebug("Security exception when deleting state dump: ", e.localizedMessage, null)
        }
    }

    /**
     * True from takeScreenshot until deleteScreenshot, even if the capture itself failed.
     */
    override val hasScreenshotRequest: Boolean get() {
        return screenshotRequested
    }

    /**
     * Holds no resources to free here; files are removed only by the delete methods.
     */
    override fun release() {}
}
