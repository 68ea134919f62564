/*
 * Binds the c_c_h_list layout: a LinearLayout root that holds edtserch, a ProgressBar, an
 * IndexableRecylerView, and an included layout with its own AdviewLayoutBinding. inflate always
 * inflates unattached, adds the root to parent only when asked, and then calls bind. bind either
 * returns a fully populated binding or throws, naming the first missing id.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.indexablelistview.widget.IndexableRecylerView;

public final class CCHListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtserch;

  /**
   * This field holds a nested binding rather than a view, so views inside the included layout are
   * reached through llAdviewLayout and not directly from this class.
   */
  @NonNull
  public final AdviewLayoutBinding llAdviewLayout;

  @NonNull
  public final ProgressBar loadProgressList;

  @NonNull
  public final IndexableRecylerView lstcCList;

  private CCHListBinding(@NonNull LinearLayout rootView, @NonNull EditText edtserch,
      @NonNull AdviewLayoutBinding llAdviewLayout, @NonNull ProgressBar loadProgressList,
      @NonNull IndexableRecylerView lstcCList) {
    this.rootView = rootView;
    this.edtserch = edtserch;
    this.llAdviewLayout = llAdviewLayout;
    this.loadProgressList = loadProgressList;
    this.lstcCList = lstcCList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CCHListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CCHListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the inflated root, not parent, and bind
    // looks under the right view.
    View root = inflater.inflate(R.layout.c_c_h_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CCHListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.edtserch;
      EditText edtserch = ViewBindings.findChildViewById(rootView, id);
      if (edtserch == null) {
        break missingId;
      }

      id = R.id.llAdviewLayout;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by AdviewLayoutBinding.bind on the next line.
      View llAdviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdviewLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so the nested bind is attempted even when a later
      // view in this layout turns out to be missing.
      AdviewLayoutBinding binding_llAdviewLayout = AdviewLayoutBinding.bind(llAdviewLayout);

      id = R.id.load_progress_list;
      ProgressBar loadProgressList = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressList == null) {
        break missingId;
      }

      id = R.id.lstc_c_list;
      IndexableRecylerView lstcCList = ViewBindings.findChildViewById(rootView, id);
      if (lstcCList == null) {
        break missingId;
      }

      return new CCHListBinding((LinearLayout) rootView, edtserch, binding_llAdviewLayout,
          loadProgressList, lstcCList);
    }
    // Each break leaves the block at once, so only the id of the first missing view reaches the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
