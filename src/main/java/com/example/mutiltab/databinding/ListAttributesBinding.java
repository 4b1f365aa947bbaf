/*
 * Binds the list_attributes layout, whose root is itself a TextView, so getRoot and the TextView
 * field return the same view object.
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

public final class ListAttributesBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView TextView;

  private ListAttributesBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.TextView = textView;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAttributesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the TextView root itself, which is then bound.
    View root = inflater.inflate(R.layout.list_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAttributesBinding bind(@NonNull View rootView) {
    // Needed because no child lookup runs here: without it, casting null would succeed and the
    // binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView textView = (TextView) rootView;

    return new ListAttributesBinding((TextView) rootView, textView);
  }
}
