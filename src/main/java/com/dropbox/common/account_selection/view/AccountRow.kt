/*
 * Custom row view for one account in the account selection list. It inflates its layout directly
 * into itself and keeps references to the avatar, name, email and checkmark children. Callers then
 * fill it through the setters.
 */
package com.dropbox.common.account_selection.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.AvatarViewState
import com.dropbox.common.avatar.view.AvatarView
import app.resources6.ResourceIds
import com.dropbox.app.hellosign.R.layout as ResourceLayouts

class AccountRow @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val avatarView: AvatarView
    private val displayNameView: TextView
    private val emailView: TextView
    private val checkmarkView: ImageView

    init {
        // With a root given and attachToRoot true, inflate returns this row, so the lookups below
        // search the row's own children.
        val view = LayoutInflater.from(context).inflate(ResourceLayouts.account_selection_account_row, this, true)
        // The !! makes construction throw if the layout lacks any of these ids.
        avatarView = view.findViewById(ResourceIds.avatar_view)!!
        displayNameView = view.findViewById(ResourceIds.display_name)!!
        emailView = view.findViewById(ResourceIds.email)!!
        checkmarkView = view.findViewById(ResourceIds.checkmark)!!
    }

    fun setCheckmarkVisible(visible: Boolean) {
        // GONE removes the checkmark from layout, so it takes no space when hidden.
        checkmarkView.visibility = if (visible) VISIBLE else GONE
    }

    fun setAvatarContent(name: CharSequence) {
        // The avatar is built from the name alone; photoUrl is always null here.
        val viewState = AvatarViewState.AvatarViewStateFactory.fromDisplayName(
                displayName = name.toString(),
                photoUrl = null
        )
        avatarView.setModel(viewState)
    }

    fun setClickListener(listener: OnClickListener?) {
        // The listener is set on the whole row; passing null removes it.
        setOnClickListener(listener)
    }

    fun setDisplayName(userId: CharSequence) {
        displayNameView.text = userId
    }

    fun setEmail(email: CharSequence) {
        emailView.text = email
    }

}
