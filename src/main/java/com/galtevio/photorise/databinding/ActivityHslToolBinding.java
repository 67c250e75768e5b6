/*
 * Holds typed references to the views of the HSL tool layout, built either by inflating
 * R.layout.activity_hsl_tool or by binding an existing tree. bind checks 16 ids in a fixed order
 * below the root and constructs the object only when all are present; otherwise it throws with the
 * name of the first missing id. The private constructor stores each found view in a final field,
 * so a bound instance never changes.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;
import com.galtevio.photorise.views.SeekbarView;

public final class ActivityHslToolBinding implements ViewBinding {
    /**
     * Private root, returned through getRoot; it is the same view bind received, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RadioButton blue;

    @NonNull
    public final RadioGroup colorSelection;

    @NonNull
    public final RadioButton cyan;

    @NonNull
    public final RadioButton green;

    @NonNull
    public final ConstraintLayout iConfig;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final RadioButton mergenta;

    @NonNull
    public final RadioButton red;

    /**
     * The seek-bar fields use the project's own SeekbarView type, so the layout must declare views
     * of that class under these ids for bind to succeed.
     */
    @NonNull
    public final SeekbarView sbHue;

    @NonNull
    public final SeekbarView sbLight;

    @NonNull
    public final SeekbarView sbSatu;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvHue;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvSat;

    @NonNull
    public final RadioButton yellow;

    /**
     * Only bind calls this, after verifying every argument is non-null.
     */
    private ActivityHslToolBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton blue,
            @NonNull RadioGroup colorSelection, @NonNull RadioButton cyan, @NonNull RadioButton green,
            @NonNull ConstraintLayout iConfig, @NonNull ImageView ivImage, @NonNull RadioButton mergenta,
            @NonNull RadioButton red, @NonNull SeekbarView sbHue, @NonNull SeekbarView sbLight,
            @NonNull SeekbarView sbSatu, @NonNull Toolbar toolbar, @NonNull TextView tvHue,
            @NonNull TextView tvLight, @NonNull TextView tvSat, @NonNull RadioButton yellow) {
        this.rootView = rootView;
        this.blue = blue;
        this.colorSelection = colorSelection;
        this.cyan = cyan;
        this.green = green;
        this.iConfig = iConfig;
        this.ivImage = ivImage;
        this.mergenta = mergenta;
        this.red = red;
        this.sbHue = sbHue;
        this.sbLight = sbLight;
        this.sbSatu = sbSatu;
        this.toolbar = toolbar;
        this.tvHue = tvHue;
        this.tvLight = tvLight;
        this.tvSat = tvSat;
        this.yellow = yellow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, giving a standalone tree.
     */
    @NonNull
    public static ActivityHslToolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHslToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the returned view is the layout's own root; with
        // attaching, LayoutInflater would return parent and bind would look for ids in the wrong
        // place. A non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_hsl_tool, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The argument's descendants are searched for each id; the argument itself must be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityHslToolBinding bind(@NonNull View rootView) {
        // Updated before each lookup so it names the view that was being sought when a break
        // happens.
        int id;
        // A null result at any step breaks out of this block and skips the return; the first
        // missing id ends the search.
        missingId: {
            id = R.id.blue;
            RadioButton blue = ViewBindings.findChildViewById(rootView, id);
            if (blue == null) {
                break missingId;
            }
            id = R.id.colorSelection;
            // A view found under this id that is not a RadioGroup causes a ClassCastException at
            // this assignment instead of a null.
            RadioGroup colorSelection = ViewBindings.findChildViewById(rootView, id);
            if (colorSelection == null) {
                break missingId;
            }
            id = R.id.cyan;
            RadioButton cyan = ViewBindings.findChildViewById(rootView, id);
            if (cyan == null) {
                break missingId;
            }
            id = R.id.green;
            RadioButton green = ViewBindings.findChildViewById(rootView, id);
            if (green == null) {
                break missingId;
            }
            id = R.id.iConfig;
            ConstraintLayout iConfig = ViewBindings.findChildViewById(rootView, id);
            if (iConfig == null) {
                break missingId;
            }
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }
            // The local and field keep the id's spelling as it stands, so renaming requires
            // changing the layout resource too.
            id = R.id.mergenta;
            RadioButton mergenta = ViewBindings.findChildViewById(rootView, id);
            if (mergenta == null) {
                break missingId;
            }
            id = R.id.red;
            RadioButton red = ViewBindings.findChildViewById(rootView, id);
            if (red == null) {
                break missingId;
            }
            id = R.id.sbHue;
            SeekbarView sbHue = ViewBindings.findChildViewById(rootView, id);
            if (sbHue == null) {
                break missingId;
            }
            id = R.id.sbLight;
            SeekbarView sbLight = ViewBindings.findChildViewById(rootView, id);
            if (sbLight == null) {
                break missingId;
            }
            id = R.id.sbSatu;
            SeekbarView sbSatu = ViewBindings.findChildViewById(rootView, id);
            if (sbSatu == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.tvHue;
            TextView tvHue = ViewBindings.findChildViewById(rootView, id);
            if (tvHue == null) {
                break missingId;
            }
            id = R.id.tvLight;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }
            id = R.id.tvSat;
            TextView tvSat = ViewBindings.findChildViewById(rootView, id);
            if (tvSat == null) {
                break missingId;
            }
            id = R.id.yellow;
            RadioButton yellow = ViewBindings.findChildViewById(rootView, id);
            if (yellow == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; several share a type, so
            // reordering would compile but mis-assign views.
            return new ActivityHslToolBinding((ConstraintLayout) rootView, blue, colorSelection, cyan, green, iConfig,
                    ivImage, mergenta, red, sbHue, sbLight, sbSatu, toolbar, tvHue, tvLight, tvSat, yellow);
        }
        // Reached only through a break; for example, a layout lacking R.id.sbLight has id equal to
        // that value here, and the message shows its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
