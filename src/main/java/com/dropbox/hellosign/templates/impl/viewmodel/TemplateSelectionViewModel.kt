/*
 * Drives the template picker screen by exposing a paged, shared stream of templates and turning
 * each paging refresh state and list position into a CreationEvent stored in viewData. Selection
 * and analytics are handled here too. Every screen change goes through setState copying only
 * viewData, so a later event replaces the earlier one.
 */
package com.dropbox.hellosign.templates.impl.viewmodel

import analytics.events.EventTracker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.airbnb.mvrx.MavericksViewModel
import zalvolor.events.ActionSurface
import zalvolor.events.TapNextEvent
import zalvolor.events.ViewTemplateListScreenEvent
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.logging.Logger2 as Logger
import app.model.TemplateModel
import sign.repository.AccountInfoRepository as HsAccountInfoRepository
import sign.repository.AccountUsageResult as AccountInfoResult
import sign.repository.TemplatesRepository as TemplateRepository
import app.viewmodels.CreationEvent
import app.viewmodels.TemplateSelectionViewModelFactory
import app.viewmodels.TemplateSelectionViewState

class TemplateSelectionViewModel(
  initialState: TemplateSelectionViewState,
  private val repository: TemplateRepository,
  private val analyticsLogger: EventTracker,
  private val hsAccountInfoRepository: HsAccountInfoRepository,
) : MavericksViewModel<TemplateSelectionViewState>(initialState = initialState), DefaultLifecycleObserver {
  /**
   * Sets BackEvent, used after a finished refresh unless a paid account is past position 0.
   */
  private fun showContent() {
    setState {
      copy(viewData = CreationEvent.BackEvent)
    }
  }

  /**
   * A null error gives ShowError a null message.
   */
  private fun showError(error: Throwable?) {
    setState {
      copy(viewData = CreationEvent.ShowError(error?.message))
    }
  }

  private fun showLoading() {
    setState {
      copy(viewData = CreationEvent.DismissEvent)
    }
  }

  private fun showEmpty() {
    setState {
      copy(viewData = CreationEvent.ResetEvent)
    }
  }

  // Pages hold 20 items. cachedIn shares loaded pages among collectors in viewModelScope.
  val templates: Flow<PagingData<TemplateModel>> = repository.getTemplates(20)
    .cachedIn(viewModelScope)

  /**
   * Example: NotLoading, paid account, position 3 gives ResetEvent, while position 0 gives
   * BackEvent. Loading gives DismissEvent at position 0 and ResetEvent elsewhere.
   */
  fun onLoadStateChanged(state: CombinedLoadStates, position: Int) {
    // Only the refresh state is read, so append and prepend changes do not alter viewData.
    when (state.refresh) {
      is LoadState.NotLoading -> {
        // The account lookup suspends, so each call starts its own coroutine in viewModelScope and
        // sets state only when that lookup returns.
        viewModelScope.launch {
          val result = hsAccountInfoRepository.getAccountUsageInfo()
          if (result is AccountInfoResult.Success) {
            // Templates come with a paid plan.
            val canUse = result.value.isPaidHs
            if (position != 0 && canUse) {
              showEmpty()
            } else {
              showContent()
            }
          } else if (result is AccountInfoResult.Empty) {
            // A failed account info request shows the content instead of an error.
            showContent()
          }
        }
      }

      // Paging's Loading is an object, so it is matched by equality rather than by is.
      LoadState.Loading -> {
        if (position == 0) {
          showLoading()
        } else {
          showEmpty()
        }
      }

      is LoadState.Error -> {
        showError(state.refresh.error)
      }
    }
  }

  fun trackScreenView() {
    val tapEvent = ViewTemplateListScreenEvent().apply {
      setActionSurface(ActionSurface.TEMPLATE_SELECTION_SCREEN)
    }
    tapEvent.logTo(analyticsLogger)
  }

  /**
   * Logs the title, then publishes NavigateToNextStep carrying the chosen template.
   */
  fun onTemplateSelected(template: TemplateModel) {
    Logger.d("TemplateSelectionViewModel", "Selected template: ${template.title}", null)
    setState {
      copy(viewData = CreationEvent.NavigateToNextStep(template = template))
    }
  }

  fun trackContinue() {
    val tapEvent = TapNextEvent().apply {
      setActionSurface(ActionSurface.TEMPLATE_SELECTION_SCREEN)
    }
    tapEvent.logTo(analyticsLogger)
  }

  /**
   * Sets DismissEvent, the same value showLoading sets.
   */
  fun clearSelection() {
    setState {
      copy(viewData = CreationEvent.DismissEvent)
    }
  }

  /**
   * Mavericks builds this view model through the companion, which delegates to a factory given the
   * default state and this class.
   */
  companion object : ViewModelFactory<TemplateSelectionViewModel, TemplateSelectionViewState> by TemplateSelectionViewModelFactory(
    TemplateSelectionViewState(),
    TemplateSelectionViewModel::class.java,
  )
}
