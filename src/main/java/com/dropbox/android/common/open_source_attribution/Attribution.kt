/*
 * Describes one open-source project's attribution as read by Moshi; project, developers and
 * licenses are required, other fields may be null.
 */
package com.dropbox.android.common.open_source_attribution

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Attribution(
    val project: String,
    val description: String?,
    val version: String?,
    val developers: List<String>,
    val url: String?,
    val year: String?,
    val licenses: List<License>,
)
