package app.rating;

import android.view.View;

/**
 * Shared listener for the negative buttons of the rate and feedback dialogs.
 */
public final class ButtonListener implements View.OnClickListener {
    // 0 closes the rate dialog, 1 closes the feedback dialog
    public final int kind;
    public final RatingDialog owner;

    public ButtonListener(int kind, RatingDialog owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 throws a NullPointerException through throw null.
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            owner.onNegativeClick.invoke();
            owner.feedbackDialog.dismiss();
            return;
        }
        owner.onNegativeClick.invoke();
        owner.rateDialog.dismiss();
    }
}
