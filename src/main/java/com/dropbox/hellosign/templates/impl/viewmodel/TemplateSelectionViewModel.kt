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
import factory.ViewModelFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import logging.Logger
import app.model.TemplateModel
import repository.AccountInfoResult
import repository.HsAccountInfoRepository
import repository.TemplateRepository
import app.viewmodels.CreationEvent
import app.viewmodels.TemplateSelectionViewModelFactory
import app.viewmodels.TemplateSelectionViewState

class TemplateSelectionViewModel(
  initialState: TemplateSelectionViewState,
  private val repository: TemplateRepository,
  private val analyticsLogger: EventTracker,
  private val hsAccountInfoRepository: HsAccountInfoRepository,
) : MavericksViewModel<TemplateSelectionViewState>(initialState = initialState), DefaultLifecycleObserver {
  private fun showContent() {
    setState {
      copy(event = CreationEvent.BackEvent)
    }
  }

  private fun showError(error: Throwable?) {
    setState {
      copy(event = CreationEvent.ShowError(error?.message))
    }
  }

  private fun showLoading() {
    setState {
      copy(event = CreationEvent.DismissEvent)
    }
  }

  private fun showEmpty() {
    setState {
      copy(event = CreationEvent.ResetEvent)
    }
  }

  fun getTemplatePagingData(): Flow<PagingData<TemplateModel>> {
    // Pages hold 20 items. cachedIn shares loaded pages among collectors in viewModelScope. Each
    // call builds a new flow, so call once and reuse it.
    return repository.getTemplates(20)
      .cachedIn(viewModelScope)
  }

  /**
   * Only the refresh state is read; append and prepend loads never change the event.
   */
  fun handleLoadState(state: CombinedLoadStates, position: Int) {
    when (state.refresh) {
      is LoadState.NotLoading -> {
        // Each NotLoading refresh launches its own account lookup, which is cancelled with
        // viewModelScope.
        viewModelScope.launch {
          val result = hsAccountInfoRepository.getAccountInfo()
          // Results that are neither Success nor Failure set no event.
          if (result is AccountInfoResult.Success) {
            val canUse = result.account.canUseTemplates
            // Position 0 always shows content here, whatever canUseTemplates says.
            if (position != 0 && canUse) {
              showEmpty()
            } else {
              showContent()
            }
          } else if (result is AccountInfoResult.Failure) {
            // A failed account info request shows the content instead of an error.
            showContent()
          }
        }
      }

      LoadState.Loading -> {
        // While loading, only position 0 gets the loading event; every other position gets the
        // empty one.
        if (position == 0) {
          showLoading()
        } else {
          showEmpty()
        }
      }

      is LoadState.Error -> {
        showError((state.refresh as LoadState.Error).error)
      }
    }
  }

  fun trackScreenView() {
    val tapEvent = TapNextEvent().apply {
      actionSurface = ActionSurface.TEMPLATE_SELECTION_SCREEN
    }
    tapEvent.logTo(analyticsLogger)
  }

  fun selectTemplate(template: TemplateModel) {
    Logger.d("TemplateSelectionViewModel", "Selected template: ${template.title}", null)
    setState {
      copy(event = CreationEvent.NavigateToNextStep(template = template))
    }
  }

  fun trackContinue() {
    val tapEvent = ViewTemplateListScreenEvent().apply {
      actionSurface = ActionSurface.TEMPLATE_SELECTION_SCREEN
    }
    tapEvent.logTo(analyticsLogger)
  }

  fun clearSelection() {
    setState {
      copy(event = CreationEvent.DismissEvent)
    }
  }

  /**
   * The companion builds instances through TemplateSelectionViewModelFactory, starting from a
   * default TemplateSelectionViewState.
   */
  companion object : ViewModelFactory<TemplateSelectionViewModel, TemplateSelectionViewState> by TemplateSelectionViewModelFactory(
    TemplateSelectionViewState(),
    TemplateSelectionViewModel::class.java,
  )
}
