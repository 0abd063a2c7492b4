package app.coroutines.context

import app.logging.Logger2
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlin.coroutines.CoroutineContext

/**
 * The context element a class adds to the coroutines it starts: a name after the class, and a
 * handler that logs what escapes them instead of ending the process.
 */
fun contextElementFor(owner: Any): CoroutineContext {
    val name = owner.javaClass.simpleName
    return CoroutineName(name) + CoroutineExceptionHandler { _, throwable ->
        Logger2.logError(name, "Uncaught exception in a coroutine", throwable)
    }
}
