/*
 * Builds a feedback report as an ordered map of JSON field names to values and sends it as one RPC
 * to 2/feedback/send_feedback on the API host. FeedbackClient only creates builders, and each
 * with* call records or overwrites one field. start() posts the map through FieldsWriter, reads
 * the answer's id with ResponseReader and turns a route error into FeedbackErrorException.
 */
package api

import api.client.WrappedException
import app.json.JsonFieldWriter
import app.json.Serializers
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.JsonToken
import feedback.FeedbackErrorException
import feedback.FeedbackResponse
import rpc.RawClient

/** The v2 feedback route: one report per call, answered with the id it is stored under. */
class FeedbackClient(private val transport: RawClient) {
    fun feedbackBuilder(): FeedbackBuilder = FeedbackBuilder(transport)
}

/** The fields of one report; [start] sends it. */
class FeedbackBuilder internal constructor(private val transport: RawClient) {
    /**
     * Insertion order is kept, so the body lists fields in the order they were first set; setting
     * one twice keeps its first position but takes the later value.
     */
    private val fields = linkedMapOf<String, Any?>()

    fun withTitle(title: String) = apply { fields["title"] = title }
    fun withDescription(description: String?) = apply { fields["description"] = description }
    fun withName(name: String?) = apply { fields["name"] = name }
    fun withEmail(email: String?) = apply { fields["email"] = email }
    fun withScreenshot(screenshot: String) = apply { fields["screenshot"] = screenshot }
    fun withStateDump(stateDump: String) = apply { fields["state_dump"] = stateDump }
    fun withTestingIssueMessage(message: String) = apply { fields["testing_issue_message"] = message }
    fun withIsInternalBuild(internal: Boolean) = apply { fields["is_internal_build"] = internal }
    fun withBuildType(buildType: String?) = apply { fields["build_type"] = buildType }
    fun withContentHost(host: String) = apply { fields["content_host"] = host }
    fun withUserAgent(userAgent: String) = apply { fields["user_agent"] = userAgent }
    fun withAppKey(appKey: String) = apply { fields["app_key"] = appKey }
    fun withIsAlpha(alpha: Boolean) = apply { fields["is_alpha"] = alpha }

    /** A route error becomes a [FeedbackErrorException] carrying its tag. */
    fun start(): FeedbackResponse = try {
        transport.rpcStyle(transport.host.api, "2/feedback/send_feedback", fields, FieldsWriter, ResponseReader, Serializers.string())
    } catch (e: WrappedException) {
        // The tag is the error value's toString(), and the message is carried over from the route
        // error.
        throw FeedbackErrorException(e.errorValue.toString(), e.message)
    }

    private object FieldsWriter : JsonFieldWriter<Map<String, Any?>>() {
        override fun serialize(value: Map<String, Any?>, g: JsonGenerator) {
            g.writeStartObject()
            // Booleans go out as JSON booleans and every other value as a string; a null, as from
            // withEmail(null), is written as a JSON null, so the key is still sent.
            value.forEach { (name, field) -> if (field is Boolean) g.writeBooleanField(name, field) else g.writeStringField(name, field?.toString()) }
            g.writeEndObject()
        }
    }

    private object ResponseReader : JsonFieldWriter<FeedbackResponse>() {
        override fun deserialize(p: JsonParser): FeedbackResponse {
            var id = ""
            // Moves onto the opening brace if the parser has not started yet. The loop then steps
            // to each field name, reads "id" as text and skips any other value, nested ones
            // included. With no id field, the response carries an empty id.
            if (p.currentToken() == null) p.nextToken()
            while (p.nextToken() == JsonToken.FIELD_NAME) {
                val name = p.currentName()
                p.nextToken()
                if (name == "id") id = p.text else p.skipChildren()
            }
            return FeedbackResponse(id)
        }
    }
}
