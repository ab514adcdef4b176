/*
 * Stand-in for the Banner library's ImageLoader (com.youth.banner.loader.ImageLoader), which is not
 * served here: the image loader a banner calls for each picture.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Unlike Banner's class, this has no createImageView for each picture.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
