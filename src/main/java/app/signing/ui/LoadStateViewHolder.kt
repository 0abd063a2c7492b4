/*
 * Holds the loading footer row, whose spinner shows only while paging reports a Loading state.
 */
package app.signing.ui

import android.view.View
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.LoadingBinding

class LoadStateViewHolder(
  private val binding: LoadingBinding
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(loadState: LoadState) {
    // NotLoading and Error states both use GONE, so the footer collapses.
    if (loadState is LoadState.Loading) {
      binding.spinner.visibility = View.VISIBLE
    } else {
      binding.spinner.visibility = View.GONE
    }
  }

  companion object {
    const val loadingType: Int = 0
  }
}
