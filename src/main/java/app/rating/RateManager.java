package app.rating;

import android.app.Activity;

import java.util.Date;

/**
 * Holds the rating dialog and its preferences. The two ReminderAction kinds are wired as the
 * positive (0) and negative (1) callbacks.
 */
public final class RateManager {
    public final Activity activity;
    public int daysThreshold;
    public final RatingDialog dialog;
    public int launchThreshold;
    public int promptCount;
    public final RatePreferences preferences;

    public RateManager(Activity activity, String feedbackEmail) {
        this.activity = activity;
        this.launchThreshold = 10;
        this.daysThreshold = 10;
        this.promptCount = 1;
        this.preferences = new RatePreferences(activity);
        this.dialog = new RatingDialog(activity, feedbackEmail, new ReminderAction(0, this), new ReminderAction(1, this));
    }

    /**
     * For days = 10 the limit is 864,000,000 ms. The long cast keeps days * 86,400,000 from
     * overflowing int once days reaches 25. A since value in the future never counts as elapsed.
     */
    public final boolean isDaysElapsed(long since, int days) {
        return new Date().getTime() - since >= (long) days * 24 * 60 * 60 * 1000;
    }
}
