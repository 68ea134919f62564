/*
 * Gives the main activity typed handles to the views of the activity_main layout: a
 * BottomNavigationView, an included header, four AppCompatImageViews and several LinearLayouts.
 * bind runs one lookup per required view, in field order, and binds the included header into a
 * HeaderLayoutBinding along the way. It constructs the object only once every view is found. Any
 * missing view ends the search and raises a NullPointerException carrying that view's resource
 * name. The container field and getRoot refer to the same root LinearLayout.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zentetec.budget.expensemanager.R;

public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView addExpenseFab;

    @NonNull
    public final AppCompatImageView addIncomeFab;

    /**
     * Same LinearLayout as rootView; bind does not find it by child lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatImageView ivCloseFab;

    @NonNull
    public final AppCompatImageView ivOpenFab;

    @NonNull
    public final LinearLayout llFabBg;

    /**
     * Nested binding for the included header, so its inner views come through this field.
     */
    @NonNull
    public final HeaderLayoutBinding llHeaderView;

    @NonNull
    public final LinearLayout llOpenFab;

    @NonNull
    public final BottomNavigationView navView;

    private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView addExpenseFab,
            @NonNull AppCompatImageView addIncomeFab, @NonNull LinearLayout container,
            @NonNull AppCompatImageView ivCloseFab, @NonNull AppCompatImageView ivOpenFab,
            @NonNull LinearLayout llFabBg, @NonNull HeaderLayoutBinding llHeaderView,
            @NonNull LinearLayout llOpenFab, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.addExpenseFab = addExpenseFab;
        this.addIncomeFab = addIncomeFab;
        this.container = container;
        this.ivCloseFab = ivCloseFab;
        this.ivOpenFab = ivOpenFab;
        this.llFabBg = llFabBg;
        this.llHeaderView = llHeaderView;
        this.llOpenFab = llOpenFab;
        this.navView = navView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout parameters are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the branch below, so it happens at most once; attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.add_expense_fab;
            AppCompatImageView addExpenseFab = ViewBindings.findChildViewById(rootView, id);
            if (addExpenseFab == null) {
                break missingId;
            }

            id = R.id.add_income_fab;
            AppCompatImageView addIncomeFab = ViewBindings.findChildViewById(rootView, id);
            if (addIncomeFab == null) {
                break missingId;
            }

            // The root itself is cast, placed between the lookups; a top element that is not a
            // LinearLayout throws ClassCastException here, before ivCloseFab is checked.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.ivCloseFab;
            AppCompatImageView ivCloseFab = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseFab == null) {
                break missingId;
            }

            id = R.id.ivOpenFab;
            AppCompatImageView ivOpenFab = ViewBindings.findChildViewById(rootView, id);
            if (ivOpenFab == null) {
                break missingId;
            }

            id = R.id.llFabBg;
            LinearLayout llFabBg = ViewBindings.findChildViewById(rootView, id);
            if (llFabBg == null) {
                break missingId;
            }

            id = R.id.llHeaderView;
            View llHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderView == null) {
                break missingId;
            }
            // Runs only after llHeaderView was found, so HeaderLayoutBinding.bind never receives
            // null from this path.
            HeaderLayoutBinding binding_llHeaderView = HeaderLayoutBinding.bind(llHeaderView);

            id = R.id.llOpenFab;
            LinearLayout llOpenFab = ViewBindings.findChildViewById(rootView, id);
            if (llOpenFab == null) {
                break missingId;
            }

            id = R.id.nav_view;
            BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            // Every argument here passed its null check, which is why the constructor can mark
            // them all non-null.
            return new ActivityMainBinding((LinearLayout) rootView, addExpenseFab, addIncomeFab, container, ivCloseFab,
                    ivOpenFab, llFabBg, binding_llHeaderView, llOpenFab, navView);
        }
        // Reached only through a break, with id naming the lookup that failed; e.g. nav_view when
        // every earlier view exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
