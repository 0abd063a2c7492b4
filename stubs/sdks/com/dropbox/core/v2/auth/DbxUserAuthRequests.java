// Stand-in for the maker's core SDK's DbxUserAuthRequests (com.dropbox.core.v2.auth): the "auth"
// routes of a signed-in user. Only the delegated-auth (PKCE code) call the app makes.
package com.dropbox.core.v2.auth;

import com.dropbox.core.DbxException;
import com.dropbox.core.v2.DbxClientV2;
import com.google.gson.JsonObject;

public class DbxUserAuthRequests {
    private final DbxClientV2 client;

    public DbxUserAuthRequests(DbxClientV2 client) {
        this.client = client;
    }

    public DauthBuilder dauthBuilder(String appKey) {
        return new DauthBuilder(appKey);
    }

    /** Asks, for the app with the given key, a code that the other service exchanges for its own session. */
    public final class DauthBuilder {
        private final String appKey;
        private String query = "";

        DauthBuilder(String appKey) {
            this.appKey = appKey;
        }

        public DauthBuilder withQuery(String query) {
            this.query = query;
            return this;
        }

        public DauthResult start() throws DbxException {
            JsonObject arg = new JsonObject();
            arg.addProperty("app_key", appKey);
            arg.addProperty("query", query);
            return new DauthResult(client.rpc("auth/dauth", arg).get("code").getAsString());
        }
    }

    public static final class DauthResult {
        private final String code;

        DauthResult(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
