/*
 * Builds three rounded, non-cancelable dialogs for the rating flow and routes clicks between them.
 * In the ask dialog, one to three stars open the feedback dialog with that many stars filled, and
 * four or five open the rate dialog. The rate dialog sends the user to this app's store page, and
 * the feedback dialog opens an email chooser addressed to the given address. The positive callback
 * runs before either action. The negative callback runs on close, later and not-now, before the
 * matching dialog is dismissed.
 */
package app.rating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.drasavik.downloadvideo.frompinterest.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RatingDialog implements View.OnClickListener {
    /**
     * Shared by close_button here and by both ButtonListener instances, so every negative choice
     * in any of the three dialogs runs the same callback.
     */
    public final Function0<Unit> onNegativeClick;
    public AlertDialog rateDialog;
    public AlertDialog feedbackDialog;
    public AlertDialog askDialog;
    /**
     * Holds the five star images of the feedback layout, not the clickable stars of the ask
     * layout; setRating only redraws these.
     */
    public final ImageView[] stars;

    public RatingDialog(final Context context, final String feedbackEmail, final Function0<Unit> onPositiveButtonClick, Function0<Unit> onNegativeButtonClick) {
        this.onNegativeClick = onNegativeButtonClick;
        this.stars = new ImageView[5];
        View askView = LayoutInflater.from(context).inflate(R.layout.dialog_asking, null);
        askView.findViewById(R.id.close_button).setOnClickListener(this);
        askView.findViewById(R.id.star1).setOnClickListener(this);
        askView.findViewById(R.id.star2).setOnClickListener(this);
        askView.findViewById(R.id.star3).setOnClickListener(this);
        askView.findViewById(R.id.star4).setOnClickListener(this);
        askView.findViewById(R.id.star5).setOnClickListener(this);
        // With setCancelable(false), back presses and outside taps do not close the dialog, so it
        // goes away only through its own buttons.
        AlertDialog askAlert = new AlertDialog.Builder(context, R.style.RoundedAlertDialog).setView(askView).setCancelable(false).create();
        this.askDialog = askAlert;
        Window askWindow = askAlert.getWindow();
        if (askWindow != null) {
            WindowManager.LayoutParams attributes = askWindow.getAttributes();
            if (attributes != null) {
                // The animation style is set on the window attributes before the dialog is ever
                // shown; the ask dialog uses the up style, and the other two use the right style.
                attributes.windowAnimations = R.style.AnimationUpDialog;
            }
        }
        View rateView = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
        AlertDialog rateAlert = new AlertDialog.Builder(context, R.style.RoundedAlertDialog).setView(rateView).setCancelable(false).create();
        this.rateDialog = rateAlert;
        Window rateWindow = rateAlert.getWindow();
        if (rateWindow != null) {
            WindowManager.LayoutParams attributes = rateWindow.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.AnimationRightDialog;
            }
        }
        // Kind 0 makes ButtonListener run the negative callback and then dismiss rateDialog.
        rateView.findViewById(R.id.later_button).setOnClickListener(new ButtonListener(0, this));
        rateView.findViewById(R.id.rate_now_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The callback runs before the dialog closes and the store opens, so the choice is
                // recorded even if starting the activity fails.
                onPositiveButtonClick.invoke();
                RatingDialog.this.rateDialog.dismiss();
                String marketUrl = String.format("%s?id=%s", "market://details", context.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
                intent.addFlags(AppUtilsKt.STORE_INTENT_FLAGS);
                // Fall back to the web store page when no market app can handle the link
                if (intent.resolveActivity(context.getPackageManager()) == null) {
                    String webUrl = String.format("%s?id=%s", "https://play.google.com/store/apps/details", context.getPackageName());
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl));
                    intent.addFlags(AppUtilsKt.STORE_INTENT_FLAGS);
                }
                context.startActivity(intent);
            }
        });
        View feedbackView = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);
        this.stars[0] = feedbackView.findViewById(R.id.star1);
        this.stars[1] = feedbackView.findViewById(R.id.star2);
        this.stars[2] = feedbackView.findViewById(R.id.star3);
        this.stars[3] = feedbackView.findViewById(R.id.star4);
        this.stars[4] = feedbackView.findViewById(R.id.star5);
        AlertDialog feedbackAlert = new AlertDialog.Builder(context, R.style.RoundedAlertDialog).setView(feedbackView).setCancelable(false).create();
        this.feedbackDialog = feedbackAlert;
        Window feedbackWindow = feedbackAlert.getWindow();
        if (feedbackWindow != null) {
            WindowManager.LayoutParams attributes = feedbackWindow.getAttributes();
            if (attributes != null) {
                attributes.windowAnimations = R.style.AnimationRightDialog;
            }
        }
        // Kind 1 makes ButtonListener run the negative callback and then dismiss feedbackDialog.
        feedbackView.findViewById(R.id.not_now_button).setOnClickListener(new ButtonListener(1, this));
        feedbackView.findViewById(R.id.feedback_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                onPositiveButtonClick.invoke();
                RatingDialog.this.feedbackDialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("message/rfc822");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{feedbackEmail});
                String subject = "";
                // An empty subject is replaced by "[package][version] Feedback"
                if (TextUtils.isEmpty(subject)) {
                    Context applicationContext = context.getApplicationContext();
                    PackageManager packageManager = applicationContext.getPackageManager();
                    String packageName = applicationContext.getPackageName();
                    try {
                        // For package p.q with version name 1.2 this gives "[p.q][1.2] Feedback".
                        subject = '[' + packageName + "][" + packageManager.getPackageInfo(packageName, 0).versionName + "] Feedback";
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // If the package lookup fails, the mail intent is still sent, only with an
                        // empty subject.
                        subject = "";
                    }
                }
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // When no app accepts the send intent, nothing is started, and the feedback dialog
                // has already been dismissed.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(Intent.createChooser(intent, "Choose email client"));
                }
            }
        });
    }

    /**
     * Closes the ask dialog and opens the feedback dialog with the first rating stars filled and
     * the rest empty; for rating 2, indices 0 and 1 show ic_star and 2 to 4 show ic_star_empty.
     */
    public final void setRating(int rating) {
        this.askDialog.dismiss();
        int index = 0;
        while (index <= 4) {
            ImageView imageView = this.stars[index];
            // findViewById returns null when the layout lacks that id, so a missing star is
            // skipped rather than crashing.
            if (imageView != null) {
                imageView.setImageResource(index < rating ? R.drawable.ic_star : R.drawable.ic_star_empty);
            }
            index++;
        }
        this.feedbackDialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.close_button) {
            this.onNegativeClick.invoke();
            this.askDialog.dismiss();
        } else if (viewId == R.id.star1) {
            setRating(1);
        } else if (viewId == R.id.star2) {
            setRating(2);
        } else if (viewId == R.id.star3) {
            setRating(3);
        } else if (viewId == R.id.star4 || viewId == R.id.star5) {
            this.askDialog.dismiss();
            this.rateDialog.show();
        }
    }
}
