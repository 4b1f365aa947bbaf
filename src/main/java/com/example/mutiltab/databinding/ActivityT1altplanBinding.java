/*
 * Binds the activity_t1altplan layout to its LinearLayout root and seven children: an ImageButton
 * t4Back, three Spinners t4Cl, t4Date and t4Ptype, a ListView, a TextView and a Button. The
 * inflate overloads inflate the layout and defer to bind, which also serves trees inflated by
 * other means. bind looks each id up in the order listed and either returns a binding with all
 * seven fields filled or throws a NullPointerException that names the first missing id.
 */
package com.example.mutiltab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityT1altplanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton t4Back;

    @NonNull
    public final Spinner t4Cl;

    @NonNull
    public final Spinner t4Date;

    @NonNull
    public final ListView t4Listview;

    @NonNull
    public final TextView t4Msg;

    @NonNull
    public final Spinner t4Ptype;

    @NonNull
    public final Button t4QuyBtn;

    private ActivityT1altplanBinding(@NonNull LinearLayout rootView, @NonNull ImageButton t4Back,
            @NonNull Spinner t4Cl, @NonNull Spinner t4Date, @NonNull ListView t4Listview,
            @NonNull TextView t4Msg, @NonNull Spinner t4Ptype, @NonNull Button t4QuyBtn) {
        this.rootView = rootView;
        this.t4Back = t4Back;
        this.t4Cl = t4Cl;
        this.t4Date = t4Date;
        this.t4Listview = t4Listview;
        this.t4Msg = t4Msg;
        this.t4Ptype = t4Ptype;
        this.t4QuyBtn = t4QuyBtn;
    }

    /**
     * Gives back the view that bind received, which is the inflated layout root and never the
     * parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate with a null parent and no attaching, so the returned tree is not in
     * any hierarchy yet.
     */
    @NonNull
    public static ActivityT1altplanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityT1altplanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed for layout params, but attaching is left to the next step, because
        // inflating with true would return parent and bind would then look in the wrong view.
        View root = inflater.inflate(R.layout.activity_t1altplan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityT1altplanBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // For example, if t4_back, t4_cl and t4_date resolve but t4_listview does not, the
            // block exits with id equal to R.id.t4_listview and the three later ids go unchecked.
            id = R.id.t4_back;
            ImageButton t4Back = ViewBindings.findChildViewById(rootView, id);
            if (t4Back == null) {
                break missingId;
            }

            id = R.id.t4_cl;
            Spinner t4Cl = ViewBindings.findChildViewById(rootView, id);
            if (t4Cl == null) {
                break missingId;
            }

            id = R.id.t4_date;
            Spinner t4Date = ViewBindings.findChildViewById(rootView, id);
            if (t4Date == null) {
                break missingId;
            }

            id = R.id.t4_listview;
            ListView t4Listview = ViewBindings.findChildViewById(rootView, id);
            if (t4Listview == null) {
                break missingId;
            }

            id = R.id.t4_msg;
            TextView t4Msg = ViewBindings.findChildViewById(rootView, id);
            if (t4Msg == null) {
                break missingId;
            }

            id = R.id.t4_ptype;
            Spinner t4Ptype = ViewBindings.findChildViewById(rootView, id);
            if (t4Ptype == null) {
                break missingId;
            }

            id = R.id.t4_quy_btn;
            Button t4QuyBtn = ViewBindings.findChildViewById(rootView, id);
            if (t4QuyBtn == null) {
                break missingId;
            }

            // rootView is cast only here, after all seven lookups succeed, and any root other than
            // a LinearLayout throws ClassCastException.
            return new ActivityT1altplanBinding((LinearLayout) rootView, t4Back, t4Cl, t4Date,
                    t4Listview, t4Msg, t4Ptype, t4QuyBtn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
