/*
 * Fills a review row with a CC's role as the title and the email below it, with an avatar built
 * from the role.
 */
package app.signature.ui2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarViewState
import app.model.CCModel
import ui.binding2.SignerReviewListItemBinding

class CcViewHolder(private val binding: SignerReviewListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(ccModel: CCModel) {
        binding.title.text = ccModel.role
        binding.subtitle1.text = ccModel.email
        // The role serves as the avatar's display name, since a CC row carries no person's name.
        binding.avatarView.setModel(AvatarViewState.fromDisplayName(ccModel.role, null))
        // The status divider stays hidden because CC rows have no status.
        binding.statusDivider.visibility = View.GONE
    }
}
