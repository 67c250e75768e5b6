/*
 * Holds typed references to the root LinearLayout and the six ID'd views of the colour pick
 * layout. inflate builds the layout and passes its root to bind. bind looks up each ID in turn and
 * creates the binding only when every one is found; otherwise it throws, naming the first ID
 * missing. The constructor is private, so inflate and bind are the only ways to get an instance.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/**
 * Direct references to the views with IDs in the colour pick layout.
 */
public final class ActivityColorPickBinding implements ViewBinding {
    /**
     * bind casts the view it is given to LinearLayout, so a layout whose root is another type
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnChooseImg;

    @NonNull
    public final ImageView ivMainImage;

    /**
     * This is typed as a plain View, so a view of any class carrying this ID is accepted.
     */
    @NonNull
    public final View ivPickColor;

    @NonNull
    public final TextView ivPickText;

    @NonNull
    public final FrameLayout ivPickView;

    private ActivityColorPickBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnChooseImg, @NonNull ImageView ivMainImage, @NonNull View ivPickColor,
            @NonNull TextView ivPickText, @NonNull FrameLayout ivPickView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChooseImg = btnChooseImg;
        this.ivMainImage = ivMainImage;
        this.ivPickColor = ivPickColor;
        this.ivPickText = ivPickText;
        this.ivPickView = ivPickView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityColorPickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityColorPickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach, and the root is added by hand when requested.
        // That way bind always gets the layout's own root, not the parent. With attachToParent
        // true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.activity_color_pick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityColorPickBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set to the ID being
        // sought. The code after the block turns that ID into the error message. If every lookup
        // succeeds, the return inside the block skips the throw.
        missingId: {
            // Lookups run in a fixed order, so a layout lacking both btn_back and ivPickView
            // reports btn_back.
            id = R.id.btn_back;
            ImageView btn_back = ViewBindings.findChildViewById(rootView, id);
            if (btn_back == null) {
                break missingId;
            }
            id = R.id.btnChooseImg;
            TextView btnChooseImg = ViewBindings.findChildViewById(rootView, id);
            if (btnChooseImg == null) {
                break missingId;
            }
            id = R.id.ivMainImage;
            ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMainImage == null) {
                break missingId;
            }
            id = R.id.ivPickColor;
            View ivPickColor = ViewBindings.findChildViewById(rootView, id);
            if (ivPickColor == null) {
                break missingId;
            }
            id = R.id.ivPickText;
            TextView ivPickText = ViewBindings.findChildViewById(rootView, id);
            if (ivPickText == null) {
                break missingId;
            }
            id = R.id.ivPickView;
            FrameLayout ivPickView = ViewBindings.findChildViewById(rootView, id);
            if (ivPickView == null) {
                break missingId;
            }

            return new ActivityColorPickBinding((LinearLayout) rootView, btn_back, btnChooseImg, ivMainImage,
                    ivPickColor, ivPickText, ivPickView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
