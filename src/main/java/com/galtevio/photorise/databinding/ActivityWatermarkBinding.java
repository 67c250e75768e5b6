/*
 * Binds the watermark screen, a FrameLayout root holding thirteen child views. These include three
 * TickSeekBar sliders from the warkiz library, two image views, a plain View used as ivColor and
 * several container layouts. The inflate overloads load activity_watermark and pass its root to
 * bind, which looks up the thirteen IDs in field order and only then calls the private
 * constructor. Any absent ID aborts the whole bind with a NullPointerException naming it, so a
 * partly filled binding never exists.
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
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Direct references to the views with IDs in the watermark layout.
 */
public final class ActivityWatermarkBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, unlike the LinearLayout root of ActivityEraseToolBinding. getRoot
     * therefore narrows the View return type of ViewBinding.getRoot to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnChooseImg;

    @NonNull
    public final TextView btnSaveImg;

    /**
     * Declared as a plain View, so ivColor's lookup is the only one here that cannot fail its
     * cast, whatever view class the layout uses.
     */
    @NonNull
    public final View ivColor;

    @NonNull
    public final ImageView ivMainImage;

    @NonNull
    public final ImageView ivShowImage;

    @NonNull
    public final LinearLayout layoutColor;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final FrameLayout layoutShowImage;

    /**
     * The three sliders must be TickSeekBar instances, or a subclass, in the layout for sbAlpha,
     * sbRotation and sbSize to bind.
     */
    @NonNull
    public final TickSeekBar sbAlpha;

    @NonNull
    public final TickSeekBar sbRotation;

    @NonNull
    public final TickSeekBar sbSize;

    @NonNull
    public final TextView tvWmContent;

    private ActivityWatermarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnChooseImg, @NonNull TextView btnSaveImg, @NonNull View ivColor,
            @NonNull ImageView ivMainImage, @NonNull ImageView ivShowImage, @NonNull LinearLayout layoutColor,
            @NonNull LinearLayout layoutContent, @NonNull FrameLayout layoutShowImage,
            @NonNull TickSeekBar sbAlpha, @NonNull TickSeekBar sbRotation, @NonNull TickSeekBar sbSize,
            @NonNull TextView tvWmContent) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChooseImg = btnChooseImg;
        this.btnSaveImg = btnSaveImg;
        this.ivColor = ivColor;
        this.ivMainImage = ivMainImage;
        this.ivShowImage = ivShowImage;
        this.layoutColor = layoutColor;
        this.layoutContent = layoutContent;
        this.layoutShowImage = layoutShowImage;
        this.sbAlpha = sbAlpha;
        this.sbRotation = sbRotation;
        this.sbSize = sbSize;
        this.tvWmContent = tvWmContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always called with false, so it returns the FrameLayout root rather than
        // parent and bind gets the view it casts. parent then only shapes layout params. A true
        // flag adds the root to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWatermarkBinding bind(@NonNull View rootView) {
        int id;
        // The thirteen checks run top to bottom, and the first null breaks out with id holding
        // that view's ID. For example, with ivMainImage and sbSize both absent, only ivMainImage
        // is reported and the later lookups are skipped.
        missingId: {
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
            id = R.id.btnSaveImg;
            TextView btnSaveImg = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveImg == null) {
                break missingId;
            }
            id = R.id.ivColor;
            View ivColor = ViewBindings.findChildViewById(rootView, id);
            if (ivColor == null) {
                break missingId;
            }
            id = R.id.ivMainImage;
            ImageView ivMainImage = ViewBindings.findChildViewById(rootView, id);
            if (ivMainImage == null) {
                break missingId;
            }
            id = R.id.ivShowImage;
            ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
            if (ivShowImage == null) {
                break missingId;
            }
            id = R.id.layoutColor;
            LinearLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
            if (layoutColor == null) {
                break missingId;
            }
            id = R.id.layoutContent;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layoutShowImage;
            FrameLayout layoutShowImage = ViewBindings.findChildViewById(rootView, id);
            if (layoutShowImage == null) {
                break missingId;
            }
            id = R.id.sbAlpha;
            // The generic findChildViewById result is cast to TickSeekBar on assignment. A
            // differently typed view with this ID therefore raises ClassCastException rather than
            // the missing-view error.
            TickSeekBar sbAlpha = ViewBindings.findChildViewById(rootView, id);
            if (sbAlpha == null) {
                break missingId;
            }
            id = R.id.sbRotation;
            TickSeekBar sbRotation = ViewBindings.findChildViewById(rootView, id);
            if (sbRotation == null) {
                break missingId;
            }
            id = R.id.sbSize;
            TickSeekBar sbSize = ViewBindings.findChildViewById(rootView, id);
            if (sbSize == null) {
                break missingId;
            }
            id = R.id.tvWmContent;
            TextView tvWmContent = ViewBindings.findChildViewById(rootView, id);
            if (tvWmContent == null) {
                break missingId;
            }

            // Arguments are matched by position and several share a type: three ImageView, three
            // TextView, two LinearLayout and three TickSeekBar. A swap between two of the same
            // type would still compile but fill the wrong fields.
            return new ActivityWatermarkBinding((FrameLayout) rootView, btn_back, btnChooseImg, btnSaveImg, ivColor,
                    ivMainImage, ivShowImage, layoutColor, layoutContent, layoutShowImage, sbAlpha, sbRotation,
                    sbSize, tvWmContent);
        }
        // getResourceName gives a readable package:id/name string for the message, for example
        // ending in id/sbSize.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
