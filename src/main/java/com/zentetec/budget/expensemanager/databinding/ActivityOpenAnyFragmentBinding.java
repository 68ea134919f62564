/*
 * Wraps the activity_open_any_fragment layout: a LinearLayout root holding an included header and
 * a FrameLayout found under the ID container. bind looks up the FrameLayout first, then the
 * header, and binds the header into a HeaderLayoutBinding. It returns a binding only when both
 * exist and otherwise throws a NullPointerException naming the first one missing.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class ActivityOpenAnyFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by child lookup, unlike the bindings whose container field is the root itself; here it
     * is a FrameLayout.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final HeaderLayoutBinding llHeaderView;

    private ActivityOpenAnyFragmentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull HeaderLayoutBinding llHeaderView) {
        this.rootView = rootView;
        this.container = container;
        this.llHeaderView = llHeaderView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenAnyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAnyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens only through addView below, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_open_any_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAnyFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.llHeaderView;
            View llHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderView == null) {
                break missingId;
            }
            // The header's fields are bound only after its root was found.
            HeaderLayoutBinding binding_llHeaderView = HeaderLayoutBinding.bind(llHeaderView);

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new ActivityOpenAnyFragmentBinding((LinearLayout) rootView, container, binding_llHeaderView);
        }
        // id holds the lookup that failed; it is R.id.container if both views are missing, since
        // that check runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
