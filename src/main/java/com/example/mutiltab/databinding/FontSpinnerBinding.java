/*
 * Binds the font_spinner layout, whose root is itself a single TextView, so the root and the one
 * view field refer to the same object.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.mutiltab.R;

import java.util.Objects;

@SuppressWarnings("unused")
public final class FontSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView fontSpinner;

  private FontSpinnerBinding(@NonNull TextView rootView, @NonNull TextView fontSpinner) {
    this.rootView = rootView;
    this.fontSpinner = fontSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated unattached so the TextView itself is returned. It is added to parent only when
    // attachToRoot is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.font_spinner, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSpinnerBinding bind(@NonNull View rootView) {
    // A null tree fails at once with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The root view itself is the font_spinner view.
    TextView fontSpinner = (TextView) rootView;

    // No child lookup and no missing-id path exist here. The cast above throws ClassCastException
    // for any root that is not a TextView, and the same object fills both fields.
    return new FontSpinnerBinding(fontSpinner, fontSpinner);
  }
}
