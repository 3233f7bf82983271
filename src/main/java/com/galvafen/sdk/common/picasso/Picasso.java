/*
 * Loads a remote image into an ImageView. get() returns one shared instance, and load() wraps a
 * URL in a RequestCreator that can carry a transform. into() downloads and decodes the image on a
 * pool thread, applies the transform on that same thread, and posts the bitmap to the main thread.
 * Nothing is cached, so each into() call downloads the URL again.
 */
package com.galvafen.sdk.common.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.galvafen.sdk.common.manager.thread.ThreadPoolManager;
import com.galvafen.sdk.common.utils.AndroidUiExecutorUtils;
import com.galvafen.sdk.common.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 图片加载：在后台线程下载并解码，可选变换，在主线程设置到 ImageView。
 */
public class Picasso {

    public static Context mContext;

    private static Picasso instance;

    /**
     * Created on the first call; synchronized so that two threads calling at once still get one
     * shared instance.
     */
    public static synchronized Picasso get() {
        if (instance == null) {
            instance = new Picasso();
        }
        return instance;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(url);
    }

    public class RequestCreator {

        private final String url;

        private CircleTransform transform;

        RequestCreator(String url) {
            this.url = url;
        }

        public RequestCreator transform(CircleTransform transform) {
            this.transform = transform;
            return this;
        }

        /**
         * 加载失败时 ImageView 保持原样
         */
        public void into(final ImageView target) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = download();
                    if (bitmap == null) {
                        return;
                    }
                    // The transform runs off the main thread, so a costly bitmap operation does
                    // not block the UI.
                    final Bitmap result = transform == null ? bitmap : transform.transform(bitmap);
                    // Views may only be changed on the main thread, which is why the bitmap is
                    // posted instead of being set here.
                    AndroidUiExecutorUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            target.setImageBitmap(result);
                        }
                    });
                }
            });
        }

        /**
         * Returns null on an IOException, which includes a malformed URL, and also when
         * decodeStream cannot decode the data; into() treats both cases the same way.
         */
        private Bitmap download() {
            try {
                InputStream in = new URL(url).openStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                LogUtils.e("load image fail: " + url, e);
                return null;
            }
        }
    }
}
