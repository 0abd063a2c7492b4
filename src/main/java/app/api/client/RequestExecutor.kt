package app.api.client

import V6.c_2
import app.model.DropboxDauthToken

fun interface RequestExecutor {
    @Throws(
        P6.d_2::class,
        Y6.e_2::class,
        z6.e_2::class,
        z6.q_2::class,
        z6.s_2::class,
        z6.w_2::class,
        z6.x_2::class,
    )
    fun execute(client: c_2): DropboxDauthToken
}
