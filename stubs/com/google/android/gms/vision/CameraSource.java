// Stand-in for Play Services vision's CameraSource (com.google.android.gms.vision), written for this project.
// There is no camera device: the host side (a test or the start command) "shows" pictures with
// showPicture(Bitmap), and every started camera source passes each picture to its detector, on the calling
// thread. The Builder gives the settings and the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraSource {

    private static final List<CameraSource> startedSources = new ArrayList<>();

    private Context context;
    /** facing (0 = back) */
    private int facing;
    /** requested frames per second */
    private float requestedFps;
    private boolean autoFocusEnabled;
    private FrameProcessor frameProcessor;

    private Size previewSize;

    private CameraSource() {
    }

    /** The detector that receives this source's pictures. */
    private Detector<?> detector() {
        return frameProcessor.detector;
    }

    /** Shows one picture to every started camera source; each passes it to its detector. */
    public static void showPicture(Bitmap picture) {
        List<CameraSource> sources;
        synchronized (startedSources) {
            sources = new ArrayList<>(startedSources);
        }
        for (CameraSource source : sources) {
            source.previewSize = new Size(picture.getWidth(), picture.getHeight());
            // Runs on the caller's thread; Play services detects on its own thread.
            source.detector().receiveFrame(picture);
        }
    }

    /**
     * Ignores the holder and opens no camera, so it never throws, unlike Play services.
     */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (startedSources) {
            if (!startedSources.contains(this)) {
                startedSources.add(this);
            }
        }
        return this;
    }

    public void stop() {
        synchronized (startedSources) {
            startedSources.remove(this);
        }
    }

    /** Stops this source and releases its detector. */
    public void release() {
        stop();
        detector().release();
    }

    /** The size of the last picture shown to this source, or null before the first one. */
    public Size getPreviewSize() {
        return previewSize;
    }

    /** Frame processor: passes this source's pictures to the detector. */
    private class FrameProcessor {

        final Detector<?> detector;

        FrameProcessor(Detector<?> detector) {
            this.detector = detector;
        }
    }

    public static class Builder {

        private final CameraSource cameraSource = new CameraSource();

        public Builder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            cameraSource.context = context;
            cameraSource.frameProcessor = cameraSource.new FrameProcessor(detector);
        }

        public Builder setFacing(int facing) {
            cameraSource.facing = facing;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocusEnabled) {
            cameraSource.autoFocusEnabled = autoFocusEnabled;
            return this;
        }

        public Builder setRequestedFps(float fps) {
            cameraSource.requestedFps = fps;
            return this;
        }

        public CameraSource build() {
            return cameraSource;
        }
    }
}
