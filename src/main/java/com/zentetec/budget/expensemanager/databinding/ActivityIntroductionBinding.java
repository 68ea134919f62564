/*
 * Gives the introduction activity typed handles to the ViewPager, the DotsIndicator, an ImageView,
 * two LinearLayouts and two TextViews of the activity_introduction layout. inflate creates the
 * tree and passes it to bind. bind checks each required child in turn and constructs the binding
 * only when all are present. A missing child raises a NullPointerException with its resource name.
 * The top LinearLayout is exposed twice, through getRoot and through activityMain.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zentetec.budget.expensemanager.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityIntroductionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind assigns the cast root here rather than looking it up.
     */
    @NonNull
    public final LinearLayout activityMain;

    /**
     * The indicator type comes from the third-party viewpagerdotsindicator library; this class
     * only stores the reference.
     */
    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final ImageView imgPlus;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final LinearLayout llStart;

    @NonNull
    public final ViewPager pager;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView txtSkip;

    private ActivityIntroductionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout activityMain,
            @NonNull DotsIndicator dotsIndicator, @NonNull ImageView imgPlus, @NonNull LinearLayout llNext,
            @NonNull LinearLayout llStart, @NonNull ViewPager pager, @NonNull TextView tvStart,
            @NonNull TextView txtSkip) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.dotsIndicator = dotsIndicator;
        this.imgPlus = imgPlus;
        this.llNext = llNext;
        this.llStart = llStart;
        this.pager = pager;
        this.tvStart = tvStart;
        this.txtSkip = txtSkip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and the root's XML layout parameters go unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; the explicit addView below is the only attach, and it needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_introduction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntroductionBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // If dots_indicator is missing, the break leaves id at R.id.dots_indicator and the message
        // names it; the later views are never searched.
        missingId: {
            // No lookup or null check here, but the cast throws ClassCastException if the layout's
            // top element is not a LinearLayout.
            LinearLayout activityMain = (LinearLayout) rootView;

            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.imgPlus;
            ImageView imgPlus = ViewBindings.findChildViewById(rootView, id);
            if (imgPlus == null) {
                break missingId;
            }

            id = R.id.llNext;
            LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
            if (llNext == null) {
                break missingId;
            }

            id = R.id.llStart;
            LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
            if (llStart == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.tvStart;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.txtSkip;
            TextView txtSkip = ViewBindings.findChildViewById(rootView, id);
            if (txtSkip == null) {
                break missingId;
            }

            return new ActivityIntroductionBinding((LinearLayout) rootView, activityMain, dotsIndicator, imgPlus,
                    llNext, llStart, pager, tvStart, txtSkip);
        }
        // Converts the failed ID to its package:type/name string for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
