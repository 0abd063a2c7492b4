package hellosign.auth2

import api.registerValidator

/**
 * Stateless object, so one instance serves every created client.
 */
internal object ResponseValidatorBlock : Function1<hd.p_2.b_2, Unit> {
    override fun invoke(builder: hd.p_2.b_2) {
        builder.registerValidator()
    }
}
