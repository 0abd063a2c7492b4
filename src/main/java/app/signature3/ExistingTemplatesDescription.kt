/*
 * Renders the existing-templates description as paragraphStandard text whose wording depends on
 * how many templates there are.
 */
package app.signature3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import app.banner.localTypography
import app.ids2.StringIds

/**
 * The count is fixed at construction; in English a templateCount of 1 selects the "one" quantity,
 * while 0 or 5 select "other".
 */
class ExistingTemplatesDescription(
    private val templateCount: Int,
) : (Boolean) -> Unit {
    @Composable
    override operator fun invoke(enabled: Boolean) {
        // Plural resource, with the count also used as its format argument.
        Text(
            pluralStringResource(StringIds.existing_templates_description, templateCount, templateCount),
            style = localTypography.current.paragraphStandard,
        )
    }
}
