package com.dropbox.common.android.ui.widgets;

import app.ids.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

/**
 * Helper layout that provides a toolbar above a content container.
 * <p>
 * Child views added after inflation go into the content container. The toolbar can be
 * configured via {@link #getToolbar()}.
 */
public class DbxToolbarLayout extends FrameLayout {

    private AppBarLayout appBarLayout;
    private View shadowView;
    private FrameLayout contentContainer;
    private DbxToolbar toolbar;

    /**
     * Tracks whether the layout is setup and ready for use.
     *
     * If true, {@link #addView(View, int, ViewGroup.LayoutParams)} will add view to the
     * content container.
     */
    private boolean inflated;

    public DbxToolbarLayout(Context context) {
        super(context);
        initView(null);
    }

    public DbxToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public DbxToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View.inflate(getContext(), com.dropbox.app.hellosign.R.layout.dbx_linear_layout_with_toolbar, this);
        contentContainer = findViewById(ViewIds.frag_container);
        toolbar = findViewById(ViewIds.dbx_toolbar);
        appBarLayout = findViewById(ViewIds.app_bar_layout);
        shadowView = findViewById(ViewIds.shadow_compat);
        // In edit mode, missing views are tolerated so layout previews still render.
        if (!isInEditMode()) {
            Objects.requireNonNull(contentContainer);
            Objects.requireNonNull(toolbar);
        }

        // attrs is null for the code-only constructor. The lookup then gives defaults, so the
        // title is left unset.
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.dropbox.app.hellosign.R.styleable.DbxToolbarLayout);
        CharSequence dbxTitle = a.getText(com.dropbox.app.hellosign.R.styleable.DbxToolbarLayout_dbxTitle);
        if (!TextUtils.isEmpty(dbxTitle)) {
            toolbar.setTitle(dbxTitle);
        }
        a.recycle();

        // The shadow is hidden by default.
        shadowView.setVisibility(GONE);

        // Set last: views from this class's own layout attach directly, and every child added
        // later goes into the content container.
        inflated = true;

    }

    /**
     * Get the underlying toolbar
     */
    public final DbxToolbar getToolbar() {
        return toolbar;
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Once inflated, children go into the content container.
        if (!inflated) {
            super.addView(child, index, params);
        } else {
            // The index and params are passed through unchanged, so the index applies within the
            // content container.
            contentContainer.addView(child, index, params);
        }
    }

    /**
     * Programmatically hide the toolbar shadow and remove the app bar's outline.
     */
    public final void hideShadow() {
        shadowView.setVisibility(GONE);
        // A null outline provider removes the app bar's outline, so it no longer casts an
        // elevation shadow.
        appBarLayout.setOutlineProvider(null);
    }
}
