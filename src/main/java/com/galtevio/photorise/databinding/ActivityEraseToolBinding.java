/*
 * Holds the root LinearLayout of the erase tool screen and three of its child views as typed
 * fields, so callers reach them without repeated lookups. Both inflate overloads build the view
 * tree from activity_erase_tool and pass its root to bind. Only bind calls the private
 * constructor, and it does so only after every child lookup has succeeded.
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

/** Direct references to the views with IDs in the erase (cutout) tool layout. */
public final class ActivityEraseToolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnSaveImg;

    @NonNull
    public final ImageView ivImage;

    private ActivityEraseToolBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnSaveImg, @NonNull ImageView ivImage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSaveImg = btnSaveImg;
        this.ivImage = ivImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the root comes back detached and has no layout params
     * from a container.
     */
    @NonNull
    public static ActivityEraseToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEraseToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is always false, so the inflater returns the layout's own root and
        // not parent, which is the view bind needs. Here parent only shapes the root's layout
        // params. When attachToParent is true the root is added afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_erase_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEraseToolBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID before its lookup, so a break leaves id holding the first absent
        // view. For example, if btn_back is found but btnSaveImg is absent, the error names
        // btnSaveImg and ivImage is never looked up.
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

            // This cast throws ClassCastException if the root of the layout is not a LinearLayout.
            return new ActivityEraseToolBinding((LinearLayout) rootView, btn_back, btnSaveImg, ivImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
