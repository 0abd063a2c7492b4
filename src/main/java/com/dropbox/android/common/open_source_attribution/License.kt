/*
 * Pairs a license name with its URL; Moshi requires both fields.
 */
package com.dropbox.android.common.open_source_attribution

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class License(
    val license: String,
    val license_url: String,
)
