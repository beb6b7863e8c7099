/*
 * Shows a CameraSource preview in a SurfaceView child. The camera starts only when a start has
 * been requested through setCameraSource and the surface exists through surfaceCreated. Whichever
 * of the two comes second triggers startIfReady, and onLayout retries as well. onLayout scales the
 * surface to cover the whole view at the preview's aspect ratio and crops the centred overflow.
 * release frees the camera and drops the reference.
 */
package com.here.tracking.client.scanner.scan;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup {
    public final Context context;
    public final SurfaceView surfaceView;

    /**
     * Set by setCameraSource and cleared after a successful start, so each request starts the
     * camera once.
     */
    public boolean startRequested;
    public boolean surfaceAvailable;

    public CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.startRequested = false;
        this.surfaceAvailable = false;

        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView);
    }

    /**
     * A null argument stops the current camera before the reference is dropped; a non-null one
     * marks a start request.
     */
    public void setCameraSource(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            stop();
        }

        this.cameraSource = cameraSource;

        if (this.cameraSource != null) {
            this.startRequested = true;
            startIfReady();
        }
    }

    /**
     * If start throws, startRequested stays true, so a later surfaceCreated or onLayout retries.
     */
    public final void startIfReady() throws IOException {
        if (this.startRequested && this.surfaceAvailable) {
            this.cameraSource.start(surfaceView.getHolder());
            this.startRequested = false;
        }
    }

    public void stop() {
        if (this.cameraSource != null) {
            this.cameraSource.stop();
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback size, used when there is no source yet or its preview size is unknown.
        int width = 320;
        int height = 240;
        CameraSource cameraSource = this.cameraSource;
        if (cameraSource != null) {
            Size size = cameraSource.getPreviewSize();
            if (size != null) {
                width = size.getWidth();
                height = size.getHeight();
            }
        }

        boolean isPortraitMode = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // Swaps the dimensions when not in portrait orientation.
        if (!isPortraitMode) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        int layoutWidth = right - left;
        int layoutHeight = bottom - top;

        int childWidth;
        int childHeight;
        int childXOffset = 0;
        int childYOffset = 0;
        // The preview's height is matched to the layout width and its width to the layout height.
        float hMultiplier = (float) layoutWidth / height;
        float vMultiplier = (float) layoutHeight / width;

        // scale the child to fill the layout, centering the overflow
        if (hMultiplier > vMultiplier) {
            childWidth = layoutWidth;
            childHeight = (int) (width * hMultiplier);
            childYOffset = (childHeight - layoutHeight) / 2;
        } else {
            childHeight = layoutHeight;
            childWidth = (int) (height * vMultiplier);
            childXOffset = (childWidth - layoutWidth) / 2;
        }

        for (int childId = 0; childId < getChildCount(); childId++) {
            View child = getChildAt(childId);
            // Negative left and top values push the overflow past both edges equally; in the
            // example the child spans -180 to 1260.
            child.layout(-1 * childXOffset, -1 * childYOffset, childWidth - childXOffset, childHeight - childYOffset);
        }

        try {
            // Layout can be the moment both conditions first hold. A failure here leaves the
            // request pending.
            startIfReady();
        } catch (SecurityException | IOException ignored) { }
    }

    public class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (SecurityException | IOException ignored) { }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            // Only clears the flag; a later surfaceCreated can start a request that is still
            // pending.
            surfaceAvailable = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {}
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Clearing the reference makes a later stop or onLayout skip the released camera.
            cameraSource = null;
        }
    }
}
