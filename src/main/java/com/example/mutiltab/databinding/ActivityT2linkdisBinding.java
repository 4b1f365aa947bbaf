package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * A view binding class for the layout file {@code activity_t2linkdis.xml}.
 *
 * <p>This class contains references to the views in the layout file and provides a way to inflate
 * and bind the views to their respective IDs.
 */
public final class ActivityT2linkdisBinding implements ViewBinding {
  /**
   * The root view of the layout file.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back button.
   */
  @NonNull
  public final ImageButton t2EldBack;

  /**
   * The OK button.
   */
  @NonNull
  public final Button t2EldBtnok;

  /**
   * Bound from R.id.t2_eld_ccyy. Like every view field here, it is set once in the constructor and
   * is non-null for any instance, because bind rejects a layout that lacks any of these views.
   */
  @NonNull
  public final EditText t2EldCcyy;

  @NonNull
  public final EditText t2EldCfsour;

  @NonNull
  public final EditText t2EldCms;

  @NonNull
  public final TextView t2EldCyy;

  @NonNull
  public final TextView t2EldFsour;

  @NonNull
  public final TextView t2EldMs;

  @NonNull
  public final WebView t2EldWebview;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private ActivityT2linkdisBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t2EldBack,
      @NonNull Button t2EldBtnok, @NonNull EditText t2EldCcyy, @NonNull EditText t2EldCfsour,
      @NonNull EditText t2EldCms, @NonNull TextView t2EldCyy, @NonNull TextView t2EldFsour,
      @NonNull TextView t2EldMs, @NonNull WebView t2EldWebview) {
    this.rootView = rootView;
    this.t2EldBack = t2EldBack;
    this.t2EldBtnok = t2EldBtnok;
    this.t2EldCcyy = t2EldCcyy;
    this.t2EldCfsour = t2EldCfsour;
    this.t2EldCms = t2EldCms;
    this.t2EldCyy = t2EldCyy;
    this.t2EldFsour = t2EldFsour;
    this.t2EldMs = t2EldMs;
    this.t2EldWebview = t2EldWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the layout file into a new instance of the ActivityT2linkdisBinding class.
   *
   * @param inflater The LayoutInflater object.
   * @return A new instance of the ActivityT2linkdisBinding class.
   */
  @NonNull
  public static ActivityT2linkdisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached, so the caller must attach getRoot() itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate the layout file into a new instance of the ActivityT2linkdisBinding class.
   *
   * @param inflater The LayoutInflater object.
   * @param parent The parent view.
   * @param attachToParent Whether to attach the new view to the parent.
   * @return A new instance of the ActivityT2linkdisBinding class.
   */
  @NonNull
  public static ActivityT2linkdisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root.
    // Attaching by hand below means bind always receives the inflated root, never the parent that
    // LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_t2linkdis, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the views in the layout file to their respective IDs.
   *
   * @param rootView The root view of the layout file.
   * @return A new instance of the ActivityT2linkdisBinding class.
   */
  @NonNull
  public static ActivityT2linkdisBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first missing view. A break leaves the block with
    // id still holding that view's ID, and the return below is the only normal exit.
    missingId: {
      id = R.id.t2_eld_back;
      ImageButton t2EldBack = ViewBindings.findChildViewById(rootView, id);
      if (t2EldBack == null) {
        break missingId;
      }

      id = R.id.t2_eld_btnok;
      Button t2EldBtnok = ViewBindings.findChildViewById(rootView, id);
      if (t2EldBtnok == null) {
        break missingId;
      }

      id = R.id.t2_eld_ccyy;
      EditText t2EldCcyy = ViewBindings.findChildViewById(rootView, id);
      if (t2EldCcyy == null) {
        break missingId;
      }

      id = R.id.t2_eld_cfsour;
      EditText t2EldCfsour = ViewBindings.findChildViewById(rootView, id);
      if (t2EldCfsour == null) {
        break missingId;
      }

      id = R.id.t2_eld_cms;
      EditText t2EldCms = ViewBindings.findChildViewById(rootView, id);
      if (t2EldCms == null) {
        break missingId;
      }

      id = R.id.t2_eld_cyy;
      TextView t2EldCyy = ViewBindings.findChildViewById(rootView, id);
      if (t2EldCyy == null) {
        break missingId;
      }

      id = R.id.t2_eld_fsour;
      TextView t2EldFsour = ViewBindings.findChildViewById(rootView, id);
      if (t2EldFsour == null) {
        break missingId;
      }

      id = R.id.t2_eld_ms;
      TextView t2EldMs = ViewBindings.findChildViewById(rootView, id);
      if (t2EldMs == null) {
        break missingId;
      }

      id = R.id.t2_eld_webview;
      WebView t2EldWebview = ViewBindings.findChildViewById(rootView, id);
      if (t2EldWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. It runs only after
      // every child lookup has succeeded.
      return new ActivityT2linkdisBinding((LinearLayout) rootView, t2EldBack, t2EldBtnok,
          t2EldCcyy, t2EldCfsour, t2EldCms, t2EldCyy, t2EldFsour, t2EldMs, t2EldWebview);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
