package app.di

import app.scoping.ApplicationScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import sections.Section
import sections.SectionProvider

/**
 * Marked SingleIn for ApplicationScope, so this section list is built once per application scope.
 */
@SingleIn(ApplicationScope::class)
class ServiceBindings : SectionProvider {
  override val sections: List<Section> = listOf(
    app.flags.ProgressiveSigninFlag(),
    app.flags.SigRequestContactsFlag(),
    app.flags.PlayIntegrityFlag(),
    app.flags.ImplicitTosFlag(),
    app.flags.CoroutineDebugFlag(),
    app.flags.TeamHipaaFlag(),
  )
}
