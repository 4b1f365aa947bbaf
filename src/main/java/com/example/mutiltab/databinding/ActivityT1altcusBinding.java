/*
 * Binds the activity_t1altcus layout to typed references for its LinearLayout root and eleven
 * child views: an ImageButton, three Buttons, a ListView, a Spinner, four TextViews and a
 * CheckBox. Both inflate overloads build the view tree from the layout and hand its root to bind.
 * bind can also be called on its own for a tree inflated elsewhere. bind looks up each child by id
 * in a fixed order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find, so no instance ever holds a null view.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.mutiltab.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so the
 * view references never change after binding.
 */
public final class ActivityT1altcusBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the passed view to LinearLayout only after all children are
     * found, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton t1AcBack;

    @NonNull
    public final Button t1AcBtnok;

    @NonNull
    public final Button t1AcBtnpl;

    @NonNull
    public final Button t1AcBtnre;

    @NonNull
    public final ListView t1AcCuslv;

    @NonNull
    public final Spinner t1AcDsel;

    @NonNull
    public final TextView t1AcLdate;

    @NonNull
    public final TextView t1AcLdsel;

    @NonNull
    public final CheckBox t1AcLsel;

    @NonNull
    public final TextView t1AcMnum;

    @NonNull
    public final TextView t1AcMsg;

    private ActivityT1altcusBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t1AcBack,
            @NonNull Button t1AcBtnok, @NonNull Button t1AcBtnpl, @NonNull Button t1AcBtnre,
            @NonNull ListView t1AcCuslv, @NonNull Spinner t1AcDsel, @NonNull TextView t1AcLdate,
            @NonNull TextView t1AcLdsel, @NonNull CheckBox t1AcLsel, @NonNull TextView t1AcMnum,
            @NonNull TextView t1AcMsg) {
        this.rootView = rootView;
        this.t1AcBack = t1AcBack;
        this.t1AcBtnok = t1AcBtnok;
        this.t1AcBtnpl = t1AcBtnpl;
        this.t1AcBtnre = t1AcBtnre;
        this.t1AcCuslv = t1AcCuslv;
        this.t1AcDsel = t1AcDsel;
        this.t1AcLdate = t1AcLdate;
        this.t1AcLdsel = t1AcLdsel;
        this.t1AcLsel = t1AcLsel;
        this.t1AcMnum = t1AcMnum;
        this.t1AcMsg = t1AcMsg;
    }

    /**
     * Returns the same view that was given to bind, not a parent it may have been added to.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and false, so the inflated tree stays detached until the caller adds
     * getRoot() somewhere.
     */
    @NonNull
    public static ActivityT1altcusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityT1altcusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, because with true it would return the parent
        // rather than the layout root, and bind would search the wrong tree. The parent is still
        // passed so the root gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_t1altcus, parent, false);
        // With attachToParent true and a null parent, this addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityT1altcusBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Example: if t1_ac_back and t1_ac_btnok are found but t1_ac_btnpl is not, id holds
            // R.id.t1_ac_btnpl at the break and the remaining eight lookups are skipped.
            id = R.id.t1_ac_back;
            // If a view is found under this id but has another class, the assignment throws
            // ClassCastException rather than yielding null.
            ImageButton t1AcBack = ViewBindings.findChildViewById(rootView, id);
            if (t1AcBack == null) {
                break missingId;
            }

            id = R.id.t1_ac_btnok;
            Button t1AcBtnok = ViewBindings.findChildViewById(rootView, id);
            if (t1AcBtnok == null) {
                break missingId;
            }

            id = R.id.t1_ac_btnpl;
            Button t1AcBtnpl = ViewBindings.findChildViewById(rootView, id);
            if (t1AcBtnpl == null) {
                break missingId;
            }

            id = R.id.t1_ac_btnre;
            Button t1AcBtnre = ViewBindings.findChildViewById(rootView, id);
            if (t1AcBtnre == null) {
                break missingId;
            }

            id = R.id.t1_ac_cuslv;
            ListView t1AcCuslv = ViewBindings.findChildViewById(rootView, id);
            if (t1AcCuslv == null) {
                break missingId;
            }

            id = R.id.t1_ac_dsel;
            Spinner t1AcDsel = ViewBindings.findChildViewById(rootView, id);
            if (t1AcDsel == null) {
                break missingId;
            }

            id = R.id.t1_ac_ldate;
            TextView t1AcLdate = ViewBindings.findChildViewById(rootView, id);
            if (t1AcLdate == null) {
                break missingId;
            }

            id = R.id.t1_ac_ldsel;
            TextView t1AcLdsel = ViewBindings.findChildViewById(rootView, id);
            if (t1AcLdsel == null) {
                break missingId;
            }

            id = R.id.t1_ac_lsel;
            CheckBox t1AcLsel = ViewBindings.findChildViewById(rootView, id);
            if (t1AcLsel == null) {
                break missingId;
            }

            id = R.id.t1_ac_mnum;
            TextView t1AcMnum = ViewBindings.findChildViewById(rootView, id);
            if (t1AcMnum == null) {
                break missingId;
            }

            id = R.id.t1_ac_msg;
            TextView t1AcMsg = ViewBindings.findChildViewById(rootView, id);
            if (t1AcMsg == null) {
                break missingId;
            }

            return new ActivityT1altcusBinding((LinearLayout) rootView, t1AcBack, t1AcBtnok,
                    t1AcBtnpl, t1AcBtnre, t1AcCuslv, t1AcDsel, t1AcLdate, t1AcLdsel, t1AcLsel,
                    t1AcMnum, t1AcMsg);
        }
        // getResourceName returns the full package:type/entry form, so the trace above ends with
        // the message Missing required view with ID: com.example.mutiltab:id/t1_ac_btnpl.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
