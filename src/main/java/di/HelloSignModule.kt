package di

import app.signers.UserSetSource
import app.signers.UserSetStore

/**
 * The app-wide bindings that are not built from a factory elsewhere: the signed-in user store.
 */
class HelloSignModule {
    fun provideUserStore(): UserSetSource = UserSetStore()
}
