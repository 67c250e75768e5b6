/*
 * Wraps the view tree of the home-screen layout and holds a typed reference to each of its 28
 * id-bearing views so callers avoid repeated lookups. The static inflate overloads build the tree
 * from R.layout.activity_home_screen and pass its root to bind. bind looks up every required id
 * below that root, in a fixed order, and either returns a fully populated instance or throws
 * naming the first id it could not find. Instances are immutable once built: the root and all
 * child references are final and set only by the private constructor.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

public final class ActivityHomeScreenBinding implements ViewBinding {
    /**
     * The root is kept private and exposed only through getRoot, so callers reach the top-level
     * ConstraintLayout through the ViewBinding contract rather than a field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView bannerCard;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final ImageView btnAdClose;

    @NonNull
    public final ConstraintLayout createLayout;

    @NonNull
    public final TextView createText1;

    @NonNull
    public final ConstraintLayout grid1;

    @NonNull
    public final LinearLayout grid2;

    @NonNull
    public final LinearLayout grid3;

    @NonNull
    public final LinearLayout grid4;

    @NonNull
    public final LinearLayout gridD1;

    @NonNull
    public final LinearLayout gridD2;

    @NonNull
    public final LinearLayout gridD3;

    @NonNull
    public final TextView imageText1;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivCompress;

    @NonNull
    public final ImageView ivCutout;

    @NonNull
    public final ImageView ivEditor;

    @NonNull
    public final ImageView ivResize;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final LinearLayout layoutMid;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final ConstraintLayout midCamera;

    @NonNull
    public final ImageView moreBtn;

    @NonNull
    public final LinearLayout title2;

    @NonNull
    public final ImageView topBgImage;

    @NonNull
    public final LinearLayout topLinear;

    @NonNull
    public final TextView topText;

    @NonNull
    public final TextView tvCamera;

    /**
     * Private, so the only way to get an instance is through bind or inflate, which guarantee
     * every argument was found. Arguments are stored exactly as received, in the same order bind
     * passes them.
     */
    private ActivityHomeScreenBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bannerCard,
            @NonNull FrameLayout bannerContainer, @NonNull ImageView btnAdClose,
            @NonNull ConstraintLayout createLayout, @NonNull TextView createText1,
            @NonNull ConstraintLayout grid1, @NonNull LinearLayout grid2, @NonNull LinearLayout grid3,
            @NonNull LinearLayout grid4, @NonNull LinearLayout gridD1, @NonNull LinearLayout gridD2,
            @NonNull LinearLayout gridD3, @NonNull TextView imageText1, @NonNull ImageView ivCamera,
            @NonNull ImageView ivCompress, @NonNull ImageView ivCutout, @NonNull ImageView ivEditor,
            @NonNull ImageView ivResize, @NonNull LinearLayout layoutBottom, @NonNull LinearLayout layoutMid,
            @NonNull LinearLayout mainLayout, @NonNull ConstraintLayout midCamera, @NonNull ImageView moreBtn,
            @NonNull LinearLayout title2, @NonNull ImageView topBgImage, @NonNull LinearLayout topLinear,
            @NonNull TextView topText, @NonNull TextView tvCamera) {
        this.rootView = rootView;
        this.bannerCard = bannerCard;
        this.bannerContainer = bannerContainer;
        this.btnAdClose = btnAdClose;
        this.createLayout = createLayout;
        this.createText1 = createText1;
        this.grid1 = grid1;
        this.grid2 = grid2;
        this.grid3 = grid3;
        this.grid4 = grid4;
        this.gridD1 = gridD1;
        this.gridD2 = gridD2;
        this.gridD3 = gridD3;
        this.imageText1 = imageText1;
        this.ivCamera = ivCamera;
        this.ivCompress = ivCompress;
        this.ivCutout = ivCutout;
        this.ivEditor = ivEditor;
        this.ivResize = ivResize;
        this.layoutBottom = layoutBottom;
        this.layoutMid = layoutMid;
        this.mainLayout = mainLayout;
        this.midCamera = midCamera;
        this.moreBtn = moreBtn;
        this.title2 = title2;
        this.topBgImage = topBgImage;
        this.topLinear = topLinear;
        this.topText = topText;
        this.tvCamera = tvCamera;
    }

    /**
     * Returns the same ConstraintLayout that bind cast from its argument, which is the view an
     * activity would pass to setContentView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching, which yields a detached tree whose root
     * layout params are not resolved against any container.
     */
    @NonNull
    public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * new root.
     */
    @NonNull
    public static ActivityHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument is false even when attaching, because LayoutInflater returns the
        // parent itself when asked to attach; bind would then search the wrong view. Passing
        // parent still lets the inflater derive the root's layout params from it.
        View root = inflater.inflate(R.layout.activity_home_screen, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root pointing at the inflated layout's own
            // top view.
            parent.addView(root);
        }
        // bind throws if the layout lacks any required id, so a mismatch between this class and
        // the layout resource surfaces at inflation time.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, for example one inflated elsewhere; the argument must be
     * a ConstraintLayout or the final cast fails.
     */
    @NonNull
    public static ActivityHomeScreenBinding bind(@NonNull View rootView) {
        // Records the id being looked up at each step so that, after a break out of the labelled
        // block, it still holds the id that was missing.
        int id;
        // Every lookup that comes back null jumps past the return to the error code below;
        // reaching the return means all 28 lookups succeeded.
        missingId: {
            id = R.id.banner_card;
            // findChildViewById is generic, so the view's type comes from the local's declared
            // type; a view with this id but another class would fail with ClassCastException on
            // assignment rather than returning null.
            CardView banner_card = ViewBindings.findChildViewById(rootView, id);
            if (banner_card == null) {
                break missingId;
            }
            // Lookups run in a fixed order and stop at the first miss. For example, if banner_card
            // and banner_container are found but btn_ad_close is absent, id holds
            // R.id.btn_ad_close when the break runs and the error names that resource.
            id = R.id.banner_container;
            FrameLayout banner_container = ViewBindings.findChildViewById(rootView, id);
            if (banner_container == null) {
                break missingId;
            }
            id = R.id.btn_ad_close;
            ImageView btn_ad_close = ViewBindings.findChildViewById(rootView, id);
            if (btn_ad_close == null) {
                break missingId;
            }
            id = R.id.create_layout;
            ConstraintLayout create_layout = ViewBindings.findChildViewById(rootView, id);
            if (create_layout == null) {
                break missingId;
            }
            id = R.id.createText1;
            TextView createText1 = ViewBindings.findChildViewById(rootView, id);
            if (createText1 == null) {
                break missingId;
            }
            id = R.id.grid1;
            ConstraintLayout grid1 = ViewBindings.findChildViewById(rootView, id);
            if (grid1 == null) {
                break missingId;
            }
            id = R.id.grid2;
            LinearLayout grid2 = ViewBindings.findChildViewById(rootView, id);
            if (grid2 == null) {
                break missingId;
            }
            id = R.id.grid3;
            LinearLayout grid3 = ViewBindings.findChildViewById(rootView, id);
            if (grid3 == null) {
                break missingId;
            }
            id = R.id.grid4;
            LinearLayout grid4 = ViewBindings.findChildViewById(rootView, id);
            if (grid4 == null) {
                break missingId;
            }
            id = R.id.gridD1;
            LinearLayout gridD1 = ViewBindings.findChildViewById(rootView, id);
            if (gridD1 == null) {
                break missingId;
            }
            id = R.id.gridD2;
            LinearLayout gridD2 = ViewBindings.findChildViewById(rootView, id);
            if (gridD2 == null) {
                break missingId;
            }
            id = R.id.gridD3;
            LinearLayout gridD3 = ViewBindings.findChildViewById(rootView, id);
            if (gridD3 == null) {
                break missingId;
            }
            id = R.id.imageText1;
            TextView imageText1 = ViewBindings.findChildViewById(rootView, id);
            if (imageText1 == null) {
                break missingId;
            }
            id = R.id.ivCamera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }
            id = R.id.ivCompress;
            ImageView ivCompress = ViewBindings.findChildViewById(rootView, id);
            if (ivCompress == null) {
                break missingId;
            }
            id = R.id.ivCutout;
            ImageView ivCutout = ViewBindings.findChildViewById(rootView, id);
            if (ivCutout == null) {
                break missingId;
            }
            id = R.id.ivEditor;
            ImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
            if (ivEditor == null) {
                break missingId;
            }
            id = R.id.ivResize;
            ImageView ivResize = ViewBindings.findChildViewById(rootView, id);
            if (ivResize == null) {
                break missingId;
            }
            id = R.id.layoutBottom;
            LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }
            id = R.id.layoutMid;
            LinearLayout layoutMid = ViewBindings.findChildViewById(rootView, id);
            if (layoutMid == null) {
                break missingId;
            }
            // The resource id uses underscores while the field it fills is named mainLayout; the
            // constructor call maps each local to its field by position, not by name.
            id = R.id.main_layout;
            LinearLayout main_layout = ViewBindings.findChildViewById(rootView, id);
            if (main_layout == null) {
                break missingId;
            }
            id = R.id.midCamera;
            ConstraintLayout midCamera = ViewBindings.findChildViewById(rootView, id);
            if (midCamera == null) {
                break missingId;
            }
            id = R.id.moreBtn;
            ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }
            id = R.id.title2;
            LinearLayout title2 = ViewBindings.findChildViewById(rootView, id);
            if (title2 == null) {
                break missingId;
            }
            id = R.id.top_bg_image;
            ImageView top_bg_image = ViewBindings.findChildViewById(rootView, id);
            if (top_bg_image == null) {
                break missingId;
            }
            id = R.id.top_linear;
            LinearLayout top_linear = ViewBindings.findChildViewById(rootView, id);
            if (top_linear == null) {
                break missingId;
            }
            id = R.id.top_text;
            TextView top_text = ViewBindings.findChildViewById(rootView, id);
            if (top_text == null) {
                break missingId;
            }
            id = R.id.tvCamera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            // Argument order must match the constructor parameter list exactly, since several
            // parameters share a type and a swap would compile but bind the wrong view.
            return new ActivityHomeScreenBinding((ConstraintLayout) rootView, banner_card, banner_container,
                    btn_ad_close, create_layout, createText1, grid1, grid2, grid3, grid4, gridD1, gridD2, gridD3,
                    imageText1, ivCamera, ivCompress, ivCutout, ivEditor, ivResize, layoutBottom, layoutMid, main_layout,
                    midCamera, moreBtn, title2, top_bg_image, top_linear, top_text, tvCamera);
        }
        // Only reached after a break. getResourceName turns the recorded id into its full resource
        // name, so the message identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, so callers catching layout problems must catch that
        // type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
