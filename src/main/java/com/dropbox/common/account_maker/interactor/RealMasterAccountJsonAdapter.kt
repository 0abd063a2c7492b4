/*
 * Moshi adapter that turns RealMasterAccount into a five-key JSON object and back. A string
 * adapter is shared by three fields, while the access token and the unknown-fields map get their
 * own adapters. toJson always writes every key in one fixed order, and fromJson accepts any key
 * order but requires all five keys to be present and non-null.
 */
package com.dropbox.common.account_maker.interactor

import app.auth6.AuthHeaderBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RealMasterAccountJsonAdapter(moshi: Moshi) : JsonAdapter<RealMasterAccount>() {

    /**
     * Index order here matches the cases in fromJson: selectName returns 0 for userId through 4
     * for unknownFields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "accessToken",
        "email",
        "displayName",
        "unknownFields"
    )
    /**
     * Shared by userId, email and displayName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "userId")
    /**
     * Moshi must be able to supply an adapter for this interface type, or constructing this
     * adapter throws.
     */
    private val accessTokenAdapter: JsonAdapter<AuthHeaderBuilder> =
        moshi.adapter<AuthHeaderBuilder>(AuthHeaderBuilder::class.java, emptySet(), "accessToken")
    private val unknownFieldsAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter<Map<String, String>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(), "unknownFields"
        )

    override fun toString() = buildString(39) {
        append("GeneratedJsonAdapter(").append("RealMasterAccount").append(')')
    }


    /**
     * A null account throws instead of writing JSON null; the message points callers to nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RealMasterAccount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("accessToken")
        accessTokenAdapter.toJson(writer, value.getAccessToken())
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("unknownFields")
        unknownFieldsAdapter.toJson(writer, value.getUnknownFields())
        writer.endObject()
    }

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): RealMasterAccount? {
        var _reader = reader
        var userId: String? = null
        var accessToken: AuthHeaderBuilder? = null
        var email: String? = null
        var displayName: String? = null
        var unknownFields: Map<String, String>? = null

        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                    continue
                }
                // An explicit JSON null for a known key throws at once, before the remaining keys
                // are read.
                0 -> userId =
                    stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "userId",
                        "userId",
                        _reader
                    )
                1 -> accessToken = accessTokenAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "accessToken",
                    "accessToken",
                    _reader
                )
                2 -> email =
                    stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                        "email",
                        "email",
                        _reader
                    )
                3 -> displayName = stringAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("displayName", "displayName", _reader)
                4 -> unknownFields = unknownFieldsAdapter.fromJson(_reader)
                    ?: throw Util.unexpectedNull("unknownFields", "unknownFields", _reader)
            }
        }
        _reader.endObject()
        // Each key that never appeared throws a missing-property error here, so a partial object
        // never produces an account.
        return RealMasterAccount(
            userId = userId ?: throw Util.missingProperty("userId", "userId", _reader),
            accessToken = accessToken ?: throw Util.missingProperty(
                "accessToken",
                "accessToken",
                _reader
            ),
            email = email ?: throw Util.missingProperty("email", "email", _reader),
            displayName = displayName ?: throw Util.missingProperty(
                "displayName",
                "displayName",
                _reader
            ),
            unknownFields = unknownFields ?: throw Util.missingProperty(
                "unknownFields",
                "unknownFields",
                _reader
            )
        )
    }
}
