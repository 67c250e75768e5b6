/*
 * Provides typed, non-null references to the 11 id-bearing views of the image split layout.
 * inflate builds the tree from R.layout.activity_img_split, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each id in a fixed order and throws naming the first one
 * absent; only a complete set reaches the private constructor, which fills the final fields.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

public final class ActivityImgSplitBinding implements ViewBinding {
    /**
     * The top view of the bound tree, exposed only via getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnChooseImg;

    @NonNull
    public final TextView btnSaveImg;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final LinearLayout layout3;

    @NonNull
    public final RadioButton radioBtn1;

    @NonNull
    public final RadioButton radioBtn2;

    @NonNull
    public final RadioGroup radioGroup;

    /**
     * Typed as RecyclerView, so a view with this id of any other class fails the lookup's cast.
     */
    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * Private, so instances exist only after bind has found every view.
     */
    private ActivityImgSplitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView btnChooseImg, @NonNull TextView btnSaveImg, @NonNull LinearLayout layout2,
            @NonNull LinearLayout layout3, @NonNull RadioButton radioBtn1, @NonNull RadioButton radioBtn2,
            @NonNull RadioGroup radioGroup, @NonNull RecyclerView recycler, @NonNull TextView title,
            @NonNull ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnChooseImg = btnChooseImg;
        this.btnSaveImg = btnSaveImg;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.radioBtn1 = radioBtn1;
        this.radioBtn2 = radioBtn2;
        this.radioGroup = radioGroup;
        this.recycler = recycler;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    /**
     * Hands back the ConstraintLayout root that bind cast from its argument.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImgSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImgSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; attaching is
        // done separately below. If attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_img_split, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can bind a tree inflated elsewhere, provided its root is a ConstraintLayout containing all
     * 11 ids.
     */
    @NonNull
    public static ActivityImgSplitBinding bind(@NonNull View rootView) {
        // Holds the id under lookup so the error below can name the one that was missing.
        int id;
        missingId: {
            // Ids with underscores map to camel-case locals and fields, for example R.id.btn_back
            // becomes btnBack.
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
            id = R.id.layout2;
            LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }
            id = R.id.layout3;
            LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }
            id = R.id.radioBtn1;
            RadioButton radioBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn1 == null) {
                break missingId;
            }
            id = R.id.radioBtn2;
            RadioButton radioBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (radioBtn2 == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }
            // The first null lookup breaks out; for instance, if every view through recycler is
            // present but title is absent, id equals R.id.title when the break runs.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.title_layout;
            ConstraintLayout title_layout = ViewBindings.findChildViewById(rootView, id);
            if (title_layout == null) {
                break missingId;
            }

            // Positional arguments must line up with the constructor; swapping two same-typed
            // views would compile and bind them to the wrong fields.
            return new ActivityImgSplitBinding((ConstraintLayout) rootView, btn_back, btnChooseImg, btnSaveImg,
                    layout2, layout3, radioBtn1, radioBtn2, radioGroup, recycler, title, title_layout);
        }
        // Converts the recorded id to its resource name before throwing, so the
        // NullPointerException message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
