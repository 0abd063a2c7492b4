/*
 * Holds the inputs for an authorization request. Five values come from the constructor, and the
 * init block sets the other five the same way for every instance: apiType is "1" and desiredUid,
 * sessionId, tokenAccessType and requestConfig are null. equals, hashCode and toString all cover
 * the same ten fields, so two instances built from equal arguments compare equal and hash alike.
 */
package app.auth2

import api.client.ApiHost
import api.client.ClientConfig
import api.client.GrantedScopesMode
import api.client.TokenAccessType
import java.util.Objects

class AuthParameters(
    val appKey: String?,
    val alreadyAuthedUids: List<String>,
    val host: ApiHost?,
    val scope: String?,
    val includeGrantedScopes: GrantedScopesMode?
) {
    /**
     * These properties have no initializers; each is assigned once in the init block at the end of
     * the class, which Kotlin requires before construction completes.
     */
    val apiType: String
    val desiredUid: String?
    val sessionId: String?
    val tokenAccessType: TokenAccessType?
    val requestConfig: ClientConfig?

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is app.auth2.AuthParameters) {
            return false
        }

        val o = other
        // Objects.equals counts two nulls as equal and a null against a non-null as unequal, so
        // the nullable fields need no separate null checks.
        return Objects.equals(this.appKey, o.appKey) &&
                Objects.equals(this.apiType, o.apiType) &&
                Objects.equals(this.desiredUid, o.desiredUid) &&
                Objects.equals(this.alreadyAuthedUids, o.alreadyAuthedUids) &&
                Objects.equals(this.sessionId, o.sessionId) &&
                Objects.equals(this.tokenAccessType, o.tokenAccessType) &&
                Objects.equals(this.requestConfig, o.requestConfig) &&
                Objects.equals(this.host, o.host) &&
                Objects.equals(this.scope, o.scope) &&
                Objects.equals(this.includeGrantedScopes, o.includeGrantedScopes)
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // adding 0; for example, a null appKey and apiType "1" give 31 * 0 + 49 = 49 after two
        // steps.
        var result = if (appKey == null) 0 else appKey.hashCode()
        result = 31 * result + (if (apiType == null) 0 else apiType.hashCode())
        result = 31 * result + (if (desiredUid == null) 0 else desiredUid.hashCode())
        // alreadyAuthedUids is non-null, so its list hash is used directly; a list's hash depends
        // on element order, so the same uids in another order usually hash differently.
        result = 31 * result + alreadyAuthedUids.hashCode()
        result = 31 * result + (if (sessionId == null) 0 else sessionId.hashCode())
        result = 31 * result + (if (tokenAccessType == null) 0 else tokenAccessType.hashCode())
        result = 31 * result + (if (requestConfig == null) 0 else requestConfig.hashCode())
        result = 31 * result + (if (host == null) 0 else host.hashCode())
        result = 31 * result + (if (scope == null) 0 else scope.hashCode())
        result = 31 * result + (if (includeGrantedScopes == null) 0 else includeGrantedScopes.hashCode())
        return result
    }

    /**
     * Labels each field with an s-prefixed name rather than the property name, and prints nulls as
     * "null".
     */
    override fun toString(): String {
        return "AuthParameters(sAppKey=" +
                appKey +
                ", sApiType=" +
                apiType +
                ", sDesiredUid=" +
                desiredUid +
                ", sAlreadyAuthedUids=" +
                alreadyAuthedUids +
                ", sSessionId=" +
                sessionId +
                ", sTokenAccessType=" +
                tokenAccessType +
                ", sRequestConfig=" +
                requestConfig +
                ", sHost=" +
                host +
                ", sScope=" +
                scope +
                ", sIncludeGrantedScopes=" +
                includeGrantedScopes +
                ")"
    }

    init {
        apiType = "1"
        desiredUid = null
        sessionId = null
        tokenAccessType = null
        requestConfig = null
    }
}
