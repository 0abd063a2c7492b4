// Stand-in for the maker's core SDK's DbxAppClientV2 (com.dropbox.core.v2): the v2 API client of the
// app itself, signed with the app key and secret instead of a user's token.
package com.dropbox.core.v2;

import api.client.ClientConfig;

public class DbxAppClientV2 {
    private final ClientConfig requestConfig;
    private final String key;
    private final String secret;

    public DbxAppClientV2(ClientConfig requestConfig, String key, String secret) {
        this.requestConfig = requestConfig;
        this.key = key;
        this.secret = secret;
    }
}
