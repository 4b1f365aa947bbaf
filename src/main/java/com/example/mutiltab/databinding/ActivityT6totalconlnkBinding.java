/*
 * Exposes the activity_t6totalconlnk layout through typed fields: an image button, a button, three
 * spinners and a WebView inside a LinearLayout root. inflate creates the view tree and passes its
 * root to bind. bind looks up the six children by id in a fixed order and returns a populated
 * instance only when all exist. Otherwise it throws naming the first id not found, so callers
 * never see a null field.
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

public final class ActivityT6totalconlnkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1TclBack;

  @NonNull
  public final Button t1TclBtnok;

  @NonNull
  public final Spinner t1TclDate;

  @NonNull
  public final Spinner t1TclDis;

  @NonNull
  public final Spinner t1TclUnit;

  @NonNull
  public final WebView webview;

  /**
   * Private so that bind, which null-checks every view first, is the sole way to build an
   * instance.
   */
  private ActivityT6totalconlnkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton t1TclBack, @NonNull Button t1TclBtnok, @NonNull Spinner t1TclDate,
      @NonNull Spinner t1TclDis, @NonNull Spinner t1TclUnit, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t1TclBack = t1TclBack;
    this.t1TclBtnok = t1TclBtnok;
    this.t1TclDate = t1TclDate;
    this.t1TclDis = t1TclDis;
    this.t1TclUnit = t1TclUnit;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT6totalconlnkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; the caller attaches the root itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT6totalconlnkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value the layout root rather than parent. Then addView attaches
    // it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_t6totalconlnk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT6totalconlnkBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with id holding that view's id.
    int id;
    // Order matters for the error: with t1_tcl_back and t1_tcl_btnok present but t1_tcl_date
    // absent, id ends at the date id even if later views are also absent.
    missingId: {
      id = R.id.t1_tcl_back;
      ImageButton t1TclBack = ViewBindings.findChildViewById(rootView, id);
      if (t1TclBack == null) {
        break missingId;
      }

      id = R.id.t1_tcl_btnok;
      Button t1TclBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t1TclBtnok == null) {
        break missingId;
      }

      id = R.id.t1_tcl_date;
      Spinner t1TclDate = ViewBindings.findChildViewById(rootView, id);
      if (t1TclDate == null) {
        break missingId;
      }

      id = R.id.t1_tcl_dis;
      Spinner t1TclDis = ViewBindings.findChildViewById(rootView, id);
      if (t1TclDis == null) {
        break missingId;
      }

      id = R.id.t1_tcl_unit;
      Spinner t1TclUnit = ViewBindings.findChildViewById(rootView, id);
      if (t1TclUnit == null) {
        break missingId;
      }

      // The WebView uses the shared id name webview instead of a t1_tcl-prefixed one.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // All six found; casting the root needs it to be a LinearLayout, otherwise
      // ClassCastException.
      return new ActivityT6totalconlnkBinding((LinearLayout) rootView, t1TclBack, t1TclBtnok,
          t1TclDate, t1TclDis, t1TclUnit, webview);
    }
    // Reports the resource name for the id that broke out of the block; the error is raised as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
