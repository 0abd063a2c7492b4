/*
 * Declares an auth client that holds a session, and a factory that builds one from services,
 * account record, scopes and build info.
 */
package app.auth6

import build.BuildInfo
import app.devicepolicy.SystemServices

interface AuthClient : HasSession {
    interface Factory {
        fun create(
            systemServices: SystemServices,
            masterAccountRecord: MasterAccountRecord,
            scopes: Scopes,
            buildInfo: BuildInfo
        ): AuthClient
    }
}
