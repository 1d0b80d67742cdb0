/*
 * Wraps Glide image loading for ImageViews. Every method returns early when the view is null. The
 * public load first checks numeric resource ids against AppInitUtil's picture list. It then calls
 * a private overload that sets a placeholder. Other entry points load with caller-supplied
 * options, or with memory and disk caching turned off. clearCacheMemory clears Glide's memory
 * cache only on the main thread.
 */
package com.lanlelix.sig.util;

import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.lanlelix.sig.MyApplication;
import com.lanlelix.sig.R;

/**
 * Glide封装类
 */
public class GlideUtils {

    /**
     * 加载图片
     *
     * @param url 可以是图片地址url，也可以是图片资源id
     */
    public static void load(Object url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // A url whose text is an integer is treated as a resource id; ids not in AppInitUtil's
        // picture list are swapped for the default room image.
        if (StringUtil.isInteger(url.toString())) {
            if (!AppInitUtil.isInPictureList(Integer.parseInt(url.toString()))) {
                load(R.mipmap.other_room, imageView, R.mipmap.other_room);
                return;
            }
        }
        load(url, imageView, R.mipmap.other_room);
    }

    /**
     * Same load path as the default one, but with R.mipmap.dim as the placeholder and no check
     * against the picture list.
     */
    public static void loadDeviceInfo(Object url, ImageView imageView) {
        load(url, imageView, R.mipmap.dim);
    }

    public static void loadDeviceInfo(Object url, ImageView imageView, RequestOptions options) {
        if (imageView == null) {
            return;
        }
        // The options are passed in whole, so any placeholder or caching rule comes only from the
        // caller.
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    private static void load(Object url, ImageView imageView, int resId) {
        if (imageView == null) {
            return;
        }

        // The placeholder is shown while the image loads; the request is bound to the view's
        // lifecycle through Glide.with(imageView).
        Glide.with(imageView).load(url)
                .apply(new RequestOptions()
                        .placeholder(resId)
                )
                .into(imageView);
    }

    /**
     * 不加载缓存，一直加载新图片
     *
     * @param url       可以是图片地址url，也可以是图片资源id
     */
    public static void loadUnCache(Object url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // With both caches off, every call fetches the source again.
        Glide.with(imageView).load(url)
                //不缓存 在内存中
                .skipMemoryCache(true)
                //不缓存 在磁盘中
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * 清理内存缓存  可以在UI主线程中进行
     */
    public static boolean clearCacheMemory() {
        try {
            // Glide's clearMemory asserts it runs on the main thread; on any other thread this
            // returns false without clearing anything.
            if (Looper.myLooper() == Looper.getMainLooper()) { //只能在主线程执行
                Glide.get(MyApplication.getInstance()).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
