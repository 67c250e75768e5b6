/*
 * Binds the rating dialog, a FrameLayout root holding the eRatingBar container, five star images,
 * a close image and three TextViews. Both inflate overloads load dialog_rating_app and pass its
 * root to bind. bind resolves ten IDs in field order and calls the private constructor only when
 * all are found. The stars are five separate fields rather than an array, so code that handles
 * them as a group has to name each one.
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
 * Direct references to the views with IDs in the rating dialog layout.
 */
public final class DialogRatingAppBinding implements ViewBinding {
    /**
     * This root is a FrameLayout, so getRoot narrows the View return type of ViewBinding to
     * FrameLayout and bind casts the root to match.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout eRatingBar;

    /**
     * iStar1 to iStar5 are looked up in that order. For example, with iStar3 absent, the error
     * names iStar3 and lookups from iStar4 onward never run.
     */
    @NonNull
    public final ImageView iStar1;

    @NonNull
    public final ImageView iStar2;

    @NonNull
    public final ImageView iStar3;

    @NonNull
    public final ImageView iStar4;

    @NonNull
    public final ImageView iStar5;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTitle;

    private DialogRatingAppBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout eRatingBar,
            @NonNull ImageView iStar1, @NonNull ImageView iStar2, @NonNull ImageView iStar3,
            @NonNull ImageView iStar4, @NonNull ImageView iStar5, @NonNull ImageView ivClose,
            @NonNull TextView tvRate, @NonNull TextView tvSubmit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.eRatingBar = eRatingBar;
        this.iStar1 = iStar1;
        this.iStar2 = iStar2;
        this.iStar3 = iStar3;
        this.iStar4 = iStar4;
        this.iStar5 = iStar5;
        this.ivClose = ivClose;
        this.tvRate = tvRate;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes the inflater return the dialog's FrameLayout root rather than
        // parent. The root is attached afterwards only when attachToParent is true, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.dialog_rating_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingAppBinding bind(@NonNull View rootView) {
        int id;
        // Every check sets id first, so after a break it holds the first unresolved ID, which the
        // code below turns into a name.
        missingId: {
            id = R.id.eRatingBar;
            LinearLayout eRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (eRatingBar == null) {
                break missingId;
            }
            id = R.id.iStar1;
            ImageView iStar1 = ViewBindings.findChildViewById(rootView, id);
            if (iStar1 == null) {
                break missingId;
            }
            id = R.id.iStar2;
            ImageView iStar2 = ViewBindings.findChildViewById(rootView, id);
            if (iStar2 == null) {
                break missingId;
            }
            id = R.id.iStar3;
            ImageView iStar3 = ViewBindings.findChildViewById(rootView, id);
            if (iStar3 == null) {
                break missingId;
            }
            id = R.id.iStar4;
            ImageView iStar4 = ViewBindings.findChildViewById(rootView, id);
            if (iStar4 == null) {
                break missingId;
            }
            id = R.id.iStar5;
            ImageView iStar5 = ViewBindings.findChildViewById(rootView, id);
            if (iStar5 == null) {
                break missingId;
            }
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tvRate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }
            id = R.id.tvSubmit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments are matched by position, with six ImageView parameters in a row (iStar1 to
            // iStar5, then ivClose) and three TextView ones. Swapping two of the same type would
            // compile but fill the wrong fields.
            return new DialogRatingAppBinding((FrameLayout) rootView, eRatingBar, iStar1, iStar2, iStar3,
                    iStar4, iStar5, ivClose, tvRate, tvSubmit, tvTitle);
        }
        // A NullPointerException is thrown rather than null returned, so callers never receive a
        // binding with missing views. The message ends in a name of the form package:id/ivClose.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
