package app.negotiation

import Cd.e_2
import network.http.d_2

class ContentNegotiationInstallStep(val plugin: ContentNegotiationPlugin) {
    suspend operator fun invoke(
        pipelineContext: e_2<Any, d_2>
    ) {
        val context = pipelineContext.b()
        val body = pipelineContext.c()

        // When transform returns null, f is not called at all.
        val transformed = plugin.transform(context, body) ?: return
        pipelineContext.f(transformed)
    }
}
