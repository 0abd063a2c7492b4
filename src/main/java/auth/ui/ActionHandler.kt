/*
 * Functional interface whose single handle call can be given as a lambda.
 */
package auth.ui

fun interface ActionHandler {
    fun handle()
}
