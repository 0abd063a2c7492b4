/*
 * Stand-in for Material Components' TextInputLayout: a vertical layout that shows its hint as a
 * label above the text field it holds and its error (when set) as a line of text below it.
 */
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private final TextView hintView;
    private final TextView errorView;
    private EditText editText;
    private CharSequence hint;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        // The hint is a fixed label above the field here, where Material's draws it inside the
        // field and floats it up on focus or text.
        hintView.setVisibility(GONE);
        errorView = new TextView(context);
        errorView.setTextColor(0xFFB00020);
        errorView.setVisibility(GONE);
        super.addView(hintView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        super.addView(errorView, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("hint".equals(attrs.getAttributeName(i))) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    setHint(resId != 0 ? context.getText(resId) : attrs.getAttributeValue(i));
                }
            }
        }
    }

    /** Children go between the hint label and the error line; the first EditText is the field. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child == hintView || child == errorView) {
            super.addView(child, index, params);
            return;
        }
        super.addView(child, indexOfChild(errorView), params);
        // A second EditText is kept as a plain child here; Material's throws
        // IllegalArgumentException, since it holds only one field.
        if (editText == null && child instanceof EditText) {
            editText = (EditText) child;
            if (hint == null && editText.getHint() != null) {
                setHint(editText.getHint());
            }
            editText.setHint(null);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        hintView.setText(hint);
        hintView.setVisibility(hint == null || hint.length() == 0 ? GONE : VISIBLE);
    }

    public void setHint(int resId) {
        setHint(resId == 0 ? null : getContext().getText(resId));
    }

    public CharSequence getHint() {
        return hint;
    }

    public void setError(CharSequence error) {
        if (error != null && error.length() > 0) {
            errorView.setText(error);
            errorView.setVisibility(VISIBLE);
        } else {
            errorView.setText(null);
            errorView.setVisibility(GONE);
        }
    }

    public CharSequence getError() {
        return errorView.getVisibility() == VISIBLE ? errorView.getText() : null;
    }

}
