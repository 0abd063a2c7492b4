/*
 * Parcelable pair of a role and an email address.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CCModel(
  val role: String,
  val email: String
) : Parcelable
