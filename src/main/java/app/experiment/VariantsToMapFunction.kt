package app.experiment

import app.features.gating.TalreRelData

/**
 * Returns one entry per key of client.b(), for example key "x" with a null variant gives
 * TalreRelData("x", "OFF").
 */
internal object VariantsToMapFunction : (N2.g_2) -> Map<String, TalreRelData> {
    override fun invoke(client: N2.g_2): Map<String, TalreRelData> {
        val variants = client.b()
        return variants.entries.associate { entry ->
            val variant = entry.value.a ?: "OFF" // Handle case where variant is nullable
            entry.key to TalreRelData(entry.key, variant)
        }
    }
}
