/*
 * Describes one navigation action that carries a TemplateSignatureCreationParameters value to the
 * next screen inside a Bundle under the key creationParams. The receiving screen must read it back
 * with that same key.
 */
package com.dropbox.hellosign.templates.impl.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dropbox.hellosign.templates.api.model.TemplateSignatureCreationParameters
import java.io.Serializable
import app.resources5.ViewIds

internal data class ActionAddSignersToCcFragment(
    val creationParams: TemplateSignatureCreationParameters
) : NavDirections {
    /**
     * actionId is declared in the class body, so the data class equals and hashCode compare
     * creationParams only.
     */
    override val actionId: Int = ViewIds.action_addSignersFragment_to_ccFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The check looks at the declared class, not at the instance, so every call takes the
            // same branch.
            if (Parcelable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
                putParcelable("creationParams", creationParams as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TemplateSignatureCreationParameters::class.java)) {
                putSerializable("creationParams", creationParams as Serializable)
            } else {
                throw UnsupportedOperationException("${TemplateSignatureCreationParameters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    override fun toString(): String = "ActionAddSignersFragmentToCcFragment(creationParams=$creationParams)"
}
