/*
 * Describes the navigation action from the take-document-photo screen to the add-docs screen. It
 * carries an optional source type and an optional start Uri. The arguments bundle is rebuilt on
 * each read, and a runtime check on each argument type decides whether it is stored as Parcelable
 * or Serializable.
 */
package com.dropbox.hellosign.signature.impl.view

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.signature.api.model.SignatureDocumentSourceType
import app.resources.ViewIds
import java.io.Serializable

internal data class ActionTakeDocPhotoToAddDocs(
  private val sourceType: SignatureDocumentSourceType?,
  private val startUri: Uri?,
) : NavDirections {
  override val actionId: Int = ViewIds.action_takeDocPhotoFragment_to_addDocsFragment

  /**
   * Builds the directions with no source type and no start Uri.
   */
  constructor() : this(null, null)

  override val arguments: Bundle
    get() {
      return Bundle().apply {
        // If the source type is neither Parcelable nor Serializable, the sourceType key is left
        // out of the bundle altogether.
        if (Parcelable::class.java.isAssignableFrom(SignatureDocumentSourceType::class.java)) {
          putParcelable("sourceType", this@ActionTakeDocPhotoToAddDocs.sourceType as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SignatureDocumentSourceType::class.java)) {
          putSerializable("sourceType", this@ActionTakeDocPhotoToAddDocs.sourceType as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
          putParcelable("startUri", this@ActionTakeDocPhotoToAddDocs.startUri)
        } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          putSerializable("startUri", this@ActionTakeDocPhotoToAddDocs.startUri as Serializable?)
        }
      }
    }

  override fun toString(): String =
    "ActionTakeDocPhotoFragmentToAddDocsFragment(sourceType=$sourceType, startUri=$startUri)"
}
