/*
 * Converts a template list response into the app's template list model. For each template it keeps
 * the named signer and cc roles. Named text and checkbox custom fields, sorted by ascending y,
 * become merge fields with empty values. A missing list becomes empty and a missing title becomes
 * an empty string.
 */
package signature.mapping

import api.template.model.CheckboxFormField
import api.template.model.TextFormField
import app.model.CCModel
import app.model.FieldType
import app.model.MergeFieldModel
import app.model.TemplateListModel
import app.model.TemplateModel
import app.templates2.TemplateListResponse

/**
 * Classes are matched exactly, so a subclass of either field type is filtered out.
 */
private val supportedFieldTypes = listOf(CheckboxFormField::class, TextFormField::class)

/**
 * Builds the template list; numResults falls back to 0 when the count is missing.
 */
fun toSignatureRequest(response: TemplateListResponse): TemplateListModel =
    TemplateListModel(
        numResults = response.listInfo.numResults ?: 0,
        templates = response.templates.map { template ->
            val signers = template.signerRoles
                ?.mapNotNull { it.name }
                ?: emptyList()
            // After mapping, distinct drops merge fields that MergeFieldModel equality treats as
            // the same.
            val fields = template.customFields
                ?.filter { it::class in supportedFieldTypes }
                ?.sortedWith(SignerEntryComparator())
                ?.mapNotNull {
                    // Only the first two branches can be taken after the filter above.
                    val type: FieldType = when (it) {
                        is TextFormField -> FieldType.TEXT
                        is CheckboxFormField -> FieldType.CHECKBOX
                        else -> FieldType.UNKNOWN
                    }
                    // Unnamed fields are dropped; templateId carries the template id and the value
                    // starts empty.
                    it.name?.let { name ->
                        MergeFieldModel(
                            name = name, value = "", type = type, templateId = template.id.id
                        )
                    }
                }
                ?.distinct() ?: emptyList()
            // Each named cc role becomes a CCModel with an empty email.
            val cc = template.ccRoles?.mapNotNull { it.name }?.map {
                CCModel(
                    role = it, email = ""
                )
            } ?: emptyList()
            TemplateModel(
                title = template.title ?: "",
                id = template.id.id,
                signers = signers,
                mergeFieldModels = fields,
                ccModels = cc
            )
        })
