/*
 * Builds a non-cancelable AlertDialog from the progress_dialog layout and keeps its progress bar
 * and percentage text, so setProgress can update both together. The constructor looks up three
 * views by id and throws a NullPointerException if any one of them is missing from the layout. The
 * dialog is only created here; showing and dismissing it is left to the caller through the public
 * dialog field.
 */
package app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drasavik.downloadvideo.frompinterest.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressDialog {
    public final TextView progressText;
    public final ProgressBar progressBar;
    public final AlertDialog dialog;

    public ProgressDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View view = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        View progressLabelView = view.findViewById(R.id.progressLabel);
        if (progressLabelView != null) {
            TextView progressLabel = (TextView) progressLabelView;
            View progressTextView = view.findViewById(R.id.progressTextView);
            if (progressTextView != null) {
                this.progressText = (TextView) progressTextView;
                View progressBarView = view.findViewById(R.id.progressBar);
                if (progressBarView != null) {
                    this.progressBar = (ProgressBar) progressBarView;
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setView(view);
                    // Not cancelable, so a back press or a touch outside will not close it; the
                    // owner has to dismiss dialog itself.
                    builder.setCancelable(false);
                    AlertDialog alertDialog = builder.create();
                    Intrinsics.checkNotNullExpressionValue(alertDialog, "AlertDialog.Builder(cont\u2026se)\n            .create()");
                    this.dialog = alertDialog;
                    return;
                }
                // throwNpe always throws, so the throw null after it is never reached and only
                // lets the final fields count as assigned on every path.
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public final void setProgress(int progress) {
        this.progressBar.setProgress(progress);
        // Example: setProgress(42) moves the bar to 42 and shows "42%"; the text is built from the
        // raw argument, so no range is enforced on it.
        this.progressText.setText(progress + "%");
    }
}
