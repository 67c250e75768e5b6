/*
 * Binds the edit content dialog, a LinearLayout root with cancel and confirm TextViews and an
 * EditText for input. The inflate overloads load dialog_edit_content and delegate to bind. bind
 * constructs the holder only once all three IDs resolve, and otherwise throws naming the first
 * that did not.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/**
 * Direct references to the views with IDs in dialog_edit_content.
 */
public final class DialogEditContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final EditText edInput;

    private DialogEditContentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnSure, @NonNull EditText edInput) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.edInput = edInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEditContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEditContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false argument keeps the inflater returning the layout root rather than parent.
        // Attaching happens afterwards only on request, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_edit_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEditContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break reports the first absent view. For example,
        // with btn_sure missing, edInput is never looked up.
        missingId: {
            id = R.id.btn_cancel;
            TextView btn_cancel = ViewBindings.findChildViewById(rootView, id);
            if (btn_cancel == null) {
                break missingId;
            }
            id = R.id.btn_sure;
            TextView btn_sure = ViewBindings.findChildViewById(rootView, id);
            if (btn_sure == null) {
                break missingId;
            }
            id = R.id.edInput;
            // The cast to EditText happens on assignment, so a plain TextView with this ID would
            // throw ClassCastException.
            EditText edInput = ViewBindings.findChildViewById(rootView, id);
            if (edInput == null) {
                break missingId;
            }

            // Locals are passed by position, btn_cancel to btnCancel and btn_sure to btnSure. Both
            // are TextView, so swapping them would compile but exchange the two fields.
            return new DialogEditContentBinding((LinearLayout) rootView, btn_cancel, btn_sure, edInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
