/*
 * Immutable plan record with display texts, benefit lines, its products and an integer family
 * value.
 */
package subscriptions

data class FetchedMobilePlan(
    val planName: String,
    val planSubtitle: String,
    val planDescription: String,
    val planBenefits: List<String>,
    val products: List<FetchedMobileProduct>,
    val dropboxProductFamilyInt: Int
)
