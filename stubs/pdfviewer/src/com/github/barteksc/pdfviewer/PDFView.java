/*
 * Small stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer), written for this project.
 * It holds only the members the app calls and renders with android.graphics.pdf.PdfRenderer.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.RenderParams;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.LruCache;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;

/**
 * Shows the pages of a PDF file stacked vertically, each as wide as the view, and scrolls them by
 * dragging and flinging. Pages are rendered when they come into view and kept in a small cache.
 * A file PdfRenderer cannot open leaves the view empty.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";

    private ParcelFileDescriptor mFileDescriptor;
    private PdfRenderer mRenderer;
    private boolean mAnnotations;
    /** Page sizes in PDF points. */
    private int[] mPageWidths = new int[0], mPageHeights = new int[0];
    private int mPendingPage = -1;
    private final int mGap;
    private final OverScroller mScroller;
    private final GestureDetector mGestureDetector;
    private final LruCache<Integer, Bitmap> mCache =
            new LruCache<Integer, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(Integer key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) (8 * context.getResources().getDisplayMetrics().density);
        mScroller = new OverScroller(context);
        // Touch input here only drags and flings the pages. The android-pdf-viewer PDFView also
        // zooms with pinch and double-tap gestures, but this stub has no zoom; the scale is fixed
        // at the view width.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollTo(0, clamp(getScrollY() + (int) distanceY));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mScroller.fling(0, getScrollY(), 0, (int) -velocityY, 0, 0, 0, maxScroll());
                postInvalidateOnAnimation();
                return true;
            }
        });
        setBackgroundColor(Color.LTGRAY);
        setVerticalScrollBarEnabled(true);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Options for one document, applied by load(). */
    public class Configurator {
        private final File file;
        private int defaultPage = 0;
        private boolean annotationRendering = false;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** Zero-based page shown first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** Whether text and highlight annotations are drawn; only possible from Android 15 on. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            this.onLoadCompleteListener = onLoadCompleteListener;
            return this;
        }

        /** Scroll handles are not supported by this stand-in; the argument is ignored. */
        public Configurator scrollHandle(Object scrollHandle) {
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, annotationRendering, onLoadCompleteListener);
        }
    }

    /**
     * Opens the document and reads every page size synchronously on the calling thread, then calls
     * loadComplete before returning. The library instead decodes the document in a background task
     * and reports completion later, so callers see no delay between load() and the callback here.
     */
    private void load(File file, int defaultPage, boolean annotations, OnLoadCompleteListener listener) {
        recycle();
        mAnnotations = annotations;
        try {
            mFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFileDescriptor);
            int count = mRenderer.getPageCount();
            mPageWidths = new int[count];
            mPageHeights = new int[count];
            for (int i = 0; i < count; i++) {
                PdfRenderer.Page page = mRenderer.openPage(i);
                mPageWidths[i] = page.getWidth();
                mPageHeights[i] = page.getHeight();
                page.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "cannot open " + file, e);
            recycle();
            return;
        }
        mPendingPage = Math.max(0, Math.min(defaultPage, mPageWidths.length - 1));
        scrollTo(0, 0);
        invalidate();
        if (listener != null) listener.loadComplete(mPageWidths.length);
    }

    /** Closes the document and drops the rendered pages. */
    private void recycle() {
        mCache.evictAll();
        mPageWidths = new int[0];
        mPageHeights = new int[0];
        try {
            if (mRenderer != null) mRenderer.close();
            if (mFileDescriptor != null) mFileDescriptor.close();
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        mRenderer = null;
        mFileDescriptor = null;
    }

    private int pageHeight(int index) {
        return (int) ((long) getWidth() * mPageHeights[index] / Math.max(1, mPageWidths[index]));
    }

    private int pageTop(int index) {
        int top = 0;
        for (int i = 0; i < index; i++) top += pageHeight(i) + mGap;
        return top;
    }

    private int maxScroll() {
        return Math.max(0, pageTop(mPageWidths.length) - mGap - getHeight());
    }

    private int clamp(int scrollY) {
        return Math.max(0, Math.min(maxScroll(), scrollY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Pages are rendered to the view width, so a new width needs new bitmaps.
        if (w != oldw) mCache.evictAll();
        scrollTo(0, clamp(getScrollY()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mRenderer == null || getWidth() == 0) return;
        if (mPendingPage >= 0) {
            scrollTo(0, clamp(pageTop(mPendingPage)));
            mPendingPage = -1;
        }
        int top = 0;
        for (int i = 0; i < mPageWidths.length; i++) {
            int height = pageHeight(i);
            if (top + height > getScrollY() && top < getScrollY() + getHeight()) {
                Bitmap bitmap = getPage(i, height);
                if (bitmap != null) canvas.drawBitmap(bitmap, 0, top, null);
            }
            top += height + mGap;
        }
    }

    private Bitmap getPage(int index, int height) {
        Bitmap bitmap = mCache.get(index);
        if (bitmap != null) return bitmap;
        try {
            bitmap = Bitmap.createBitmap(getWidth(), Math.max(1, height), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            // Only one page may be open at a time, so it is closed even when rendering fails.
            PdfRenderer.Page page = mRenderer.openPage(index);
            try {
                if (mAnnotations && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                    page.render(bitmap, null, null, new RenderParams.Builder(RenderParams.RENDER_MODE_FOR_DISPLAY)
                            .setRenderFlags(RenderParams.FLAG_RENDER_TEXT_ANNOTATIONS | RenderParams.FLAG_RENDER_HIGHLIGHT_ANNOTATIONS)
                            .build());
                } else {
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                }
            } finally {
                page.close();
            }
        } catch (Exception | OutOfMemoryError e) {
            Log.e(TAG, "cannot render page " + index, e);
            return null;
        }
        mCache.put(index, bitmap);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mRenderer == null) return super.onTouchEvent(event);
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, clamp(mScroller.getCurrY()));
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected int computeVerticalScrollRange() {
        return mRenderer == null ? getHeight() : Math.max(getHeight(), pageTop(mPageWidths.length) - mGap);
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }
}
