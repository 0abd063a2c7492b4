/*
 * Component type that StateViewModelFactory casts the found component to before reading its
 * viewModelCreators map.
 */
package feedback.viewmodel

import client.ViewModelCreatorMap

public interface FeedbackComponent : ViewModelCreatorMap
