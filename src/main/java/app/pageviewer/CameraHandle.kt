/*
 * Pairs a numeric camera id with its android.hardware.Camera instance.
 */
package app.pageviewer

import android.hardware.Camera

internal class CameraHandle(
    val cameraId: Int,
    val camera: Camera,
)
