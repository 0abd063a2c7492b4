/*
 * Runnable that keeps an enhancement setting, an image and a quadrilateral from its constructor.
 * When run, it hands them to PageEditorPresenter.finishWithResult, unless the presenter has closed
 * by then. The constructor's page argument is the one stored as image and passed on.
 */
package com.dropbox.core.docscanner_new.activity;

import com.dropbox.core.docscanner_new.EnhancementSettings;
import com.dropbox.core.docscanner_new.ImageFile;
import com.dropbox.core.docscanner_new.Quadrilateral;

final class EditorDeferredTask implements Runnable {
    final PageEditorPresenter editor;
    final EnhancementSettings enhancement;
    final ImageFile image;
    final Quadrilateral quad;

    EditorDeferredTask(PageEditorPresenter editor, EnhancementSettings enhancement, ImageFile page, Quadrilateral quad) {
        this.editor = editor;
        this.enhancement = enhancement;
        this.image = page;
        this.quad = quad;
    }

    @Override
    public final void run() {
        PageEditorPresenter editor = this.editor;
        if (!editor.isClosed()) {
            PageEditorPresenter.finishWithResult(editor, this.enhancement, this.image, this.quad);
        }
    }
}
