/*
 * Gives typed access to the item_img_nine layout, whose root is a FrameLayout holding the
 * ImageView ivBitmap. inflate creates the tree, optionally adds it to a parent and hands it to
 * bind. bind finds the image by ID and either returns the binding or throws a NullPointerException
 * naming the missing ID.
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
 * Direct reference to the tile image in one cell of the split-image grid.
 */
public final class ItemImgNineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivBitmap;

    private ItemImgNineBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBitmap) {
        this.rootView = rootView;
        this.ivBitmap = ivBitmap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImgNineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes from the XML are dropped, so a container
        // adding it later applies its own default layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImgNineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_img_nine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImgNineBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ivBitmap;
            ImageView ivBitmap = ViewBindings.findChildViewById(rootView, id);
            if (ivBitmap == null) {
                break missingId;
            }

            return new ItemImgNineBinding((FrameLayout) rootView, ivBitmap);
        }
        // Reached only through the break. getResourceName turns the int ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
