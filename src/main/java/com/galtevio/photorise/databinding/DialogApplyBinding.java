/*
 * Binds the apply dialog layout, a LinearLayout root with four TextViews for title, body text,
 * apply and cancel. inflate loads dialog_apply and hands its root to bind. bind checks each ID in
 * turn and builds the holder only when all four views are found.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/**
 * Direct references to the views with IDs in dialog_apply.
 */
public final class DialogApplyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTxt;

    private DialogApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvApply,
            @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull TextView tvTxt) {
        this.rootView = rootView;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvTxt = tvTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Produces a detached root, so the caller must place getRoot() in a window or container
     * itself.
     */
    @NonNull
    public static DialogApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false always yields the dialog's own root rather than parent, which is
        // what bind casts. The root joins parent only when attachToParent is true, and parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.dialog_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogApplyBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is tvApply, tvCancel, tvTitle, tvTxt. All four are TextView, so a view
        // of another type under one of these IDs throws ClassCastException on assignment.
        missingId: {
            id = R.id.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }
            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tvTxt;
            TextView tvTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvTxt == null) {
                break missingId;
            }

            // Every lookup has passed here. The root cast throws ClassCastException if the root of
            // dialog_apply is not a LinearLayout.
            return new DialogApplyBinding((LinearLayout) rootView, tvApply, tvCancel, tvTitle, tvTxt);
        }
        // For example, with only tvTitle absent, id equals R.id.tvTitle at this point and the
        // message ends with a name of the form package:id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
