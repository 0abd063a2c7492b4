/*
 * Provides a Compose-backed view that shows page numbering from a PageCounter, with subclasses
 * deciding how to render it. Composition is deferred until setManager supplies the counter.
 * Content then reads the page count and current page and passes them to renderPageNumber inside a
 * light-colored glyph theme. The counter can be set only once.
 */
package com.dropbox.core.docscanner_new.activity.views

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import app.banner.ColorPalettes
import app.banner.GlyphComponents
import app.pageviewer.PageCounter

internal abstract class ManagedPageNumberDisplay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AbstractComposeView(context, attrs, defStyleAttr) {
  private lateinit var numberingManager: PageCounter
  /**
   * Mirrors whether numberingManager was set, so the attach-time composition check needs no
   * lateinit test.
   */
  private var managerSet: Boolean = false

  @Composable
  override fun Content() {
    if (this::numberingManager.isInitialized) {
      GlyphComponents.drawGlyph(colors = ColorPalettes.createLightColors()) {
        val manager = numberingManager
        val pageCount = manager.pageCount
        val currentPage = manager.currentPage
        this.renderPageNumber(pageCount, currentPage)
      }
    }
  }

  @Composable
  protected abstract fun renderPageNumber(count: Int, index: Int)

  // Composition is only created once a manager has been supplied.
  override val shouldCreateCompositionOnAttachedToWindow: Boolean
    get() = managerSet

  override fun getAccessibilityClassName(): CharSequence {
    // Reports the concrete subclass's name.
    return javaClass.getName()
  }

  fun setManager(manager: PageCounter) {
    // A second call throws IllegalStateException.
    check(!this::numberingManager.isInitialized)

    managerSet = true
    numberingManager = manager
    // If already attached, the attach-time composition was skipped, so it is created here;
    // otherwise managerSet lets attaching create it.
    if (isAttachedToWindow()) {
      createComposition()
    }
  }
}
