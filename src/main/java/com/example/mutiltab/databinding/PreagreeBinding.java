/*
 * Binds the views of the preagree layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up each required child by id, and only when all four are found does
 * it wrap them, with the root, in a binding whose fields never change. If any child is missing,
 * bind stops with a NullPointerException naming that resource.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class PreagreeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBottom;

  @NonNull
  public final Button tongArgee;

  @NonNull
  public final TextView tongContent;

  @NonNull
  public final Button tongReject;

  private PreagreeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBottom,
      @NonNull Button tongArgee, @NonNull TextView tongContent, @NonNull Button tongReject) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.tongArgee = tongArgee;
    this.tongContent = tongContent;
    this.tongReject = tongReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreagreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreagreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards, so bind always receives the layout's
    // own root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.preagree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreagreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      LinearLayout btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        // Breaking out skips the return and leaves id holding the lookup that failed.
        break missingId;
      }

      id = R.id.tong_argee;
      Button tongArgee = ViewBindings.findChildViewById(rootView, id);
      if (tongArgee == null) {
        break missingId;
      }

      id = R.id.tong_content;
      TextView tongContent = ViewBindings.findChildViewById(rootView, id);
      if (tongContent == null) {
        break missingId;
      }

      id = R.id.tong_reject;
      Button tongReject = ViewBindings.findChildViewById(rootView, id);
      if (tongReject == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level view must be one.
      return new PreagreeBinding((LinearLayout) rootView, btnBottom, tongArgee, tongContent,
          tongReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
