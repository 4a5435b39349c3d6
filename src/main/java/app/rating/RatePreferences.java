/*
 * Wraps one private preferences file for the rating code and keeps a single editor on it, which
 * callers fill and then apply; the launch count reads as zero until it is first stored.
 */
package app.rating;

import android.content.Context;
import android.content.SharedPreferences;

public final class RatePreferences {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences prefs;

    public RatePreferences(Context context) {
        this.prefs = context.getSharedPreferences("android_rate_pref_file", 0);
        this.editor = this.prefs.edit();
    }

    public final long getLaunchTimes() {
        return this.prefs.getLong("android_rate_launch_times", 0);
    }
}
