/*
 * Stand-in for Material Components' Snackbar: a bar with a message and an optional action button,
 * added at the bottom of the nearest suitable parent (a CoordinatorLayout or the content frame),
 * above its anchor view if given, when shown, and removed when dismissed or timed out. Its text and
 * action views carry the ids snackbar_text and snackbar_action of the app's resources.
 */
package com.google.android.material.snackbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;


public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;
    public static final int ANIMATION_MODE_SLIDE = 0;
    public static final int ANIMATION_MODE_FADE = 1;

    private final ViewGroup targetParent;
    private final Context context;
    private final LinearLayout view;
    private final TextView textView;
    private final Button actionView;
    private int duration;
    /**
     * The mode is stored but never read, so the bar appears and goes with no slide or fade, unlike
     * Material's.
     */
    private int animationMode = ANIMATION_MODE_SLIDE;
    private View anchorView;
    private boolean shown;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.targetParent = parent;
        this.context = parent.getContext();
        this.duration = duration;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.HORIZONTAL);
        view.setBackgroundColor(0xFF323232);
        textView = new TextView(context);
        textView.setId(idOf(context, "snackbar_text"));
        textView.setTextColor(0xFFFFFFFF);
        textView.setText(text);
        actionView = new Button(context);
        actionView.setId(idOf(context, "snackbar_action"));
        actionView.setVisibility(View.GONE);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        view.addView(actionView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        view.setLayoutParams(lp);
    }

    private static int idOf(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public static Snackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException(
                    "No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(parent, text, duration);
    }

    public static Snackbar make(View view, int resId, int duration) {
        return make(view, view.getResources().getText(resId), duration);
    }

    /** The nearest CoordinatorLayout, else the window's content frame, else the top-most frame. */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return fallback;
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        if (text == null || text.length() == 0 || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setText(text);
            actionView.setVisibility(View.VISIBLE);
            actionView.setOnClickListener(v -> {
                listener.onClick(v);
                dismiss();
            });
        }
        return this;
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        return setAction(context.getText(resId), listener);
    }

    public Snackbar setBackgroundTint(int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
        return this;
    }

    public Snackbar setAnimationMode(int animationMode) {
        this.animationMode = animationMode;
        return this;
    }

    public Snackbar setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public Snackbar setAnchorView(int anchorViewId) {
        View anchor = targetParent.getRootView().findViewById(anchorViewId);
        if (anchor == null) {
            throw new IllegalArgumentException("Unable to find anchor view with id: " + anchorViewId);
        }
        return setAnchorView(anchor);
    }

    public Context getContext() {
        return context;
    }

    public View getView() {
        return view;
    }

    /**
     * The bar is added at once with no queue. Two bars shown together overlap here, where
     * Material's shows one at a time through its manager. A second show of a bar already shown
     * does nothing here, where Material's restarts its timeout.
     */
    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        if (anchorView != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            // Shown just above the anchor, as the bar would slide up to it.
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = anchorView.getHeight();
        }
        if (view.getParent() == null) {
            targetParent.addView(view);
        }
        if (duration != LENGTH_INDEFINITE) {
            view.postDelayed(() -> dismiss(),
                    duration == LENGTH_SHORT ? 1500 : duration == LENGTH_LONG ? 2750 : duration);
        }
    }

    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
