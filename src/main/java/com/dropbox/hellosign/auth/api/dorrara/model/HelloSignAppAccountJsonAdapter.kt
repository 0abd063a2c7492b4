/*
 * Converts HelloSignAppAccount to and from a JSON object with five keys, handing each value to a
 * Moshi adapter for its type. Reading collects the keys in any order into nullable locals, then
 * builds the account, throwing if any key was absent or null. Writing emits the same five keys in
 * a fixed order. Both fields that are private are read through public accessors: the token through
 * session and the flag through getEmailVerified.
 */
package com.dropbox.hellosign.auth.api.dorrara.model

import app.auth6.AuthHeaderBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HelloSignAppAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HelloSignAppAccount>() {
    /**
     * The key order here must match the when branches in fromJson, since selectName returns the
     * index of the matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId",
            "accessToken", "displayName", "email", "emailVerified")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    private val accessTokenAdapter: JsonAdapter<AuthHeaderBuilder> =
            moshi.adapter(AuthHeaderBuilder::class.java, emptySet(), "accessToken")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "emailVerified")

    override fun fromJson(reader: JsonReader): HelloSignAppAccount {
        var userId: String? = null
        var accessToken: AuthHeaderBuilder? = null
        var displayName: String? = null
        var email: String? = null
        var emailVerified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, so a key such as "extra" is skipped
            // together with its value.
            when (reader.selectName(options)) {
                // An explicit JSON null for a present key fails at once rather than being treated
                // as missing.
                0 -> userId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userId", "userId", reader)
                1 -> accessToken = accessTokenAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("accessToken", "accessToken", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayName", "displayName", reader)
                3 -> email = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("email", "email", reader)
                4 -> emailVerified = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("emailVerified", "emailVerified", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, so missingProperty reports the first absent
        // key in this order; unknownFields is not passed and takes its empty default.
        return HelloSignAppAccount(userId ?: throw Util.missingProperty("userId", "userId", reader),
                accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
                displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                email ?: throw Util.missingProperty("email", "email", reader),
                emailVerified ?: throw Util.missingProperty("emailVerified", "emailVerified", reader))
    }

    override fun toJson(writer: JsonWriter, value: HelloSignAppAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("accessToken")
        // session returns the private accessToken unchanged, so it stands in for the field here.
        accessTokenAdapter.toJson(writer, value.session)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("emailVerified")
        booleanAdapter.toJson(writer, value.getEmailVerified())
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HelloSignAppAccount)"
}
