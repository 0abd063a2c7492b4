/*
 * Implements the three login client interfaces over one shared OkHttpClient. Each method builds a
 * fresh RawClient from the current hosts, the account's authorization value and the user agent,
 * then makes a single v2 RPC inside the IO dispatcher. fetchAccount reads the current account
 * through CurrentAccountClient and copies it into an AuthStateSource. revokeToken posts with no
 * argument or result, and exchangeToken sends the code and reads back the app account token. The
 * private serializers hold the JSON shapes of the exchange: the argument, the answer and the route
 * error's tag.
 */
package app.login.client

import api.client.WrappedException
import app.account.AuthStateSource
import app.account.CurrentAccountClient
import app.auth6.AppKeyPair
import app.auth6.AuthHeaderBuilder
import app.hosts.Hosts
import app.json.JsonFieldWriter
import app.json.Serializers
import app.json.TaggedUnionDeserializer
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import oauth.TokenExchangeException
import okhttp3.OkHttpClient
import rpc.RawClient

/**
 * The master-account calls of the v2 API: each call goes out with the account's own authorization
 * value (built from its AuthHeaderBuilder and the app's key pair). [token] is the account's user id;
 * the server knows the account from the authorization.
 */
class RealAccountClient(
    private val http: OkHttpClient,
    private val hosts: () -> Hosts,
    private val appKeyPair: AppKeyPair,
    private val userAgent: String?,
) : ApiClient, TokenService, AccountService {

    /**
     * A new RawClient is built on every call and nothing is cached, so hosts() is read each time
     * and a changed host applies to the next request.
     */
    private fun client(authHeaderBuilder: AuthHeaderBuilder) =
        RawClient(http, hosts(), authHeaderBuilder.buildApiV2AuthValue(appKeyPair), userAgent)

    override suspend fun fetchAccount(token: String, authHeaderBuilder: AuthHeaderBuilder): AuthStateSource =
        withContext(Dispatchers.IO) {
            val account = CurrentAccountClient(client(authHeaderBuilder)).currentAccount
            // The display name is wrapped in AuthStateSource.Name; id, email and the verified flag
            // are copied as they are.
            AuthStateSource(account.accountId, AuthStateSource.Name(account.displayName), account.email, account.emailVerified)
        }

    override suspend fun revokeToken(token: String, authHeaderBuilder: AuthHeaderBuilder) {
        withContext(Dispatchers.IO) {
            val raw = client(authHeaderBuilder)
            // The route has no argument (null) and no result or error body, so all three
            // serializers are the void one.
            raw.rpcStyle(
                raw.host.api, "2/auth/token/revoke", null,
                Serializers.voidSerializer(), Serializers.voidSerializer(), Serializers.voidSerializer(),
            )
        }
    }

    /** A route error of the exchange (its tag, e.g. "invalid_code") is a TokenExchangeException. */
    override suspend fun exchangeToken(token: String, authHeaderBuilder: AuthHeaderBuilder, code: String): ExchangedToken =
        withContext(Dispatchers.IO) {
            val raw = client(authHeaderBuilder)
            try {
                // A successful answer is parsed by TokenSerializer and a route error's body by
                // ErrorTagSerializer, so the caught errorValue is that tag string.
                raw.rpcStyle(raw.host.api, "2/auth/token/exchange", code, CodeSerializer, TokenSerializer, ErrorTagSerializer)
            } catch (e: WrappedException) {
                // The tag becomes the exception's first argument; a null errorValue gives null
                // there and the text "null" in the message.
                throw TokenExchangeException(e.errorValue?.toString(), "token exchange refused: " + e.errorValue)
            }
        }

    /** The argument {"code": …}. */
    private object CodeSerializer : JsonFieldWriter<String>() {
        override fun serialize(value: String, g: JsonGenerator) {
            g.writeStartObject()
            g.writeStringField("code", value)
            g.writeEndObject()
        }
    }

    /** A route error's tag: {".tag": …} or a bare string. */
    private object ErrorTagSerializer : JsonFieldWriter<String>() {
        override fun deserialize(p: JsonParser): String {
            if (p.currentToken() == JsonToken.VALUE_STRING) {
                // A bare string is itself the tag; nextToken steps the parser past it before
                // returning.
                return readString(p).also { p.nextToken() }
            }
            expectStartObject(p)
            // An error object without a tag yields the empty string rather than null.
            val tag = TaggedUnionDeserializer.readTag(p) ?: ""
            skipFields(p)
            expectEndObject(p)
            return tag
        }
    }

    /** The answer {"oauth2_token": …}; other fields are skipped. */
    private object TokenSerializer : JsonFieldWriter<ExchangedToken>() {
        override fun deserialize(p: JsonParser): ExchangedToken {
            var oauth2Token: String? = null
            expectStartObject(p)
            // Fields may come in any order, and unknown ones are skipped whole. A repeated
            // oauth2_token keeps the last value read.
            while (p.currentToken() == JsonToken.FIELD_NAME) {
                val field = p.currentName()
                p.nextToken()
                if (field == "oauth2_token") {
                    oauth2Token = readString(p)
                    p.nextToken()
                } else {
                    skipValue(p)
                }
            }
            expectEndObject(p)
            // Checked only after the whole object is read, so a missing token fails as a parse
            // error naming the field instead of returning an empty token.
            return ExchangedToken(oauth2Token ?: throw com.fasterxml.jackson.core.JsonParseException(p, "Required field \"oauth2_token\" missing."))
        }
    }
}
