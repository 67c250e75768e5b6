/*
 * Binds the more screen, whose LinearLayout root holds a back image, two LinearLayout rows and a
 * version TextView. The inflate overloads build the tree from activity_more and hand its root to
 * bind. bind looks up each child by ID and returns one holder with all four final references, or
 * throws if any of them is absent.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/**
 * Direct references to the views with IDs in the more layout.
 */
public final class ActivityMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout iConfig;

    @NonNull
    public final LinearLayout iRate;

    @NonNull
    public final TextView tvVersion;

    private ActivityMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull LinearLayout iConfig, @NonNull LinearLayout iRate, @NonNull TextView tvVersion) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.iConfig = iConfig;
        this.iRate = iRate;
        this.tvVersion = tvVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not passed to the inflater, so the returned view is always the layout
        // root that bind expects. The parent only supplies layout params, and the root is added to
        // it by hand when asked. A true flag with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.activity_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order btn_back, iConfig, iRate, tvVersion and stop at the first null.
        // At that point id still holds that view's ID, which the message below uses.
        missingId: {
            id = R.id.btn_back;
            ImageView btn_back = ViewBindings.findChildViewById(rootView, id);
            if (btn_back == null) {
                break missingId;
            }
            id = R.id.iConfig;
            // Assigning the generic result to LinearLayout inserts a cast. A view with this ID but
            // of another type throws ClassCastException instead of breaking out.
            LinearLayout iConfig = ViewBindings.findChildViewById(rootView, id);
            if (iConfig == null) {
                break missingId;
            }
            id = R.id.iRate;
            LinearLayout iRate = ViewBindings.findChildViewById(rootView, id);
            if (iRate == null) {
                break missingId;
            }
            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            return new ActivityMoreBinding((LinearLayout) rootView, btn_back, iConfig, iRate, tvVersion);
        }
        // getResourceName turns the int ID into a readable name of the form package:id/iRate. The
        // local may share the label's name because Java keeps labels and variables in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
