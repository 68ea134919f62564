/*
 * Binds the dialog_date_format layout: inflate creates the tree under a FrameLayout root and
 * passes it to bind, which fetches nine radio buttons, their radio group and the ok and cancel
 * text views by id. The holder is immutable once built, so every field refers to the same views
 * for its whole life. Callers read these fields to see or set the chosen option and to hook up the
 * two actions. If the layout lacks any of the eleven ids, bind throws rather than returning a
 * holder.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class DialogDateFormatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton MMDdYyyy;

  @NonNull
  public final RadioButton MMMMDdYyyy;

  @NonNull
  public final RadioButton ddMMMMYyyy;

  @NonNull
  public final RadioButton ddMMMYyyy;

  @NonNull
  public final RadioButton ddMMYyyy;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final RadioButton yyyyMMDd;

  @NonNull
  public final RadioButton yyyyMMMDd;

  @NonNull
  public final RadioButton yyyyMMMMDd;

  private DialogDateFormatBinding(@NonNull FrameLayout rootView, @NonNull RadioButton MMDdYyyy,
      @NonNull RadioButton MMMMDdYyyy, @NonNull RadioButton ddMMMMYyyy,
      @NonNull RadioButton ddMMMYyyy, @NonNull RadioButton ddMMYyyy,
      @NonNull RadioGroup radioGroup, @NonNull TextView txtCancel, @NonNull TextView txtOk,
      @NonNull RadioButton yyyyMMDd, @NonNull RadioButton yyyyMMMDd,
      @NonNull RadioButton yyyyMMMMDd) {
    this.rootView = rootView;
    this.MMDdYyyy = MMDdYyyy;
    this.MMMMDdYyyy = MMMMDdYyyy;
    this.ddMMMMYyyy = ddMMMMYyyy;
    this.ddMMMYyyy = ddMMMYyyy;
    this.ddMMYyyy = ddMMYyyy;
    this.radioGroup = radioGroup;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
    this.yyyyMMDd = yyyyMMDd;
    this.yyyyMMMDd = yyyyMMMDd;
    this.yyyyMMMMDd = yyyyMMMMDd;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the caller
    // must place getRoot into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still lets
    // the root's layout attributes take effect; the explicit addView then attaches only when
    // asked, and would fail on a null parent.
    View root = inflater.inflate(R.layout.dialog_date_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateFormatBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Checks run in the order the fields are listed, so the first absent id wins: if MM_dd_yyyy
    // exists but MMMM_dd_yyyy does not, the loop of checks stops at the second step and the
    // message names MMMM_dd_yyyy even if later views are also missing.
    missingId: {
      id = R.id.MM_dd_yyyy;
      RadioButton MMDdYyyy = ViewBindings.findChildViewById(rootView, id);
      if (MMDdYyyy == null) {
        break missingId;
      }

      id = R.id.MMMM_dd_yyyy;
      RadioButton MMMMDdYyyy = ViewBindings.findChildViewById(rootView, id);
      if (MMMMDdYyyy == null) {
        break missingId;
      }

      id = R.id.dd_MMMM_yyyy;
      RadioButton ddMMMMYyyy = ViewBindings.findChildViewById(rootView, id);
      if (ddMMMMYyyy == null) {
        break missingId;
      }

      id = R.id.dd_MMM_yyyy;
      RadioButton ddMMMYyyy = ViewBindings.findChildViewById(rootView, id);
      if (ddMMMYyyy == null) {
        break missingId;
      }

      id = R.id.dd_MM_yyyy;
      RadioButton ddMMYyyy = ViewBindings.findChildViewById(rootView, id);
      if (ddMMYyyy == null) {
        break missingId;
      }

      // The group is fetched by its own id like any other child, after the first five buttons and
      // before the ok, cancel and remaining buttons.
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_ok;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.yyyy_MM_dd;
      RadioButton yyyyMMDd = ViewBindings.findChildViewById(rootView, id);
      if (yyyyMMDd == null) {
        break missingId;
      }

      id = R.id.yyyy_MMM_dd;
      RadioButton yyyyMMMDd = ViewBindings.findChildViewById(rootView, id);
      if (yyyyMMMDd == null) {
        break missingId;
      }

      id = R.id.yyyy_MMMM_dd;
      RadioButton yyyyMMMMDd = ViewBindings.findChildViewById(rootView, id);
      if (yyyyMMMMDd == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; a layout with another root type
      // throws ClassCastException here rather than the missing-view exception.
      return new DialogDateFormatBinding((FrameLayout) rootView, MMDdYyyy, MMMMDdYyyy, ddMMMMYyyy,
          ddMMMYyyy, ddMMYyyy, radioGroup, txtCancel, txtOk, yyyyMMDd, yyyyMMMDd, yyyyMMMMDd);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
