/*
 * Gives an activity typed handles to the views of the activity_report_cateogory_list layout: a
 * RecyclerView, a CardView, an AppCompatImageView, four TextViews, a LinearLayout and the included
 * llAdviewLayout. inflate builds the tree, and bind finds each required child by ID in field
 * order. It binds the included layout into an AdviewLayoutBinding and then calls the private
 * constructor. Any absent child stops the search with a NullPointerException naming it, so a
 * returned binding has every field set. llMonth and getRoot both give the root LinearLayout.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class ActivityReportCateogoryListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView ivIncomeExpense;

    @NonNull
    public final TextView lblIncomeExpense;

    /**
     * Nested binding for the included layout; its children come through its own fields.
     */
    @NonNull
    public final AdviewLayoutBinding llAdviewLayout;

    /**
     * Not a lookup: bind assigns the cast root, so this field and getRoot return the same object.
     */
    @NonNull
    public final LinearLayout llMonth;

    @NonNull
    public final RecyclerView lstIncomeExpanse;

    @NonNull
    public final LinearLayout lyIncomeExpense;

    @NonNull
    public final TextView txtCurrTy1;

    @NonNull
    public final TextView txtIncome;

    @NonNull
    public final TextView txtNoRecord;

    private ActivityReportCateogoryListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
            @NonNull AppCompatImageView ivIncomeExpense, @NonNull TextView lblIncomeExpense,
            @NonNull AdviewLayoutBinding llAdviewLayout, @NonNull LinearLayout llMonth,
            @NonNull RecyclerView lstIncomeExpanse, @NonNull LinearLayout lyIncomeExpense,
            @NonNull TextView txtCurrTy1, @NonNull TextView txtIncome, @NonNull TextView txtNoRecord) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivIncomeExpense = ivIncomeExpense;
        this.lblIncomeExpense = lblIncomeExpense;
        this.llAdviewLayout = llAdviewLayout;
        this.llMonth = llMonth;
        this.lstIncomeExpanse = lstIncomeExpanse;
        this.lyIncomeExpense = lyIncomeExpense;
        this.txtCurrTy1 = txtCurrTy1;
        this.txtIncome = txtIncome;
        this.txtNoRecord = txtNoRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportCateogoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached and the root's XML layout parameters stay unresolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportCateogoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the branch below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_report_cateogory_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportCateogoryListBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Lookups run in field order; e.g. with card_view present but ivIncomeExpense missing, the
        // break leaves id at R.id.ivIncomeExpense and the later views are never searched.
        missingId: {
            id = R.id.card_view;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.ivIncomeExpense;
            AppCompatImageView ivIncomeExpense = ViewBindings.findChildViewById(rootView, id);
            if (ivIncomeExpense == null) {
                break missingId;
            }

            id = R.id.lblIncomeExpense;
            TextView lblIncomeExpense = ViewBindings.findChildViewById(rootView, id);
            if (lblIncomeExpense == null) {
                break missingId;
            }

            id = R.id.llAdviewLayout;
            View llAdviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (llAdviewLayout == null) {
                break missingId;
            }
            AdviewLayoutBinding binding_llAdviewLayout = AdviewLayoutBinding.bind(llAdviewLayout);

            // The root itself is cast, placed among the lookups; a top element that is not a
            // LinearLayout throws ClassCastException here, before lst_income_expanse is checked.
            LinearLayout llMonth = (LinearLayout) rootView;

            id = R.id.lst_income_expanse;
            RecyclerView lstIncomeExpanse = ViewBindings.findChildViewById(rootView, id);
            if (lstIncomeExpanse == null) {
                break missingId;
            }

            id = R.id.lyIncomeExpense;
            LinearLayout lyIncomeExpense = ViewBindings.findChildViewById(rootView, id);
            if (lyIncomeExpense == null) {
                break missingId;
            }

            id = R.id.txt_curr_ty_1;
            TextView txtCurrTy1 = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrTy1 == null) {
                break missingId;
            }

            id = R.id.txt_income;
            TextView txtIncome = ViewBindings.findChildViewById(rootView, id);
            if (txtIncome == null) {
                break missingId;
            }

            id = R.id.txt_no_record;
            TextView txtNoRecord = ViewBindings.findChildViewById(rootView, id);
            if (txtNoRecord == null) {
                break missingId;
            }

            // Every argument has passed its null check, which matches the constructor's non-null
            // markings.
            return new ActivityReportCateogoryListBinding((LinearLayout) rootView, cardView, ivIncomeExpense,
                    lblIncomeExpense, binding_llAdviewLayout, llMonth, lstIncomeExpanse, lyIncomeExpense, txtCurrTy1,
                    txtIncome, txtNoRecord);
        }
        // getResourceName gives the package:type/name form of the failed ID for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
