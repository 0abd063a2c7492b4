/*
 * Contract for capturing a screenshot and a state dump from an activity in the background, then
 * reading them back from a directory and deleting them.
 */
package app.request

import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import java.io.File

interface FeedbackManager {

    val hasScreenshotRequest: Boolean

    fun takeScreenshot(activity: AppCompatActivity)

    fun generateStateDump(activity: AppCompatActivity)

    suspend fun getScreenshot(dir: File): Bitmap?

    fun deleteScreenshot(dir: File)

    suspend fun getStateDump(dir: File): String?

    fun deleteStateDump(dir: File)

    fun release()
}
