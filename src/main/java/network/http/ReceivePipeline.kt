/*
 * Pipeline over HttpRequestBuilder contexts that gives Pipeline the phases Before, State,
 * Monitoring, Engine and Receive in that order, taking development mode from the constructor flag.
 * Its Before and State phases are separate objects from the same-named phases in
 * HttpRequestPipeline.
 */
package network.http

import app.pipeline.Pipeline
import io.ktor.client.request.HttpRequestBuilder
import app.viewmodel.InitializerBuilder

internal class ReceivePipeline(
    private val developmentMode: Boolean
) : Pipeline<Any, HttpRequestBuilder>(
    Before, State, Monitoring, Engine, Receive
) {
    override val isDevelopmentMode: Boolean
        get() = developmentMode

    companion object Phases {
        val Before: InitializerBuilder = InitializerBuilder("Before")

        val State: InitializerBuilder = InitializerBuilder("State")

        val Monitoring: InitializerBuilder = InitializerBuilder("Monitoring")

        val Engine: InitializerBuilder = InitializerBuilder("Engine")

        val Receive: InitializerBuilder = InitializerBuilder("Receive")
    }
}
