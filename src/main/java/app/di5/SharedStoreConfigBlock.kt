/*
 * Acts as a configuration callback for the shared store. When invoked with a ConfigScope, it calls
 * configure and registers two key/encoder pairs: the master account key with its codec, and the
 * app account key with its encoder.
 */
package app.di5

import app.accounts.codec.MasterAccountCodec
import account.maker.Account2 as AppAccount
import com.dropbox.common.account_maker.interactor.RealMasterAccount
import app.cache.Encoder
import app.cache.SharedDataKey
import app.cache.StoreConfig.ConfigScope

/**
 * Registers the master account and app account encoders on the shared store configuration.
 */
internal class SharedStoreConfigBlock(
    private val accountKey: SharedDataKey<RealMasterAccount>,
    private val accountSource: MasterAccountCodec,
    private val dataKey: SharedDataKey<out AppAccount>,
    private val dataEncoder: Encoder<out AppAccount>
) : (ConfigScope) -> Unit {
    override fun invoke(sharedStoreConfig: ConfigScope) {
        sharedStoreConfig.configure {
            register(accountKey, accountSource)
            // Both casts drop the out-projection so the pair can be passed to register. Being
            // generic casts, they are not checked at run time.
            register(dataKey as SharedDataKey<AppAccount>, dataEncoder as Encoder<AppAccount>)
        }
    }
}
