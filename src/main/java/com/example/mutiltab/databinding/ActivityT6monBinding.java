/*
 * Gives typed access to the four views of the activity_t6mon layout: an ImageButton, a Button, a
 * Spinner and a WebView under a LinearLayout root. inflate produces the tree and passes it to
 * bind. bind finds each view by id in a fixed order and either returns a binding holding all four
 * or throws, naming the first id it could not find.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT6monBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t6TmBack;

  @NonNull
  public final Button t6TmBtnok;

  @NonNull
  public final Spinner t6TmDate;

  @NonNull
  public final WebView webview;

  private ActivityT6monBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t6TmBack,
      @NonNull Button t6TmBtnok, @NonNull Spinner t6TmDate, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t6TmBack = t6TmBack;
    this.t6TmBtnok = t6TmBtnok;
    this.t6TmDate = t6TmDate;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6monBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6monBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the returned View is the layout's own root, which bind needs; attaching is
    // left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_t6mon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6monBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.t6_tm_back;
      ImageButton t6TmBack = ViewBindings.findChildViewById(rootView, id);
      if (t6TmBack == null) {
        break missingId;
      }

      id = R.id.t6_tm_btnok;
      Button t6TmBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t6TmBtnok == null) {
        break missingId;
      }

      id = R.id.t6_tm_date;
      Spinner t6TmDate = ViewBindings.findChildViewById(rootView, id);
      if (t6TmDate == null) {
        break missingId;
      }

      // This last lookup uses the id webview, which the field name follows; a view under it that
      // is not a WebView throws ClassCastException on assignment.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityT6monBinding((LinearLayout) rootView, t6TmBack, t6TmBtnok, t6TmDate,
          webview);
    }
    // Only reached by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
