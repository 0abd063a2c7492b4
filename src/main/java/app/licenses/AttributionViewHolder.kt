/*
 * Fills one recycled attribution row. The five child views are found once when the holder is
 * built, and bind resets every one of them from the given attribution, including rebuilding the
 * license entries.
 */
package app.licenses

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dropbox.app.hellosign.R.layout as LayoutIds
import app.ids3.ViewIds
import com.dropbox.android.common.open_source_attribution.Attribution

internal class AttributionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup uses !!, so a layout that lacks any of these ids throws NullPointerException
     * when the holder is built.
     */
    private val libraryName: TextView = itemView.findViewById<TextView>(ViewIds.libraryName)!!
    private val libraryAuthor: TextView = itemView.findViewById<TextView>(ViewIds.libraryAuthor)!!
    private val libraryDescription: TextView = itemView.findViewById<TextView>(ViewIds.libraryDescription)!!
    private val licenseLayout: LinearLayout = itemView.findViewById<LinearLayout>(ViewIds.libraryLicenseLayout)!!
    private val barrier: View = itemView.findViewById<View>(ViewIds.barrier2)!!

    @SuppressLint("InflateParams")
    fun bind(attribution: Attribution) {
        // A null version becomes empty and trim drops the trailing space. For example, project
        // "core" with a null version shows just "core".
        libraryName.text = "${attribution.project} ${attribution.version ?: ""}".trim()
        libraryAuthor.text = attribution.developers.joinToString()
        libraryDescription.text = attribution.description

        // A null or blank description hides the description and the barrier view together.
        val descriptionVisibility = if (attribution.description.isNullOrBlank()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        libraryDescription.visibility = descriptionVisibility
        barrier.visibility = descriptionVisibility

        itemView.setOnClickListener {
            val url = attribution.url
            if (url != null) {
                itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }

        // This must come after setOnClickListener, which makes the view clickable itself. A null
        // or empty url leaves the row unclickable.
        itemView.isClickable = !attribution.url.isNullOrEmpty()

        // Drops license views left over from an earlier bind, then adds one TextView per license,
        // each opening its own license_url.
        licenseLayout.removeAllViews()
        attribution.licenses.forEach { license ->
            val licenseView = LayoutInflater.from(itemView.context)
                .inflate(LayoutIds.license_text, null) as TextView
            licenseView.text = license.license
            licenseView.setOnClickListener {
                itemView.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(license.license_url),
                    )
                )
            }
            licenseLayout.addView(licenseView)
        }
    }
}
