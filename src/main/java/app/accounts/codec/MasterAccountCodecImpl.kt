package app.accounts.codec

import serialization.ValueSerializer
import com.dropbox.common.account_maker.interactor.RealMasterAccount

class MasterAccountCodecImpl(private val accountStore: ValueSerializer<RealMasterAccount>) :
    MasterAccountCodec {
    override fun encode(value: RealMasterAccount): String {
        return accountStore.serialize(value)
    }

    /**
     * Throws IllegalArgumentException when the serializer returns null, so decode never returns
     * null.
     */
    override fun decode(value: String): RealMasterAccount {
        return accountStore.deserialize(value)
            ?: throw IllegalArgumentException("Unable to parse $value")
    }
}
