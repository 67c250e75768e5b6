/*
 * Gives typed access to the four TextViews of the dialog_two_button layout under its root
 * LinearLayout. inflate builds the tree and defers to bind, which resolves each child by ID. A
 * binding is returned only when every one of them is found, and its public fields then let a
 * caller set texts and click listeners without further lookups.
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
 * Direct references to the texts and the two buttons of the confirm/cancel dialog.
 */
public final class DialogTwoButtonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnLeft;

    @NonNull
    public final TextView btnRight;

    @NonNull
    public final TextView content;

    @NonNull
    public final TextView title;

    private DialogTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
            @NonNull TextView btnRight, @NonNull TextView content, @NonNull TextView title) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.content = content;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the addView below is the only attach step. With
        // attachToParent false, the caller adds getRoot itself.
        View root = inflater.inflate(R.layout.dialog_two_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwoButtonBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in the order btn_left, btn_right, content, title, and id keeps the ID
        // being tried. The first missing view breaks out with id still naming it. For example, a
        // layout lacking btn_right yields a message ending in the resource name getResourceName
        // gives for R.id.btn_right.
        missingId: {
            id = R.id.btn_left;
            TextView btn_left = ViewBindings.findChildViewById(rootView, id);
            if (btn_left == null) {
                break missingId;
            }
            id = R.id.btn_right;
            TextView btn_right = ViewBindings.findChildViewById(rootView, id);
            if (btn_right == null) {
                break missingId;
            }
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is cast unchecked, so a root that is not a LinearLayout fails here with a
            // ClassCastException.
            return new DialogTwoButtonBinding((LinearLayout) rootView, btn_left, btn_right, content, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
