// Stand-in for the AppAspect rating dialog: an AlertDialog with a star bar and Rate / Later /
// No thanks buttons that call the listeners. Rate opens the app's store page when the stars reach
// the rating restriction, otherwise an e-mail to the support address (if one was given).
package com.appaspect.rateapp.ratinglibrary;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

public class RateAppPopUp {

    /** How many times a popup has been asked for in this process, for showAfter. */
    private static int requests;

    private final Context context;
    private final String supportEmail;
    private String title;
    private int headerBackgroundColor;
    private int headerTextColor;
    private int ratingRestriction;
    private RateAppListener rateAppListener;
    private LaterListener laterListener;
    private NoThanksListener noThanksListener;

    public RateAppPopUp(Context context, String supportEmail) {
        this.context = context;
        this.supportEmail = supportEmail;
    }

    public RateAppPopUp setTitle(String title) {
        this.title = title;
        return this;
    }

    public RateAppPopUp setHeader_Background_Color(int color) {
        headerBackgroundColor = color;
        return this;
    }

    public RateAppPopUp setHeader_Text_Color(int color) {
        headerTextColor = color;
        return this;
    }

    /** The library's numbered dialog designs; this stand-in has a single design, so it is not used. */
    public RateAppPopUp setTheme(int theme) {
        return this;
    }

    /** The fewest stars that send the user to the store page. */
    public RateAppPopUp setRatingRestriction(int stars) {
        ratingRestriction = stars;
        return this;
    }

    public void setRateAppListener(RateAppListener listener) {
        rateAppListener = listener;
    }

    public void setLaterListener(LaterListener listener) {
        laterListener = listener;
    }

    public void setNoThanksListener(NoThanksListener listener) {
        noThanksListener = listener;
    }

    /** Shows the popup once it has been asked for at least {@code count} times. */
    public void showAfter(int count) {
        requests++;
        if (requests < count) {
            return;
        }
        TextView header = new TextView(context);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        header.setText(title);
        header.setTextSize(20);
        header.setBackgroundColor(headerBackgroundColor);
        header.setTextColor(headerTextColor);
        RatingBar stars = new RatingBar(context);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        // Wrapped so the bar keeps its own width and shows exactly five stars.
        LinearLayout body = new LinearLayout(context);
        body.setGravity(Gravity.CENTER);
        body.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        // The listeners are read when a button is pressed, as callers set them after showAfter.
        new AlertDialog.Builder(context)
                .setCustomTitle(header)
                .setView(body)
                .setPositiveButton("Rate", (d, which) -> {
                    rate(stars.getRating());
                    if (rateAppListener != null) {
                        rateAppListener.onRateApp();
                    }
                })
                .setNeutralButton("Later", (d, which) -> {
                    if (laterListener != null) {
                        laterListener.onLater();
                    }
                })
                .setNegativeButton("No thanks", (d, which) -> {
                    if (noThanksListener != null) {
                        noThanksListener.onNoThanks();
                    }
                })
                .show();
    }

    private void rate(float rating) {
        if (rating >= ratingRestriction) {
            String id = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + id)));
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        } else if (supportEmail != null && !supportEmail.isEmpty()) {
            context.startActivity(new Intent(Intent.ACTION_SENDTO,
                    Uri.parse("mailto:" + supportEmail)));
        }
    }
}
