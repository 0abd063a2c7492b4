package sign.repository

import app.model.CCModel
import app.model.MergeFieldModel
import app.model.SignerModel
import app.model.TemplateModel

/**
 * What a signature request from templates is made of.
 */
data class SignatureRequestFromTemplatesModel(
    val templates: List<TemplateModel>,
    val signers: List<SignerModel>,
    val mergeFields: List<MergeFieldModel>,
    val ccs: List<CCModel>,
    val title: String,
    val message: String,
)
