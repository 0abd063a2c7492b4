/*
 * Stand-in for Material Components' BottomSheetDialog: a dialog whose content sits in a bottom sheet
 * frame (id design_bottom_sheet of the app's resources, where it exists) with a
 * BottomSheetBehavior; hiding the sheet cancels the dialog. Its window spans the screen's width at
 * the bottom; the sheet has the theme's background colour, and a tap above it cancels the dialog.
 */
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

public class BottomSheetDialog extends AppCompatDialog {
    private FrameLayout sheet;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public BottomSheetDialog(Context context) {
        this(context, 0);
    }

    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setContentView(int layoutResId) {
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResId, wrapper(), false));
    }

    @Override
    public void setContentView(View view) {
        setContentView(view, null);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        FrameLayout frame = wrapper();
        sheet.removeAllViews();
        if (params == null) {
            sheet.addView(view);
        } else {
            sheet.addView(view, params);
        }
        super.setContentView(frame);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        cancelable = flag;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        canceledOnTouchOutside = cancel;
    }

    private FrameLayout wrapper() {
        if (sheet != null) {
            return (FrameLayout) sheet.getParent();
        }
        Context context = getContext();
        FrameLayout container = new FrameLayout(context);
        sheet = new FrameLayout(context);
        TypedArray background = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        sheet.setBackgroundColor(background.getColor(0, Color.WHITE));
        background.recycle();
        // A tap on the sheet stays there; one above it, where a taller window shows through, is outside.
        sheet.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelable && canceledOnTouchOutside) {
                cancel();
            }
        });
        int id = context.getResources().getIdentifier("design_bottom_sheet", "id", context.getPackageName());
        sheet.setId(id != 0 ? id : View.generateViewId());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        container.addView(sheet, lp);
        BottomSheetBehavior.from(sheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    cancel();
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
        return container;
    }
}
