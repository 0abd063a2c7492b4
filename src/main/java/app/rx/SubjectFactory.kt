package app.rx

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Supplies the scheduler that the feature data cache subscribes on: the I/O scheduler, as the
 * app graph builds that cache. Written from its caller (app.features.PreferencesProvider).
 */
class SubjectFactory : javax.inject.Provider<Scheduler> {
    override fun get(): Scheduler = Schedulers.io()
}
