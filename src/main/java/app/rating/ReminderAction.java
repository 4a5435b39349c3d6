/*
 * Records the user's choice from the rating dialogs in the rating preferences. Kind 0 turns the
 * prompt off for good. Kind 1 stores the current time as the remind date when none is stored,
 * which holds the next prompt back by the manager's remind interval. When a remind date already
 * exists, kind 1 turns the prompt off instead.
 */
package app.rating;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

/**
 * Callback invoked by RatingDialog.
 */
public final class ReminderAction extends Lambda<Unit> implements Function0<Unit> {
    // 0 stops asking; 1 stores a remind date the first time and stops asking the next time
    public final int kind;
    public final RateManager owner;

    public ReminderAction(int kind, RateManager owner) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        if (kind != 0) {
            // remindSet ends at 0 only when no remind date has been saved yet, which selects the
            // branch that saves one.
            int remindSet = 1;
            if (kind != 1) {
                throw null;
            } else if (owner.preferences.prefs.getLong("android_rate_remind_date", 0) == 0) {
                remindSet = 0;
            }
            if (remindSet != 0) {
                RatePreferences preferences = owner.preferences;
                preferences.editor.putBoolean("android_rate_is_agree_show_dialog", false);
                preferences.editor.apply();
            } else {
                RatePreferences preferences = owner.preferences;
                preferences.editor.putLong("android_rate_remind_date", new Date().getTime());
                preferences.editor.apply();
            }
            return unit;
        }
        RatePreferences preferences = owner.preferences;
        preferences.editor.putBoolean("android_rate_is_agree_show_dialog", false);
        preferences.editor.apply();
        return unit;
    }
}
