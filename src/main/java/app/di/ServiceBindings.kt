package app.di

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import sections.Section
import sections.SectionProvider

/**
 * Marked SingleIn for AppScope, so this section list is built once per application scope.
 */
@SingleIn(AppScope::class)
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
