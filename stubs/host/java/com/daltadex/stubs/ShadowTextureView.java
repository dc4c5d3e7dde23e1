/*
 * Stands in for the device's drawing of a TextureView, which Android does only with hardware
 * acceleration (Robolectric draws in software, where a texture view shows nothing and never gets
 * its surface). Once the view is laid out with a size, it gets a surface and tells its listener, as
 * the first drawn frame does on a device; what the app draws on the surface's canvas (the video
 * frames a RenderSink draws) is kept and shown where the view is drawn, and read by getBitmap.
 */
package com.daltadex.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowView;

@Implements(TextureView.class)
public class ShadowTextureView extends ShadowView
{
    private SurfaceTexture surface;

    private TextureView view()
    {
        return (TextureView) realView;
    }

    /** What the app posted last, and what it draws on while the canvas is locked. */
    private Bitmap shown;
    private Bitmap drawing;

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
    {
        TextureView.SurfaceTextureListener listener = view().getSurfaceTextureListener();
        if (surface == null)
        {
            if (width <= 0 || height <= 0) return;
            surface = new SurfaceTexture(0);
            if (listener != null) listener.onSurfaceTextureAvailable(surface, width, height);
        }
        else if (listener != null)
        {
            listener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Implementation
    protected boolean isAvailable()
    {
        return surface != null;
    }

    @Implementation
    protected SurfaceTexture getSurfaceTexture()
    {
        return surface;
    }

    @Implementation
    protected void setSurfaceTexture(SurfaceTexture surfaceTexture)
    {
        surface = surfaceTexture;
    }

    @Implementation
    protected Canvas lockCanvas()
    {
        return lockCanvas(null);
    }

    @Implementation
    protected Canvas lockCanvas(Rect dirty)
    {
        if (surface == null || view().getWidth() <= 0 || view().getHeight() <= 0) return null;
        drawing = Bitmap.createBitmap(view().getWidth(), view().getHeight(), Bitmap.Config.ARGB_8888);
        if (shown != null) new Canvas(drawing).drawBitmap(shown, 0f, 0f, null);
        return new Canvas(drawing);
    }

    @Implementation
    protected void unlockCanvasAndPost(Canvas canvas)
    {
        if (drawing == null) return;
        shown = drawing;
        drawing = null;
        view().postInvalidate();
    }

    @Implementation
    protected void draw(Canvas canvas)
    {
        if (shown != null) canvas.drawBitmap(shown, 0f, 0f, null);
    }

    @Implementation
    protected Bitmap getBitmap(Bitmap bitmap)
    {
        if (bitmap != null && shown != null) new Canvas(bitmap).drawBitmap(shown, 0f, 0f, null);
        return bitmap;
    }
}
