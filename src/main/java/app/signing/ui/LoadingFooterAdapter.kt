/*
 * Footer adapter for a paged list: LoadStateAdapter asks it for one LoadStateViewHolder built from
 * the loading_footer layout, then rebinds that holder with each new load state.
 */
package app.signing.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import ui.binding2.LoadingBinding

class LoadingFooterAdapter :
  LoadStateAdapter<LoadStateViewHolder>() {

  override fun onBindViewHolder(
    holder: LoadStateViewHolder,
    loadState: LoadState
  ) {
    holder.bind(loadState)
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    loadState: LoadState
  ): LoadStateViewHolder {
    // Inflated with attachToRoot false so the RecyclerView, not this call, adds the row to parent.
    val binding = LoadingBinding.bind(
      LayoutInflater.from(parent.context)
        .inflate(
          R.layout.loading_footer,
          parent,
          false
        )
    )
    return LoadStateViewHolder(binding)
  }
}
