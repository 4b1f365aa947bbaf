/*
 * Gives typed access to thirteen child views of one inflated LinearLayout screen: one ImageButton
 * and twelve TextViews named in matching t1Sul and t1Sur pairs. The inflate overloads inflate the
 * layout and pass it to bind, which is also usable on a view inflated elsewhere. bind checks every
 * child in declaration order and builds the object only when all thirteen exist. Otherwise it
 * throws, naming the first absent one, so a constructed instance never holds a null field.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

public final class ActivityT1setupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton t1SuBack;

  @NonNull
  public final TextView t1SulEmail;

  @NonNull
  public final TextView t1SulPhone;

  @NonNull
  public final TextView t1SulPrivacy;

  @NonNull
  public final TextView t1SulQq;

  @NonNull
  public final TextView t1SulService;

  @NonNull
  public final TextView t1SulWeb;

  @NonNull
  public final TextView t1SurEmail;

  @NonNull
  public final TextView t1SurPhone;

  @NonNull
  public final TextView t1SurPrivacy;

  @NonNull
  public final TextView t1SurQq;

  @NonNull
  public final TextView t1SurService;

  @NonNull
  public final TextView t1SurWeb;

  /**
   * Private, so only bind creates instances, and only after all thirteen lookups have returned
   * non-null.
   */
  private ActivityT1setupBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t1SuBack,
      @NonNull TextView t1SulEmail, @NonNull TextView t1SulPhone, @NonNull TextView t1SulPrivacy,
      @NonNull TextView t1SulQq, @NonNull TextView t1SulService, @NonNull TextView t1SulWeb,
      @NonNull TextView t1SurEmail, @NonNull TextView t1SurPhone, @NonNull TextView t1SurPrivacy,
      @NonNull TextView t1SurQq, @NonNull TextView t1SurService, @NonNull TextView t1SurWeb) {
    this.rootView = rootView;
    this.t1SuBack = t1SuBack;
    this.t1SulEmail = t1SulEmail;
    this.t1SulPhone = t1SulPhone;
    this.t1SulPrivacy = t1SulPrivacy;
    this.t1SulQq = t1SulQq;
    this.t1SulService = t1SulService;
    this.t1SulWeb = t1SulWeb;
    this.t1SurEmail = t1SurEmail;
    this.t1SurPhone = t1SurPhone;
    this.t1SurPrivacy = t1SurPrivacy;
    this.t1SurQq = t1SurQq;
    this.t1SurService = t1SurService;
    this.t1SurWeb = t1SurWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityT1setupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the view is detached and inflated
    // without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityT1setupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so the returned binding always wraps the layout's root and
    // not the parent. A non-null parent is required when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_t1setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityT1setupBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that on a break it still holds the ID that came back null.
    int id;
    missingId: {
      id = R.id.t1_su_back;
      ImageButton t1SuBack = ViewBindings.findChildViewById(rootView, id);
      if (t1SuBack == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null, so if both t1_sul_qq and t1_sur_web
      // were absent, the exception would name only t1_sul_qq.
      id = R.id.t1_sul_email;
      TextView t1SulEmail = ViewBindings.findChildViewById(rootView, id);
      if (t1SulEmail == null) {
        break missingId;
      }

      id = R.id.t1_sul_phone;
      TextView t1SulPhone = ViewBindings.findChildViewById(rootView, id);
      if (t1SulPhone == null) {
        break missingId;
      }

      id = R.id.t1_sul_privacy;
      TextView t1SulPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (t1SulPrivacy == null) {
        break missingId;
      }

      id = R.id.t1_sul_qq;
      TextView t1SulQq = ViewBindings.findChildViewById(rootView, id);
      if (t1SulQq == null) {
        break missingId;
      }

      id = R.id.t1_sul_service;
      TextView t1SulService = ViewBindings.findChildViewById(rootView, id);
      if (t1SulService == null) {
        break missingId;
      }

      id = R.id.t1_sul_web;
      TextView t1SulWeb = ViewBindings.findChildViewById(rootView, id);
      if (t1SulWeb == null) {
        break missingId;
      }

      // The t1_sur group of six is checked only after the whole t1_sul group has been found.
      id = R.id.t1_sur_email;
      TextView t1SurEmail = ViewBindings.findChildViewById(rootView, id);
      if (t1SurEmail == null) {
        break missingId;
      }

      id = R.id.t1_sur_phone;
      TextView t1SurPhone = ViewBindings.findChildViewById(rootView, id);
      if (t1SurPhone == null) {
        break missingId;
      }

      id = R.id.t1_sur_privacy;
      TextView t1SurPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (t1SurPrivacy == null) {
        break missingId;
      }

      id = R.id.t1_sur_qq;
      TextView t1SurQq = ViewBindings.findChildViewById(rootView, id);
      if (t1SurQq == null) {
        break missingId;
      }

      id = R.id.t1_sur_service;
      TextView t1SurService = ViewBindings.findChildViewById(rootView, id);
      if (t1SurService == null) {
        break missingId;
      }

      id = R.id.t1_sur_web;
      TextView t1SurWeb = ViewBindings.findChildViewById(rootView, id);
      if (t1SurWeb == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another class throws ClassCastException
      // even though every child was found.
      return new ActivityT1setupBinding((LinearLayout) rootView, t1SuBack, t1SulEmail, t1SulPhone,
          t1SulPrivacy, t1SulQq, t1SulService, t1SulWeb, t1SurEmail, t1SurPhone, t1SurPrivacy,
          t1SurQq, t1SurService, t1SurWeb);
    }
    // Reached only through a break; the resource name in package:type/entry form makes the message
    // point at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
