/*
 * Binds the network dialog, whose LinearLayout root has one required child, the btn_sure TextView.
 * inflate loads dialog_network and passes its root to bind, which returns the holder or throws
 * naming the absent ID.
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
 * Direct references to the views with IDs in dialog_network.
 */
public final class DialogNetworkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnSure;

    private DialogNetworkBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSure) {
        this.rootView = rootView;
        this.btnSure = btnSure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so it returns the dialog root that bind expects. The
        // root is added to parent afterwards only when requested, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_network, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNetworkBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block and the id variable only serve to report
        // btn_sure when it is absent. The message then ends in a name of the form
        // package:id/btn_sure.
        missingId: {
            id = R.id.btn_sure;
            TextView btn_sure = ViewBindings.findChildViewById(rootView, id);
            if (btn_sure == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of dialog_network is not a LinearLayout.
            return new DialogNetworkBinding((LinearLayout) rootView, btn_sure);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
