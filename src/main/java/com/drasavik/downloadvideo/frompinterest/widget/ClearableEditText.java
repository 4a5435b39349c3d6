/*
 * Builds a compound field by inflating a layout holding a text input and a clear button into this
 * linear layout, and exposes the input's text as a plain string.
 */
package com.drasavik.downloadvideo.frompinterest.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.common.ClearOnClickListener;

import com.drasavik.downloadvideo.frompinterest.R;

/**
 * A text field with a button that clears it.
 */
public final class ClearableEditText extends LinearLayout {
    public final EditText input;

    public ClearableEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(context).inflate(R.layout.view_clearable_edit_text, this);
        // Inflation must come first, because both lookups search the children it adds.
        this.input = findViewById(R.id.input);
        findViewById(R.id.clearButton).setOnClickListener(new ClearOnClickListener(this));
    }

    public String getText() {
        return input.getText().toString();
    }

    public void setText(String text) {
        input.setText(text);
    }
}
