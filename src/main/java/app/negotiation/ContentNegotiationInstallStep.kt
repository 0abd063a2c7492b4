/*
 * Runs as a request pipeline step: it hands the current request builder and body to the plugin's
 * transform and, when that yields a value, replaces the pipeline subject with it.
 */
package app.negotiation

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

class ContentNegotiationInstallStep(val plugin: ContentNegotiationPlugin) {
    suspend operator fun invoke(
        pipelineContext: PipelineContext<Any, HttpRequestBuilder>
    ) {
        val context = pipelineContext.context
        val body = pipelineContext.subject

        // When transform returns null, proceedWith is not called at all.
        val transformed = plugin.transform(context, body) ?: return
        pipelineContext.proceedWith(transformed)
    }
}
