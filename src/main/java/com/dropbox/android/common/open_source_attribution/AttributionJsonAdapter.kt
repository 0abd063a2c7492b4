/*
 * Converts Attribution objects to and from JSON objects using Moshi's streaming reader and writer.
 * Key names are matched through a prebuilt options table, and the position of each name in that
 * table picks the branch in fromJson. String, List<String> and List<License> values go to adapters
 * that are fetched from the supplied Moshi once, at construction. Reading keeps each field in a
 * nullable local and builds the Attribution only after the whole object is consumed, so keys may
 * arrive in any order. Writing emits all seven keys in a fixed order, including optional fields
 * that are null.
 */
package com.dropbox.android.common.open_source_attribution

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AttributionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Attribution>() {
  /**
   * The index order here must match the when branches in fromJson: project is 0 and licenses is 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("project", "description",
      "version", "developers", "url", "year", "licenses")

  private val projectAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "project")

  /**
   * Shared by description, version, url and year; unlike projectAdapter, it accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val developersAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "developers")

  private val licensesAdapter: JsonAdapter<List<License>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, License::class.java), emptySet(),
      "licenses")

  override fun fromJson(reader: JsonReader): Attribution {
    var project: String? = null
    var description: String? = null
    var version: String? = null
    var developers: List<String>? = null
    var url: String? = null
    var year: String? = null
    var licenses: List<License>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for project, developers or licenses throws unexpectedNull at once,
      // whereas a null for an optional string is simply stored.
      when (reader.selectName(options)) {
        0 -> project = projectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project",
            "project", reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> version = nullableStringAdapter.fromJson(reader)
        3 -> developers = developersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("developers",
            "developers", reader)
        4 -> url = nullableStringAdapter.fromJson(reader)
        5 -> year = nullableStringAdapter.fromJson(reader)
        6 -> licenses = licensesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenses",
            "licenses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that is absent throws missingProperty, while absent optional keys stay null.
    // For example, {"project":"a","developers":[],"licenses":[]} yields description, version, url
    // and year all null. If a key appears twice, the later value overwrites the earlier one.
    return Attribution(
        project = project ?: throw Util.missingProperty("project", "project", reader),
        description = description,
        version = version,
        developers = developers ?: throw Util.missingProperty("developers", "developers", reader),
        url = url,
        year = year,
        licenses = licenses ?: throw Util.missingProperty("licenses", "licenses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Attribution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("project")
    projectAdapter.toJson(writer, value_.project)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("version")
    nullableStringAdapter.toJson(writer, value_.version)
    writer.name("developers")
    developersAdapter.toJson(writer, value_.developers)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("year")
    nullableStringAdapter.toJson(writer, value_.year)
    writer.name("licenses")
    licensesAdapter.toJson(writer, value_.licenses)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Attribution").append(')') }
}
