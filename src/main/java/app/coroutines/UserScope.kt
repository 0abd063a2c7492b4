/*
 * Builds a per-user scope whose SupervisorJob is a child of the given application scope's Job.
 * Cancelling the parent therefore cancels every user coroutine, while a failing child leaves its
 * siblings running. Construction throws IllegalStateException when the parent context carries no
 * Job.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

public class UserScope(
  appScope: AppCoroutineScope,
  userId: String,
) : UserCoroutineScope {
  private val scope: CoroutineScope

  init {
    val scopeName = "UserScope-$userId"
    val job = appScope.coroutineContext[Job]
      ?: error("Parent scope does not contain a job, so can't support structured concurrency")
    scope = CoroutineScope(SupervisorJob(job) + CoroutineName(scopeName))
  }

  override val coroutineContext: CoroutineContext
    get() = scope.coroutineContext
}
