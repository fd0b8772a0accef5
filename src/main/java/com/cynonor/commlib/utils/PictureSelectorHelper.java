/*
 * Opens PictureSelector for gallery or camera picks, with Glide drawing every thumbnail and
 * preview. Each entry point creates a selector on the activity, applies the caller's options in
 * one chain and ends with forResult, which delivers the chosen LocalMedia list to the listener.
 */
package com.cynonor.commlib.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Gallery and camera picks through PictureSelector, which wants an image engine for both: Glide draws the images.
 */
public final class PictureSelectorHelper {

    /**
     * One stateless engine shared by every selector. Each variant loads the URL with Glide into
     * the plain ImageView.
     */
    private static final ImageEngine GLIDE_ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            loadImage(context, url, imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            // Folder covers go through the same plain Glide load, with no resizing or placeholder.
            loadImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells use the same load as every other image.
            loadImage(context, url, imageView);
        }
    };

    /**
     * chooseMode goes to openGallery and selectionMode to the selector unchanged, so both take
     * PictureSelector's own constants. minSelectNum and maxSelectNum bound how many items the user
     * can confirm.
     */
    public static void selectPhoto(Activity activity, int chooseMode, int maxSelectNum, int minSelectNum,
                                   int imageSpanCount, int selectionMode, boolean isCompress, boolean isCrop,
                                   OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openGallery(chooseMode)
                .imageEngine(GLIDE_ENGINE)
                .maxSelectNum(maxSelectNum)
                .minSelectNum(minSelectNum)
                .imageSpanCount(imageSpanCount)
                .selectionMode(selectionMode)
                .isCompress(isCompress)
                .isEnableCrop(isCrop)
                .forResult(listener);
    }

    /**
     * The camera path takes no count or grid options, only the capture mode and the compress and
     * crop switches.
     */
    public static void takePhoto(Activity activity, int chooseMode, boolean isCompress, boolean isCrop,
                                 OnResultCallbackListener<LocalMedia> listener) {
        PictureSelector.create(activity)
                .openCamera(chooseMode)
                .imageEngine(GLIDE_ENGINE)
                .isCompress(isCompress)
                .isEnableCrop(isCrop)
                .forResult(listener);
    }
}
