/*
 * Adapts OkHttp to Glide's DataFetcher: loadData runs a blocking request for the Glide URL and
 * returns a stream over the response body, and cleanup closes that stream and body afterwards. The
 * stream and responseBody fields carry state from loadData to cleanup, so each fetcher instance
 * serves one load.
 */
package com.torrivio.jining.https;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches an {@link InputStream} for a Glide URL using okhttp.
 */
public class OkHttpStreamFetcher implements DataFetcher<InputStream> {

    private InputStream stream;
    private ResponseBody responseBody;
    private final OkHttpClient client;
    private final GlideUrl glideUrl;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());
        // Copies every header Glide attached to the URL onto the request.
        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // execute blocks the calling thread until the response arrives.
        Response response = client.newCall(request).execute();
        // Stored before the status check so cleanup can still close the body when the request
        // fails with a non-success code.
        responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        long contentLength = responseBody.contentLength();
        // Wraps the body stream with the declared content length, which OkHttp reports as -1 when
        // it is unknown.
        stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return stream;
    }

    @Override
    public void cleanup() {
        // A close error on the stream is swallowed so the response body still gets closed below.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public String getId() {
        // The URL's cache key identifies this fetch to Glide.
        return glideUrl.getCacheKey();
    }

    @Override
    public void cancel() {
        // Requests are not cancelled.
    }
}
