/*
 * Binds the activity_t1altwork layout to its LinearLayout root and seven children: an ImageButton,
 * three Spinners t1AwCl, t1AwDate and t1AwSend, a ListView, a TextView and a Button. inflate
 * creates the tree and calls bind, and bind may be used on its own for a tree that already exists.
 * Lookups run in a fixed order, and the first id not found stops the search and becomes part of a
 * NullPointerException message. A binding that is returned therefore never has a null field.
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

public final class ActivityT1altworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton t1AwBack;

    @NonNull
    public final Spinner t1AwCl;

    @NonNull
    public final ListView t1AwCuslv;

    @NonNull
    public final Spinner t1AwDate;

    @NonNull
    public final TextView t1AwMsg;

    @NonNull
    public final Button t1AwRefresh;

    @NonNull
    public final Spinner t1AwSend;

    private ActivityT1altworkBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton t1AwBack, @NonNull Spinner t1AwCl, @NonNull ListView t1AwCuslv,
            @NonNull Spinner t1AwDate, @NonNull TextView t1AwMsg, @NonNull Button t1AwRefresh,
            @NonNull Spinner t1AwSend) {
        this.rootView = rootView;
        this.t1AwBack = t1AwBack;
        this.t1AwCl = t1AwCl;
        this.t1AwCuslv = t1AwCuslv;
        this.t1AwDate = t1AwDate;
        this.t1AwMsg = t1AwMsg;
        this.t1AwRefresh = t1AwRefresh;
        this.t1AwSend = t1AwSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityT1altworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityT1altworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below so that root is always the layout's top view, since
        // letting the inflater attach would make it return parent.
        View root = inflater.inflate(R.layout.activity_t1altwork, parent, false);
        // A true flag with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityT1altworkBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        missingId: {
            // Each lookup searches the views under rootView, and a match of the wrong class throws
            // ClassCastException at the assignment instead of counting as missing.
            id = R.id.t1_aw_back;
            ImageButton t1AwBack = ViewBindings.findChildViewById(rootView, id);
            if (t1AwBack == null) {
                break missingId;
            }

            id = R.id.t1_aw_cl;
            Spinner t1AwCl = ViewBindings.findChildViewById(rootView, id);
            if (t1AwCl == null) {
                break missingId;
            }

            id = R.id.t1_aw_cuslv;
            ListView t1AwCuslv = ViewBindings.findChildViewById(rootView, id);
            if (t1AwCuslv == null) {
                break missingId;
            }

            id = R.id.t1_aw_date;
            Spinner t1AwDate = ViewBindings.findChildViewById(rootView, id);
            if (t1AwDate == null) {
                break missingId;
            }

            id = R.id.t1_aw_msg;
            TextView t1AwMsg = ViewBindings.findChildViewById(rootView, id);
            if (t1AwMsg == null) {
                break missingId;
            }

            // Trace: if every earlier view exists and t1_aw_refresh does not, id is
            // R.id.t1_aw_refresh at the break and t1_aw_send is skipped.
            id = R.id.t1_aw_refresh;
            Button t1AwRefresh = ViewBindings.findChildViewById(rootView, id);
            if (t1AwRefresh == null) {
                break missingId;
            }

            id = R.id.t1_aw_send;
            Spinner t1AwSend = ViewBindings.findChildViewById(rootView, id);
            if (t1AwSend == null) {
                break missingId;
            }

            return new ActivityT1altworkBinding((LinearLayout) rootView, t1AwBack, t1AwCl,
                    t1AwCuslv, t1AwDate, t1AwMsg, t1AwRefresh, t1AwSend);
        }
        // The message then reads Missing required view with ID:
        // com.example.mutiltab:id/t1_aw_refresh, using the package:type/entry resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
