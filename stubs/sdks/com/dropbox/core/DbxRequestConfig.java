// Stand-in for the maker's core SDK's DbxRequestConfig (com.dropbox.core): the settings every v2
// request of the app shares. Only the client identifier is kept; it is sent as the User-Agent.
package com.dropbox.core;

public class DbxRequestConfig {
    private final String clientIdentifier;

    public DbxRequestConfig(String clientIdentifier) {
        this.clientIdentifier = clientIdentifier;
    }

    public String getClientIdentifier() {
        return clientIdentifier;
    }
}
