package accountselection

import inject.DependencyProvider

/**
 * Hands the account picker's view model its interactor.
 */
fun interface AccountSelectionInteractorFactory : DependencyProvider<AccountSelectionInteractor>
