package app.rating;

import android.view.View;

/**
 * Shared listener for the negative buttons of the rate and feedback dialogs. owner must be a
 * RatingDialog.
 */
public final class ButtonListener implements View.OnClickListener {
    // 0 closes the rate dialog, 1 closes the feedback dialog
    public final int kind;
    public final Object owner;

    public ButtonListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 or 1 throws a NullPointerException through throw null.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((RatingDialog) this.owner).onNegativeClick.invoke();
            ((RatingDialog) this.owner).feedbackDialog.dismiss();
            return;
        }
        ((RatingDialog) this.owner).onNegativeClick.invoke();
        ((RatingDialog) this.owner).rateDialog.dismiss();
    }
}
