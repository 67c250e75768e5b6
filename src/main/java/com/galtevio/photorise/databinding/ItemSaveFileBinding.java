/*
 * Gives typed access to the item_save_file layout: a FrameLayout root with one ImageView, ivItem.
 * Both inflate overloads funnel into bind, so the lookup rules are the same however the tree was
 * made. getRoot returns the FrameLayout that a list or parent adds.
 */
package com.galtevio.photorise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevio.photorise.R;

/**
 * Direct reference to the image view of one saved file cell.
 */
public final class ItemSaveFileBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivItem;

    private ItemSaveFileBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItem) {
        this.rootView = rootView;
        this.ivItem = ivItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSaveFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true with a null parent makes the addView below throw; the inflater
        // itself never attaches.
        View root = inflater.inflate(R.layout.item_save_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSaveFileBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets the single null check jump to the shared error path. The label's
        // name is reused below as a String variable, which Java allows because labels and locals
        // live in separate namespaces.
        missingId: {
            id = R.id.ivItem;
            ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
            if (ivItem == null) {
                break missingId;
            }

            return new ItemSaveFileBinding((FrameLayout) rootView, ivItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
