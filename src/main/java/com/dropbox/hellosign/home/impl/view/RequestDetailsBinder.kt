/*
 * Fills a request-details layout binding from one SignatureRequestModel with its title, type
 * label, send time, signers list, message, decline reason and sender. From the request type and
 * flags it then works out a primary and a secondary action and the full action list. It uses these
 * to wire the sign button, a single labeled action button and the host activity's more-options
 * button. The Compose content goes into ComposeViews whose compositions are disposed with the view
 * tree lifecycle. Every branch sets both the visibility and the content it controls, so calling
 * the binder again on the same binding leaves no stale state.
 */
package com.dropbox.hellosign.home.impl.view

import account.ui.TaggedClickListener
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.actions.SignatureRequestAction
import app.actions.SignatureRequestActionState
import app.alert.AlertTexts
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.ids2.R
import listeners.RequestDetailsNamedClickListener
import listeners.RequestDetailsStateClickListener
import app.model.SignerModel
import app.signature.state.SignatureChange
import app.surface.SurfaceComposable
import app.text.SignatureTypeLabels
import ui.binding.RequestDetailsFragmentBinding
import app.ui.clicks.setClickListener
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import com.dropbox.hellosign.api.api.model.SignatureRequestType

class RequestDetailsBinder(
    private val model: SignatureRequestModel,
    private val fragment: RequestDetailsFragment,
    private val bindingHolder: SignatureChange,
    private val items: List<SignerModel>,
) : (RequestDetailsFragmentBinding) -> Unit {
    override fun invoke(binding: RequestDetailsFragmentBinding) {
        val r = model
        binding.srTitle.text = r.title()
        binding.srTypeLabel.text = fragment.getString(
            SignatureTypeLabels.labelResource(
                r.type(),
                useYourLabel = false,
            ),
        )

        with(fragment.displayTextCreator) {
            // format is a member extension of displayTextCreator, so it can only be called inside
            // this with block.
            binding.sentTimeLabel.text = format(
                r,
                true,
            )
        }

        binding.signersList.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.signersList.setContent {
            GlyphComponents.Theme(colors = ColorPalettes.currentColors()) {
                // SignersListComposable returns a composable function, and the trailing () calls
                // it right away inside the theme.
                SignersListComposable(
                    items,
                    fragment,
                    model,
                )()
            }
        }
        binding.titleInput.text = r.title()

        // A null or empty message shows a placeholder string, and the view is disabled so the
        // placeholder is styled apart from real text.
        if (r.message().isNullOrEmpty()) {
            binding.messageView.text = fragment.getString(R.string.no_message_added_label)
            binding.messageView.isEnabled = false
        } else {
            binding.messageView.text = r.message()
            binding.messageView.isEnabled = true
        }

        // The reason appears only when both conditions hold. A Declined request with a null reason
        // hides the label and the input, and so does a Signed request even if it has a reason.
        if (r.type() != SignatureRequestType.Declined || r.declineReason() == null) {
            binding.declineReasonLabel.visibility = View.GONE
            binding.declineReasonInput.visibility = View.GONE
        } else {
            binding.declineReasonLabel.visibility = View.VISIBLE
            binding.declineReasonInput.visibility = View.VISIBLE
            binding.declineReasonInput.text = r.declineReason()
        }

        binding.senderInfo.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        val senderInfoView = binding.senderInfo
        senderInfoView.setContent {
            GlyphComponents.Theme(colors = ColorPalettes.currentColors()) {
                SurfaceComposable {
                    // Shows the requester's name inside a surface with 16dp horizontal padding.
                    AlertTexts(
                        Modifier.padding(
                            horizontal = 16.dp,
                        ),
                        name = r.requester(),
                        subtitle = "",
                    )
                }
            }
        }

        // Never null: without isIncompleteSender the elvis turns null into SAVE_OR_SHARE.
        val reminderAction = if (model.signatureRequest.isIncompleteSender) {
            SignatureRequestAction.EMAIL_REMINDER
        } else {
            null
        } ?: SignatureRequestAction.SAVE_OR_SHARE

        // This when is exhaustive over the four types without an else branch, so a new request
        // type will not compile until it is mapped here. Only PendingYourSignature gets a
        // secondary action. For example, Declined gives DELETE_FOR_YOU with no secondary action.
        val (primaryAction, secondaryAction) = when (r.type()) {
            SignatureRequestType.PendingYourSignature -> SignatureRequestAction.SIGN to reminderAction
            SignatureRequestType.OutForSignature -> reminderAction to null
            SignatureRequestType.Signed -> SignatureRequestAction.SAVE_OR_SHARE to null
            SignatureRequestType.Declined -> SignatureRequestAction.DELETE_FOR_YOU to null
        }

        // Share and save are always present; the rest depend on the request's flags. Items are
        // added in this fixed order.
        val actionState = SignatureRequestActionState(
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            allActions = buildList<SignatureRequestAction> {
                if (model.signatureRequest.awaitingSignature) {
                    add(SignatureRequestAction.SIGN)
                }
                if (model.signatureRequest.isIncompleteSender) {
                    add(SignatureRequestAction.EMAIL_REMINDER)
                }
                add(SignatureRequestAction.SHARE)
                add(SignatureRequestAction.SAVE)
                if (model.signatureRequest.isIncomplete) {
                    add(SignatureRequestAction.DELETE_REQUEST)
                }
                if (model.signatureRequest.isComplete) {
                    add(SignatureRequestAction.DELETE_FOR_YOU)
                }
            },
        )

        // The sign button exists only for requests pending your signature, and it is hidden when
        // signingUrl is null.
        if (r.type() == SignatureRequestType.PendingYourSignature) {
            // The URL is handed to the listener even when it is null; in that case the button is
            // hidden, so the listener cannot be triggered.
            val signUrl = r.signatureRequest.signingUrl
            binding.signAction.isVisible = signUrl != null
            binding.signAction.setClickListener(
                RequestDetailsNamedClickListener(
                    fragment,
                    signUrl,
                ),
            )
            // The icon is tinted with the button's text color list, so it follows the label's
            // color in every state.
            binding.signAction.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(binding.signAction.context, R.drawable.ic_dig_signature_line)?.apply {
                    setTintList(binding.signAction.getTextColors())
                },
                null,
                null,
                null,
            )
            binding.signAction.setText(R.string.sign_label)
        } else {
            binding.signAction.visibility = View.GONE
        }

        // SIGN already has its own button, so the label takes the secondary action. Example:
        // pending with isIncompleteSender true gives SIGN/EMAIL_REMINDER, and the label shows EMAIL_REMINDER. Out
        // for signature without it shows SAVE_OR_SHARE.
        val action = if (actionState.primaryAction == SignatureRequestAction.SIGN) {
            actionState.secondaryAction
        } else {
            actionState.primaryAction
        }
        // Given the type mapping above, action is always EMAIL_REMINDER, SAVE_OR_SHARE or
        // DELETE_FOR_YOU, so the else branches here and below are not reached.
        val textResource = when (action) {
            SignatureRequestAction.EMAIL_REMINDER -> R.string.email_reminders_label
            SignatureRequestAction.SAVE_OR_SHARE -> R.string.save_or_share_label
            SignatureRequestAction.DELETE_FOR_YOU -> R.string.delete_declined_label
            else -> 0
        }
        val drawableResource = when (action) {
            SignatureRequestAction.EMAIL_REMINDER -> R.drawable.ic_dig_email_line
            SignatureRequestAction.SAVE_OR_SHARE -> R.drawable.ic_dig_download_line
            SignatureRequestAction.DELETE_FOR_YOU -> R.drawable.ic_dig_delete_line
            else -> null
        }
        val clickListener = when (action) {
            SignatureRequestAction.EMAIL_REMINDER -> RequestDetailsDismissAction(fragment)
            // Save or share gets the request and the whole action state, which lets its listener
            // offer the separate SHARE and SAVE entries.
            SignatureRequestAction.SAVE_OR_SHARE -> SignersListAction(
                fragment,
                r,
                actionState,
            )
            SignatureRequestAction.DELETE_FOR_YOU -> RequestDetailsOpenAction(fragment)
            else -> NoOpViewClickListener
        }
        binding.primaryActionLabel.setClickListener(TaggedClickListener(1, clickListener))
        binding.primaryActionLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(
            ContextCompat.getDrawable(binding.primaryActionLabel.context, drawableResource ?: 0),
            null,
            null,
            null,
        )
        binding.primaryActionLabel.setText(textResource)
        fragment.showSignatureChange(bindingHolder)

        // The button is looked up in the host activity, not in this binding, and the !! throws a
        // NullPointerException if that layout lacks it. Each bind replaces its listener with one
        // that holds the current request and action state.
        val overflowMenu = fragment.requireActivity().findViewById<View>(R.id.more_options_button)!!
        overflowMenu.setClickListener(RequestDetailsStateClickListener(fragment, r, actionState))
    }
}
