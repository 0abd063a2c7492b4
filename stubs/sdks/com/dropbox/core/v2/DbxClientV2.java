// Stand-in for the maker's core SDK's DbxClientV2 (com.dropbox.core.v2): the v2 API client of one
// signed-in user. It posts JSON to <host>/2/<route> with the user's bearer token; the host is the
// setting "hellosign.api.baseUrl" when given.
package com.dropbox.core.v2;

import api.client.ClientConfig;
import com.dropbox.core.DbxException;
import com.dropbox.core.v2.auth.DbxUserAuthRequests;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DbxClientV2 {
    private final ClientConfig requestConfig;
    private final String accessToken;
    private final String userId;

    public DbxClientV2(ClientConfig requestConfig, String accessToken, String userId) {
        this.requestConfig = requestConfig;
        this.accessToken = accessToken;
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public DbxUserAuthRequests auth() {
        return new DbxUserAuthRequests(this);
    }

    /** One RPC call: the route's JSON result, or a DbxException with the server's error. */
    public JsonObject rpc(String route, JsonObject arg) throws DbxException {
        String host = System.getProperty("hellosign.api.baseUrl", "https://api.dropboxapi.com");
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(host + "/2/" + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Authorization", "Bearer " + accessToken);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("User-Agent", requestConfig.getClientIdentifier());
            try (OutputStream out = c.getOutputStream()) {
                out.write(arg.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            String body = in == null ? "" : read(in);
            // Any status other than 200 becomes a plain DbxException carrying the response body,
            // unlike the SDK, which throws specific subclasses such as InvalidAccessTokenException
            // for 401 or RateLimitException for 429.
            if (status != 200) {
                throw new DbxException("HTTP " + status + " on " + route + ": " + body);
            }
            return JsonParser.parseString(body).getAsJsonObject();
        } catch (IOException e) {
            // I/O failures are wrapped in a plain DbxException here, where the SDK throws its
            // NetworkIOException subclass.
            throw new DbxException("Network error on " + route + ": " + e.getMessage());
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream s = in) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            s.transferTo(b);
            return b.toString(StandardCharsets.UTF_8);
        }
    }
}
