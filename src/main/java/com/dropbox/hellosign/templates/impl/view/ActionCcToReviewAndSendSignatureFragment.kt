/*
 * Navigation direction from the CC screen to review and send. It fixes the action id and puts the
 * creation parameters into the arguments Bundle.
 */
package com.dropbox.hellosign.templates.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import java.io.Serializable
import app.resources5.ViewIds

internal data class ActionCcToReviewAndSendSignatureFragment(
    val creationParams: TemplateSignatureCreationParameters
) : NavDirections {
    /**
     * Must name an action that the navigation graph defines for the current destination, or
     * navigating with this direction fails.
     */
    override val actionId: Int = ViewIds.action_ccFragment_to_reviewAndSendSignatureFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
                // This cast cannot fail, because the branch runs only when the declared type
                // implements Parcelable.
                putParcelable("creationParams", creationParams as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
                putSerializable("creationParams", creationParams as Serializable)
            } else {
                throw UnsupportedOperationException("${TemplateSignatureCreationParameters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ActionCcFragmentToReviewAndSendSignatureFragment(creationParams=$creationParams)"
}
