/*
 * Inputs for one feedback submission; null text fields are sent as empty strings.
 */
package app.request

import android.graphics.Bitmap

data class FeedbackArgs(
    val title: String?,
    val description: String,
    val name: String,
    val email: String,
    val screenshot: Bitmap?,
    val stateDump: String?,
)
