/*
 * Pages SignatureRequestModel items into a RecyclerView, rendering each row as a Compose
 * DocumentRow inside a ComposeView. Paging diffs items with the id-based callback, and a click on
 * a row passes its request to the callback given to the constructor.
 */
package app.signature.list

import androidx.compose.foundation.layout.fillMaxWidth
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import hellosign.format.SignatureRequestFormatter
import app.signature3.DocumentRow
import com.dropbox.hellosign.api.api.model.SignatureRequestModel
import androidx.compose.ui.Modifier

internal class SignatureRequestAdapter(
    private val displayTextCreator: SignatureRequestFormatter,
    private val signatureRequestCallback: (SignatureRequestModel) -> Unit
) :
    PagingDataAdapter<SignatureRequestModel, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Has no fields of its own; the row content is set on the ComposeView at bind time.
     */
    class SignatureRequestViewHolder(view: ComposeView) : RecyclerView.ViewHolder(view)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * The cast holds because onCreateViewHolder is the only source of holders and returns this
         * type for every view type.
         */
        val viewHolder = holder as SignatureRequestViewHolder
        val signatureRequest = getItem(position)
        /**
         * Paging returns null for placeholder positions, and in that case the row is not bound.
         */
        signatureRequest?.let {
            viewHolder.itemView.let { composeView ->
                (composeView as ComposeView).setContent {
                    GlyphComponents.GlyphComposable(colors = ColorPalettes.currentColors()) {
                        DocumentRow(
                            modifier = Modifier.fillMaxWidth(),
                            document = signatureRequest,
                            displayTextCreator = displayTextCreator,
                            onDocumentRowClicked = { signatureRequestCallback(signatureRequest) }
                        )
                    }
                }
            }
        }
    }

    /**
     * A bare ComposeView is created for every position; its content is supplied later in
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val composeView = ComposeView(parent.context)
        return SignatureRequestViewHolder(composeView)
    }

    companion object {
        // Items match by id; contents match only when the whole request is equal
        private val diffCallback = object : DiffUtil.ItemCallback<SignatureRequestModel>() {
            override fun areItemsTheSame(
                oldSignatureRequest: SignatureRequestModel,
                newSignatureRequest: SignatureRequestModel
            ): Boolean {
                // Same id means the same row, so DiffUtil can report a move or a change instead of
                // a remove and an insert.
                return oldSignatureRequest.id() == newSignatureRequest.id()
            }

            override fun areContentsTheSame(
                oldSignatureRequest: SignatureRequestModel,
                newSignatureRequest: SignatureRequestModel
            ): Boolean {
                // The whole request is compared, so field changes on a request with the same id
                // are seen as a difference.
                return oldSignatureRequest == newSignatureRequest
            }
        }
    }
}
