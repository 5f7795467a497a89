/*
 * Picks an image URL from an ImageRow by size name. getImageUrl maps each of the four size names
 * to one URL field of the row. findImageUrl walks the sizes in the cycle icon, preview,
 * fullscreen, max, starting at the requested size, until it finds a non-empty URL.
 */
package com.alnetor.ewaapp.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

import com.alnetor.ewaapp.data.database.realm.models.ImageRow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageUtils {

    public static final String ICON = "icon";
    public static final String PREVIEW = "preview";
    public static final String FULLSCREEN = "fullscreen";
    public static final String MAX = "max";

    /**
     * Source-only marker that lets lint limit size arguments to the four constants; it has no
     * effect at runtime.
     */
    @StringDef({ICON, PREVIEW, FULLSCREEN, MAX})
    @Retention(RetentionPolicy.SOURCE)
    @interface ImageSize {

    }

    public static String findImageUrl(ImageRow image, @ImageSize String imageSize) {
        if (image == null) {
            return null;
        }
        String imageUrl;

        @ImageSize String currentImageSize = imageSize;
        // Example: PREVIEW is requested and only the icon URL is set, so m, l and xl are tried,
        // the walk wraps to s, and that URL is returned. If every URL is empty, the loop stops
        // when it comes back to the start and returns the last value tried, which may be null or
        // empty.
        do {
            imageUrl = getImageUrl(image, currentImageSize);
            if (!TextUtils.isEmpty(imageUrl)) {
                return imageUrl;
            }
            currentImageSize = getNextImageSize(currentImageSize);
        } while (!currentImageSize.equals(imageSize));

        return imageUrl;
    }

    public static String getImageUrl(ImageRow image, @ImageSize String imageSize) {
        if (image == null) {
            return null;
        }

        switch (imageSize) {
            case ICON:
                return image.getS();
            case PREVIEW:
                return image.getM();
            case FULLSCREEN:
                return image.getL();
            case MAX:
                return image.getXl();
            default:
                return null;
        }
    }

    @NonNull
    private static String getNextImageSize(@ImageSize String currentImageSize) {
        switch (currentImageSize) {
            case ICON:
                return PREVIEW;
            case PREVIEW:
                return FULLSCREEN;
            case FULLSCREEN:
                return MAX;
            case MAX:
                return ICON;
            default:
                return currentImageSize;
        }
    }
}
