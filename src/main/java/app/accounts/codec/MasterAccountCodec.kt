/*
 * Encoder specialised to RealMasterAccount, implemented by MasterAccountCodecImpl over a Moshi
 * adapter.
 */
package app.accounts.codec

import app.cache.Encoder
import com.dropbox.common.account_maker.interactor.RealMasterAccount

interface MasterAccountCodec : Encoder<RealMasterAccount>
