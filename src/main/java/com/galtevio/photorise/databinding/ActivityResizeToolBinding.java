/*
 * Binds the resize tool screen under a LinearLayout root: back and save controls, a preview image,
 * two EditText dimension fields and a size label. Both inflate overloads load activity_resize_tool
 * and end in bind. bind is the only caller of the private constructor and reaches it only after
 * all six child lookups succeed. All fields are final, so a binding always refers to the view tree
 * it was built from.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/** Direct references to the views with IDs in the resize tool layout. */
public final class ActivityResizeToolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnSaveImg;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final EditText tvHeight;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final EditText tvWidth;

    private ActivityResizeToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnSaveImg, @NonNull ImageView ivImage, @NonNull EditText tvHeight,
            @NonNull TextView tvSize, @NonNull EditText tvWidth) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSaveImg = btnSaveImg;
        this.ivImage = ivImage;
        this.tvHeight = tvHeight;
        this.tvSize = tvSize;
        this.tvWidth = tvWidth;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for a null parent with no attaching, so the root is returned detached.
     */
    @NonNull
    public static ActivityResizeToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityResizeToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The flag here is fixed at false, so the inflater always returns the layout's own root
        // rather than parent, and bind receives the right view. Attaching is done below only when
        // requested, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_resize_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityResizeToolBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives a break and can
        // be reported.
        int id;
        missingId: {
            id = R.id.btn_back;
            ImageView btn_back = ViewBindings.findChildViewById(rootView, id);
            if (btn_back == null) {
                break missingId;
            }
            id = R.id.btnSaveImg;
            TextView btnSaveImg = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveImg == null) {
                break missingId;
            }
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            id = R.id.tvHeight;
            EditText tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }
            id = R.id.tvSize;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }
            id = R.id.tvWidth;
            // This is the last lookup. The order only decides which absent ID is reported when
            // several are missing: with tvHeight and tvWidth both absent, the message names
            // tvHeight.
            EditText tvWidth = ViewBindings.findChildViewById(rootView, id);
            if (tvWidth == null) {
                break missingId;
            }

            // Reached only when all six lookups return non-null views. The root cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ActivityResizeToolBinding((LinearLayout) rootView, btn_back, btnSaveImg, ivImage,
                    tvHeight, tvSize, tvWidth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
