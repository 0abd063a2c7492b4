/*
 * Part of the API server stand-in (see ApiServer): one incoming request with its body read as
 * JSON, as a URL-encoded form or as multipart form data. Bracketed form keys such as
 * "signers[0][email_address]" become nested JSON objects, and parts with a file name become files.
 */
package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HttpRequestData {
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final String contentType;
    final byte[] body;
    /** The fields of a JSON, URL-encoded or multipart body (query parameters are not included). */
    JsonObject fields = new JsonObject();
    final List<ServerData.FileBlob> files = new ArrayList<>();
    final HttpExchange exchange;

    HttpRequestData(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        path = exchange.getRequestURI().getRawPath();
        parseUrlEncoded(exchange.getRequestURI().getRawQuery(), query);
        String ct = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = ct == null ? "" : ct;
        body = readAll(exchange.getRequestBody());
        String lower = contentType.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) {
            parseMultipart();
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            Map<String, String> form = new LinkedHashMap<>();
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), form);
            form.forEach(this::putField);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                fields = JsonParser.parseString(text).getAsJsonObject();
            } else if (!text.isEmpty() && !text.equals("null")) {
                // A body that is a bare JSON value (a v2 route with a plain argument).
                fields.add("", JsonParser.parseString(text));
            }
        }
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    String bearer() {
        String auth = header("Authorization");
        if (auth == null || !auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String value = auth.substring(7).trim();
        // An OAuth 1 credential, oauth1.<app key>.<app secret>.<token>.<token secret>, stands for its token.
        if (value.startsWith("oauth1.")) {
            String[] parts = value.split("\\.", 4);
            int end = parts.length == 4 ? parts[3].lastIndexOf('.') : -1;
            return end < 0 ? null : parts[3].substring(0, end);
        }
        return value;
    }

    String cookie(String name) {
        String cookies = header("Cookie");
        if (cookies == null) {
            return null;
        }
        for (String c : cookies.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) {
                return kv[1];
            }
        }
        return null;
    }

    /** A field of the body, or else of the query string. */
    String string(String name) {
        JsonElement e = fields.get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return query.get(name);
    }

    boolean bool(String name) {
        String s = string(name);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    /** Puts "a[b][c]" = value as fields.a.b.c; a value that is JSON text is kept as JSON. */
    private void putField(String key, String value) {
        List<String> path = new ArrayList<>();
        int bracket = key.indexOf('[');
        path.add(bracket < 0 ? key : key.substring(0, bracket));
        while (bracket >= 0) {
            int close = key.indexOf(']', bracket);
            if (close < 0) {
                break;
            }
            path.add(key.substring(bracket + 1, close));
            bracket = key.indexOf('[', close);
        }
        JsonObject target = fields;
        for (int i = 0; i < path.size() - 1; i++) {
            JsonElement next = target.get(path.get(i));
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                target.add(path.get(i), next);
            }
            target = next.getAsJsonObject();
        }
        JsonElement parsed = new JsonPrimitive(value);
        String t = value.trim();
        if (t.startsWith("{") || t.startsWith("[")) {
            try {
                parsed = JsonParser.parseString(t);
            } catch (RuntimeException notJson) {
                parsed = new JsonPrimitive(value);
            }
        }
        target.add(path.get(path.size() - 1), parsed);
    }

    private void parseMultipart() {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next - 2; // CRLF before the next delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > end) {
                pos = next;
                continue;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
            String name = null;
            String filename = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    String n = param(line, "name");
                    if (n != null) {
                        name = n;
                    }
                    String f = param(line, "filename");
                    if (f != null) {
                        filename = f;
                    }
                } else if (l.startsWith("content-type:")) {
                    partType = line.substring(line.indexOf(':') + 1).trim();
                }
            }
            if (filename != null) {
                files.add(new ServerData.FileBlob(filename, partType, content));
            } else if (name != null) {
                putField(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String param(String line, String key) {
        for (String p : line.substring(line.indexOf(':') + 1).split(";")) {
            String[] kv = p.trim().split("=", 2);
            if (kv.length == 2 && kv[0].trim().equalsIgnoreCase(key)) {
                String v = kv[1].trim();
                return v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
