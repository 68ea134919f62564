/*
 * Wraps the fragment_notifications layout, whose root is a ConstraintLayout holding one required
 * TextView; inflate passes the root to bind, which returns a binding or throws a
 * NullPointerException naming the missing id.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

/**
 * An instance exists only after bind has found text_notifications.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textNotifications;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textNotifications) {
    this.rootView = rootView;
    this.textNotifications = textNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attachment is decided by attachToParent below,
    // which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // With a single lookup, a failure here always reports text_notifications.
    missingId: {
      id = R.id.text_notifications;
      TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though the TextView was
      // found.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, textNotifications);
    }
    // getResourceName turns the integer id into a readable package:id/text_notifications name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
