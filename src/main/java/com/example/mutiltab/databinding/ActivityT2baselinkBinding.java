/*
 * Wraps the activity_t2baselink layout with a LinearLayout root and sixteen typed child views,
 * among them a WebView. Ids under the t2_bc_ and t2_bl_ prefixes share suffixes such as cyy,
 * fsour, khpj and ms, but each is a separate id bound to a separate field and view type. inflate
 * creates the tree and passes it to bind; bind resolves all ids in alphabetical order, ending with
 * the unprefixed webview, and builds the object only when none is missing.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT2baselinkBinding implements ViewBinding {
  /**
   * The root given to bind, kept private and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four t2_bc_ fields are TextViews while their t2_bl_ namesakes for cyy, fsour, khpj and ms
   * are EditTexts, so a change in the layout must keep each type matching its field.
   */
  @NonNull
  public final TextView t2BcCyy;

  @NonNull
  public final TextView t2BcFsour;

  @NonNull
  public final TextView t2BcKhpj;

  @NonNull
  public final TextView t2BcMs;

  @NonNull
  public final ImageButton t2BlBack;

  @NonNull
  public final Button t2BlChk;

  @NonNull
  public final EditText t2BlCyy;

  @NonNull
  public final EditText t2BlDate;

  @NonNull
  public final EditText t2BlFsour;

  @NonNull
  public final TextView t2BlKhbh;

  @NonNull
  public final EditText t2BlKhpj;

  @NonNull
  public final EditText t2BlMs;

  @NonNull
  public final Button t2BlOk;

  @NonNull
  public final Button t2BlPhoto;

  @NonNull
  public final Spinner t2BlType;

  @NonNull
  public final WebView webview;

  /**
   * Called only from bind after all sixteen lookups succeed; parameters follow the same
   * alphabetical id order as the lookups.
   */
  private ActivityT2baselinkBinding(@NonNull LinearLayout rootView, @NonNull TextView t2BcCyy,
      @NonNull TextView t2BcFsour, @NonNull TextView t2BcKhpj, @NonNull TextView t2BcMs,
      @NonNull ImageButton t2BlBack, @NonNull Button t2BlChk, @NonNull EditText t2BlCyy,
      @NonNull EditText t2BlDate, @NonNull EditText t2BlFsour, @NonNull TextView t2BlKhbh,
      @NonNull EditText t2BlKhpj, @NonNull EditText t2BlMs, @NonNull Button t2BlOk,
      @NonNull Button t2BlPhoto, @NonNull Spinner t2BlType, @NonNull WebView webview) {
    this.rootView = rootView;
    this.t2BcCyy = t2BcCyy;
    this.t2BcFsour = t2BcFsour;
    this.t2BcKhpj = t2BcKhpj;
    this.t2BcMs = t2BcMs;
    this.t2BlBack = t2BlBack;
    this.t2BlChk = t2BlChk;
    this.t2BlCyy = t2BlCyy;
    this.t2BlDate = t2BlDate;
    this.t2BlFsour = t2BlFsour;
    this.t2BlKhbh = t2BlKhbh;
    this.t2BlKhpj = t2BlKhpj;
    this.t2BlMs = t2BlMs;
    this.t2BlOk = t2BlOk;
    this.t2BlPhoto = t2BlPhoto;
    this.t2BlType = t2BlType;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT2baselinkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT2baselinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs;
    // attaching to parent is done separately below.
    View root = inflater.inflate(R.layout.activity_t2baselink, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT2baselinkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting the id last looked up.
    int id;
    missingId: {
      id = R.id.t2_bc_cyy;
      // The generic lookup casts to TextView, so if this id names an EditText in the layout, a
      // ClassCastException is thrown here instead of the missing-view error.
      TextView t2BcCyy = ViewBindings.findChildViewById(rootView, id);
      if (t2BcCyy == null) {
        break missingId;
      }

      id = R.id.t2_bc_fsour;
      TextView t2BcFsour = ViewBindings.findChildViewById(rootView, id);
      if (t2BcFsour == null) {
        break missingId;
      }

      id = R.id.t2_bc_khpj;
      TextView t2BcKhpj = ViewBindings.findChildViewById(rootView, id);
      if (t2BcKhpj == null) {
        break missingId;
      }

      id = R.id.t2_bc_ms;
      TextView t2BcMs = ViewBindings.findChildViewById(rootView, id);
      if (t2BcMs == null) {
        break missingId;
      }

      id = R.id.t2_bl_back;
      ImageButton t2BlBack = ViewBindings.findChildViewById(rootView, id);
      if (t2BlBack == null) {
        break missingId;
      }

      id = R.id.t2_bl_chk;
      Button t2BlChk = ViewBindings.findChildViewById(rootView, id);
      if (t2BlChk == null) {
        break missingId;
      }

      id = R.id.t2_bl_cyy;
      EditText t2BlCyy = ViewBindings.findChildViewById(rootView, id);
      if (t2BlCyy == null) {
        break missingId;
      }

      id = R.id.t2_bl_date;
      EditText t2BlDate = ViewBindings.findChildViewById(rootView, id);
      if (t2BlDate == null) {
        break missingId;
      }

      id = R.id.t2_bl_fsour;
      EditText t2BlFsour = ViewBindings.findChildViewById(rootView, id);
      if (t2BlFsour == null) {
        break missingId;
      }

      id = R.id.t2_bl_khbh;
      TextView t2BlKhbh = ViewBindings.findChildViewById(rootView, id);
      if (t2BlKhbh == null) {
        break missingId;
      }

      id = R.id.t2_bl_khpj;
      EditText t2BlKhpj = ViewBindings.findChildViewById(rootView, id);
      if (t2BlKhpj == null) {
        break missingId;
      }

      id = R.id.t2_bl_ms;
      EditText t2BlMs = ViewBindings.findChildViewById(rootView, id);
      if (t2BlMs == null) {
        break missingId;
      }

      id = R.id.t2_bl_ok;
      Button t2BlOk = ViewBindings.findChildViewById(rootView, id);
      if (t2BlOk == null) {
        break missingId;
      }

      id = R.id.t2_bl_photo;
      Button t2BlPhoto = ViewBindings.findChildViewById(rootView, id);
      if (t2BlPhoto == null) {
        break missingId;
      }

      id = R.id.t2_bl_type;
      Spinner t2BlType = ViewBindings.findChildViewById(rootView, id);
      if (t2BlType == null) {
        break missingId;
      }

      id = R.id.webview;
      // Looked up last because webview sorts after every t2_ id; a layout lacking only the WebView
      // therefore fails after fifteen successful lookups.
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Casting rootView fails with ClassCastException if the bound tree's root is not a
      // LinearLayout.
      return new ActivityT2baselinkBinding((LinearLayout) rootView, t2BcCyy, t2BcFsour, t2BcKhpj,
          t2BcMs, t2BlBack, t2BlChk, t2BlCyy, t2BlDate, t2BlFsour, t2BlKhbh, t2BlKhpj, t2BlMs,
          t2BlOk, t2BlPhoto, t2BlType, webview);
    }
    // For example, if t2_bc_ms and t2_bl_ms are both absent, the lookups stop at t2_bc_ms, which
    // comes first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
