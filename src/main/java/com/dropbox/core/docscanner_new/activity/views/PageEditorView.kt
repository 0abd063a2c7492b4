/*
 * Shows a document page bitmap fitted into the view and lets the user drag the corners of a crop
 * quadrilateral over it, by touch or by accessibility hover, with a zoomed magnifier and crosshair
 * in the top corner away from the pointer. onMeasure derives the matrix from page space to view
 * pixels, its inverse, the drag bounds and the magnifier matrices, so nothing is drawn or
 * draggable until setPage has run and a layout pass follows. The update methods then push these
 * matrices, the bitmap and the frame to the child views. Drags turn pixel deltas back into page
 * space, clamp them and broadcast the new frame to listeners.
 */
package com.dropbox.core.docscanner_new.activity.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.customview.widget.ExploreByTouchHelper
import com.dropbox.core.docscanner_new.DocumentScan
import com.dropbox.core.docscanner_new.DoublePoint
import com.dropbox.core.docscanner_new.ImageOrientation
import com.dropbox.core.docscanner_new.Quadrilateral
import com.dropbox.core.docscanner_new.R
import app.util.ListenerBus
import app.logging.Logger2
import text.LogTags
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PageEditorView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ViewGroup(context, attrs, defStyleAttr) {
    private val crosshair = CrosshairView(context)
    private val imageView = ImageView(context)
    private val frameView = RectifiedFrameView(context)
    private val magnifierView = ImageView(context)
    private val listenerBroadcaster = ListenerBus.create<PageEditorListener>()

    /**
     * Only checked for null in onMeasure; the matrices are built only once a page is set.
     */
    private var page: DocumentScan? = null
    private var pageTransform: ImageOrientation? = null

    /**
     * Width over height of the page as displayed, set by setPage; it drives the fit in onMeasure.
     */
    private var aspectRatio = 1f
    private var bitmap: Bitmap? = null
    /**
     * Drag bounds in page space: the content area's top-left and bottom-right corners mapped
     * through the inverse matrix, so corners can reach the whole view area, not only the drawn
     * page.
     */
    private var imageMinCorner: DoublePoint? = null
    private var imageMaxCorner: DoublePoint? = null
    /**
     * Maps page space (the frame's coordinates, where the bitmap is scaled by 1/width and
     * 1/height) to child-view pixels; its inverse turns pixel deltas back into page space. Both
     * stay null until onMeasure sees a page and a positive size.
     */
    private var imageMatrix: Matrix? = null
    private var inverseImageMatrix: Matrix? = null

    private var rectifiedFrame: Quadrilateral? = null
    /**
     * Index of the corner being dragged, or -1 when none; it also decides whether hover drags a
     * corner or explores the virtual handles.
     */
    private var selectedCornerIndex = -1
    /**
     * Set at drag start; onLayout puts the magnifier on the opposite side.
     */
    private var pointerOnLeft = false
    /**
     * Pointer position at the last drag step, so each move applies only the distance since then.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    /**
     * Slot 0 holds the orientation matrix alone, and slot 1 holds the magnifier zoom (four times
     * the on-screen page size) plus the shift to the magnifier's centre; updateMagnifier chains
     * them.
     */
    private val cropMatrices = arrayOfNulls<Matrix>(2)

    private val accessHelper: CropHandleAccessHelper

    constructor(context: Context) : this(context = context, attrs = null, defStyleAttr = 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context = context, attrs = attrs, defStyleAttr = 0)

    init {
        imageView.scaleType = ImageView.ScaleType.MATRIX
        addView(imageView)
        frameView.setCornersVisible(true)
        addView(frameView)
        magnifierView.setBackgroundColor(Color.BLACK)
        magnifierView.scaleType = ImageView.ScaleType.MATRIX
        magnifierView.visibility = View.GONE
        addView(magnifierView)
        crosshair.visibility = View.GONE
        addView(crosshair)
        clipToPadding = false

        accessHelper = CropHandleAccessHelper(this)
        ViewCompat.setAccessibilityDelegate(this, accessHelper)
        ViewCompat.setImportantForAccessibility(this, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    fun addListener(listener: PageEditorListener): ListenerBus.Subscription = listenerBroadcaster.addListener(listener)

    /**
     * With no corner selected, hover goes to the accessibility helper for exploring the handles;
     * after a handle is clicked, hover moves drag that corner and hover exit ends the drag, as
     * touch does.
     */
    override fun dispatchHoverEvent(event: MotionEvent): Boolean =
        if (selectedCornerIndex == -1) {
            if (accessHelper.dispatchHoverEvent(event)) {
                true
            } else {
                super.dispatchHoverEvent(event)
            }
        } else {
            when (event.action) {
                MotionEvent.ACTION_HOVER_MOVE -> moveSelectedCorner(event.x, event.y)
                MotionEvent.ACTION_HOVER_EXIT -> clearSelection()
            }
            super.dispatchHoverEvent(event)
        }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        val parentLeft = paddingLeft
        val right = r - l
        val parentRight = right - paddingRight
        val parentTop = paddingTop
        val bottom = b - t
        val parentBottom = bottom - paddingBottom
        val width = parentRight - parentLeft
        val height = parentBottom - parentTop

        // The crosshair shares the magnifier's square and top edge.
        val crosshairLeft: Int
        val crosshairTop = parentTop
        val crosshairBottom: Int
        val crosshairRight: Int

        // The magnifier sits in the corner opposite the pointer.
        if (pointerOnLeft) {
            crosshairRight = parentRight
            crosshairLeft = parentRight - magnifierView.measuredWidth
            crosshairBottom = crosshairTop + magnifierView.measuredHeight
        } else {
            crosshairLeft = parentLeft
            crosshairRight = parentLeft + magnifierView.measuredWidth
            crosshairBottom = crosshairTop + magnifierView.measuredHeight
        }

        // With no content area, the children keep their previous bounds.
        if (width <= 0 || height <= 0) {
            return
        }

        imageView.layout(parentLeft, parentTop, parentRight, parentBottom)
        frameView.layout(parentLeft, parentTop, parentRight, parentBottom)
        magnifierView.layout(crosshairLeft, crosshairTop, crosshairRight, crosshairBottom)
        crosshair.layout(crosshairLeft, crosshairTop, crosshairRight, crosshairBottom)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // The layout fills the offered size, so an unbounded spec throws IllegalArgumentException.
        require(MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED)
        require(MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec)
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom
        val width = maxWidth - horizontalPadding
        val height = maxHeight - verticalPadding

        // The magnifier is a square a quarter of the smaller side: a 1000 by 1600 content area
        // gives min(250, 400) = 250 pixels.
        val magnifierHalf = ceil(width * 0.25f).toInt()
        val magnifierSize = min(magnifierHalf, ceil(height * 0.25f).toInt())

        if (page != null && width > 0 && height > 0) {
            // Fit the page into 80% of the available space, keeping its aspect ratio.
            var innerWidth = width * 0.8f
            var innerHeight = height * 0.8f
            // Example: content of 1000 by 1600 with aspectRatio 0.75 gives an 800 by 1280 box;
            // 1280 * 0.75 = 960 is wider than 800, so the height shrinks to 800 / 0.75 ≈ 1067, and
            // the page is centred at offsets 100 and about 267.
            val idealInnerWidth = innerHeight * aspectRatio
            if (idealInnerWidth >= innerWidth) {
                innerHeight = innerWidth / aspectRatio
            } else {
                innerWidth = idealInnerWidth
            }
            val offsetLeft = (width - innerWidth) / 2f
            val offsetTop = (height - innerHeight) / 2f
            val transform = pageTransform ?: error("Required value was null.")
            // The orientation is applied first, then the unit page is scaled to the fitted size,
            // then centred.
            val matrix = transform.toMatrix()
            matrix.postScale(innerWidth, innerHeight)
            matrix.postTranslate(offsetLeft, offsetTop)
            val inverseMatrix = Matrix()
            // A singular matrix leaves the previous matrices in place and is only logged.
            if (matrix.invert(inverseMatrix)) {
                imageMatrix = matrix
                inverseImageMatrix = inverseMatrix
                imageMinCorner = DoublePoint(0.0, 0.0).mapPoints(inverseMatrix)
                imageMaxCorner = DoublePoint(width.toDouble(), height.toDouble()).mapPoints(inverseMatrix)

                val transform2 = pageTransform ?: error("Required value was null.")
                val imageMatrix = transform2.toMatrix()
                cropMatrices[0] = imageMatrix
                // Half the magnifier size, at least 0.5, is its centre, where the selected corner
                // is placed.
                val magnifiedWidth = max(1, magnifierSize) / 2f
                val magnifiedHeight = max(1, magnifierSize) / 2f
                val matrix2 = Matrix()
                matrix2.setScale(innerWidth * 4f, innerHeight * 4f)
                matrix2.postTranslate(magnifiedWidth, magnifiedHeight)
                cropMatrices[1] = matrix2
            } else {
                Logger2.error(logTag, "Matrix is not invertible: $matrix", null)
            }
        }

        // The children get the matrices just computed; these calls return early until a bitmap, a
        // frame or a selection exists.
        updateImageMatrix()
        updateFrameView()
        updateMagnifier()

        imageView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
        frameView.measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
        )
        magnifierView.measure(
            MeasureSpec.makeMeasureSpec(magnifierSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(magnifierSize, MeasureSpec.EXACTLY),
        )
        crosshair.measure(
            MeasureSpec.makeMeasureSpec(magnifierSize, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(magnifierSize, MeasureSpec.EXACTLY),
        )
        // Passing the spec's own size to resolveSizeAndState takes all the space offered.
        setMeasuredDimension(
            resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
            resolveSizeAndState(maxHeight, heightMeasureSpec, 0),
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Any touch-down with a frame picks the nearest corner, with no distance limit;
                // returning false leaves the gesture to the parent, and this view then gets no
                // later events of that gesture.
                val findResult = findCornerIndex(event.x, event.y)
                if (findResult != null) {
                    beginSelection(findResult, event.x, event.y)
                    true
                } else {
                    false
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // moveSelectedCorner ignores moves when no corner is selected.
                moveSelectedCorner(event.x, event.y)
                true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                clearSelection()
                true
            }

            else -> true
        }

    /**
     * Resets the drag, hides the magnifier and crosshair and clears the highlight in the frame
     * view; updateMagnifier returns at once because the index is now -1.
     */
    private fun clearSelection() {
        selectedCornerIndex = -1
        lastTouchX = 0f
        lastTouchY = 0f
        crosshair.visibility = View.GONE
        magnifierView.visibility = View.GONE
        updateFrameView()
        updateMagnifier()
        listenerBroadcaster.broadcast { it.onDragEnded() }
    }

    private fun beginSelection(
        cornerIndex: Int,
        x: Float,
        y: Float,
    ) {
        selectedCornerIndex = cornerIndex
        this.lastTouchX = x
        this.lastTouchY = y
        // width / 2 is integer division. Making the magnifier visible again requests a layout,
        // which places it on the side away from the pointer.
        pointerOnLeft = x <= width / 2
        crosshair.visibility = View.VISIBLE
        magnifierView.visibility = View.VISIBLE
        updateFrameView()
        updateMagnifier()
        listenerBroadcaster.broadcast { it.onDragStarted() }
    }

    /**
     * The bitmap's pixel size feeds the 1/width, 1/height scale in both image matrices, so they
     * are rebuilt here.
     */
    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        imageView.setImageBitmap(bitmap)
        magnifierView.setImageBitmap(bitmap)
        updateImageMatrix()
        updateMagnifier()
        accessHelper.invalidateRoot()
    }

    fun setPage(page: DocumentScan) {
        pageTransform = page.orientation
        this.page = page
        // shortEdge and longEdge are the height and the width as they stand: a 3000-wide,
        // 4000-high original gives 0.75 unrotated and about 1.33 when the orientation swaps the
        // axes.
        val shortEdge = page.original.height
        val longEdge = page.original.width
        val orientation = pageTransform ?: error("Required value was null.")
        aspectRatio =
            if (!orientation.isSwapped()) {
                longEdge.toFloat() / shortEdge
            } else {
                shortEdge.toFloat() / longEdge
            }
        // The matrices are built in onMeasure, so a new aspect ratio needs a new layout pass.
        requestLayout()
        invalidate()
        accessHelper.invalidateRoot()
    }

    fun setRectifiedFrame(rectifiedFrame: Quadrilateral) {
        this.rectifiedFrame = rectifiedFrame
        updateFrameView()
        updateMagnifier()
    }

    private fun moveSelectedCorner(
        x: Float,
        y: Float,
    ) {
        // Moves are dropped until onMeasure has set the bounds and a frame exists.
        val minCorner = imageMinCorner ?: return
        val maxCorner = imageMaxCorner ?: return
        val frame = rectifiedFrame ?: return
        if (selectedCornerIndex == -1) {
            return
        }
        val delta =
            DoublePoint(
                (x - lastTouchX).toDouble(),
                (y - lastTouchY).toDouble(),
            )
        val transform = inverseImageMatrix ?: error("Required value was null.")
        // The pixel delta is carried into page space by the inverse matrix: with an 800-pixel-wide
        // page and no rotation, a 40-pixel move shifts the corner by 0.05.
        val transformedDelta = delta.mapVectors(transform)
        val selectedCorner = frame.getCorner(selectedCornerIndex)
        val movedPoint = selectedCorner.plus(transformedDelta)
        // Clamped to the bounds from onMeasure, so a corner cannot leave the view area.
        val adjustedPoint = movedPoint.clamp(minCorner, maxCorner)
        val frameCopy = frame.withCorner(selectedCornerIndex, adjustedPoint)
        // The overlay and magnifier are not refreshed here; they show the new frame on the next
        // updateFrameView or updateMagnifier call, such as one made through setRectifiedFrame.
        this.rectifiedFrame = frameCopy
        // Updated after each step so the next move adds only its own delta.
        this.lastTouchX = x
        this.lastTouchY = y
        listenerBroadcaster.broadcast { it.onFrameChanged(frameCopy) }
    }

    /**
     * Compares squared distances in view pixels, so the nearest corner wins at any distance;
     * returns null only when there is no frame or matrix.
     */
    private fun findCornerIndex(
        x: Float,
        y: Float,
    ): Int? {
        val frame = rectifiedFrame ?: return null
        val matrix = imageMatrix ?: return null
        var minimumCornerIndex = -1
        var minimumDistance = Double.POSITIVE_INFINITY
        // Maps the frame's corners into view pixels to compare them with the pointer.
        val corners = frame.transform(matrix).corners
        var index = 0
        while (index < corners.size) {
            val cornerX = corners[index].x - x
            val cornerY = corners[index].y - y
            val distance = cornerX * cornerX + cornerY * cornerY
            if (distance < minimumDistance) {
                minimumCornerIndex = index
                minimumDistance = distance
            }
            index++
        }
        return minimumCornerIndex
    }

    /**
     * Copies the matrix so the shared imageMatrix stays in page units, then prescales bitmap
     * pixels into the unit page.
     */
    private fun updateImageMatrix() {
        val image = bitmap ?: return
        val imageMatrix = imageMatrix ?: return
        val matrix =
            Matrix(imageMatrix).apply {
                preScale(1f / image.width, 1f / image.height)
            }
        imageView.imageMatrix = matrix
    }

    private fun updateFrameView() {
        val matrix = imageMatrix ?: return
        val frame = rectifiedFrame ?: return
        frameView.setMatrix(matrix)
        frameView.setRectifiedFrame(frame)
        frameView.setSelectedCornerIndex(selectedCornerIndex)
        // Corner moves change the virtual handles' bounds, so the accessibility tree is rebuilt.
        accessHelper.invalidateRoot()
    }

    private fun updateMagnifier() {
        val image = bitmap ?: return
        val frame = rectifiedFrame ?: return
        val imageMatrix = cropMatrices[0] ?: return
        val magnifierMatrix = cropMatrices[1] ?: return
        if (selectedCornerIndex == -1) {
            return
        }
        // The corner is mapped through the orientation alone, matching the space the chain below
        // works in before the zoom.
        val selectedCorner = frame.getCorner(selectedCornerIndex)
        val magnifierImageMatrix = selectedCorner.mapPoints(imageMatrix)
        // Centers the selected corner in the magnifier and zooms in on it.
        val finalMatrix =
            Matrix().apply {
                setScale(1f / image.width, 1f / image.height)
                postConcat(imageMatrix)
                postTranslate(-magnifierImageMatrix.x.toFloat(), -magnifierImageMatrix.y.toFloat())
                postConcat(magnifierMatrix)
            }
        magnifierView.imageMatrix = finalMatrix
    }

    /**
     * Receives onDragStarted at touch-down or accessibility click, onFrameChanged with the new
     * frame after each move, and onDragEnded on release, cancel or hover exit.
     */
    internal interface PageEditorListener {
        fun onDragStarted()

        fun onFrameChanged(quadrilateral: Quadrilateral)

        fun onDragEnded()
    }

    /**
     * Exposes the corner handles as virtual views whose ids are the corner indices, so
     * accessibility users can select a corner and then drag it by hovering.
     */
    private inner class CropHandleAccessHelper(
        host: View,
    ) : ExploreByTouchHelper(host) {
        /**
         * Labels per corner index: 3 is top-left, 0 top-right, 2 bottom-left and 1 bottom-right.
         */
        private val handleIdsByIndex =
            mapOf(
                3 to R.string.docscanner_image_crop_handle_top_left,
                0 to R.string.docscanner_image_crop_handle_top_right,
                2 to R.string.docscanner_image_crop_handle_bottom_left,
                1 to R.string.docscanner_image_crop_handle_bottom_right,
            )

        /**
         * The nearest corner, as for touch; -1, which ExploreByTouchHelper treats as the host,
         * when no frame or matrix exists.
         */
        override fun getVirtualViewAt(
            x: Float,
            y: Float,
        ): Int = hitTestCorner(this@PageEditorView, x, y) ?: -1

        override fun getVisibleVirtualViews(virtualViewIds: MutableList<Int>) {
            // Listed in reading order: top-left, top-right, bottom-left, bottom-right.
            virtualViewIds.addAll(listOf(3, 0, 2, 1))
        }

        override fun onPerformActionForVirtualView(
            virtualViewId: Int,
            action: Int,
            arguments: Bundle?,
        ): Boolean =
            when (action) {
                // Starts a drag from the corner's own view position, so the first hover move
                // brings the corner to the pointer.
                AccessibilityNodeInfoCompat.ACTION_CLICK -> {
                    val frame = getRectifiedFrame(this@PageEditorView) ?: return false
                    val transform = getImageMatrix(this@PageEditorView) ?: return false
                    val corner = frame.transform(transform).corners[virtualViewId]
                    selectCorner(
                        this@PageEditorView,
                        virtualViewId,
                        corner.x.toFloat(),
                        corner.y.toFloat(),
                    )
                    true
                }

                else -> {
                    false
                }
            }

        override fun onPopulateNodeForVirtualView(
            virtualViewId: Int,
            nodeInfo: AccessibilityNodeInfoCompat,
        ) {
            nodeInfo.addAction(
                AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                    AccessibilityNodeInfoCompat.ACTION_CLICK,
                    context.resources.getString(
                        R.string.docscanner_image_crop_handle_click_action_description,
                    ),
                ),
            )
            nodeInfo.setPackageName(context.packageName)
            nodeInfo.setClassName("CropSelector")
            nodeInfo.setSource(this@PageEditorView, virtualViewId)
            val hitRect = getCornerHitRect(this@PageEditorView, virtualViewId)
            // The bounds are a square around the corner, or an empty rect while there is no frame
            // or matrix.
            nodeInfo.setBoundsInParent(hitRect ?: Rect())
            nodeInfo.setParent(this@PageEditorView)
            // Ids outside 0..3 have no label and throw IllegalStateException.
            val labelResId =
                handleIdsByIndex[virtualViewId]
                    ?: error("Required value was null.")
            val label = context.resources.getString(labelResId)
            nodeInfo.setContentDescription(label)
        }
    }

    /**
     * Helpers that read or drive a given view's private state; the accessibility helper goes
     * through them.
     */
    internal companion object {
        private val logTag = LogTags.create(PageEditorView::class.java)

        internal fun hitTestCorner(
            view: PageEditorView,
            x: Float,
            y: Float,
        ): Int? = view.findCornerIndex(x, y)

        internal fun getCornerHitRect(
            view: PageEditorView,
            cornerIndex: Int,
        ): Rect? {
            val frame = view.rectifiedFrame ?: return null
            val imageMatrix = view.imageMatrix ?: return null
            val imagePoint = frame.transform(imageMatrix).corners[cornerIndex]
            // Half the side of the hit square is 20 dp, so at density 2 the square is 80 pixels
            // wide, centred on the corner.
            val hitSize =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    view.context.resources.displayMetrics,
                ).toInt()
            view.run {
                // Corner coordinates are cut to whole pixels.
                val left = imagePoint.x.toInt() - hitSize
                val top = imagePoint.y.toInt() - hitSize
                val right = imagePoint.x.toInt() + hitSize
                val bottom = imagePoint.y.toInt() + hitSize
                val rect = Rect(left, top, right, bottom)
                return rect
            }
        }

        internal fun getImageMatrix(view: PageEditorView): Matrix? = view.imageMatrix

        internal fun getRectifiedFrame(view: PageEditorView): Quadrilateral? = view.rectifiedFrame

        internal fun selectCorner(
            view: PageEditorView,
            cornerIndex: Int,
            x: Float,
            y: Float,
        ) {
            view.beginSelection(cornerIndex, x, y)
        }
    }
}
