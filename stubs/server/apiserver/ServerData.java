/*
 * Stand-in for the e-signature back end's storage: part of the API server stand-in (see
 * ApiServer). Accounts, tokens, signature requests, drafts, templates, notification tokens,
 * purchases and feedback, all kept in memory and turned into the JSON the app reads.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class ServerData {
    static final int FREE_DOCUMENTS = 3;

    private static final SecureRandom RANDOM = new SecureRandom();

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String randomDigits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(RANDOM.nextInt(10));
        }
        return s.toString();
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static final class Account {
        final String id = randomHex(20);
        final long uid = 1000 + RANDOM.nextInt(900000);
        String email;
        String password;
        String firstName = "";
        String lastName = "";
        boolean twoFactor;
        boolean captcha;
        /** Whether the account has been set up on the e-signature service (not only the v2 side). */
        boolean esignActive;
        /** Whether the account is bound to HIPAA (the seed's "hipaa"): the app's sign-in refuses it. */
        boolean hipaa;
        /** Whether the account's set-up on the web is unfinished (the seed's "incomplete"). */
        boolean incomplete;
        boolean paid;
        Integer documentsLeft = FREE_DOCUMENTS;
        boolean marketingOptIn;
        boolean locked;
        /** Whether Google sign-in reaches this account without its password (set once the password was given after it). */
        boolean googleLinked;
        /** Whether the account signs in through its team's identity provider (SSO). */
        boolean sso;

        String fullName() {
            return (firstName + " " + lastName).trim();
        }

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("account_id", id);
            o.addProperty("email_address", email);
            o.addProperty("is_locked", locked);
            o.addProperty("is_paid_hs", paid);
            o.addProperty("is_paid_hf", false);
            o.addProperty("hs_plan_name", paid ? "Essentials" : "Free");
            o.addProperty("hs_period", paid ? "monthly" : null);
            JsonObject quotas = new JsonObject();
            quotas.addProperty("api_signature_requests_left", 0);
            quotas.addProperty("documents_left", paid ? null : documentsLeft);
            quotas.addProperty("templates_left", paid ? 5 : 0);
            o.add("quotas", quotas);
            o.add("callback_url", JsonNull.INSTANCE);
            o.addProperty("role_code", "a");
            o.addProperty("full_name", fullName());
            o.addProperty("is_hipaa_compliant", hipaa);
            return o;
        }
    }

    static final class Token {
        final String value;
        final Account account;
        final String kind;
        final long expiresAt;

        Token(String value, Account account, String kind, long ttlSeconds) {
            this.value = value;
            this.account = account;
            this.kind = kind;
            this.expiresAt = ttlSeconds <= 0 ? Long.MAX_VALUE : now() + ttlSeconds;
        }

        boolean valid() {
            return now() < expiresAt;
        }
    }

    static final class FileBlob {
        final String name;
        final String contentType;
        final byte[] bytes;

        FileBlob(String name, String contentType, byte[] bytes) {
            this.name = name == null || name.isEmpty() ? "document" : name;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.bytes = bytes;
        }

        boolean isJpeg() {
            return bytes.length > 3 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
        }
    }

    static final class Signer {
        final String signatureId = randomHex(16);
        String name;
        String email;
        String role;
        Integer order;
        String status = "awaiting_signature";
        Long signedAt;
        Long lastViewedAt;
        Long lastRemindedAt;
        String declineReason;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("signature_id", signatureId);
            o.addProperty("signer_email_address", email);
            o.addProperty("signer_name", name);
            o.addProperty("signer_role", role);
            o.addProperty("order", order);
            o.addProperty("status_code", status);
            o.addProperty("decline_reason", declineReason);
            o.addProperty("signed_at", signedAt);
            o.addProperty("last_viewed_at", lastViewedAt);
            o.addProperty("last_reminded_at", lastRemindedAt);
            o.addProperty("has_pin", false);
            o.addProperty("has_sms_auth", false);
            return o;
        }
    }

    static final class SignatureRequest {
        final String id = randomHex(20);
        final long createdAt = now();
        Account owner;
        String title;
        String subject;
        String message;
        final List<Signer> signers = new ArrayList<>();
        final List<String> ccs = new ArrayList<>();
        final List<FileBlob> files = new ArrayList<>();
        final List<String> templateIds = new ArrayList<>();
        /** The merge values sent with a template, as sent (name, value). */
        final JsonArray customFields = new JsonArray();
        JsonObject metadata = new JsonObject();
        boolean testMode;
        final Set<String> removedBy = new LinkedHashSet<>();

        boolean isComplete() {
            return !signers.isEmpty() && signers.stream().allMatch(s -> s.status.equals("signed"));
        }

        boolean isDeclined() {
            return signers.stream().anyMatch(s -> s.status.equals("declined"));
        }

        Signer signerFor(String email) {
            for (Signer s : signers) {
                if (s.email != null && s.email.equalsIgnoreCase(email)) {
                    return s;
                }
            }
            return null;
        }

        boolean awaiting(String email) {
            Signer s = signerFor(email);
            return s != null && s.status.equals("awaiting_signature") && !isDeclined();
        }

        boolean visibleTo(Account a) {
            if (removedBy.contains(a.id)) {
                return false;
            }
            return owner == a || signerFor(a.email) != null || ccs.stream().anyMatch(c -> c.equalsIgnoreCase(a.email));
        }

        /** The request as the viewer sees it: signing_url leads to the viewer's own pending signature. */
        JsonObject toJson(String baseUrl, Account viewer) {
            JsonObject o = new JsonObject();
            o.addProperty("signature_request_id", id);
            o.addProperty("requester_email_address", owner.email);
            o.addProperty("title", title);
            o.addProperty("original_title", title);
            o.addProperty("subject", subject);
            o.addProperty("message", message);
            o.add("metadata", metadata);
            o.addProperty("created_at", createdAt);
            o.addProperty("is_complete", isComplete());
            o.addProperty("is_declined", isDeclined());
            o.addProperty("has_error", false);
            o.addProperty("files_url", baseUrl + "/mobile/signature_request/files/" + id);
            Signer mine = viewer == null ? null : signerFor(viewer.email);
            boolean pending = mine != null && mine.status.equals("awaiting_signature") && !isDeclined();
            o.add("signing_url", pending ? str(baseUrl + "/sign/" + mine.signatureId) : JsonNull.INSTANCE);
            o.addProperty("details_url", baseUrl + "/home/manage?guid=" + id);
            JsonArray cc = new JsonArray();
            ccs.forEach(cc::add);
            o.add("cc_email_addresses", cc);
            o.add("signing_redirect_url", JsonNull.INSTANCE);
            JsonArray tids = new JsonArray();
            templateIds.forEach(tids::add);
            o.add("template_ids", templateIds.isEmpty() ? JsonNull.INSTANCE : tids);
            o.add("custom_fields", customFields);
            o.add("attachments", new JsonArray());
            o.add("response_data", new JsonArray());
            JsonArray sigs = new JsonArray();
            signers.forEach(s -> sigs.add(s.toJson()));
            o.add("signatures", sigs);
            o.addProperty("test_mode", testMode);
            return o;
        }
    }

    static final class Draft {
        final String id = randomHex(20);
        final long createdAt = now();
        Account owner;
        String type = "request_signature";
        String title;
        String subject;
        String message;
        final List<Signer> signers = new ArrayList<>();
        final List<String> ccs = new ArrayList<>();
        final List<FileBlob> files = new ArrayList<>();
        boolean testMode;
        boolean skipMeNow;
        String sentRequestId;

        JsonObject toJson(String baseUrl) {
            JsonObject o = new JsonObject();
            o.addProperty("claim_url", baseUrl + "/editor/" + id + "?token=" + id);
            o.addProperty("signing_redirect_url", (String) null);
            o.addProperty("requesting_redirect_url", (String) null);
            o.addProperty("expires_at", createdAt + 3600);
            o.addProperty("test_mode", testMode);
            o.addProperty("signature_request_id", sentRequestId);
            return o;
        }
    }

    static final class Template {
        final String id = randomHex(20);
        long updatedAt = now();
        Account owner;
        String title;
        String message;
        final List<String> signerRoles = new ArrayList<>();
        final List<String> ccRoles = new ArrayList<>();
        final List<FileBlob> files = new ArrayList<>();
        final List<String> mergeFields = new ArrayList<>();

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("template_id", id);
            o.addProperty("title", title);
            o.addProperty("message", message);
            o.addProperty("updated_at", updatedAt);
            o.addProperty("is_embedded", false);
            o.addProperty("is_creator", true);
            o.addProperty("can_edit", true);
            o.addProperty("is_locked", false);
            o.add("metadata", new JsonObject());
            JsonArray roles = new JsonArray();
            for (int i = 0; i < signerRoles.size(); i++) {
                JsonObject r = new JsonObject();
                r.addProperty("name", signerRoles.get(i));
                r.addProperty("order", i);
                roles.add(r);
            }
            o.add("signer_roles", roles);
            JsonArray cc = new JsonArray();
            for (String c : ccRoles) {
                JsonObject r = new JsonObject();
                r.addProperty("name", c);
                cc.add(r);
            }
            o.add("cc_roles", cc);
            JsonArray docs = new JsonArray();
            for (int i = 0; i < files.size(); i++) {
                JsonObject d = new JsonObject();
                d.addProperty("index", i);
                d.addProperty("name", files.get(i).name);
                docs.add(d);
            }
            o.add("documents", docs);
            JsonArray fields = new JsonArray();
            for (String f : mergeFields) {
                JsonObject d = new JsonObject();
                d.addProperty("name", f);
                d.addProperty("type", "text");
                d.addProperty("required", false);
                fields.add(d);
            }
            o.add("custom_fields", fields);
            JsonArray accounts = new JsonArray();
            accounts.add(owner.toJson());
            o.add("accounts", accounts);
            return o;
        }
    }

    /** A login that waits for its two-factor code. */
    static final class Checkpoint {
        final String token = randomHex(24);
        final long expiresAt = now() + 600;
        final Account account;
        String code = randomDigits(6);

        Checkpoint(Account account) {
            this.account = account;
        }
    }

    /** A one-time code handed out for the PKCE exchange at the e-signature service. */
    static final class AuthCode {
        final String code = randomHex(20);
        final long expiresAt = now() + 600;
        final Account account;
        final String challenge;

        AuthCode(Account account, String challenge) {
            this.account = account;
            this.challenge = challenge;
        }
    }

    /** A message the server "sent": a two-factor code, a password reset or a sign-in link. */
    static final class Message {
        final String to;
        final String kind;
        final String body;

        Message(String to, String kind, String body) {
            this.to = to;
            this.kind = kind;
            this.body = body;
        }
    }

    final Map<String, Account> accountsByEmail = new LinkedHashMap<>();
    final Map<String, Token> tokens = new LinkedHashMap<>();
    final Map<String, SignatureRequest> requests = new LinkedHashMap<>();
    final Map<String, Draft> drafts = new LinkedHashMap<>();
    final Map<String, Template> templates = new LinkedHashMap<>();
    final Map<String, Checkpoint> checkpoints = new LinkedHashMap<>();
    final Map<String, AuthCode> authCodes = new LinkedHashMap<>();
    final Map<String, String> emailLinks = new LinkedHashMap<>();
    final Map<String, OAuthRequest> oauthRequests = new LinkedHashMap<>();
    /** The accounts of the Apple sign-in codes the identity provider page handed out. */
    final Map<String, Account> appleCodes = new LinkedHashMap<>();

    /** An OAuth 1 request token of an SSO sign-in; the account and verifier are set once the identity provider approved it. */
    static final class OAuthRequest {
        final String token = randomHex(16);
        final String secret = randomHex(16);
        String callback;
        Account account;
        String verifier;
    }
    /** Google identities waiting for sign-up, by the key that google_login handed out as encrypted_third_party_data. */
    final Map<String, com.google.gson.JsonObject> googleSignups = new LinkedHashMap<>();
    final Map<String, Account> webSessions = new LinkedHashMap<>();
    final Map<Integer, String[]> notificationTokens = new LinkedHashMap<>();
    final Map<String, Account> usedPurchaseTokens = new LinkedHashMap<>();
    final List<Message> outbox = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> plansClients = new ArrayList<>();
    int nextNotificationId = 1;

    Account account(String email) {
        return email == null ? null : accountsByEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    Account accountById(String id) {
        for (Account a : accountsByEmail.values()) {
            if (a.id.equals(id) || String.valueOf(a.uid).equals(id)) {
                return a;
            }
        }
        return null;
    }

    Account addAccount(String email, String password, String first, String last) {
        Account a = new Account();
        a.email = email.trim().toLowerCase(Locale.ROOT);
        a.password = password;
        a.firstName = first == null ? "" : first;
        a.lastName = last == null ? "" : last;
        accountsByEmail.put(a.email, a);
        return a;
    }

    Token issue(Account a, String kind, long ttl) {
        Token t = new Token(kind + "." + randomHex(24), a, kind, ttl);
        tokens.put(t.value, t);
        return t;
    }

    void send(String to, String kind, String body) {
        outbox.add(new Message(to, kind, body));
        System.out.println("api-server mail to " + to + " (" + kind + "): " + body);
    }

    static JsonElement str(String s) {
        return s == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(s);
    }
}
