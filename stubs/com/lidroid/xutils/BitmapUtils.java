/*
 * Stand-in for com.lidroid.xutils.BitmapUtils (xUtils 2): display(imageView, uri) loads the image
 * named by a URL (http/https), an "assets/" path or a file path on a background thread, keeps it in a
 * memory cache shared by all instances, and sets it on the ImageView unless the view has been given
 * another uri in the meantime.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {

    private static final String ASSETS_PREFIX = "assets/";

    /**
     * Loaded images are kept only in this memory cache, whereas xUtils BitmapUtils by default also
     * keeps downloads in a disk cache.
     */
    private static final LruCache<String, Bitmap> sMemoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3);
    /** The uri each view was last asked to show; a late load for an older uri is dropped. */
    private static final WeakHashMap<ImageView, String> sPending = new WeakHashMap<ImageView, String>();

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BitmapUtils(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context may not be null");
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void display(final ImageView container, final String uri) {
        if (container == null) {
            return;
        }
        if (TextUtils.isEmpty(uri)) {
            synchronized (sPending) {
                sPending.remove(container);
            }
            return;
        }
        Bitmap cached = sMemoryCache.get(uri);
        if (cached != null) {
            synchronized (sPending) {
                sPending.remove(container);
            }
            container.setImageBitmap(cached);
            return;
        }
        synchronized (sPending) {
            sPending.put(container, uri);
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(uri);
                if (bitmap == null) {
                    return;
                }
                sMemoryCache.put(uri, bitmap);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (sPending) {
                            if (!uri.equals(sPending.get(container))) {
                                return;
                            }
                            sPending.remove(container);
                        }
                        container.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    private Bitmap load(String uri) {
        InputStream in = null;
        HttpURLConnection connection = null;
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                connection = (HttpURLConnection) new URL(uri).openConnection();
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(15000);
                connection.setInstanceFollowRedirects(true);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                in = connection.getInputStream();
                return BitmapFactory.decodeStream(in);
            } else if (uri.startsWith(ASSETS_PREFIX)) {
                in = mContext.getAssets().open(uri.substring(ASSETS_PREFIX.length()));
                return BitmapFactory.decodeStream(in);
            } else {
                return BitmapFactory.decodeFile(uri);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
