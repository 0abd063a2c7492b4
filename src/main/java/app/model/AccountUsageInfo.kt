/*
 * Serializable account quota and plan data; SerialName fixes the type name written to serialized
 * output, independent of this package.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.dropbox.hellosign.api.api.model.AccountUsageInfo")
data class AccountUsageInfo(
  val remainingDocuments: Int?,
  val remainingTemplates: Int?,
  private val remainingApiSignatures: Int?,
  val isPaidHs: Boolean,
  val isPaidHf: Boolean,
  val hsPlanName: String,
  private val hsPeriod: String
)
