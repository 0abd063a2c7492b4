/*
 * Stand-in for the app's HTTP API back end, which can't be had here: the e-signature service API
 * (routes under /mobile and /v3 with bearer tokens), its OAuth token endpoint (/oauth/token), its
 * web login page with the token read-back the login WebView uses (/account/mobileLogIn,
 * /account/mobileAuthDetails), the embedded editor and signing pages (/mobile/embed with the
 * X-Embedded-Key header, /editor/{draft}, /sign/{signature}), and the API v2 routes under /2/ that
 * sign-in, plans and feedback use, the third-party sign-in page (/oauth2/authorize), and the
 * experiment service's variants (/experiment/variants, the seed's "experiments"). A small
 * working server on a free localhost port (JDK
 * com.sun.net.httpserver) that keeps its data in memory and computes every answer from the
 * requests; it starts empty or from a seed JSON file. The app reaches it through the system
 * property "hellosign.api.baseUrl". Run alone: java apiserver.ApiServer [seed.json] [port].
 */
package apiserver;

import com.android.billingclient.api.PlayStoreStandIn;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ApiServer {
    /** The setting the app reads to pick every host it calls. */
    public static final String BASE_URL_PROPERTY = "hellosign.api.baseUrl";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final long ACCESS_TTL = 3600;

    /** Purchase tokens that the Play Billing stand-in made for a test, with their product ids. */
    private static final Map<String, String> ISSUED_PURCHASES = Collections.synchronizedMap(new LinkedHashMap<>());

    private final HttpServer http;
    private final ServerData data = new ServerData();
    private final String baseUrl;
    private String embedSecret;
    private String clientId = "mobile-client";
    /** The experiment service's variants, flag key to variant value (the seed's "experiments"), for every user. */
    private JsonObject experiments = new JsonObject();
    /** Whether a sign-up must first pass the captcha challenge (the seed's "signup_captcha"), as for a flagged account's sign-in. */
    private boolean signupCaptcha;
    /** The store's plans from the seed, each with its products (and their Play prices, which the Play stand-in reads). */
    private JsonArray seededPlans = new JsonArray();

    private ApiServer(int port) throws IOException {
        // The server binds to the loopback address only and speaks plain HTTP (see the base URL
        // built below), so the app under test must run on the same machine, whereas the real back
        // end is reached over HTTPS from anywhere.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts an empty server on a free localhost port. */
    public static ApiServer start() {
        return start(null);
    }

    /** Starts a server on a free localhost port, filled from the seed JSON file when one is given. */
    public static ApiServer start(String seedPath) {
        return start(seedPath, 0);
    }

    public static ApiServer start(String seedPath, int port) {
        try {
            ApiServer server = new ApiServer(port);
            if (seedPath != null) {
                server.seed(JsonParser.parseString(Files.readString(Paths.get(seedPath))).getAsJsonObject());
            }
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("API server did not start", e);
        }
    }

    /**
     * Starts a server and points the app at it through the base URL setting, and the Play Billing
     * stand-in at the seed's catalogue (its plans' products and prices) through "playstore.catalog".
     */
    public static ApiServer startForApp(String seedPath) {
        ApiServer server = start(seedPath);
        System.setProperty(BASE_URL_PROPERTY, server.baseUrl());
        if (seedPath != null) {
            System.setProperty(PlayStoreStandIn.CATALOG_PROPERTY, seedPath);
        } else {
            System.clearProperty(PlayStoreStandIn.CATALOG_PROPERTY);
        }
        return server;
    }

    public static void main(String[] args) throws InterruptedException {
        ApiServer server = start(args.length > 0 ? args[0] : null, args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("API server stand-in at " + server.baseUrl() + " (set -D" + BASE_URL_PROPERTY + "=" + server.baseUrl() + ")");
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** The Play Billing stand-in's test-only hook reports each purchase token it makes here. */
    public static void acceptPurchaseToken(String purchaseToken, String productId) {
        ISSUED_PURCHASES.put(purchaseToken, productId);
    }

    /** The secret the app signs the embedded page address with (X-Embedded-Key); null checks the form only. */
    public void setEmbedSecret(String secret) {
        embedSecret = secret;
    }

    /** The body of the last message the server "sent" to this address (two-factor code, reset, sign-in link). */
    public synchronized String lastMessageTo(String email) {
        for (int i = data.outbox.size() - 1; i >= 0; i--) {
            ServerData.Message m = data.outbox.get(i);
            if (m.to.equalsIgnoreCase(email)) {
                return m.body;
            }
        }
        return null;
    }

    /** Adds an account, as the seed file does; the e-signature side is set up too. */
    public synchronized void addAccount(String email, String password, String firstName, String lastName) {
        ServerData.Account a = data.addAccount(email, password, firstName, lastName);
        a.esignActive = true;
    }

    /** Whether the account with this email has a paid plan (an upgrade with an accepted purchase makes it so). */
    public synchronized boolean isPaid(String email) {
        ServerData.Account a = data.account(email);
        return a != null && a.paid;
    }

    /** The feedback reports received, oldest first: each request's fields and its route. */
    public synchronized java.util.List<JsonObject> feedbackReports() {
        return new java.util.ArrayList<>(data.feedback);
    }

    /** The client information (app version, device id, ...) that the plans requests sent, oldest first. */
    public synchronized java.util.List<JsonObject> plansClients() {
        return new java.util.ArrayList<>(data.plansClients);
    }

    /** The push tokens registered for the account with this email, oldest first. */
    public synchronized java.util.List<String> notificationTokensOf(String email) {
        ServerData.Account a = data.account(email);
        java.util.List<String> tokens = new java.util.ArrayList<>();
        for (String[] r : data.notificationTokens.values()) {
            if (a != null && r[0].equals(a.id)) {
                tokens.add(r[1]);
            }
        }
        return tokens;
    }

    private void seed(JsonObject seed) {
        if (seed.has("embed_secret")) {
            embedSecret = seed.get("embed_secret").getAsString();
        }
        if (seed.has("experiments")) {
            experiments = seed.getAsJsonObject("experiments");
        }
        if (seed.has("client_id")) {
            clientId = seed.get("client_id").getAsString();
        }
        signupCaptcha = seed.has("signup_captcha") && seed.get("signup_captcha").getAsBoolean();
        seededPlans = array(seed, "plans");
        for (JsonElement e : array(seed, "accounts")) {
            JsonObject o = e.getAsJsonObject();
            ServerData.Account a = data.addAccount(str(o, "email"), str(o, "password"), str(o, "first_name"), str(o, "last_name"));
            a.twoFactor = bool(o, "two_factor");
            a.captcha = bool(o, "captcha");
            a.sso = bool(o, "sso");
            a.paid = bool(o, "paid");
            a.esignActive = !o.has("esign") || bool(o, "esign");
            a.hipaa = bool(o, "hipaa");
            a.incomplete = bool(o, "incomplete");
            if (o.has("documents_left")) {
                a.documentsLeft = o.get("documents_left").getAsInt();
            }
        }
        for (JsonElement e : array(seed, "templates")) {
            JsonObject o = e.getAsJsonObject();
            ServerData.Template t = new ServerData.Template();
            t.owner = data.account(str(o, "owner"));
            if (t.owner == null) {
                throw new IllegalArgumentException("template owner is no seeded account: " + str(o, "owner"));
            }
            t.title = str(o, "title");
            t.message = str(o, "message");
            array(o, "signer_roles").forEach(r -> t.signerRoles.add(r.getAsString()));
            array(o, "cc_roles").forEach(r -> t.ccRoles.add(r.getAsString()));
            array(o, "merge_fields").forEach(r -> t.mergeFields.add(r.getAsString()));
            String doc = o.has("document") ? str(o, "document") : t.title;
            t.files.add(new ServerData.FileBlob(t.title + ".txt", "text/plain", doc.getBytes(StandardCharsets.UTF_8)));
            data.templates.put(t.id, t);
        }
    }

    // ---------------------------------------------------------------- dispatch

    /** An answer other than success: its status and body. */
    private static final class Fail extends RuntimeException {
        final int status;
        final transient JsonElement body;

        Fail(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            HttpRequestData req = new HttpRequestData(ex);
            // Every request runs under this one lock, so this server answers one request at a time
            // even though the pool has many threads; a real back end serves requests concurrently.
            synchronized (this) {
                route(req);
            }
        } catch (Fail f) {
            send(ex, f.status, "application/json", GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            JsonObject o = new JsonObject();
            o.addProperty("error_summary", "bad_request/" + e);
            send(ex, 400, "application/json", GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void route(HttpRequestData req) throws IOException {
        String p = req.path;
        if (p.startsWith("/2/")) {
            json(req, 200, v2(p.substring(3), req));
        } else if (p.startsWith("/mobile/embed")) {
            embedPage(req);
        } else if (p.startsWith("/mobile/") || p.startsWith("/v3/")) {
            esign(p.substring(p.indexOf('/', 1) + 1), req);
        } else if (p.equals("/experiment/variants")) {
            json(req, 200, experiments);
        } else if (p.equals("/oauth2/authorize")) {
            authorizePage(req);
        } else if (p.equals("/oauth/token")) {
            json(req, 200, oauthToken(req));
        } else if (p.startsWith("/oauth/")) {
            oauth1(p.substring(7), req);
        } else if (p.equals("/sso_login")) {
            ssoLogin(req);
        } else if (p.equals("/profile_services/redirect_to_identity_provider")) {
            appleIdentityProvider(req);
        } else if (p.startsWith("/account/")) {
            webLogin(p.substring(9), req);
        } else if (p.startsWith("/editor/")) {
            editor(p.substring(8), req);
        } else if (p.startsWith("/sign/")) {
            signingPage(p.substring(6), req);
        } else if (p.startsWith("/l/")) {
            // This server has no /login_via_email page, so following the redirect ends on its 404
            // page; the key itself is redeemed through the login_via_email_finish route.
            redirect(req, baseUrl + "/login_via_email?token=" + p.substring(3));
        } else {
            html(req, 404, "<html><body><p>Not found: " + escape(p) + "</p></body></html>");
        }
    }

    // ---------------------------------------------------------------- API v2 (/2/...)

    private static JsonObject tagged(String tag) {
        JsonObject o = new JsonObject();
        o.addProperty(".tag", tag);
        return o;
    }

    /** A route error: 409 with the error union, as the v2 clients decode it. */
    private static Fail routeError(String tag) {
        JsonObject o = new JsonObject();
        o.addProperty("error_summary", tag + "/");
        o.add("error", tagged(tag));
        return new Fail(409, o);
    }

    /** create_account's email error: email_invalid with its reason, as the client decodes it. */
    private static Fail emailError(String reason) {
        JsonObject error = tagged("email_invalid");
        error.add("email_invalid", tagged(reason));
        JsonObject o = new JsonObject();
        o.addProperty("error_summary", "email_invalid/" + reason + "/");
        o.add("error", error);
        return new Fail(409, o);
    }

    private static Fail authError() {
        JsonObject o = new JsonObject();
        o.addProperty("error_summary", "invalid_access_token/");
        o.add("error", tagged("invalid_access_token"));
        return new Fail(401, o);
    }

    private ServerData.Account v2User(HttpRequestData req) {
        ServerData.Token t = req.bearer() == null ? null : data.tokens.get(req.bearer());
        if (t == null || !t.valid() || !t.kind.equals("v2")) {
            throw authError();
        }
        return t.account;
    }

    private JsonObject tokenResult(ServerData.Account a) {
        return tokenResult(a, new JsonObject());
    }

    /** The token fields, after whatever o already holds (a union's ".tag" must come first). */
    private JsonObject tokenResult(ServerData.Account a, JsonObject o) {
        o.addProperty("user_id", a.uid);
        o.addProperty("oauth2_access_token", data.issue(a, "v2", 0).value);
        return o;
    }

    /** A captcha challenge counts as solved when the request carries the token the challenge page gave. */
    private static boolean captchaSolved(HttpRequestData req) {
        JsonElement c = req.fields.get("captcha");
        return c != null && c.isJsonObject() && c.getAsJsonObject().has("funcaptcha_token")
                && !c.getAsJsonObject().get("funcaptcha_token").getAsString().isEmpty();
    }

    private static JsonObject captchaRequired() {
        JsonObject o = tagged("requires_captcha");
        o.addProperty("public_key", "captcha-site-key");
        o.addProperty("public_key_v2", "captcha-site-key");
        o.addProperty("funcaptcha_public_key", "captcha-site-key");
        return o;
    }

    private JsonElement loginOrTwoFactor(ServerData.Account a) {
        if (!a.twoFactor) {
            return tokenResult(a, tagged("success"));
        }
        ServerData.Checkpoint c = new ServerData.Checkpoint(a);
        data.checkpoints.put(c.token, c);
        // The code is only recorded in the outbox that lastMessageTo reads, and no text message
        // goes out as it would from the real service; the phone number in the answer below is a
        // fixed text.
        data.send(a.email, "two_factor", c.code);
        JsonObject o = tagged("requires_two_factor");
        o.addProperty("checkpoint_token", c.token);
        o.addProperty("checkpoint_token_ttl", 600);
        o.addProperty("twofactor_desc", "Enter the code we sent by text message to your phone.");
        JsonObject sms = tagged("sms");
        sms.addProperty("sms", "+1 555 0100");
        o.add("twofactor_delivery_mode", sms);
        o.addProperty("is_personal", true);
        return o;
    }

    /** The claims of a Google ID token (a JWT: its middle part is base64url JSON with email and name). */
    private static JsonObject googleClaims(String idToken) {
        // The ID token's payload is only decoded here: unlike Google ID token verification,
        // nothing checks its signature, issuer, audience or expiry, so a test can pass any token
        // whose middle part holds email and name claims.
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.");
        if (parts.length < 2) {
            throw routeError("invalid_google_token");
        }
        String json = new String(java.util.Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
        return GSON.fromJson(json, JsonObject.class);
    }

    private ServerData.Account googleAccount(JsonObject claims) {
        String[] name = (claims.has("name") ? str(claims, "name") : "").split(" ", 2);
        ServerData.Account a = data.addAccount(str(claims, "email"), ServerData.randomHex(16), name[0], name.length > 1 ? name[1] : "");
        a.googleLinked = true;
        return a;
    }

    /**
     * Google sign-in (google_login) and One Tap (register_or_sign_in_with_1tap): a linked account signs in (or
     * needs its second factor), an account that Google has not reached yet needs its password first, and a new
     * Google identity needs sign-up (One Tap: the terms, unless the request signs them and so registers).
     */
    private JsonElement googleLogin(JsonObject claims, boolean oneTap, boolean tosSigned) {
        ServerData.Account a = data.account(str(claims, "email"));
        if (a == null && tosSigned) {
            a = googleAccount(claims);
        }
        JsonObject session = new JsonObject();
        session.addProperty("remember_me", false);
        session.addProperty("pair_user", false);
        session.addProperty("is_fedramp_user", false);
        if (a == null) {
            if (oneTap) {
                return merge(tagged("tos_required"), session);
            }
            String key = ServerData.randomHex(16);
            data.googleSignups.put(key, claims);
            JsonObject o = tagged("requires_signup");
            o.addProperty("encrypted_third_party_data", key);
            o.addProperty("email", str(claims, "email"));
            o.addProperty("display_name", claims.has("name") ? str(claims, "name") : "");
            return o;
        }
        if (!a.googleLinked) {
            ServerData.Checkpoint c = new ServerData.Checkpoint(a);
            data.checkpoints.put(c.token, c);
            JsonObject checkpoint = new JsonObject();
            checkpoint.addProperty("checkpoint_token", c.token);
            checkpoint.addProperty("checkpoint_token_ttl", 600);
            checkpoint.addProperty("email", a.email);
            return oneTap ? merge(tagged("requires_password"), session, wrap("requires_password", checkpoint)) : merge(tagged("requires_password"), checkpoint);
        }
        JsonObject result = loginOrTwoFactor(a).getAsJsonObject();
        if (result.get(".tag").getAsString().equals("requires_two_factor")) {
            result.addProperty(".tag", "requires_twofactor");
            if (oneTap) {
                result.remove(".tag");
                return merge(tagged("requires_twofactor"), session, wrap("requires_twofactor", result));
            }
            return result;
        }
        return oneTap ? merge(tagged("success"), session, tokenResult(a)) : result;
    }

    /** The members of each object in turn, in one object (a union's ".tag" first). */
    private static JsonObject merge(JsonObject... parts) {
        JsonObject o = new JsonObject();
        for (JsonObject part : parts) {
            part.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        }
        return o;
    }

    private ServerData.Checkpoint checkpoint(HttpRequestData req, String errorTag) {
        ServerData.Checkpoint c = data.checkpoints.get(req.string("checkpoint_token"));
        if (c == null || ServerData.now() > c.expiresAt) {
            throw routeError(errorTag);
        }
        return c;
    }

    private JsonElement v2(String route, HttpRequestData req) {
        switch (route) {
            case "account/create_account": {
                String email = req.string("email");
                String password = req.string("password");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw emailError("invalid");
                }
                if (data.account(email) != null) {
                    throw emailError("already_taken");
                }
                if (password == null || password.length() < 6) {
                    throw routeError("password_invalid");
                }
                String first = req.string("first_name");
                if (first == null || first.isBlank()) {
                    throw routeError("first_name_invalid");
                }
                if (signupCaptcha && !captchaSolved(req)) {
                    return captchaRequired();
                }
                ServerData.Account a = data.addAccount(email, password, first, req.string("last_name"));
                a.marketingOptIn = req.bool("marketing_opt_in");
                return tokenResult(a, tagged("success"));
            }
            case "account/login_with_password": {
                String checkpointToken = req.string("checkpoint_token");
                if (checkpointToken != null && !checkpointToken.isEmpty()) {
                    // A third-party checkpoint ({".tag": "google", "google": token}) is passed with the account's password.
                    JsonElement third = req.fields.get("checkpoint_token");
                    if (third.isJsonObject()) {
                        JsonObject credential = third.getAsJsonObject();
                        String token = credential.get(credential.get(".tag").getAsString()).getAsString();
                        ServerData.Checkpoint c = data.checkpoints.get(token);
                        if (c == null || !c.account.password.equals(req.string("password"))) {
                            throw routeError("credentials_invalid");
                        }
                        data.checkpoints.remove(token);
                        c.account.googleLinked = true;
                        return loginOrTwoFactor(c.account);
                    }
                    return loginOrTwoFactor(checkpoint(req, "invalid_checkpoint_token").account);
                }
                ServerData.Account a = data.account(req.string("email"));
                if (a == null || !a.password.equals(req.string("password"))) {
                    throw routeError("credentials_invalid");
                }
                if (a.captcha && !captchaSolved(req)) {
                    return captchaRequired();
                }
                return loginOrTwoFactor(a);
            }
            case "account/two_factor/verify": {
                ServerData.Checkpoint c = checkpoint(req, "checkpoint_token_invalid");
                if (!c.code.equals(req.string("two_factor_code"))) {
                    throw routeError("two_factor_code_invalid");
                }
                data.checkpoints.remove(c.token);
                return tokenResult(c.account);
            }
            case "account/two_factor/resend": {
                ServerData.Checkpoint c = checkpoint(req, "checkpoint_token_invalid");
                c.code = ServerData.randomDigits(6);
                data.send(c.account.email, "two_factor", c.code);
                JsonObject o = new JsonObject();
                o.addProperty("message", "A new code was sent to your phone.");
                return o;
            }
            case "account/password_reset": {
                String email = req.string("email");
                if (email == null) {
                    email = req.string("");
                }
                ServerData.Account a = data.account(email);
                if (a == null) {
                    throw routeError("invalid_email");
                }
                String key = ServerData.randomHex(16);
                // The reset key is not stored, and webLogin answers 404 for /account/reset, so the
                // mailed link only shows that a reset was asked for; on the real service such a
                // link opens a reset form.
                data.send(a.email, "password_reset", baseUrl + "/account/reset?key=" + key);
                return JsonNull.INSTANCE;
            }
            case "account/check_passwordless_state": {
                JsonObject o = new JsonObject();
                ServerData.Account ssoAccount = data.account(req.string("email"));
                if (ssoAccount != null && ssoAccount.sso) {
                    o.addProperty("user_sso_state", "required");
                    o.addProperty("third_party", "false");
                    return o;
                }
                o.add("user_sso_state", tagged("not_required"));
                o.addProperty("third_party", false);
                o.add("third_party_logins", new JsonArray());
                return o;
            }
            case "account/google_login":
                return googleLogin(googleClaims(req.string("auth_code")), false, false);
            case "account/register_or_sign_in_with_1tap":
                return googleLogin(googleClaims(req.string("id_token")), true, req.bool("tos_signed"));
            case "account/google_signup": {
                // The sign-up data that google_login handed out names the Google identity.
                JsonObject claims = data.googleSignups.remove(req.fields.getAsJsonObject("auth_arg").get("encrypted_google_data").getAsString());
                if (claims == null || data.account(str(claims, "email")) != null) {
                    throw routeError("email_taken");
                }
                ServerData.Account a = googleAccount(claims);
                a.marketingOptIn = req.bool("marketing_opt_in");
                return wrap("access_info", tokenResult(a));
            }
            case "account/apple_login": {
                String code = req.string("auth_code");
                if (!data.appleCodes.containsKey(code)) {
                    throw routeError("invalid_code");
                }
                return tokenResult(data.appleCodes.remove(code), tagged("success"));
            }
            case "login_via_email/login_via_email_start": {
                ServerData.Account a = data.account(req.string("email"));
                if (a == null) {
                    throw routeError("invalid_account");
                }
                String key = ServerData.randomHex(16);
                data.emailLinks.put(key, a.email);
                data.send(a.email, "sign_in_link", baseUrl + "/l/" + key);
                return JsonNull.INSTANCE;
            }
            case "login_via_email/login_via_email_finish": {
                String email = data.emailLinks.remove(req.string("token"));
                if (email == null) {
                    throw routeError("invalid_request_key");
                }
                ServerData.Account a = data.account(email);
                JsonObject token = new JsonObject();
                token.add("oauth_type", tagged("oauth2"));
                token.addProperty("token", data.issue(a, "v2", 0).value);
                token.addProperty("secret", "");
                token.addProperty("uid", String.valueOf(a.uid));
                token.addProperty("user_id", String.valueOf(a.uid));
                token.addProperty("is_personal", true);
                JsonObject o = new JsonObject();
                o.addProperty("requires_twofactor", false);
                o.add("token_info", token);
                return o;
            }
            case "users/get_current_account":
                return currentAccount(v2User(req));
            case "attestation/get_nonce": {
                // The nonce is not kept anywhere, so no later request is checked against it, as an
                // attestation back end would check.
                byte[] nonce = new byte[24];
                new java.security.SecureRandom().nextBytes(nonce);
                JsonObject o = new JsonObject();
                o.addProperty("nonce", java.util.Base64.getEncoder().encodeToString(nonce));
                return o;
            }
            case "location/can_opt_out_of_marketing": {
                JsonObject o = new JsonObject();
                o.addProperty("can_opt_out_of_marketing", true);
                return o;
            }
            case "auth/token/revoke": {
                ServerData.Account a = v2User(req);
                data.tokens.remove(req.bearer());
                return JsonNull.INSTANCE;
            }
            case "auth/token/exchange": {
                // A master account's token traded for an app account token of the same account; the
                // body's "code" (the EMM session, possibly empty) must be present.
                ServerData.Account a = v2User(req);
                if (req.string("code") == null && !req.fields.has("code")) {
                    throw routeError("invalid_code");
                }
                JsonObject o = new JsonObject();
                o.addProperty("oauth2_token", data.issue(a, "v2", 0).value);
                return o;
            }
            case "auth/dauth": {
                // A code for the PKCE exchange at the e-signature service; "plain" keeps the challenge as sent.
                ServerData.Account a = v2User(req);
                Map<String, String> q = new LinkedHashMap<>();
                HttpRequestData.parseUrlEncoded(req.string("query"), q);
                String challenge = q.get("code_challenge");
                if (challenge == null || challenge.isEmpty()) {
                    throw routeError("invalid_query");
                }
                ServerData.AuthCode code = new ServerData.AuthCode(a, challenge);
                data.authCodes.put(code.code, code);
                JsonObject o = new JsonObject();
                o.addProperty("code", code.code);
                return o;
            }
            case "store/get_mobile_plans_no_user":
                data.plansClients.add(req.fields.getAsJsonObject("client_information"));
                return plans();
            case "store/upgrade_mobile_plan_no_user":
                return upgrade(req);
            default:
                if (route.startsWith("feedback/")) {
                    JsonObject copy = req.fields.deepCopy();
                    copy.addProperty("route", route);
                    data.feedback.add(copy);
                    JsonObject o = new JsonObject();
                    o.addProperty("id", "feedback-" + data.feedback.size());
                    return o;
                }
                throw new Fail(404, tagged("unknown_route"));
        }
    }

    private JsonObject currentAccount(ServerData.Account a) {
        JsonObject name = new JsonObject();
        name.addProperty("given_name", a.firstName);
        name.addProperty("surname", a.lastName);
        name.addProperty("familiar_name", a.firstName);
        name.addProperty("display_name", a.fullName());
        name.addProperty("abbreviated_name", (a.firstName.isEmpty() ? "" : a.firstName.substring(0, 1))
                + (a.lastName.isEmpty() ? "" : a.lastName.substring(0, 1)));
        JsonObject o = new JsonObject();
        // The user id that the login routes answer, by which the app keys the account on the device.
        o.addProperty("account_id", String.valueOf(a.uid));
        o.add("name", name);
        o.addProperty("email", a.email);
        o.addProperty("email_verified", true);
        o.addProperty("disabled", false);
        o.addProperty("locale", "en");
        // No route of this server serves /referrals/, so this link leads to the 404 page here.
        o.addProperty("referral_link", baseUrl + "/referrals/" + a.uid);
        o.addProperty("is_paired", false);
        o.add("account_type", tagged(a.paid ? "pro" : "basic"));
        o.addProperty("country", "US");
        return o;
    }

    /**
     * The seeded plans (seed "plans": dropbox_plan_name, benefits, the texts, products with
     * mobile_product_id, duration and trial_days; their Play prices are the Play stand-in's).
     */
    private JsonObject plans() {
        JsonArray plans = new JsonArray();
        for (JsonElement e : seededPlans) {
            JsonObject seeded = e.getAsJsonObject();
            JsonArray products = new JsonArray();
            for (JsonElement p : array(seeded, "products")) {
                JsonObject s = p.getAsJsonObject();
                JsonObject product = new JsonObject();
                product.addProperty("mobile_product_id", str(s, "mobile_product_id"));
                // Asked without a user, the store reports no product as owned by the caller.
                product.addProperty("has_product", false);
                product.addProperty("duration", s.has("duration") ? str(s, "duration") : "1_MONTH");
                product.addProperty("is_recurring", true);
                product.add("transition_type", tagged("upgrade"));
                if (s.has("trial_days")) {
                    JsonObject period = tagged("days");
                    period.addProperty("days", s.get("trial_days").getAsInt());
                    JsonObject trialDuration = new JsonObject();
                    trialDuration.add("duration", period);
                    JsonObject trial = new JsonObject();
                    trial.add("trial_duration", trialDuration);
                    product.add("trial_info", trial);
                }
                product.addProperty("is_default_for_plan", products.size() == 0);
                product.addProperty("dropbox_product_family_int", 30);
                products.add(product);
            }
            JsonObject plan = new JsonObject();
            plan.addProperty("dropbox_plan_name", str(seeded, "dropbox_plan_name"));
            plan.add("benefits", array(seeded, "benefits"));
            for (String key : new String[] {"image_key", "mobile_plan_description", "subtitle", "mobile_plan_welcome"}) {
                plan.addProperty(key, seeded.has(key) ? str(seeded, key) : "");
            }
            plan.addProperty("is_default", plans.size() == 0);
            plan.add("products", products);
            plan.addProperty("dropbox_product_family_int", 30);
            plans.add(plan);
        }
        JsonObject o = new JsonObject();
        o.add("plans", plans);
        o.addProperty("subscribed_elsewhere", false);
        return o;
    }

    private static Fail storeError(String code) {
        JsonObject err = new JsonObject();
        JsonObject failure = tagged("exception");
        failure.addProperty("exception", code);
        err.add("err", failure);
        err.addProperty("error_message", code);
        JsonObject o = new JsonObject();
        o.addProperty("error_summary", code + "/");
        o.add("error", err);
        return new Fail(409, o);
    }

    private JsonObject upgrade(HttpRequestData req) {
        JsonElement detailsEl = req.fields.get("details");
        if (detailsEl == null || !detailsEl.isJsonObject()) {
            throw storeError("invalid_receipt_error");
        }
        JsonObject details = detailsEl.getAsJsonObject();
        String token = str(details, "purchase_token");
        String product = str(details, "mobile_product_id");
        String issuedFor = token == null ? null : ISSUED_PURCHASES.get(token);
        if (issuedFor == null || (product != null && !product.equals(issuedFor))) {
            throw storeError("invalid_receipt_error");
        }
        ServerData.Account a = data.accountById(req.string("subscriber_id"));
        if (a == null) {
            // The app names the subscriber by the account's email.
            a = data.account(req.string("subscriber_id"));
        }
        if (a == null) {
            ServerData.Token t = req.bearer() == null ? null : data.tokens.get(req.bearer());
            a = t == null ? null : t.account;
        }
        if (a == null) {
            throw storeError("forbidden_error");
        }
        ServerData.Account usedBy = data.usedPurchaseTokens.get(token);
        if (usedBy != null && usedBy != a) {
            throw storeError("already_used_error");
        }
        data.usedPurchaseTokens.put(token, a);
        a.paid = true;
        JsonObject o = new JsonObject();
        o.addProperty("upgrade_success", true);
        o.add("quota_info", JsonNull.INSTANCE);
        o.addProperty("dropbox_product_family_int", 30);
        return o;
    }

    // ---------------------------------------------------------------- e-signature API (/mobile, /v3)

    private static Fail esignError(int status, String name, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error_msg", message);
        e.addProperty("error_name", name);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return new Fail(status, o);
    }

    private static Fail tokenError(String name, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", name);
        o.addProperty("error_description", description);
        return new Fail(400, o);
    }

    private ServerData.Account esignUser(HttpRequestData req) {
        ServerData.Token t = req.bearer() == null ? null : data.tokens.get(req.bearer());
        if (t == null || !t.kind.equals("access")) {
            throw esignError(401, "unauthorized", "Unauthorized api key");
        }
        if (!t.valid()) {
            throw esignError(401, "unauthorized", "The access token has expired");
        }
        return t.account;
    }

    private JsonObject tokenResponse(ServerData.Account a, boolean withAccount) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", data.issue(a, "access", ACCESS_TTL).value);
        o.addProperty("refresh_token", data.issue(a, "refresh", 0).value);
        o.addProperty("expires_in", ACCESS_TTL);
        o.addProperty("token_type", "Bearer");
        if (withAccount) {
            o.add("account", a.toJson());
        }
        return o;
    }

    private JsonObject oauthToken(HttpRequestData req) {
        String grant = req.string("grant_type");
        if (!"refresh_token".equals(grant)) {
            throw tokenError("bad_request", "Only grant_type=refresh_token is supported");
        }
        ServerData.Token old = data.tokens.remove(req.string("refresh_token"));
        if (old == null || !old.kind.equals("refresh")) {
            throw tokenError("invalid_grant", "Invalid refresh token");
        }
        return tokenResponse(old.account, false);
    }

    /** Exchanges the code and its PKCE verifier for tokens; create sets the account up first. */
    private JsonObject exchange(HttpRequestData req, boolean create) {
        ServerData.AuthCode code = data.authCodes.remove(req.string("code"));
        if (code == null || ServerData.now() > code.expiresAt) {
            throw tokenError("invalid_grant", "Invalid or expired code");
        }
        if (!code.challenge.equals(req.string("code_verifier"))) {
            throw tokenError("invalid_grant", "Code verifier does not match");
        }
        ServerData.Account a = code.account;
        if (create) {
            if (a.esignActive) {
                throw esignError(409, "conflict", "An account already exists for " + a.email);
            }
            a.esignActive = true;
        } else if (!a.esignActive) {
            throw esignError(404, "hs_user_acct_missing", "No account found for " + a.email);
        } else if (a.hipaa) {
            throw esignError(403, "hs_user_acct_hipaa", "The account " + a.email + " is bound to HIPAA");
        } else if (a.incomplete) {
            throw esignError(403, "hs_user_acct_incomplete", "The account " + a.email + " is not set up yet");
        }
        return tokenResponse(a, true);
    }

    private void esign(String route, HttpRequestData req) {
        String[] seg = route.split("/");
        if (route.equals("authenticate")) {
            json(req, 200, exchange(req, false));
            return;
        }
        if (route.equals("create")) {
            json(req, 200, exchange(req, true));
            return;
        }
        ServerData.Account me = esignUser(req);
        if (route.equals("account")) {
            JsonObject o = new JsonObject();
            o.add("account", me.toJson());
            json(req, 200, o);
        } else if (route.equals("signature_request/list")) {
            json(req, 200, listRequests(me, req));
        } else if (route.equals("template/list")) {
            json(req, 200, listTemplates(me, req));
        } else if (route.equals("signature_request/send_with_template")) {
            json(req, 200, wrap("signature_request", sendWithTemplate(me, req).toJson(baseUrl, me)));
        } else if (route.equals("unclaimed_draft/create_embedded")) {
            json(req, 200, wrap("unclaimed_draft", createDraft(me, req).toJson(baseUrl)));
        } else if (route.equals("notification/register")) {
            String token = tokenValue(req.fields.get("token"));
            if (token == null || token.isEmpty()) {
                throw esignError(400, "bad_request", "Missing token");
            }
            int id = data.nextNotificationId++;
            data.notificationTokens.put(id, new String[] {me.id, token, req.string("platform")});
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            o.addProperty("id", id);
            json(req, 200, o);
        } else if (route.equals("notification/unregister")) {
            String token = tokenValue(req.fields.get("token"));
            boolean removed = data.notificationTokens.values()
                    .removeIf(r -> r[0].equals(me.id) && r[1].equals(token));
            if (!removed) {
                throw esignError(404, "not_found", "Token not registered");
            }
            json(req, 200, new JsonObject());
        } else if (seg.length == 2 && seg[0].equals("signature_request")) {
            json(req, 200, wrap("signature_request", visibleRequest(me, seg[1]).toJson(baseUrl, me)));
        } else if (seg.length == 3 && seg[0].equals("signature_request")) {
            requestAction(me, seg[1], seg[2], req);
        } else if (seg.length == 3 && seg[0].equals("embedded") && seg[1].equals("sign_url")) {
            ServerData.Signer s = findSigner(seg[2]);
            if (s == null || !s.email.equalsIgnoreCase(me.email)) {
                throw esignError(404, "not_found", "Signature not found");
            }
            JsonObject e = new JsonObject();
            e.addProperty("sign_url", baseUrl + "/sign/" + s.signatureId);
            // The expiry is reported, but signingPage never checks it, so the sign URL keeps
            // working here, whereas the real service's embedded sign URLs stop working once they
            // expire.
            e.addProperty("expires_at", ServerData.now() + 3600);
            json(req, 200, wrap("embedded", e));
        } else {
            throw esignError(404, "not_found", "No such route: " + route);
        }
    }

    private static String tokenValue(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            return str(e.getAsJsonObject(), "token");
        }
        return e.getAsString();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private ServerData.SignatureRequest visibleRequest(ServerData.Account me, String id) {
        ServerData.SignatureRequest r = data.requests.get(id);
        if (r == null || !r.visibleTo(me)) {
            throw esignError(404, "not_found", "Signature request not found");
        }
        return r;
    }

    private ServerData.Signer findSigner(String signatureId) {
        for (ServerData.SignatureRequest r : data.requests.values()) {
            for (ServerData.Signer s : r.signers) {
                if (s.signatureId.equals(signatureId)) {
                    return s;
                }
            }
        }
        return null;
    }

    private ServerData.SignatureRequest requestOf(ServerData.Signer signer) {
        for (ServerData.SignatureRequest r : data.requests.values()) {
            if (r.signers.contains(signer)) {
                return r;
            }
        }
        return null;
    }

    private void requestAction(ServerData.Account me, String action, String id, HttpRequestData req) {
        ServerData.SignatureRequest r = visibleRequest(me, id);
        switch (action) {
            case "files": {
                String type = req.query.getOrDefault("file_type", "pdf");
                // Only pdf is served here; the real files endpoint also offers other file types,
                // which this server refuses with a 400.
                if (!type.equals("pdf")) {
                    throw esignError(400, "invalid_file", "Only pdf files are offered");
                }
                byte[] pdf = PdfWriter.render(r.files, summary(r));
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("Content-Disposition", "attachment; filename=\"" + safeName(r.title) + ".pdf\"");
                send(req.exchange, 200, "application/pdf", pdf, headers);
                return;
            }
            case "remind": {
                if (r.owner != me) {
                    throw esignError(403, "forbidden", "Only the requester can send reminders");
                }
                if (r.isComplete() || r.isDeclined()) {
                    throw esignError(400, "invalid_reminder", "This request is no longer awaiting signatures");
                }
                String email = req.string("email_address");
                int reminded = 0;
                for (ServerData.Signer s : r.signers) {
                    if (s.status.equals("awaiting_signature") && (email == null || s.email.equalsIgnoreCase(email))) {
                        s.lastRemindedAt = ServerData.now();
                        data.send(s.email, "reminder", "Please sign \"" + r.title + "\"");
                        reminded++;
                    }
                }
                if (reminded == 0) {
                    throw esignError(400, "invalid_reminder", "No signer awaiting a signature matches " + email);
                }
                json(req, 200, wrap("signature_request", r.toJson(baseUrl, me)));
                return;
            }
            case "cancel":
                if (r.owner != me) {
                    throw esignError(403, "forbidden", "Only the requester can cancel");
                }
                if (r.isComplete()) {
                    throw esignError(400, "signature_request_cancel_failed", "A completed request can't be cancelled");
                }
                data.requests.remove(r.id);
                json(req, 200, new JsonObject());
                return;
            case "remove":
                r.removedBy.add(me.id);
                json(req, 200, new JsonObject());
                return;
            case "update": {
                if (r.owner != me) {
                    throw esignError(403, "forbidden", "Only the requester can update signers");
                }
                ServerData.Signer s = null;
                for (ServerData.Signer x : r.signers) {
                    if (x.signatureId.equals(req.string("signature_id"))) {
                        s = x;
                    }
                }
                if (s == null || req.string("email_address") == null) {
                    throw esignError(400, "bad_request", "signature_id and email_address are required");
                }
                s.email = req.string("email_address");
                if (req.string("name") != null) {
                    s.name = req.string("name");
                }
                json(req, 200, wrap("signature_request", r.toJson(baseUrl, me)));
                return;
            }
            default:
                throw esignError(404, "not_found", "No such action: " + action);
        }
    }

    private static List<String> summary(ServerData.SignatureRequest r) {
        List<String> lines = new ArrayList<>();
        lines.add("Title: " + r.title);
        if (r.message != null) {
            lines.add("Message: " + r.message);
        }
        lines.add("Requested by " + r.owner.email + ", request " + r.id);
        for (ServerData.Signer s : r.signers) {
            lines.add(s.name + " <" + s.email + ">: " + s.status
                    + (s.declineReason != null ? " (" + s.declineReason + ")" : ""));
        }
        return lines;
    }

    private static String safeName(String title) {
        String s = title == null ? "document" : title.replaceAll("[^A-Za-z0-9._ -]", "_");
        return s.isEmpty() ? "document" : s;
    }

    private JsonObject listRequests(ServerData.Account me, HttpRequestData req) {
        List<ServerData.SignatureRequest> all = new ArrayList<>();
        for (ServerData.SignatureRequest r : data.requests.values()) {
            if (r.visibleTo(me) && matches(r, me, req.query.get("query")) && matchesStatus(r, me, req.query.get("status"))) {
                all.add(r);
            }
        }
        all.sort(Comparator.comparingLong((ServerData.SignatureRequest r) -> r.createdAt).reversed());
        if ("created_at".equals(req.query.get("sort"))) {
            Collections.reverse(all);
        }
        JsonArray out = new JsonArray();
        JsonObject listInfo = page(all, req, out, r -> r.toJson(baseUrl, me));
        JsonObject o = new JsonObject();
        o.add("signature_requests", out);
        o.add("list_info", listInfo);
        return o;
    }

    private JsonObject listTemplates(ServerData.Account me, HttpRequestData req) {
        List<ServerData.Template> all = new ArrayList<>();
        String q = req.query.get("query");
        for (ServerData.Template t : data.templates.values()) {
            if (t.owner == me && (q == null || q.contains(":") || t.title.toLowerCase(Locale.ROOT).contains(q.toLowerCase(Locale.ROOT)))) {
                all.add(t);
            }
        }
        all.sort(Comparator.comparingLong((ServerData.Template t) -> t.updatedAt).reversed());
        JsonArray out = new JsonArray();
        JsonObject listInfo = page(all, req, out, ServerData.Template::toJson);
        JsonObject o = new JsonObject();
        o.add("templates", out);
        o.add("list_info", listInfo);
        return o;
    }

    private static <T> JsonObject page(List<T> all, HttpRequestData req, JsonArray out,
                                       java.util.function.Function<T, JsonObject> toJson) {
        int page = Math.max(1, intParam(req, "page", 1));
        int size = Math.max(1, Math.min(100, intParam(req, "page_size", 20)));
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(toJson.apply(all.get(i)));
        }
        JsonObject info = new JsonObject();
        info.addProperty("page", page);
        info.addProperty("num_pages", (all.size() + size - 1) / size);
        info.addProperty("num_results", all.size());
        info.addProperty("page_size", size);
        return info;
    }

    private static int intParam(HttpRequestData req, String name, int fallback) {
        try {
            return Integer.parseInt(req.query.get(name));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Evaluates "key:value AND key:value OR ..." left to right over the request's state. */
    private static boolean matches(ServerData.SignatureRequest r, ServerData.Account me, String query) {
        if (query == null || query.isBlank()) {
            return true;
        }
        String[] words = query.trim().split("\\s+");
        Boolean result = null;
        String op = "AND";
        for (String w : words) {
            if (w.equals("AND") || w.equals("OR")) {
                op = w;
                continue;
            }
            String[] kv = w.split(":", 2);
            boolean want = kv.length < 2 || Boolean.parseBoolean(kv[1]);
            boolean actual;
            switch (kv[0]) {
                case "complete":
                    actual = r.isComplete();
                    break;
                case "declined":
                    actual = r.isDeclined();
                    break;
                case "awaiting_my_signature":
                    actual = r.awaiting(me.email);
                    break;
                default:
                    // A free-text word matches the title, subject or a signer.
                    String text = (r.title + " " + r.subject + " " + r.signers.stream()
                            .map(s -> s.name + " " + s.email).reduce("", String::concat)).toLowerCase(Locale.ROOT);
                    actual = text.contains(w.toLowerCase(Locale.ROOT));
                    want = true;
            }
            boolean term = actual == want;
            result = result == null ? term : op.equals("AND") ? result && term : result || term;
        }
        return result == null || result;
    }

    private static boolean matchesStatus(ServerData.SignatureRequest r, ServerData.Account me, String status) {
        if (status == null || status.isEmpty()) {
            return true;
        }
        switch (status) {
            case "awaiting_my_signature":
                return r.awaiting(me.email);
            case "out_for_signature":
                return !r.isComplete() && !r.isDeclined() && !r.awaiting(me.email);
            case "declined":
                return r.isDeclined();
            case "completed":
                return r.isComplete();
            default:
                return true;
        }
    }

    private void spendDocument(ServerData.Account me) {
        if (me.paid) {
            return;
        }
        if (me.documentsLeft != null && me.documentsLeft <= 0) {
            throw esignError(402, "payment_required", "You have no signature requests left this month");
        }
        if (me.documentsLeft != null) {
            me.documentsLeft--;
        }
    }

    /** The signers of a form or JSON body, as a list or keyed by role or position. */
    private static List<ServerData.Signer> signers(JsonElement el) {
        List<ServerData.Signer> out = new ArrayList<>();
        if (el == null || el.isJsonNull()) {
            return out;
        }
        List<Map.Entry<String, JsonElement>> entries = new ArrayList<>();
        if (el.isJsonArray()) {
            int i = 0;
            for (JsonElement e : el.getAsJsonArray()) {
                entries.add(Map.entry(String.valueOf(i++), e));
            }
        } else {
            entries.addAll(el.getAsJsonObject().entrySet());
        }
        for (Map.Entry<String, JsonElement> e : entries) {
            JsonObject o = e.getValue().getAsJsonObject();
            ServerData.Signer s = new ServerData.Signer();
            s.email = str(o, "email_address");
            s.name = str(o, "name");
            s.role = o.has("role") ? str(o, "role") : e.getKey().matches("\\d+") ? null : e.getKey();
            if (o.has("order") && !o.get("order").isJsonNull()) {
                s.order = o.get("order").getAsInt();
            }
            if (s.email == null || s.email.isBlank()) {
                throw esignError(400, "bad_request", "Every signer needs an email_address");
            }
            out.add(s);
        }
        return out;
    }

    private static List<String> emails(JsonElement el) {
        List<String> out = new ArrayList<>();
        if (el == null || el.isJsonNull()) {
            return out;
        }
        Iterable<JsonElement> values = el.isJsonArray() ? el.getAsJsonArray() : el.getAsJsonObject().entrySet()
                .stream().map(Map.Entry::getValue).collect(java.util.stream.Collectors.toList());
        for (JsonElement e : values) {
            String email = e.isJsonObject() ? str(e.getAsJsonObject(), "email_address") : e.getAsString();
            if (email != null && !email.isBlank()) {
                out.add(email);
            }
        }
        return out;
    }

    private ServerData.SignatureRequest sendWithTemplate(ServerData.Account me, HttpRequestData req) {
        List<String> ids = new ArrayList<>();
        JsonElement tids = req.fields.get("template_ids");
        if (tids != null && tids.isJsonArray()) {
            tids.getAsJsonArray().forEach(t -> ids.add(t.getAsString()));
        } else if (tids != null && tids.isJsonObject()) {
            tids.getAsJsonObject().entrySet().forEach(t -> ids.add(t.getValue().getAsString()));
        }
        if (ids.isEmpty()) {
            throw esignError(400, "bad_request", "template_ids is required");
        }
        ServerData.SignatureRequest r = new ServerData.SignatureRequest();
        r.owner = me;
        for (String id : ids) {
            ServerData.Template t = data.templates.get(id);
            if (t == null || t.owner != me) {
                throw esignError(404, "not_found", "Template not found: " + id);
            }
            r.templateIds.add(id);
            r.files.addAll(t.files);
            if (r.title == null) {
                r.title = t.title;
                r.message = t.message;
            }
        }
        r.signers.addAll(signers(req.fields.get("signers")));
        if (r.signers.isEmpty()) {
            throw esignError(400, "bad_request", "At least one signer is required");
        }
        r.ccs.addAll(emails(req.fields.get("ccs")));
        // The merge values, as a list or keyed by position; a field sent without a type is a text field.
        JsonElement merge = req.fields.get("custom_fields");
        if (merge != null && merge.isJsonArray()) {
            r.customFields.addAll(merge.getAsJsonArray());
        } else if (merge != null && merge.isJsonObject()) {
            merge.getAsJsonObject().entrySet().forEach(f -> r.customFields.add(f.getValue()));
        }
        r.customFields.forEach(f -> {
            if (!f.getAsJsonObject().has("type")) {
                f.getAsJsonObject().addProperty("type", "text");
            }
        });
        r.files.addAll(req.files);
        if (req.string("title") != null) {
            r.title = req.string("title");
        }
        if (req.string("subject") != null) {
            // The subject is the title the user typed, as in a draft made from files.
            r.subject = req.string("subject");
            r.title = r.subject;
        }
        if (req.string("message") != null) {
            r.message = req.string("message");
        }
        r.testMode = req.bool("test_mode");
        spendDocument(me);
        data.requests.put(r.id, r);
        for (ServerData.Signer s : r.signers) {
            data.send(s.email, "signature_request", "Please sign \"" + r.title + "\"");
        }
        return r;
    }

    private ServerData.Draft createDraft(ServerData.Account me, HttpRequestData req) {
        ServerData.Draft d = new ServerData.Draft();
        d.owner = me;
        d.files.addAll(req.files);
        if (d.files.isEmpty()) {
            JsonElement urls = req.fields.get("file_url");
            if (urls == null || urls.isJsonNull() || (urls.isJsonArray() && urls.getAsJsonArray().size() == 0)) {
                throw esignError(400, "invalid_file", "A file or file_url is required");
            }
            List<String> list = emails(urls);
            for (String url : list) {
                d.files.add(new ServerData.FileBlob(url, "text/uri-list", url.getBytes(StandardCharsets.UTF_8)));
            }
        }
        d.type = req.string("type") == null ? "request_signature" : req.string("type");
        d.subject = req.string("subject");
        d.title = d.subject != null ? d.subject : d.files.get(0).name;
        d.message = req.string("message");
        d.signers.addAll(signers(req.fields.get("signers")));
        d.ccs.addAll(emails(req.fields.get("cc_email_addresses")));
        d.testMode = req.bool("test_mode");
        d.skipMeNow = req.bool("skip_me_now");
        data.drafts.put(d.id, d);
        return d;
    }

    /** What the embedded editor's send does: the draft becomes a signature request. */
    private ServerData.SignatureRequest sendDraft(ServerData.Draft d) {
        if (d.sentRequestId != null) {
            return data.requests.get(d.sentRequestId);
        }
        ServerData.Account me = d.owner;
        ServerData.SignatureRequest r = new ServerData.SignatureRequest();
        r.owner = me;
        r.title = d.title;
        r.subject = d.subject;
        r.message = d.message;
        r.files.addAll(d.files);
        r.ccs.addAll(d.ccs);
        r.testMode = d.testMode;
        r.signers.addAll(d.signers);
        boolean selfSign = d.type.equals("send_document") || r.signers.isEmpty();
        if (selfSign && r.signerFor(me.email) == null) {
            ServerData.Signer s = new ServerData.Signer();
            s.email = me.email;
            s.name = me.fullName();
            r.signers.add(0, s);
        }
        if (selfSign) {
            // The editor has the requester sign in place before sending.
            ServerData.Signer s = r.signerFor(me.email);
            s.status = "signed";
            s.signedAt = ServerData.now();
        }
        spendDocument(me);
        data.requests.put(r.id, r);
        d.sentRequestId = r.id;
        for (ServerData.Signer s : r.signers) {
            if (s.status.equals("awaiting_signature")) {
                data.send(s.email, "signature_request", "Please sign \"" + r.title + "\"");
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- web pages

    private void webLogin(String page, HttpRequestData req) {
        switch (page) {
            case "mobileLogIn": {
                String redirect = req.query.getOrDefault("on_login_redirect_url", baseUrl + "/account/mobileAuthDetails");
                if (req.method.equals("POST")) {
                    ServerData.Account a = data.account(req.string("email"));
                    boolean signUp = req.bool("sign_up");
                    if (signUp && a == null && req.string("email") != null && req.string("password") != null
                            && req.string("password").length() >= 6) {
                        a = data.addAccount(req.string("email"), req.string("password"), req.string("first_name"), req.string("last_name"));
                    }
                    if (a == null || !a.password.equals(req.string("password"))) {
                        html(req, 401, loginForm(redirect, "Wrong email or password."));
                        return;
                    }
                    a.esignActive = true;
                    String session = ServerData.randomHex(16);
                    data.webSessions.put(session, a);
                    req.exchange.getResponseHeaders().add("Set-Cookie", "session=" + session + "; Path=/");
                    redirect(req, redirect);
                    return;
                }
                html(req, 200, loginForm(redirect, null));
                return;
            }
            case "mobileAuthDetails": {
                ServerData.Account a = data.webSessions.get(req.cookie("session"));
                if (a == null) {
                    redirect(req, baseUrl + "/account/mobileLogIn");
                    return;
                }
                JsonObject t = tokenResponse(a, true);
                JsonObject o = new JsonObject();
                o.addProperty("client_id", clientId);
                o.addProperty("oauth_token", t.get("access_token").getAsString());
                o.addProperty("oauth_refresh_token", t.get("refresh_token").getAsString());
                o.addProperty("expires_in", ACCESS_TTL);
                o.add("account", a.toJson());
                // Text in <pre> keeps its quotes, so innerHTML hands the JSON back as it was written.
                String text = GSON.toJson(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                html(req, 200, "<html><body><pre>" + text + "</pre></body></html>");
                return;
            }
            default:
                html(req, 404, "<html><body><p>Not found</p></body></html>");
        }
    }

    /**
     * The third-party sign-in page the browser opens: a POST with a right email and password sends
     * the browser back to redirect_uri with a new v2 token, the user id and the request's state.
     */
    private void authorizePage(HttpRequestData req) {
        String redirect = req.query.get("redirect_uri");
        if (redirect == null || req.query.get("client_id") == null) {
            html(req, 400, "<html><body><p>Missing client_id or redirect_uri</p></body></html>");
            return;
        }
        String form = "<form method=\"post\" action=\"/oauth2/authorize?" + escape(req.exchange.getRequestURI().getRawQuery()) + "\">"
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Allow</button></form>";
        if (!req.method.equals("POST")) {
            html(req, 200, "<html><body>" + form + "</body></html>");
            return;
        }
        ServerData.Account a = data.account(req.string("email"));
        if (a == null || !a.password.equals(req.string("password"))) {
            html(req, 401, "<html><body><p class=\"error\">Wrong email or password.</p>" + form + "</body></html>");
            return;
        }
        redirect(req, redirect + "?oauth_token=" + URLEncoder.encode(data.issue(a, "v2", 0).value, StandardCharsets.UTF_8)
                + "&oauth_token_secret=" + ServerData.randomHex(16) + "&uid=" + a.uid
                + "&state=" + URLEncoder.encode(req.query.getOrDefault("state", ""), StandardCharsets.UTF_8));
    }

    private static String loginForm(String redirect, String error) {
        return "<html><head><title>Sign in</title></head><body>"
                + (error == null ? "" : "<p class=\"error\">" + escape(error) + "</p>")
                + "<form method=\"post\" action=\"/account/mobileLogIn?on_login_redirect_url="
                + escape(URLEncoder.encode(redirect, StandardCharsets.UTF_8)) + "\">"
                + "<input name=\"email\" type=\"email\" placeholder=\"Email\">"
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\">"
                + "<label><input name=\"sign_up\" type=\"checkbox\" value=\"true\"> Create an account</label>"
                + "<input name=\"first_name\" placeholder=\"First name\"><input name=\"last_name\" placeholder=\"Last name\">"
                + "<button type=\"submit\">Continue</button></form></body></html>";
    }

    /** The page the app's WebView loads: it frames the editor or signing page named by ?url=. */
    private void embedPage(HttpRequestData req) {
        String encoded = req.query.get("url");
        String key = req.header("X-Embedded-Key");
        if (encoded == null || key == null || !key.matches("[0-9a-f]{64}")) {
            html(req, 403, "<html><body><p>Missing or malformed X-Embedded-Key</p></body></html>");
            return;
        }
        if (embedSecret != null && !key.equals(hmacHex(embedSecret, encoded))) {
            html(req, 403, "<html><body><p>X-Embedded-Key does not match</p></body></html>");
            return;
        }
        String target;
        try {
            target = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            html(req, 400, "<html><body><p>url is not base64</p></body></html>");
            return;
        }
        html(req, 200, "<html><body style=\"margin:0\"><iframe name=\"x-hellosign-embedded\" src=\""
                + escape(target) + "\" style=\"border:0;width:100%;height:100%\"></iframe></body></html>");
    }

    private static String hmacHex(String secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder s = new StringBuilder();
            for (byte b : mac.doFinal(message.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", b));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The embedded editor of a draft; POST /editor/{id}/send sends it, as the page's script does. */
    private void editor(String rest, HttpRequestData req) {
        String[] seg = rest.split("/");
        ServerData.Draft d = data.drafts.get(seg[0]);
        if (d == null) {
            html(req, 404, "<html><body><p>Draft not found</p></body></html>");
            return;
        }
        if (seg.length > 1 && seg[1].equals("send") && req.method.equals("POST")) {
            JsonObject payload = new JsonObject();
            try {
                ServerData.SignatureRequest r = sendDraft(d);
                payload.addProperty("success", true);
                payload.addProperty("signatureRequestId", r.id);
            } catch (Fail f) {
                payload.addProperty("success", false);
                payload.add("error", f.body);
            }
            json(req, 200, payload);
            return;
        }
        StringBuilder docs = new StringBuilder();
        d.files.forEach(f -> docs.append("<li>").append(escape(f.name)).append("</li>"));
        html(req, 200, "<html><body><h1>" + escape(d.title) + "</h1><ul>" + docs + "</ul>"
                + "<button id=\"send\">Send</button><script>"
                + "function send(){fetch('/editor/" + d.id + "/send',{method:'POST'}).then(function(r){return r.json()})"
                + ".then(function(p){window.parent.postMessage({type:'hellosign:userSendRequest',payload:p},'*')})}"
                + "document.getElementById('send').onclick=send;"
                + "window.addEventListener('message',function(e){if(e.data&&e.data.type==='mobile:continue'){"
                + "window.parent.postMessage({type:'mobile:continue',isValid:true},'*');send();}});"
                + "</script></body></html>");
    }

    /** The signing page of one signer: GET shows it, POST signs or (with decline=true) declines. */
    private void signingPage(String signatureId, HttpRequestData req) {
        ServerData.Signer s = findSigner(signatureId);
        ServerData.SignatureRequest r = s == null ? null : requestOf(s);
        if (r == null) {
            html(req, 404, "<html><body><p>Signature not found</p></body></html>");
            return;
        }
        if (req.method.equals("POST")) {
            if (!s.status.equals("awaiting_signature") || r.isDeclined()) {
                html(req, 409, "<html><body><p>Already " + escape(s.status) + "</p></body></html>");
                return;
            }
            if (req.bool("decline")) {
                s.status = "declined";
                s.declineReason = req.string("reason");
            } else {
                s.status = "signed";
                s.signedAt = ServerData.now();
            }
            data.send(r.owner.email, "status", s.email + " " + s.status + " \"" + r.title + "\"");
        } else if (s.lastViewedAt == null) {
            s.lastViewedAt = ServerData.now();
        }
        html(req, 200, "<html><body><h1>" + escape(r.title) + "</h1><p>" + escape(s.name + " <" + s.email + ">")
                + ": " + escape(s.status) + "</p><form method=\"post\"><button type=\"submit\">Sign</button></form>"
                + "<form method=\"post\"><input type=\"hidden\" name=\"decline\" value=\"true\">"
                + "<input name=\"reason\"><button type=\"submit\">Decline</button></form></body></html>");
    }

    // ---------------------------------------------------------------- output helpers

    private static void json(HttpRequestData req, int status, JsonElement body) {
        send(req.exchange, status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void html(HttpRequestData req, int status, String body) {
        send(req.exchange, status, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- SSO (OAuth 1) and the identity provider pages

    /** The OAuth 1 routes of the SSO sign-in: answers are URL-encoded pairs, as the app's OAuth session reads them. */
    private void oauth1(String route, HttpRequestData req) {
        String auth = req.header("Authorization");
        String token = auth == null ? null : oauthParam(auth, "oauth_token");
        switch (route) {
            case "request_token": {
                ServerData.OAuthRequest r = new ServerData.OAuthRequest();
                r.callback = req.query.get("oauth_callback");
                data.oauthRequests.put(r.token, r);
                send(req.exchange, 200, "text/plain", ("oauth_token=" + r.token + "&oauth_token_secret=" + r.secret).getBytes(StandardCharsets.UTF_8));
                return;
            }
            case "authorize": {
                ServerData.OAuthRequest r = data.oauthRequests.get(req.query.get("oauth_token"));
                if (r == null || r.callback == null) {
                    html(req, 400, "<html><body><p>Unknown request token</p></body></html>");
                } else if (r.account == null) {
                    // When no SSO sign-in has approved the token yet, the user is sent back at
                    // once with not_approved=true; a real provider would show its own sign-in page
                    // instead.
                    redirect(req, r.callback + "?not_approved=true");
                } else {
                    r.verifier = ServerData.randomHex(16);
                    redirect(req, r.callback + "?oauth_token=" + r.token + "&oauth_verifier=" + r.verifier);
                }
                return;
            }
            case "access_token": {
                ServerData.OAuthRequest r = token == null ? null : data.oauthRequests.get(token);
                String signature = auth == null ? null : oauthParam(auth, "oauth_signature");
                // Only the tail of the OAuth 1 signature is checked. Any value that ends in &
                // followed by the request token's secret passes, which fits the PLAINTEXT form
                // "consumer secret & token secret". The consumer-secret part is never compared,
                // and an HMAC-SHA1 signature, which OAuth 1.0 providers verify over the request,
                // never passes here.
                if (r == null || r.verifier == null || !r.verifier.equals(req.query.get("oauth_verifier"))
                        || signature == null || !signature.endsWith("&" + r.secret)) {
                    send(req.exchange, 401, "text/plain", "invalid request token or verifier".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                data.oauthRequests.remove(r.token);
                String body = "oauth_token=" + data.issue(r.account, "v2", 0).value + "&oauth_token_secret=" + ServerData.randomHex(16)
                        + "&uid=" + r.account.uid;
                send(req.exchange, 200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
                return;
            }
            default:
                html(req, 404, "<html><body><p>Not found</p></body></html>");
        }
    }

    private static String oauthParam(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? m.group(1) : null;
    }

    /** The team identity provider: an SSO account is signed in and approves the request token of the authorization page it continues to. */
    private void ssoLogin(HttpRequestData req) {
        // The account is signed in by the email in the query alone, with no password or other
        // proof such as a real identity provider asks for. Only the request token named by
        // oauth_token inside cont gets approved; a cont without one just redirects.
        ServerData.Account a = data.account(req.query.get("email"));
        String cont = req.query.get("cont");
        if (a == null || !a.sso || cont == null) {
            html(req, 403, "<html><body><p>This account does not sign in with SSO.</p></body></html>");
            return;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[?&]oauth_token=([^&]+)").matcher(cont);
        ServerData.OAuthRequest r = m.find() ? data.oauthRequests.get(m.group(1)) : null;
        if (r != null) {
            r.account = a;
        }
        redirect(req, cont);
    }

    /** Apple's sign-in page: the Apple ID given as "email" signs in; the page returns a code with the app's host nonce. */
    private void appleIdentityProvider(HttpRequestData req) {
        // Any seeded account's email signs in here without a password, unlike Apple's own sign-in
        // page; the code can be used once, because apple_login removes it.
        ServerData.Account a = data.account(req.query.get("email"));
        String cont = req.query.get("cont");
        if (a == null || cont == null) {
            html(req, 404, "<html><body><p>No account for this Apple ID.</p></body></html>");
            return;
        }
        String code = ServerData.randomHex(16);
        data.appleCodes.put(code, a);
        // The state is a fresh random value, not one the caller sent, unlike OAuth sign-ins, which
        // echo the caller's state. host_nonce is passed back unchecked and turns into the text
        // "null" when the query lacks it.
        redirect(req, cont + "?code=" + code + "&state=" + ServerData.randomHex(8) + "&host_nonce=" + req.query.get("host_nonce"));
    }

    private static void redirect(HttpRequestData req, String location) {
        req.exchange.getResponseHeaders().add("Location", location);
        send(req.exchange, 302, "text/plain", new byte[0]);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) {
        send(ex, status, type, body, Collections.emptyMap());
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static JsonArray array(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }
}
