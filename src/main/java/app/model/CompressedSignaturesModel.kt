/*
 * Parcelable list of signature requests with separate total and page counts, so the total need not
 * equal the list size.
 */
package app.model

import android.os.Parcelable
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CompressedSignaturesModel(
  val signatureList: List<SignatureRequestModel>,
  val totalSignatures: Int,
  val pages: Int
) : Parcelable
