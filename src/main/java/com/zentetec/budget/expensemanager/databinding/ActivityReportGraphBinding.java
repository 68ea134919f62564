/*
 * Wraps the activity_report_graph layout under a LinearLayout root: a bar chart from the
 * MPAndroidChart library, two TextViews and the included llAdviewLayout. inflate builds the tree,
 * and bind finds the four children by ID, binding the included layout into an AdviewLayoutBinding,
 * before it calls the private constructor. The first child not found ends the search with a
 * NullPointerException naming its ID.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.zentetec.budget.expensemanager.R;

public final class ActivityReportGraphBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the reference is stored here; this class sets no chart data or styling.
     */
    @NonNull
    public final BarChart barChart;

    @NonNull
    public final AdviewLayoutBinding llAdviewLayout;

    @NonNull
    public final TextView txtCurrType;

    @NonNull
    public final TextView txtReport;

    private ActivityReportGraphBinding(@NonNull LinearLayout rootView, @NonNull BarChart barChart,
            @NonNull AdviewLayoutBinding llAdviewLayout, @NonNull TextView txtCurrType,
            @NonNull TextView txtReport) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.llAdviewLayout = llAdviewLayout;
        this.txtCurrType = txtCurrType;
        this.txtReport = txtReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportGraphBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not resolved and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportGraphBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the branch below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_report_graph, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportGraphBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.barChart;
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.llAdviewLayout;
            View llAdviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAdviewLayout == null) {
                break missingId;
            }
            // Runs only after the included layout's root was found, so the nested bind never gets
            // null from here.
            AdviewLayoutBinding binding_llAdviewLayout = AdviewLayoutBinding.bind(llAdviewLayout);

            id = R.id.txt_curr_type;
            TextView txtCurrType = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrType == null) {
                break missingId;
            }

            id = R.id.txt_report;
            TextView txtReport = ViewBindings.findChildViewById(rootView, id);
            if (txtReport == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException even though
            // all lookups passed.
            return new ActivityReportGraphBinding((LinearLayout) rootView, barChart, binding_llAdviewLayout,
                    txtCurrType, txtReport);
        }
        // Reached only by a break; id is the first of barChart, llAdviewLayout, txt_curr_type and
        // txt_report, in that order, that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
