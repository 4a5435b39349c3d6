/*
 * Click handler that empties the text of the given ClearableEditText's input field on any click,
 * leaving the view itself in place.
 */
package app.ui.common;

import android.view.View;

import com.drasavik.downloadvideo.frompinterest.widget.ClearableEditText;

public final class ClearOnClickListener implements View.OnClickListener {
    public final ClearableEditText editText;

    public ClearOnClickListener(ClearableEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        this.editText.input.getText().clear();
    }
}
