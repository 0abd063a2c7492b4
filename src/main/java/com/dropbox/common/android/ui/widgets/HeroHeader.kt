/*
 * An app bar that inflates a title, a subtitle and a search bar into itself and passes changes in
 * collapse state on to an optional listener. The init block inflates the layout, finds the child
 * views, hides the search bar and registers an OffsetListener; after that, the constructed flag
 * sends any later children into the hero container. The OffsetListener turns each scroll offset
 * into EXPANDED, COLLAPSED or PARTIAL and reports only real changes, which the header forwards to
 * stateChangeListener. The remaining setters change visibility and text, and the title setters
 * also set accessibility text.
 */
package com.dropbox.common.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.appbar.AppBarLayout
import com.dropbox.app.hellosign.R.dimen as DimenIds
import com.dropbox.app.hellosign.R.layout as LayoutIds
import com.dropbox.app.hellosign.R.string as StringIds
import app.ids.ViewIds
import app.ui.clicks.AccessibilityUtils

class HeroHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {
    enum class State {
        EXPANDED, COLLAPSED, PARTIAL
    }

    /**
     * Read at each state change, so it can be set or replaced at any time; while it is null,
     * changes are still tracked but not reported.
     */
    var stateChangeListener: StateChangeListener? = null

    private val heroContainer: LinearLayout
    private val titleView: TextView
    private val subTitleView: TextView
    private val searchBar: View
    /**
     * Stays false while init inflates the layout so that those inflated views attach to the app
     * bar itself; addView checks it.
     */
    private var constructed = false
    private var heroHeaderEnabled = true

    init {
        resources.getDimensionPixelOffset(DimenIds.hero_header_reveal_title_height)
        LayoutInflater.from(context).inflate(LayoutIds.hero_header, this)
        heroContainer = requireViewById(ViewIds.hero_header)
        titleView = requireViewById(ViewIds.hero_title)
        subTitleView = requireViewById(ViewIds.hero_subtitle)
        searchBar = requireViewById(ViewIds.hero_search_bar)
        searchBar.visibility = GONE
        // The listener below also starts in EXPANDED, so the first offset of 0 reports nothing.
        setExpanded(true)
        val listener = object : OffsetListener(State.EXPANDED) {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                super.onOffsetChanged(appBarLayout, offset)
                if (heroHeaderEnabled) {
                }
            }
        }
        addOnOffsetChangedListener(listener)
        // Wraps the public stateChangeListener so that callers can set it after construction.
        listener.setListener(object : StateChangeListener {
            override fun onStateChanged(newState: State) {
                if (stateChangeListener != null) {
                    stateChangeListener!!.onStateChanged(newState)
                }
            }
        })
        constructed = true
    }

    /**
     * Children added after init, such as the children declared under this view in XML, go into the
     * hero container instead of the app bar.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        // Pre-constructor add calls.  Include to Appbar layout.
        if (!constructed) {
            super.addView(child, params)
        } else {
            heroContainer.addView(child, params)
        }
    }

    /**
     * Disabling hides both text views. Enabling always shows the title but shows the subtitle only
     * when its text is non-blank; a blank subtitle keeps its current visibility.
     */
    fun setHeroHeaderEnabled(enabled: Boolean) {
        heroHeaderEnabled = enabled
        val title: View = titleView
        val subTitle: View = subTitleView
        if (!heroHeaderEnabled) {
            title.visibility = GONE
            subTitle.visibility = GONE
        } else {
            title.visibility = VISIBLE

            // Only show the subtitle view when it has non-blank text
            val subTitleText = (subTitle as TextView).text
            if (subTitleText != null && !subTitleText.isBlank()) {
                subTitle.visibility = VISIBLE
            }
        }
    }

    fun setSearchBarIsVisible(searchBarVisible: Boolean) {
        val leSearchbar: View = searchBar
        if (searchBarVisible) {
            leSearchbar.visibility = VISIBLE
        } else {
            leSearchbar.visibility = GONE
        }
    }

    /**
     * A resource id of 0 hides the subtitle instead of setting text.
     */
    fun setSubTitle(@StringRes stringResId: Int) {
        val sub: TextView = subTitleView
        if (stringResId != 0) {
            sub.visibility = VISIBLE
            sub.setText(stringResId)
        } else {
            sub.visibility = GONE
        }
    }

    /**
     * The resolved string also becomes the content description before it is passed to
     * AccessibilityUtils with the heading description.
     */
    fun setTitle(@StringRes stringResId: Int) {
        val title: TextView = titleView
        title.setText(stringResId)
        val titleText = resources.getString(stringResId)
        title.contentDescription = titleText
        AccessibilityUtils.applyHeadingDescription(
            title,
            resources.getString(StringIds.heading_content_description),
            false
        )
    }

    fun setToolbarProvider(
        toolbarProvider: DbxToolbar.ToolbarListener ) {
        // No-op.
    }

    /**
     * Only null hides the subtitle; an empty or blank string leaves it visible with no text.
     */
    fun setSubTitle(text: CharSequence?) {
        val sub: TextView = subTitleView
        if (text != null) {
            sub.visibility = VISIBLE
            sub.text = text
        } else {
            sub.visibility = GONE
        }
    }

    fun setTitle(text: CharSequence) {
        val title: TextView = titleView
        title.text = text
        title.contentDescription = text
        AccessibilityUtils.applyHeadingDescription(
            title,
            resources.getString(StringIds.heading_content_description),
            false
        )
    }

    /**
     * Turns AppBarLayout offsets into the three states. With totalScrollRange 300, an offset of 0
     * gives EXPANDED, -300 gives COLLAPSED (300 + -300 <= 0) and -120 gives PARTIAL. The listener
     * is called only when the state differs from the stored one, and the stored state is updated
     * even when no listener is set.
     */
    open class OffsetListener(initialState: State) : AppBarLayout.OnOffsetChangedListener {
        private var state: State = initialState
        private var listener: StateChangeListener? = null

        fun setListener(listener: StateChangeListener?) {
            this.listener = listener
        }

        override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
            if (offset == 0) {
                if (state != State.EXPANDED) {
                    if (listener != null) {
                        listener!!.onStateChanged(State.EXPANDED)
                    }
                    state = State.EXPANDED
                }
            } else if (appBarLayout.totalScrollRange + offset <= 0) {
                if (state != State.COLLAPSED) {
                    if (listener != null) {
                        listener!!.onStateChanged(State.COLLAPSED)
                    }
                    state = State.COLLAPSED
                }
            } else {
                if (state != State.PARTIAL) {
                    if (listener != null) {
                        listener!!.onStateChanged(State.PARTIAL)
                    }
                    state = State.PARTIAL
                }
            }
        }
    }

    interface StateChangeListener {
        fun onStateChanged(newState: State)
    }
}
