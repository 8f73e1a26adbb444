package com.valledor.landleveler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;

/**
 * The host's part: Robolectric's capture session cannot abort captures (it has none in flight), which
 * the camera's release does when the main screen closes; here that abort finds nothing to stop.
 */
@Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
public class CaptureAbortShadow extends ShadowCameraCaptureSessionImpl {
    @Implementation
    protected void abortCaptures() {
    }
}
