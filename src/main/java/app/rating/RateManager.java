package app.rating;

import android.app.Activity;
import android.content.SharedPreferences;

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

    public final void setLaunchThreshold(int launchThreshold) {
        this.launchThreshold = launchThreshold;
    }

    public final void setDaysThreshold(int daysThreshold) {
        this.daysThreshold = daysThreshold;
    }

    /**
     * promptCount holds the remind interval in days.
     */
    public final void setRemindInterval(int days) {
        this.promptCount = days;
    }

    /**
     * Stores the first-launch date once and counts this launch.
     */
    public final void monitor() {
        if (preferences.prefs.getLong("android_rate_install_date", 0) == 0) {
            preferences.editor.putLong("android_rate_install_date", new Date().getTime());
        }
        preferences.editor.putLong("android_rate_launch_times", preferences.getLaunchTimes() + 1);
        preferences.editor.apply();
    }

    /**
     * Shows the ask dialog while the prompt is on, once the launch threshold is reached and the
     * days threshold since the first launch and the remind interval since the remind date have
     * passed.
     */
    public final void showRateDialogIfNeeded() {
        SharedPreferences prefs = preferences.prefs;
        if (prefs.getBoolean("android_rate_is_agree_show_dialog", true)
                && preferences.getLaunchTimes() >= launchThreshold
                && isDaysElapsed(prefs.getLong("android_rate_install_date", 0), daysThreshold)
                && isDaysElapsed(prefs.getLong("android_rate_remind_date", 0), promptCount)) {
            dialog.askDialog.show();
        }
    }

    /**
     * For days = 10 the limit is 864,000,000 ms. The long cast keeps days * 86,400,000 from
     * overflowing int once days reaches 25. A since value in the future never counts as elapsed.
     */
    public final boolean isDaysElapsed(long since, int days) {
        return new Date().getTime() - since >= (long) days * 24 * 60 * 60 * 1000;
    }
}
