/*
 * Collects the review fragment's view-model state while the view lifecycle is at least STARTED.
 * Each emitted SignatureCreationParams is applied to the binding through EnableNextButton.
 * repeatOnLifecycle cancels collection on stop and restarts it on start, so observeViewState
 * suspends until the view lifecycle is destroyed.
 */
package com.dropbox.hellosign.signature.impl.view

import app.signing.model.SignatureCreationParams
import kotlinx.coroutines.flow.FlowCollector
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ReviewAndSendSignatureFragment.observeViewState() {
  viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    observeViewStateInner(subscriber = this@observeViewState)
  }
}

private suspend fun observeViewStateInner(subscriber: ReviewAndSendSignatureFragment) {
  subscriber.viewModel.state.collect(ObserveStateEmitter(subscriber))
}

private class ObserveStateEmitter(private val subscriber: ReviewAndSendSignatureFragment) : FlowCollector<SignatureCreationParams> {
  override suspend fun emit(value: SignatureCreationParams) {
    val enableNext = EnableNextButton(value)
    subscriber.requireBinding(enableNext)
  }
}
