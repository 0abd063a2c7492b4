/*
 * Applies a loaded home screen to a HomeFragmentBinding. It stops any refresh animation, leaves
 * only the signatures view visible, clears snackbars and gives each section's Compose view content
 * built from the constructor's models. The object is itself a function of the binding: it is built
 * once with the fragment and models, then invoked with the binding. Session-duration tracking runs
 * last, after every section has its content set.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.core.view.isVisible
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.model.CompressedSignaturesModel
import app.signature3.SignatureRequestTypeSection
import com.dropbox.hellosign.api.api.model.SignatureRequestType
import ui.binding.HomeFragmentBinding

/**
 * pendingRequest is the only nullable model. When it is null, its section is hidden and never
 * given content.
 */
internal class HomeBindingInitializer(
    private val homeFragment: HomeFragment,
    private val pendingRequest: CompressedSignaturesModel?,
    private val signedRequests: CompressedSignaturesModel,
    private val templates: CompressedSignaturesModel,
    private val draftRequests: CompressedSignaturesModel,
) : (HomeFragmentBinding) -> Unit {
  override fun invoke(binding: HomeFragmentBinding) {
    // Stop the swipe-to-refresh animation
    binding.swipeContainer.isRefreshing = false

    // Of the four state views, only the signatures view stays visible: progress, empty and error
    // are all hidden.
    binding.progressBar.isVisible = false
    binding.noSignaturesView.isVisible = false
    binding.signaturesView.isVisible = true
    binding.errorView.isVisible = false

    homeFragment.clearSnackbars()

    binding.apply {
      pendingSignatureView.apply {
        // Display only when there is a pending signature
        isVisible = pendingRequest != null
        // Set content of the pending request block
        pendingRequest?.let {
          // The trailing () invokes the value that PendingSignatureScreen returns, inside this
          // composition.
          setContent { PendingSignatureScreen(it, homeFragment)() }
        }
      }
      outForSignatureView.setContent {
        // with(homeFragment) lets HomeSectionContent resolve as a member or extension of the
        // fragment.
        with(homeFragment) { HomeSectionContent(signedRequests) }
      }
      declinedView.setContent {
        DeclinedScreenContent(templates, homeFragment)
      }
      signedView.setContent {
        GlyphComponents.drawGlyph(colors = ColorPalettes.currentColors()) {
          // The trailing lambda builds each row through the fragment's createRequestItem. View-all
          // taps and row taps go to handlers that hold the fragment.
          SignatureRequestTypeSection(
              type = SignatureRequestType.Signed,
              model = draftRequests,
              displayTextCreator = homeFragment.displayTextCreator,
              onViewAllClicked = RequestTypeSelectHandler(homeFragment),
              onDocumentRowClicked = RequestSelectHandler(homeFragment),
          ) {
            homeFragment.createRequestItem(it)
          }
        }
      }
    }

    homeFragment.viewModel.trackSessionDuration()
  }
}
