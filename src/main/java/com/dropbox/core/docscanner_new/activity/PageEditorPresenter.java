/*
 * Drives the one-page editor screen. It loads a scanned page from the session and lets the user
 * rotate it, pick a filter and change its crop frame; on confirm it writes a new JPEG and replaces
 * the page in the session. Work is split between the main thread and one worker runner. Glide
 * delivers the page thumbnail to BitmapTarget, the worker builds and precomputes a
 * DocumentEnhancer, and each filter change queues a render whose result is posted back to the main
 * thread. The enhancer and the preview bitmap pass through two BufferedValue holders: worker code
 * fills them with setPending, and main-thread code commits them and reads them with getCurrent.
 * Subscribers registered through subscribe are notified through stateSubject.
 */
package com.dropbox.core.docscanner_new.activity;


import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dropbox.core.docscanner_new.DocumentEnhancer;
import com.dropbox.core.docscanner_new.DocumentScan;
import com.dropbox.core.docscanner_new.EnhancementSettings;
import com.dropbox.core.docscanner_new.FilterType;
import com.dropbox.core.docscanner_new.Image;
import com.dropbox.core.docscanner_new.ImageFile;
import com.dropbox.core.docscanner_new.ImageOrientation;
import com.dropbox.core.docscanner_new.PageDetector;
import com.dropbox.core.docscanner_new.Quadrilateral;
import com.dropbox.core.docscanner_new.ScanSession;

import java.io.File;
import java.io.IOException;

import analytics.AnalyticsCollectorType;
import analytics.ScanEvent;
import app.system.BitmapSaver;
import app.ui.resources.NullSafeEquals;
import app.logging.Preconditions;
import app.logging.Logger2;
import exceptions.ScannerException;
import app.util.ListenerBus;
import app.future.ManagedPoolRunner;
import app.future.ManagedThreadRunner;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import io.Closeables;
import app.resource.CloseOnceWrapper;
import text.LogTags;
import valvono.settings.EnhancementStore;
import app.parcel.BufferedValue;
import app.parcel.ParcelableExtensionsKt;

public final class PageEditorPresenter extends BaseScannerPresenter<PageEditorActivity> {
    private static final String TAG2 = LogTags.tagFor(PageEditorPresenter.class);
    public static final int DEFAULT_VALUE = 0;

    /**
     * Every editor builder starts with the two edit analytics collectors, done-tapped and
     * enhancement-tapped, added to its features.
     */
    protected static abstract class EditorBuilderBase<T extends PageEditorPresenter, A extends PageEditorActivity, B extends EditorBuilderBase<T, A, B>>
            extends BaseScannerPresenter.Builder<T, A, B> {
        protected EditorBuilderBase() {
            features.add(AnalyticsCollectorType.EDIT_TAPPED_DONE);
            features.add(AnalyticsCollectorType.EDIT_TAPPED_ENHANCEMENT);
        }
    }

    public static final class EditorBuilder extends EditorBuilderBase<PageEditorPresenter, PageEditorActivity, EditorBuilder> { }

    /**
     * Glide target for the thumbnail load, kept so close can clear that request.
     */
    private final BitmapTarget imageTarget;
    /**
     * Holds the enhancer. CaptureImageTask sets the pending value on the worker, startEnhancement
     * commits it, and getDocument reads the committed one.
     */
    private final BufferedValue<DocumentEnhancer> documentHolder;
    /**
     * Holds the preview. BitmapTarget stages the loaded thumbnail, RenderEnhancementTask stages
     * each render, startBitmapRender commits it, and getBitmap reads the committed value.
     */
    private final BufferedValue<Bitmap> bitmapHolder;
    /**
     * Worker runner for rotation, enhancer setup, rendering and saving; close shuts it down.
     */
    private final ManagedThreadRunner imageEditor;

    private final DocumentScan originalPage;
    /**
     * Editing state that saveState persists and the constructor restores. It starts from the page,
     * a filter pick changes it, and setRectifiedFrame replaces the frame.
     */
    private EnhancementSettings enhancement;
    private Quadrilateral rectifiedFrame;
    private final RequestManager glideManager;
    private final ListenerBus<PresenterCallback> stateSubject;

    /**
     * Unenhanced thumbnail from Glide. It stays null until onResourceReady, and each task
     * constructor that reads it throws through getClass while it is null.
     */
    private Bitmap enhancedBitmap;

    /**
     * Rotated copy of the page, null until the first rotation. getPage, finishWithResult and the
     * done analytics use it to tell whether the user rotated.
     */
    private DocumentScan updatedPage;
    private EnhancementStore analytics;
    /**
     * True from construction until startEnhancement, and true again once a save starts. While it
     * is set, filter and done menu items are consumed without effect.
     */
    private boolean busy;

    protected PageEditorPresenter(EditorBuilder builder) {
        super(builder);
        // The wrapper holds this presenter. release runs only after every step below succeeds, and
        // the finally closes the wrapper in both cases, so a throw from any step leaves the
        // wrapper unreleased when it is closed.
        CloseOnceWrapper closeOnce = new CloseOnceWrapper<>(this);
        try {
            this.stateSubject = ListenerBus.create();
            this.glideManager = Glide.with(builder.activity);
            this.imageTarget = new BitmapTarget(this);
            this.documentHolder = new BufferedValue<>();
            this.bitmapHolder = new BufferedValue<>();
            final ManagedPoolRunner.ManagedPoolRunnerBuilder ui_builder = new ManagedPoolRunner.ManagedPoolRunnerBuilder();
            ui_builder.setName2(tag);
            this.imageEditor = (ManagedThreadRunner) ui_builder.build();
            this.enhancedBitmap = null;
            this.busy = true;
            // Takes the page id from the restored bundle, or from the intent on first launch, and
            // throws if the session has no such page.
            this.originalPage = loadPageFromIntent(builder.bundle);
            // On first launch the edit starts from the page's stored settings and frame. On
            // restore the saved values win, and a missing key is an error, because saveState
            // always writes both keys.
            if (builder.bundle == null) {
                enhancement = originalPage.getEnhancement();
            } else {
                enhancement = ParcelableExtensionsKt.getParcelableFromBundle(builder.bundle, "KEY_ENHANCEMENT",
                        EnhancementSettings.class);
                if (enhancement == null) {
                    throw new ScannerException("Missing SIS key: %s", "KEY_ENHANCEMENT");
                }
            }

            if (builder.bundle == null) {
                rectifiedFrame = originalPage.getExtras();
            } else {
                rectifiedFrame = ParcelableExtensionsKt.getParcelableFromBundle(builder.bundle, "KEY_RECTIFIED_FRAME",
                        Quadrilateral.class);
                if (rectifiedFrame == null) {
                    throw new ScannerException("Missing SIS key: %s", "KEY_RECTIFIED_FRAME");
                }
            }

            // Starts the async thumbnail load; BitmapTarget.onResourceReady continues the setup
            // once the bitmap arrives.
            this.glideManager.asBitmap()
                    .load(originalPage.getOriginalThumbnail().getFile())
                    .into(imageTarget);
            this.analytics = scanContext.documentScannerDiskStorage();
            closeOnce.release();
        } finally {
            closeOnce.close();
        }
    }

    private DocumentScan loadPageFromIntent(Bundle bundle) {
        long pageId;
        // A missing id falls back to -1, which is passed to getPageById unchanged; a null result
        // becomes a ScannerException.
        if (bundle == null) {
            pageId = activity.getIntent().getLongExtra("KEY_PAGE_ID", -1L);
        } else {
            pageId = bundle.getLong("KEY_PAGE_ID", -1L);
        }

        DocumentScan page = session.getPageById(pageId);
        if (page == null) {
            throw new ScannerException("Couldn't load page. PageId=%s", pageId);
        }
        return page;
    }

    /**
     * Writes the page's timestamp under KEY_PAGE_ID, which loadPageFromIntent reads back as the
     * page id on restore. The current enhancement and frame are written too.
     */
    @Override
    protected final void saveState(Bundle bundle) {
        this.checkNotClosed();
        // Throws NullPointerException at once when bundle is null.
        bundle.getClass();

        super.saveState(bundle);
        bundle.putParcelable("KEY_ENHANCEMENT", this.enhancement);
        bundle.putLong("KEY_PAGE_ID", originalPage.getTimestamp());
        bundle.putParcelable("KEY_RECTIFIED_FRAME", this.rectifiedFrame);
    }

    /**
     * Ignored once the presenter is closed, because rotation results are posted to the main looper
     * and may run after close. Otherwise it replaces the rotated page and calls onPageUpdated on
     * each listener.
     */
    public static void applyPage(
            PageEditorPresenter editor, DocumentScan page) {
        if (!editor.isClosed()) {
            editor.updatedPage = page;
            editor.stateSubject.notifyListeners(PresenterCallback::onPageUpdated);
        }
    }

    /**
     * Queues one left rotation on the worker thread, which hands it to the main thread. There it
     * starts from the current page and applyPage changes it, so each tap turns it once more.
     */
    public final void reloadPage() {
        analyticsLogger.onEditTappedRotate();
        imageEditor.execute(new ApplyCropTask(this));
    }

    /**
     * Queued on the worker but does no image work there. It only posts the rotation to the main
     * looper, so updatedPage is read and written on the main thread.
     */
    private static final class ApplyCropTask implements Runnable {
        private final PageEditorPresenter editor;

        ApplyCropTask(
                PageEditorPresenter editor) {
            editor.getClass();
            this.editor = editor;
        }

        @Override
        public final void run() {
            new Handler(Looper.getMainLooper()).post(() -> {
                DocumentScan page = this.editor.updatedPage;
                if (page == null) {
                    page = this.editor.originalPage;
                }

                ImageOrientation orientation = ImageOrientation.rotateLeft(page.getOrientation());
                DocumentScan.DocumentScanBuilder page_builder = page.toBuilder();
                page_builder.setOrientation(orientation);

                DocumentScan newPage = page_builder.build();
                PageEditorPresenter.applyPage(this.editor, newPage);
            });
        }
    }

    /**
     * Queues a render of the current settings while holding the worker pool's lock. An enhancer
     * must already be committed, because the task constructor reads getDocument and throws through
     * getClass on null.
     */
    private void subscribeToRender() {
        synchronized (imageEditor.getPool().getLock()) {
            imageEditor.getTasks(RenderEnhancementTask.class);

            imageEditor.execute(new RenderEnhancementTask(this));
        }
    }

    /**
     * Null frames throw. The new frame is stored and subscribers get a ShowCallback. No render is
     * queued, since only SaveImageTask applies the frame.
     */
    public final void setRectifiedFrame(Quadrilateral frame) {
        this.checkNotClosed();
        frame.getClass();
        this.rectifiedFrame = frame;
        this.stateSubject.notifyListeners(new ShowCallback(this));
    }

    /**
     * Worker task that builds the DocumentEnhancer from the loaded bitmap and the current
     * settings. Its inputs are captured when it is created on the main thread, so run reads no
     * presenter fields.
     */
    private static final class CaptureImageTask implements Runnable {
        private final PageEditorPresenter editor;
        private final EnhancementSettings enhancement;
        private final Bitmap bitmap;
        private final BufferedValue<DocumentEnhancer> bitmapHolder;

        public CaptureImageTask(
                PageEditorPresenter editor) {
            editor.getClass();
            this.editor = editor;
            EnhancementSettings settings = PageEditorPresenter
                    .getEnhancementOf(editor);
            settings.getClass();
            this.enhancement = settings;

            Bitmap bitmap = PageEditorPresenter
                    .getEnhancedBitmapOf(editor);
            bitmap.getClass();
            this.bitmap = bitmap;

            BufferedValue<DocumentEnhancer> holder = PageEditorPresenter
                    .getDocumentHolderOf(editor);
            holder.getClass();
            this.bitmapHolder = holder;
        }

        @Override
        public final void run() {
            BufferedValue<DocumentEnhancer> documentHolder = this.bitmapHolder;
            // The pending slot must be empty, so a second build throws IllegalStateException.
            com.google.common.base.Preconditions.checkState(documentHolder.getPending() == null);
            Image image = new Image(this.bitmap);
            try {
                DocumentEnhancer.DocumentEnhancerBuilder document_builder = new DocumentEnhancer.DocumentEnhancerBuilder();
                document_builder.setSettings(this.enhancement);
                document_builder.setImage(image);
                documentHolder.setPending(new DocumentEnhancer(document_builder));
            } finally {
                // The image is closed whether or not building the enhancer throws.
                image.close();
            }

            DocumentEnhancer document = documentHolder.getPending();
            // precompute runs on the worker, before EditorRefreshTask is posted to the main
            // thread.
            document.precompute();
            int value = DEFAULT_VALUE;
            PageEditorPresenter editor = this.editor;

            editor.getClass();
            Handler handler = new Handler(Looper.getMainLooper());
            EditorRefreshTask local_task = new EditorRefreshTask(editor);
            handler.post(local_task);
        }
    }

    /**
     * Renders one preview on the worker. Settings, enhancer and source bitmap are captured when
     * the task is created, so a later filter change needs a new task.
     */
    private static final class RenderEnhancementTask implements Runnable {
        private final PageEditorPresenter editor;
        private final EnhancementSettings enhancement;
        private final DocumentEnhancer document;
        private final Bitmap originalBitmap;
        private final BufferedValue<Bitmap> bitmapHolder;

        public RenderEnhancementTask(
                PageEditorPresenter editor) {
            super();
            editor.getClass();
            this.editor = editor;

            EnhancementSettings settings = PageEditorPresenter
                    .getEnhancementOf(editor);
            settings.getClass();
            this.enhancement = settings;

            DocumentEnhancer document = editor.getDocument();
            document.getClass();
            this.document = document;

            Bitmap bitmap = PageEditorPresenter
                    .getEnhancedBitmapOf(editor);
            bitmap.getClass();
            this.originalBitmap = bitmap;

            this.bitmapHolder = PageEditorPresenter
                    .getBitmapHolderOf(editor);
        }

        @Override
        public final void run() {
            this.document.applySettings(this.enhancement);
            Bitmap bitmap_1;
            // ORIGINAL skips enhancement and reuses the loaded thumbnail as it is. Any other
            // filter makes a new bitmap from the enhancer and closes the intermediate Image.
            if (this.enhancement.getFilterType() == FilterType.ORIGINAL) {
                bitmap_1 = this.originalBitmap;
            } else {
                Image image = this.document.enhance();
                try {
                    bitmap_1 = image.toBitmap();
                } finally {
                    image.close();
                }
            }

            // Only staged here: getBitmap keeps returning the committed bitmap until
            // bitmapHolder.commit runs, which startBitmapRender does.
            this.bitmapHolder.setPending(bitmap_1);
            int value = DEFAULT_VALUE;
            PageEditorPresenter editor = this.editor;
            editor.getClass();
            
            Handler handler = new Handler(Looper.getMainLooper());
            EditorReloadTask local_task = new EditorReloadTask(editor);
            handler.post(local_task);
        }
    }

    public final DocumentScan getPage() {
        this.checkNotClosed();
        // Returns the rotated page once the user has rotated, and otherwise the page loaded at
        // start.
        return this.updatedPage != null ? this.updatedPage : this.originalPage;
    }

    public final EnhancementSettings getEnhancement() {
        this.checkNotClosed();
        return this.enhancement;
    }

    /**
     * Returns the committed enhancer; startEnhancement requires this value to be null before its
     * commit.
     */
    public final DocumentEnhancer getDocument() {
        this.checkNotClosed();
        BufferedValue<DocumentEnhancer> holder = this.documentHolder;
        return holder.getCurrent();
    }

    public final Bitmap getBitmap() {
        this.checkNotClosed();
        BufferedValue<Bitmap> holder = this.bitmapHolder;
        return holder.getCurrent();
    }

    public final Quadrilateral getRectifiedFrame() {
        this.checkNotClosed();
        return this.rectifiedFrame;
    }

    public final boolean isBusy() {
        this.checkNotClosed();
        return this.busy;
    }

    /**
     * Null callbacks throw; otherwise the callback is registered on stateSubject and its
     * subscription is returned.
     */
    public final ListenerBus.Subscription subscribe(
            PresenterCallback callback) {
        this.checkNotClosed();
        callback.getClass();
        return this.stateSubject.register(callback);
    }

    @Override
    protected final void onShow() {
        this.checkNotClosed();
        this.checkNotClosed();
    }

    /**
     * A second close only repeats super.close. On the first close the Glide request is cleared,
     * the worker runner is closed and an enhancer still in the pending slot is closed; super.close
     * runs even if one of these throws. The null checks cover a constructor that threw before
     * assigning these fields.
     */
    @Override
    public final void close() {
        if (this.isClosed()) {
            super.close();
        } else {
            try {
                if (this.glideManager != null && this.imageTarget != null) {
                    this.glideManager.clear(this.imageTarget);
                }

                if (this.imageEditor != null) {
                    this.imageEditor.close();
                }

                if (this.documentHolder != null) {
                    if (this.documentHolder.getPending() != null) {
                        this.documentHolder.getPending().close();
                    }
                }
            } finally {
                super.close();
            }
        }
    }


    /**
     * Glide target for the original thumbnail; every callback except onResourceReady does nothing.
     */
    private static final class BitmapTarget extends CustomTarget<Bitmap> {
        private final PageEditorPresenter editor;

        public BitmapTarget(PageEditorPresenter editor) {
            super();
            editor.getClass();
            this.editor = editor;
        }

        @Override
        public final void onResourceReady(Bitmap object, Transition<? super Bitmap> transition) {
            Bitmap bitmap_1 = object;

            PageEditorPresenter presenter = this.editor;
            // After close the bitmap is dropped. Otherwise it becomes the source bitmap for all
            // later tasks and the first staged preview, EditorReloadTask is posted, and
            // CaptureImageTask is queued to build the enhancer from it.
            if (!presenter.isClosed()) {
                PageEditorPresenter.setEnhancedBitmapOf(presenter, bitmap_1);
                PageEditorPresenter.getBitmapHolderOf(presenter)
                        .setPending(bitmap_1);
                new Handler(Looper.getMainLooper())
                        .post(new EditorReloadTask(presenter));
                // This must follow setEnhancedBitmapOf, because CaptureImageTask's constructor
                // reads the bitmap and throws on null.
                PageEditorPresenter.getImageEditorOf(presenter)
                        .execute(new CaptureImageTask(presenter));
            }
        }

        @Override
        public final void onStart() {
        }

        @Override
        public final void onStop() {
        }

        @Override
        public final void onDestroy() {
        }

        @Override
        public final void onLoadFailed(Drawable error_drawable) {
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
        }

        @Override
        public final void onLoadStarted(Drawable drawable) {
        }
    }

    /**
     * Worker task for the final save. It captures settings, enhancer, frame, session and source
     * bitmap when the done item queues it, so edits made while it runs do not change the output.
     */
    private static final class SaveImageTask implements Runnable {
        private final PageEditorPresenter editor;
        private final EnhancementSettings enhancement;
        private final DocumentEnhancer document;
        private final Quadrilateral rectifiedFrame;
        private final ScanSession pageStorage;
        private final Bitmap bitmap;

        public SaveImageTask(PageEditorPresenter editorPresenter) {
            super();
            editorPresenter.getClass();
            this.editor = editorPresenter;

            EnhancementSettings settings = PageEditorPresenter.getEnhancementOf(editorPresenter);
            settings.getClass();
            this.enhancement = settings;

            DocumentEnhancer doc = editorPresenter.getDocument();
            doc.getClass();
            this.document = doc;

            Quadrilateral frame = PageEditorPresenter.getRectifiedFrameOf(editorPresenter);
            frame.getClass();
            this.rectifiedFrame = frame;

            ScanSession session = editorPresenter.session;
            session.getClass();
            this.pageStorage = session;

            Bitmap bitmap_1 = PageEditorPresenter.getEnhancedBitmapOf(editorPresenter);
            bitmap_1.getClass();
            this.bitmap = bitmap_1;
        }

        @Override
        public final void run() {
            Quadrilateral rectified_frame = this.rectifiedFrame;

            PageEditorPresenter editor = this.editor;
            DocumentEnhancer document = this.document;
            EnhancementSettings enhancement = this.enhancement;
            document.applySettings(enhancement);

            // Images are only closed quietly when the save fails before they were closed normally.
            Image image = null;
            Image rectified_image = null;
            try {
                // ORIGINAL saves the unenhanced thumbnail; any other filter is rendered by the
                // enhancer with the same settings as the preview.
                if (enhancement.getFilterType() == FilterType.ORIGINAL) {
                    image = new Image(this.bitmap);
                } else {
                    image = document.enhance();
                }

                // Each Image is closed and nulled as soon as the next stage has its output, so at
                // most two are open at once.
                rectified_image = PageDetector.rectify(image, rectified_frame);
                image.close();
                image = null;

                Bitmap local_bitmap = rectified_image.toBitmap();
                rectified_image.close();
                rectified_image = null;

                // The file comes from the session, and the width and height of the bitmap written
                // to it go into the ImageFile passed back.
                File file_path = this.pageStorage.createFile("jpg");
                BitmapSaver.saveAsJpeg(local_bitmap, file_path, 95);

                ImageFile output_file = new ImageFile(file_path, local_bitmap.getWidth(),
                        local_bitmap.getHeight());
                // The return still runs the finally block, where both images are already null, so
                // nothing is closed twice.
                PageEditorPresenter.postSavedResult(editor, enhancement, output_file, rectified_frame);
                return;
            } catch (IOException exception) {
                Logger2.d(PageEditorPresenter.getTag(),
                        "Failed to save image to file.", exception);
            } finally {
                Closeables.closeQuietly(image);
                Closeables.closeQuietly(rectified_image);
            }

            editor.getClass();
            new Handler(Looper.getMainLooper())
                .post(new EditorCancelTask(editor));
        }
    }

    /**
     * Carries the worker's result to the main thread inside an EditorDeferredTask. A null editor,
     * settings or frame throws before anything is posted.
     */
    static void postSavedResult(
            PageEditorPresenter editor,
            EnhancementSettings settings, ImageFile thumbnail, Quadrilateral frame) {
        editor.getClass();
        settings.getClass();
        frame.getClass();

        Handler handler = new Handler(Looper.getMainLooper());

        EditorDeferredTask _task = new EditorDeferredTask(editor, settings, thumbnail, frame);
        handler.post(_task);
    }

    /**
     * Builds the replacement from the originally loaded page, not the rotated one, and copies only
     * the orientation when the user rotated. The session swaps it in, the page's frame is recorded
     * on its save config, and the activity finishes with RESULT_OK and no data.
     */
    static void finishWithResult(
            PageEditorPresenter editor,
            EnhancementSettings settings, ImageFile thumbnail, Quadrilateral frame) {
        editor.getClass();
        settings.getClass();
        thumbnail.getClass();
        frame.getClass();
        DocumentScan old_page = editor.originalPage;
        DocumentScan.DocumentScanBuilder builder = old_page.toBuilder();
        builder.setEnhancement(settings);
        builder.setProcessedThumbnail(thumbnail);
        builder.setExtras(frame);
        if (editor.updatedPage != null) {
            builder.setOrientation(editor.updatedPage.getOrientation());
        }

        DocumentScan page = editor.session.replacePage(old_page, builder);
        page.getSaveConfig().requireSaveImage().putRectifiedFrame(null, page.getExtras());

        PageEditorPresenter tempEditor = editor;
        PageEditorActivity ui_element = tempEditor.activity;
        ui_element.setResult(Activity.RESULT_OK, null);
        ui_element.finish();
    }

    static String getTag() {
        return TAG2;
    }

    /**
     * Package-level accessors and a setter that let the nested task classes reach private
     * presenter state.
     */
    static BufferedValue getDocumentHolderOf(
            PageEditorPresenter presenter) {
        return presenter.documentHolder;
    }

    static BufferedValue getBitmapHolderOf(PageEditorPresenter presenter) {
        return presenter.bitmapHolder;
    }

    static Quadrilateral getRectifiedFrameOf(PageEditorPresenter presenter) {
        return presenter.rectifiedFrame;
    }

    static ManagedThreadRunner getImageEditorOf(PageEditorPresenter presenter) {
        return presenter.imageEditor;
    }

    static Bitmap getEnhancedBitmapOf(PageEditorPresenter presenter) {
        return presenter.enhancedBitmap;
    }

    static DocumentScan getUpdatedPageOf(PageEditorPresenter presenter) {
        return presenter.updatedPage;
    }

    static EnhancementSettings getEnhancementOf(PageEditorPresenter presenter) {
        return presenter.enhancement;
    }

    static DocumentScan getOriginalPageOf(PageEditorPresenter presenter) {
        return presenter.originalPage;
    }

    static void setEnhancedBitmapOf(PageEditorPresenter presenter, Bitmap bitmap) {
        presenter.enhancedBitmap = bitmap;
    }

    /**
     * Main-thread step that publishes the enhancer built by CaptureImageTask. Both checks limit it
     * to one run: nothing is committed yet and busy is still set from construction. The commit
     * must come before subscribeToRender, whose task reads getDocument. Afterwards busy is cleared
     * and subscribers get a LoadCallback.
     */
    static void startEnhancement(PageEditorPresenter presenter) {
        BufferedValue<DocumentEnhancer> holder = presenter.documentHolder;
        com.google.common.base.Preconditions.checkState(holder.getCurrent() == null);
        com.google.common.base.Preconditions.checkState(presenter.busy);
        holder.commit();
        presenter.busy = false;

        presenter.subscribeToRender();
        LoadCallback callback = new LoadCallback(presenter);
        presenter.stateSubject.notifyListeners(callback);
    }

    /**
     * Commits the latest staged bitmap, from the thumbnail load or a render, and notifies
     * subscribers with a JumpCallback.
     */
    static void startBitmapRender(PageEditorPresenter presenter) {
        presenter.bitmapHolder.commit();
        JumpCallback _callback = new JumpCallback(presenter);
        presenter.stateSubject.notifyListeners(_callback);
    }

    /**
     * Only logs the cancel analytics event, then returns false.
     */
    @Override
    public final boolean onBackRequested() {
        this.checkNotClosed();
        this.analyticsLogger.onEditTappedCancel();
        this.checkNotClosed();
        return false;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem item) {
        this.checkNotClosed();
        item.getClass();
        switch (item.getItemId()) {
            case 9:
            case 10:
            case 11:
                // While busy the item is consumed with no effect.
                if (this.busy) {
                    return true;
                }

                FilterType type;
                switch (item.getItemId()) {
                    case 9: type = FilterType.BLACK_AND_WHITE; break;
                    case 10: type = FilterType.WHITEBOARD; break;
                    case 11: type = FilterType.ORIGINAL; break;
                    // The outer switch admits only these three ids, so this branch cannot run;
                    // throw null satisfies the compiler's definite-assignment rule for type.
                    default: Preconditions.fail("Unexpected menu item ID: %s", item.getItemId()); throw null;
                }
                EnhancementSettings.EnhancementSettingsBuilder builder = this.enhancement.toBuilder();
                builder.setFilterType(type);

                EnhancementSettings local_enhancement = builder.build();
                // The tap is logged even when the chosen filter is already active.
                ScanEvent.EditTappedEnhancement analytics_data = this.analyticsData.requireEditTappedEnhancement();
                analytics_data.setEnhancement(local_enhancement);
                synchronized (analytics_data) {
                    this.analyticsLogger.onEditEnhancementTapped(analytics_data);
                }

                EnhancementSettings previous_enhancement = this.enhancement;
                // Example: with WHITEBOARD active, item 9 builds BLACK_AND_WHITE settings, which
                // differ, so a ReleaseCallback is sent and a render is queued. Tapping item 10
                // again builds equal settings and changes nothing.
                if (!NullSafeEquals.equal(local_enhancement, previous_enhancement)) {
                    this.enhancement = local_enhancement;
                    if (local_enhancement.getFilterType() != previous_enhancement.getFilterType()) {
                        this.stateSubject.notifyListeners(new ReleaseCallback(this));
                    }

                    this.subscribeToRender();
                }
                return true;
            case 2:
                if (this.busy) {
                    return true;
                }

                ScanEvent.EditTappedDone analyticsData = this.analyticsData.requireEditTappedDone();
                analyticsData.setEnhancement(this.enhancement);
                // The analytics record whether settings, rotation and frame differ from the loaded
                // page. Rotation counts as changed once updatedPage is set, even after four turns
                // back to the starting orientation.
                analyticsData.setEnhancementChanged(!this.enhancement.equals(this.originalPage.getEnhancement()));
                analyticsData.setTappedRotate(this.updatedPage != null);
                analyticsData.setRectifiedFrameChanged(!this.rectifiedFrame.equals(this.originalPage.getExtras()));
                synchronized (analyticsData) {
                    this.analyticsLogger.onEditTappedDone(analyticsData);
                }

                com.google.common.base.Preconditions.checkState(!this.busy);

                // A frame that is not convex saves nothing and leaves busy false, yet the item is
                // still consumed.
                boolean isConvex = this.rectifiedFrame.isConvex();
                if (isConvex) {
                    // busy is set before queueing, so later taps on this item are consumed without
                    // starting a second save.
                    this.busy = true;
                    this.analytics.setEnhancement(this.enhancement);

                    Runnable local_task = new SaveImageTask(this);
                    this.imageEditor.execute(local_task);

                    LoadCallback callback = new LoadCallback(this);
                    this.stateSubject.notifyListeners(callback);
                }

                return true;
            default:
                // Other items go to the base handler, and false is returned whatever it does.
                super.onMenuItemSelected(item);
                return false;
        }
    }

    /**
     * Listener type for subscribe; applyPage calls onPageUpdated on each registered listener
     * directly.
     */
    public interface PresenterCallback {
        void onShowLoading();
        void onHideLoading();
        void onPageUpdated();
        void onEnhancementChanged();
        void onError();
    }
}
