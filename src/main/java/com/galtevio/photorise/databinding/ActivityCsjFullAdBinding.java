/*
 * Binds the full-screen ad layout: a FrameLayout root, the cancel TextView and the FrameLayout
 * that receives the rendered ad. bind finds the two IDs in order and throws, naming the first one
 * that is missing.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/**
 * Direct references to the views with IDs in activity_csj_full_ad.
 */
public final class ActivityCsjFullAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnCancel;

    /**
     * CSJFullAdActivity clears this container and adds the rendered ad view to it.
     */
    @NonNull
    public final FrameLayout splashContainer;

    private ActivityCsjFullAdBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
            @NonNull FrameLayout splashContainer) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.splashContainer = splashContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCsjFullAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCsjFullAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated unattached. When attachToParent is true it is added to parent
        // afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_csj_full_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCsjFullAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // btn_cancel is checked before splash_container, so a layout lacking both reports
            // btn_cancel.
            id = R.id.btn_cancel;
            TextView btn_cancel = ViewBindings.findChildViewById(rootView, id);
            if (btn_cancel == null) {
                break missingId;
            }
            id = R.id.splash_container;
            FrameLayout splash_container = ViewBindings.findChildViewById(rootView, id);
            if (splash_container == null) {
                break missingId;
            }

            // Casting the root to FrameLayout requires the layout's root to be one.
            return new ActivityCsjFullAdBinding((FrameLayout) rootView, btn_cancel, splash_container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // This is thrown as a NullPointerException carrying the full resource name of the missing
        // ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
