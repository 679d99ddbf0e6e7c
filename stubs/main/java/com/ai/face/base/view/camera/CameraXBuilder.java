// Stand-in for the face engine SDK's CameraXBuilder (its maker's product, not to be had): holds the
// camera settings that MyCameraXFragment reads.
package com.ai.face.base.view.camera;

public class CameraXBuilder {
    private final int cameraLensFacing;
    private final float linearZoom;
    private final int rotation;

    private CameraXBuilder(Builder builder) {
        cameraLensFacing = builder.cameraLensFacing;
        linearZoom = builder.linearZoom;
        rotation = builder.rotation;
    }

    public int getCameraLensFacing() {
        return cameraLensFacing;
    }

    public float getLinearZoom() {
        return linearZoom;
    }

    public int getRotation() {
        return rotation;
    }

    public static class Builder {
        private int cameraLensFacing;
        private float linearZoom;
        private int rotation;

        public Builder setCameraLensFacing(int cameraLensFacing) {
            this.cameraLensFacing = cameraLensFacing;
            return this;
        }

        public Builder setLinearZoom(float linearZoom) {
            this.linearZoom = linearZoom;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public CameraXBuilder create() {
            return new CameraXBuilder(this);
        }
    }
}
