/*
 * A navigation-drawer row with an icon and a title, inflated from a layout and set up from XML
 * attributes. The content-description and selected-message attributes are required: the
 * constructor throws if either is missing. setSelectedDrawer rewrites the accessibility
 * description from those two strings. Pressing Enter on the row works like a click.
 */
package com.dropbox.common.android.ui.elements

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dropbox.app.hellosign.R.color as ColorIds

/**
 * attrs is non-null, so this view can only be created with an attribute set, such as from XML.
 */
open class DrawerItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val row: LinearLayout
  private val icon: ImageView
  private val text: TextView

  private val title: String
  private val selectedMessage: String

  init {

    LayoutInflater.from(context).inflate(com.dropbox.app.hellosign.R.layout.drawer_item_layout, this)

    icon = findViewById<ImageView>(app.ids.ViewIds.drawer_item_icon)!!
    text = findViewById<TextView>(app.ids.ViewIds.drawer_item_text)!!
    row = findViewById<LinearLayout>(app.ids.ViewIds.drawer_row)!!

    val attributes = context.obtainStyledAttributes(attrs,
        com.dropbox.app.hellosign.R.styleable.DrawerItem)

    // A missing icon attribute gives resource id 0.
    icon.setImageResource(attributes.getResourceId(com.dropbox.app.hellosign.R.styleable.DrawerItem_drawerItemIcon, 0))
    text.text = attributes.getString(com.dropbox.app.hellosign.R.styleable.DrawerItem_drawerItemTitle)
    // The !! throws a NullPointerException when the attribute is absent.
    title = attributes.getString(com.dropbox.app.hellosign.R.styleable.DrawerItem_drawerItemContentDescription)!!
    selectedMessage = attributes.getString(com.dropbox.app.hellosign.R.styleable.DrawerItem_drawerItemSelectedMessage)!!

    // The TypedArray must not be read after it is recycled, so every read comes before this call.
    attributes.recycle()

    contentDescription = title

    // The icon is tinted with a stateful color, so it follows the view's state in the same way as
    // the text.
    DrawableCompat.setTint(icon.drawable, ContextCompat.getColor(context,
        ColorIds.color__standard__stateful__text))
  }

  /**
   * Enter triggers performClick only when it is released and only if a click listener is set. The
   * event still goes on to super either way.
   */
  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    if (hasOnClickListeners()) {
      if (event.action == KeyEvent.ACTION_UP && event.keyCode == KeyEvent.KEYCODE_ENTER) {
        performClick()
      }
    }
    return super.dispatchKeyEvent(event)
  }

  /**
   * super is not called, so only the inner row becomes activated and this view's own activated
   * state is left unchanged.
   */
  override fun setActivated(activated: Boolean) {
    row.isActivated = activated
  }

  fun setIcon(icon: Int) {
    this.icon.setImageResource(icon)
  }

  fun setSelectedDrawer(selected: Boolean) {
    var newContentDescription = title
    if (selected) {
      // selectedMessage is used as a format pattern that receives title, formatted with the
      // configuration locale. For example, a pattern "%s, selected" with title "Home" gives "Home,
      // selected".
      newContentDescription = String.format(resources.configuration.locale, selectedMessage, title)
    }
    // Both the plain and the selected description end with ". ".
    contentDescription = "$newContentDescription. "
  }

  fun setText(text: String) {
    this.text.text = text
  }
}
