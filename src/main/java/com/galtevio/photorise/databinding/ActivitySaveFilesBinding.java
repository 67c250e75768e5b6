/*
 * Binds the saved files screen, a LinearLayout root with a back image, a noData TextView and a
 * RecyclerView. inflate loads activity_save_files and delegates to bind. bind finds each child by
 * ID and returns a holder of all three, or throws an error naming the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/**
 * Direct references to the views with IDs in the saved files layout.
 */
public final class ActivitySaveFilesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView noData;

    @NonNull
    public final RecyclerView recycler;

    private ActivitySaveFilesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull TextView noData, @NonNull RecyclerView recycler) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.noData = noData;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySaveFilesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySaveFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false to the inflater keeps its return value the layout root rather than parent,
        // which bind relies on. The root is added to parent afterwards only when attachToParent is
        // true, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_save_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySaveFilesBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check skips the return and falls through to the exception. At that
        // point id is set to the view that was not found; for example, with btn_back present and
        // noData absent, the recycler is never looked up.
        missingId: {
            id = R.id.btn_back;
            ImageView btn_back = ViewBindings.findChildViewById(rootView, id);
            if (btn_back == null) {
                break missingId;
            }
            id = R.id.noData;
            TextView noData = ViewBindings.findChildViewById(rootView, id);
            if (noData == null) {
                break missingId;
            }
            id = R.id.recycler;
            // The RecyclerView type comes from AndroidX. A view with this ID of another class
            // fails the implicit cast with ClassCastException.
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            return new ActivitySaveFilesBinding((LinearLayout) rootView, btn_back, noData, recycler);
        }
        // Throwing here means bind never returns a binding with empty fields. The message ends in
        // a name of the form package:id/noData.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
