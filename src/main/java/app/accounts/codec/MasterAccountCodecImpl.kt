/*
 * Converts a RealMasterAccount to and from a JSON string with the injected Moshi adapter, so both
 * directions share one JSON shape.
 */
package app.accounts.codec

import com.squareup.moshi.JsonAdapter
import com.dropbox.common.account_maker.interactor.RealMasterAccount

class MasterAccountCodecImpl(private val accountStore: JsonAdapter<RealMasterAccount>) :
    MasterAccountCodec {
    override fun encode(value: RealMasterAccount): String {
        return accountStore.toJson(value)
    }

    /**
     * A null result from the adapter, as for the JSON literal null, becomes an
     * IllegalArgumentException naming the input.
     */
    override fun decode(value: String): RealMasterAccount {
        return accountStore.fromJson(value)
            ?: throw IllegalArgumentException("Unable to parse $value")
    }
}
