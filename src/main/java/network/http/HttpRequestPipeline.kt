/*
 * Request pipeline over HttpRequestBuilder contexts, with five named phases passed to the Pipeline
 * constructor in the order Before, State, Transform, Render, Send. The constructor flag feeds
 * isDevelopmentMode. The phases live in the companion object, so every instance shares the same
 * phase objects.
 */
package network.http

import app.pipeline.Pipeline
import io.ktor.client.request.HttpRequestBuilder
import app.viewmodel.InitializerBuilder

public class HttpRequestPipeline(
    private val developmentMode: Boolean
) : Pipeline<Any, HttpRequestBuilder>(
    Before,
    State,
    Transform,
    Render,
    Send
) {

    override val isDevelopmentMode: Boolean
        get() = developmentMode

    public companion object Phases {

        public val Before: InitializerBuilder = InitializerBuilder("Before")

        public val State: InitializerBuilder = InitializerBuilder("State")

        public val Transform: InitializerBuilder = InitializerBuilder("Transform")

        public val Render: InitializerBuilder = InitializerBuilder("Render")

        public val Send: InitializerBuilder = InitializerBuilder("Send")

        public const val DEFAULT_INDEX: Int = 0
    }
}
