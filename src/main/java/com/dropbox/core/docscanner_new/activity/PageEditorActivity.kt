/*
 * Runs the page editor, where the user drags the corners of the page frame, reloads the page and
 * picks a black-and-white, whiteboard or color filter. PageEditorPresenter holds the page, bitmap,
 * rectified frame and enhancement, and this activity relays between it, the PageEditorView and the
 * bottom toolbar through the three listener interfaces. createPresenter must run before bindViews,
 * because bindViews reads the page and frame from the presenter. Listener subscriptions are taken
 * in onStart and released in onStop, so callbacks arrive only while the activity is started. Menu
 * items built in onCreateOptionsMenu are kept in fields and refreshed from the presenter's busy
 * state, filter type and frame convexity.
 */
package com.dropbox.core.docscanner_new.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.common.base.Preconditions
import androidx.core.content.ContextCompat
import app.util.ListenerBus.Subscription
import com.dropbox.common.android.ui.widgets.BottomToolbarView
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.common.android.ui.widgets.DbxToolbarLayout
import com.dropbox.app.hellosign.R.color as ColorRes
import com.dropbox.app.hellosign.R.layout as DocScannerLayouts
import com.dropbox.app.hellosign.R.string as DocScannerStrings
import com.dropbox.core.docscanner_new.DocScannerViewIds
import com.dropbox.app.hellosign.R.drawable as DrawableRes
import com.dropbox.core.docscanner_new.FilterType
import com.dropbox.core.docscanner_new.Quadrilateral
import com.dropbox.core.docscanner_new.activity.views.PageEditorView
import app.di3.AppComponent
import app.icons.applyStatusBarColor
import app.logging.Preconditions.checkInstance
import notify.TintedDrawables

open class PageEditorActivity : BaseScannerActivity<PageEditorPresenter>(), PageEditorPresenter.PresenterCallback,
    PageEditorView.PageEditorListener, BottomToolbarView.OptionsItemListener {
    private var bottomToolbar: BottomToolbarView? = null
    private var pageEditorView: PageEditorView? = null
    private var toolbar: DbxToolbar? = null
    /**
     * The filter and save items are assigned in onCreateOptionsMenu; until then updateFilterItems
     * and updateSaveItem return early.
     */
    private var blackAndWhiteItem: MenuItem? = null
    private var colorItem: MenuItem? = null
    private var whiteboardItem: MenuItem? = null
    private var saveItem: MenuItem? = null
    /**
     * Each onStart adds three subscriptions and each onStop unsubscribes and clears them all.
     */
    private val subscriptions: MutableList<Subscription> = ArrayList<Subscription>()

    companion object {
        private const val DEFAULT_INDEX = 0
        const val DEFAULT_FLAG = 0
    }

    /**
     * Needs all three filter items and returns if any is missing. Items are enabled only while the
     * presenter is not busy, and only the item matching the current FilterType is checked; any
     * other FilterType leaves all three unchecked. The bottom toolbar is invalidated so it
     * redraws.
     */
    private fun updateFilterItems() {
        val blackAndWhiteLocal: MenuItem = blackAndWhiteItem ?: return
        val colorLocal: MenuItem = colorItem ?: return
        val whiteboardLocal: MenuItem = whiteboardItem ?: return
        val enabled = !presenter!!.isBusy()
        blackAndWhiteLocal.isEnabled = enabled
        colorLocal.isEnabled = enabled
        whiteboardLocal.isEnabled = enabled
        val enhancement = presenter!!.getEnhancement()
        val filterType: FilterType = enhancement.filterType
        blackAndWhiteLocal.isChecked = filterType === FilterType.BLACK_AND_WHITE
        colorLocal.isChecked = filterType === FilterType.ORIGINAL
        whiteboardLocal.isChecked = filterType === FilterType.WHITEBOARD
        bottomToolbar!!.invalidate()
    }

    /**
     * Save is enabled only when the presenter is idle and the rectified frame is convex. For
     * example, a busy presenter or a crossed frame disables it. The early return skips the icon
     * change and the refresh when nothing changed.
     */
    private fun updateSaveItem() {
        val itemLocal: MenuItem = saveItem ?: return
        val wantsEnabled = !presenter!!.isBusy() && presenter!!.getRectifiedFrame().isConvex
        if (itemLocal.isEnabled == wantsEnabled) {
            return
        }
        itemLocal.isEnabled = wantsEnabled
        // A disabled save item gets a grey icon.
        if (wantsEnabled) {
            itemLocal.getIcon()!!.setColorFilter(null)
        } else {
            // The ARGB literal is a Long in Kotlin because it exceeds Int.MAX_VALUE, hence
            // toInt(). SRC_IN paints the icon grey while keeping its alpha.
            itemLocal.getIcon()!!.setColorFilter(0xFF888888.toInt(), PorterDuff.Mode.SRC_IN)
        }
        getRefresher().refresh()
    }

    /**
     * Nothing happens when a drag starts; the edge-adjust event is logged in onDragEnded.
     */
    final override fun onDragStarted() {
    }

    final override fun onShowLoading() {
        val presenter = presenter!!
        pageEditorView!!.setBitmap(presenter.getBitmap())
    }

    /**
     * Every frame change from the view goes to the presenter; the view is set back from the
     * presenter in onEnhancementChanged.
     */
    final override fun onFrameChanged(frame: Quadrilateral) {
        presenter!!.setRectifiedFrame(frame)
    }

    final override fun onHideLoading() {
        presenter!!
        updateFilterItems()
    }

    final override fun setLayout() {
        setContentView(DocScannerLayouts.new_docscanner_page_editor_activity)
    }

    final override fun createPresenter(bundle: Bundle?) {
        // createPresenter may run only once per activity instance; a second call fails this check.
        Preconditions.checkState(presenter == null)
        val builder = PageEditorPresenter.EditorBuilder().apply {
            checkInstance(PageEditorActivity::class.java, this@PageEditorActivity)
            activity = this@PageEditorActivity
            this.bundle = bundle
            scanContext = resolveDependencyProvider() as AppComponent
            viewingUserSelector = this@PageEditorActivity.viewingUserSelector!!
        }
        presenter = PageEditorPresenter(builder)
    }

    final override fun bindViews() {
        // bindViews may run only once, and only after createPresenter, since it dereferences the
        // presenter below.
        Preconditions.checkState(bottomToolbar == null)
        Preconditions.checkState(pageEditorView == null)
        Preconditions.checkState(toolbar == null)
        bottomToolbar = findViewById(DocScannerViewIds.bottom_toolbar_view)
        pageEditorView = findViewById(DocScannerViewIds.page_editor_view)
        toolbar = findViewById(DocScannerViewIds.dbx_toolbar)
        // The safe call makes a click after onDestroy do nothing.
        findViewById<View>(DocScannerViewIds.rotate_button)!!.setOnClickListener { presenter?.reloadPage() }
        pageEditorView!!.setPage(presenter!!.getPage())
        pageEditorView!!.setRectifiedFrame(presenter!!.getRectifiedFrame())
        findViewById<DbxToolbarLayout>(DocScannerViewIds.dbx_toolbar_layout)!!.hideShadow()
        toolbar!!.setCancelNavigation()
        setTitle(DocScannerStrings.docscanner_page_editor_toolbar_title)
        toolbar!!.setTitleTextColor(ContextCompat.getColor(this, ColorRes.color__alwaysdark__standard__stateful__text))
        applyStatusBarColor(this, toolbar, ColorRes.docscanner_page_editor_background)
        setToolbar(toolbar)
    }

    final override fun onError() {
        presenter!!
        updateFilterItems()
        updateSaveItem()
    }

    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (presenter == null) {
            return super.onCreateOptionsMenu(menu)
        }
        super.onCreateOptionsMenu(menu)
        val options: MutableList<MenuItem?> = ArrayList<MenuItem?>()
        // Save goes in the default group with id and order 2. The filters share group 2 with
        // orders 9, 10 and 11, giving black-and-white, whiteboard, color.
        val saveLocal: MenuItem = menu.add(Menu.NONE, 2, 2, DocScannerStrings.docscanner_page_editor_menu_save)
        saveLocal.setIcon(TintedDrawables.getTintedDrawable(this, DrawableRes.ic_dig_checkmark_line, ColorRes.color__alwaysdark__standard__stateful__text))
        saveLocal.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveItem = saveLocal
        val blackAndWhite: MenuItem = menu.add(2, 9, 9, DocScannerStrings.docscanner_page_editor_bottom_toolbar_filter_black_and_white)
        blackAndWhite.isCheckable = true
        blackAndWhite.setIcon(DrawableRes.ic_filter_b_and_w_white_24dp)
        blackAndWhite.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        // The filter items are hidden from the top menu and passed to the bottom toolbar instead.
        blackAndWhite.isVisible = false
        options.add(blackAndWhite)
        blackAndWhiteItem = blackAndWhite
        val whiteboardLocal: MenuItem = menu.add(2, 10, 10, DocScannerStrings.docscanner_page_editor_bottom_toolbar_filter_whiteboard)
        whiteboardLocal.isCheckable = true
        whiteboardLocal.setIcon(DrawableRes.ic_wallpaper_white_24dp)
        whiteboardLocal.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        whiteboardLocal.isVisible = false
        options.add(whiteboardLocal)
        whiteboardItem = whiteboardLocal
        val colorLocal: MenuItem = menu.add(2, 11, 11, DocScannerStrings.docscanner_page_editor_bottom_toolbar_filter_color)
        colorLocal.isCheckable = true
        colorLocal.setIcon(TintedDrawables.getTintedDrawable(getBaseContext(), DrawableRes.ic_dig_image_line, ColorRes.color__inverse__standard__text))
        colorLocal.setShowAsAction(MenuItem.SHOW_AS_ACTION_WITH_TEXT)
        colorLocal.isVisible = false
        options.add(colorLocal)
        colorItem = colorLocal
        // All three entries are non-null, so filterNotNull passes all of them.
        bottomToolbar!!.setMenuItems(options.filterNotNull())
        val originalColor: MenuItem = colorItem!!
        val toolbarView: BottomToolbarView = bottomToolbar!!
        val dp = 12
        // Converts 12 dp to pixels and truncates; at density 2.0 this is 24 px, at density 1.5 it
        // is 18 px.
        val pixels = (dp * toolbarView.getResources().getDisplayMetrics().density).toInt()
        // Lay the filter buttons out side by side and enlarge the color filter's icon.
        for (i in 0..<toolbarView.getChildCount()) {
            val child: View = toolbarView.getChildAt(i)
            val out = child.getLayoutParams() as LinearLayout.LayoutParams
            with(out) {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                weight = 0f
                leftMargin = pixels
                rightMargin = pixels
            }
            child.setLayoutParams(out)
            val title: TextView = child.findViewById<TextView>(DocScannerViewIds.title_view)!!
            // The color item's child is found by matching its title text; its icon is scaled by
            // 1/0.7, about 1.43.
            if (title.getText() == originalColor.getTitle()) {
                val icon: ImageView = child.findViewById<ImageView>(DocScannerViewIds.icon_view)!!
                icon.setScaleX(1/0.7F)
                icon.setScaleY(1/0.7F)
            }
        }
        // Sets the initial enabled and checked state now that the items exist.
        updateFilterItems()
        updateSaveItem()
        return true
    }

    final override fun onDestroy() {
        val presenter = presenter
        if (presenter == null) {
            super.onDestroy()
        } else {
            // Closes the presenter and drops the save item and view references.
            presenter.close()
            this.presenter = null
            saveItem = null
            bottomToolbar = null
            pageEditorView = null
            toolbar = null
            super.onDestroy()
        }
    }

    final override fun onStart() {
        super.onStart()
        // Without a presenter, no subscriptions are taken.
        if (presenter == null) {
            return
        }
        subscriptions.add(bottomToolbar!!.subscribe(this))
        subscriptions.add(pageEditorView!!.addListener(this))
        subscriptions.add(presenter!!.subscribe(this))
    }

    final override fun onStop() {
        if (presenter == null) {
            super.onStop()
            return
        }
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
        super.onStop()
    }

    final override fun onEnhancementChanged() {
        val presenter = presenter!!
        // A new enhancement can change the frame, and with it convexity, so the view and save item
        // are both refreshed.
        pageEditorView!!.setRectifiedFrame(presenter.getRectifiedFrame())
        updateSaveItem()
    }

    final override fun onDragEnded() {
        val analyticsLocal = presenter!!.analyticsLogger
        // Logged once per finished drag, not for each frame change.
        analyticsLocal.onEditAdjustedEdges()
    }

    final override fun onPageUpdated() {
        val presenter = presenter!!
        pageEditorView!!.setPage(presenter.getPage())
    }
}
