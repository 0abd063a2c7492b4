package app.signing.ui

import actionsheet.ActionSheetItem
import android.view.View
import android.widget.TextView

/**
 * A simple title item type for the action sheet to provide the title & subtitle text for the
 * document being added for the signature request.
 */
class ActionSheetTitleItem(
  private val title: String,
  private val subtitle: String?
) : ActionSheetItem {
  private val layoutRes = R.layout.signature_request_action_sheet_item

  override fun release() {
  }

  /**
   * Null means the title row has no click target.
   */
  override fun getClickTarget(convertView: View): View? = null

  override fun isDivider(): Boolean = true

  /**
   * The type is an enum ordinal, so reordering ItemType entries changes this value.
   */
  override fun getType(): Int = actionsheet.ActionSheetItem.ItemType.TITLE.ordinal

  override fun getLayoutResId(): Int = layoutRes

  override fun bind(view: View?) {
    view?.findViewById<TextView?>(R.id.action_sheet_item_header_title)?.text = title
    // A null subtitle clears the text, so a reused view shows no stale subtitle.
    view?.findViewById<TextView?>(R.id.action_sheet_item_header_subtitle)?.text = subtitle
  }
}
