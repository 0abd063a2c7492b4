/*
 * A single instance per app scope, in which each factory is built lazily on first access from the
 * same HeaderBuilder.
 */
package app.headers

import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class HeadersComponentImpl(private val httpHeaders: HeaderBuilder) : HeadersComponent {

    override val headerProcessor by lazy { ClientFactory(httpHeaders) }

    override val headerStore by lazy { AuthClientFactory(httpHeaders) }
}
