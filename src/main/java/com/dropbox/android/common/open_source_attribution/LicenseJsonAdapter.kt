/*
 * Reads and writes License objects as JSON with Moshi. It matches keys against a two-entry options
 * table and decodes both values with one String adapter that rejects null. fromJson holds the
 * values in nullable locals until the object ends and then builds the License; toJson writes both
 * keys in a fixed order.
 */
package com.dropbox.android.common.open_source_attribution

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LicenseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<License>() {
  private val options: JsonReader.Options = JsonReader.Options.of("license", "license_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "license")

  override fun fromJson(reader: JsonReader): License {
    var license: String? = null
    var License_url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws unexpectedNull immediately; a missing key throws
        // missingProperty only after endObject.
        0 -> license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license",
            "license", reader)
        1 -> License_url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license_url",
            "license_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return License(
        license = license ?: throw Util.missingProperty("license", "license", reader),
        license_url = License_url ?: throw Util.missingProperty("license_url", "license_url", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: License?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("license")
    stringAdapter.toJson(writer, value_.license)
    writer.name("license_url")
    stringAdapter.toJson(writer, value_.license_url)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("License").append(')') }
}
