/*
 * A drawer row that shows a user's avatar, a title and a subtitle, inflated from a layout. The
 * title starts out as the email attribute and the subtitle as the role attribute, both read once
 * in init. The setters can replace either text, or the subtitle color, at any time after that. The
 * avatar is built from the user's initials and an optional photo URL.
 */
package com.dropbox.common.android.ui.elements

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.AvatarViewState
import com.dropbox.common.avatar.view.AvatarView

class UserChooserDrawerItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val avatar: AvatarView
  private val title: TextView
  private val subtitle: TextView

  init {
    View.inflate(context, com.dropbox.app.hellosign.R.layout.drawer_user_chooser_layout, this)

    avatar = findViewById<AvatarView>(app.ids.ViewIds.avatar_view)!!
    subtitle = findViewById<TextView>(app.ids.ViewIds.user_chooser_subtitle)!!
    title = findViewById<TextView>(app.ids.ViewIds.user_chooser_title)!!
    val radio = findViewById<RadioButton>(app.ids.ViewIds.radio_user_chooser)

    // attrs may be null. A missing attribute gives null from getString, which leaves that TextView
    // empty.
    context.obtainStyledAttributes(
        attrs,
        com.dropbox.app.hellosign.R.styleable.UserChooserDrawerItem
    ).apply {
      subtitle.text = getString(com.dropbox.app.hellosign.R.styleable.UserChooserDrawerItem_drawerItemRole)
      title.text = getString(com.dropbox.app.hellosign.R.styleable.UserChooserDrawerItem_drawerItemEmail)
    }.recycle()
  }

  /**
   * photoUri may be null, in which case only the initials are supplied to the avatar model.
   */
  fun setAvatarUri(initials: String, photoUri: String?) {
    avatar.setModel(AvatarViewState.AvatarViewStateFactory.fromInitials(
        initials = initials,
        photoUrl = photoUri
    ))
  }

  fun setSubtitle(subtitle: CharSequence) {
    this.subtitle.text = subtitle
  }

  /**
   * Expects a resolved ARGB color value, not a color resource id.
   */
  fun setSubtitleColor(@ColorInt color: Int) {
    this.subtitle.setTextColor(color)
  }

  fun setTitle(title: CharSequence) {
    this.title.text = title
  }
}
