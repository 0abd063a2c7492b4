/*
 * Lists CC entries as editable email rows, giving each row its validity flag and the shared
 * email-change callback.
 */
package app.signature.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.CCModel
import bindings.CcListItemBinding

class CcEmailAdapter(private val ccModels: List<CCModel>, private val ccErrors: Map<String, Boolean>, private val onEmailChanged: (CCModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return ccModels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CcEmailViewHolder.
        val ccViewHolder = holder as CcEmailViewHolder
        val ccModel = ccModels[position]
        // The Boolean looked up by role is passed as "valid". A role missing from ccErrors counts
        // as valid and shows no error, while false shows the invalid-email error.
        ccViewHolder.bind(ccModel, ccErrors[ccModel.role] ?: true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CcEmailViewHolder(CcListItemBinding.inflate(LayoutInflater.from(parent.context), parent), onEmailChanged)
    }
}
