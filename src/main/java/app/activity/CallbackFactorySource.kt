/*
 * Exposes a set of callback factories, so duplicate instances collapse into one.
 */
package app.activity

interface CallbackFactorySource {
    val callbackFactories: Set<ActivityCallbackFactory>
}
