/*
 * Binds the d_i_s_c_edit layout, exposing its single EditText, edtName, beneath a LinearLayout
 * root. inflate creates the view unattached and adds it to parent only on request, and bind throws
 * straight away if edtName cannot be found.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class DISCEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtName;

  private DISCEditBinding(@NonNull LinearLayout rootView, @NonNull EditText edtName) {
    this.rootView = rootView;
    this.edtName = edtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DISCEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DISCEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the new root, which bind needs to search.
    View root = inflater.inflate(R.layout.d_i_s_c_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DISCEditBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.edtName;
    EditText edtName = ViewBindings.findChildViewById(rootView, id);
    // The id is resolved to a package:id/entry name for the message, so a layout lacking edtName
    // fails loudly here rather than later.
    if (edtName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a LinearLayout.
    return new DISCEditBinding((LinearLayout) rootView, edtName);
  }
}
