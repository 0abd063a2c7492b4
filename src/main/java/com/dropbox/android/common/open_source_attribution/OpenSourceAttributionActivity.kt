/*
 * Shows the list of open-source attributions in a vertical RecyclerView. The view model is
 * resolved lazily through Mavericks, with the activity's intent extras supplying its argument.
 * onCreate subscribes to the view model's attributions so that each list is handed to
 * AttributionAdapter. The adapter is created with the activity, while the RecyclerView is looked
 * up only after the layout is set.
 */
package com.dropbox.android.common.open_source_attribution

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.lifecycleAwareLazy
import app.licenses.AttributionAdapter
import app.licenses.AttributionViewState
import app.licenses.OpenSourceAttributionViewModel
import com.airbnb.mvrx.ActivityViewModelContext
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx.RedeliverOnStart
import resources.R

class OpenSourceAttributionActivity : AppCompatActivity(), MavericksView {
  /**
   * The "mavericks:arg" extra, if present, becomes the view model's argument, and the class name
   * serves as its key.
   */
  private val attributionViewModel: OpenSourceAttributionViewModel by lifecycleAwareLazy(this) {
    val viewModelClass = OpenSourceAttributionViewModel::class
    MavericksViewModelProvider.get(
        viewModelClass.java,
        AttributionViewState::class.java,
        ActivityViewModelContext(this, intent.extras?.get("mavericks:arg")),
        viewModelClass.java.name
    )
  }
  private val adapter = AttributionAdapter()
  private lateinit var recyclerView: RecyclerView

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_open_source_attribution)
    recyclerView = findViewById<RecyclerView>(R.id.openSourceAttributionRecycler)!!
    recyclerView.layoutManager = LinearLayoutManager(this)
    recyclerView.adapter = adapter
    // Push every new attribution list from the view state into the adapter.
    attributionViewModel.onEach(AttributionViewState::attributions, RedeliverOnStart) {
      // Because of RedeliverOnStart, this also runs with the latest list each time the activity
      // starts, not only when the list changes.
      adapter.setAttributions(it)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    recyclerView.adapter = null
  }

  override fun invalidate() {

  }
}
