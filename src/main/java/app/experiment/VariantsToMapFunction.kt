package app.experiment

import app.features.gating.TalreRelData

/**
 * Returns one entry per key of client.b(), for example key "x" with a null variant gives
 * TalreRelData("x", "OFF").
 */
internal object VariantsToMapFunction : (com.amplitude.experiment.ExperimentClient) -> Map<String, TalreRelData> {
    override fun invoke(client: com.amplitude.experiment.ExperimentClient): Map<String, TalreRelData> {
        val variants = client.all()
        return variants.entries.associate { entry ->
            val variant = entry.value.value ?: "OFF" // Handle case where variant is nullable
            entry.key to TalreRelData(entry.key, variant)
        }
    }
}
