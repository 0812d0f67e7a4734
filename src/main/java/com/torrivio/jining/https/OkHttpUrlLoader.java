package com.torrivio.jining.https;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * Glide model loader that fetches GlideUrl data through OkHttp. Each fetch gets its own
 * OkHttpStreamFetcher.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    /**
     * The default factory for {@link OkHttpUrlLoader}s.
     */
    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * volatile is needed for the double-checked lock below. Without it another thread could
         * see a partly built client.
         */
        private static volatile OkHttpClient sharedClient;
        private OkHttpClient client;

        /**
         * Creates the client lazily and at most once, even when factories are built on several
         * threads.
         */
        private static OkHttpClient getSharedClient() {
            if (sharedClient == null) {
                synchronized (Factory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }
            return sharedClient;
        }

        /**
         * Constructor for a new Factory that runs requests using a static singleton client.
         */
        public Factory() {
            this(getSharedClient());
        }

        /**
         * Constructor for a new Factory that runs requests using given client.
         *
         * @param client this is typically an instance of <code>OkHttpClient</code>.
         */
        public Factory(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Every loader built by this factory shares the same client.
         */
        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context,
                                                        GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(client);
        }

        /**
         * The client is shared or passed in, so closing it here would break its other users.
         */
        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    /**
     * Width and height are ignored; the full image at the URL is always fetched.
     */
    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }
}
