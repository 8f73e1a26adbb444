package com.valledor.landleveler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

import com.valledor.cameraface.camera.CameraNewOpener;
import com.valledor.cameraface.camera.TakePicturePresenter;
import com.valledor.cameraface.view.CameraViewNew;
import com.valledor.testhost.TestHosts;
import com.valledor.testhost.DeviceHost;
import com.valledor.landleveler.activity.MainActivity;
import com.valledor.testhost.MainScreenHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.io.File;
import java.lang.reflect.Field;

/** From the launcher, the main screen's camera button opens the floating camera, and a picture is saved by the photo listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CaptureAbortShadow.class)
public class MainCameraTest {
    @Rule
    public MainScreenHost host = new MainScreenHost();

    @Test
    public void cameraButtonOpensFloatingViewAndPictureIsSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        CameraManager cm = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cm).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());

        MainActivity main = host.start();
        main.findViewById(R.id.lay_maptype).performClick();
        CameraViewNew[] view = new CameraViewNew[1];
        assertTrue("floating camera shown", DeviceHost.idleUntil(() -> (view[0] = main.findViewById(com.valledor.cameraface.R.id.cv_display)) != null, 3000));

        // the host's part: the preview surface that a device's compositor would hand over
        SurfaceTexture surface = new SurfaceTexture(0);
        view[0].setSurfaceTexture(surface);
        view[0].getSurfaceTextureListener().onSurfaceTextureAvailable(surface, 320, 240);
        CameraNewOpener opener = view[0].getOpener();
        assertNotNull("camera 0 opened", opener);
        assertTrue("preview running", DeviceHost.idleUntil(opener::isPreview, 3000));

        // Robolectric's ImageReader yields no image planes: the frame is handed to the opener's
        // main-thread hand-over as onImageAvailable does (message 100)
        Field f = CameraNewOpener.class.getDeclaredField("obtainDataHandler");
        f.setAccessible(true);
        Handler handler = (Handler) f.get(opener);
        handler.sendMessage(handler.obtainMessage(100, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));

        Field path = TakePicturePresenter.class.getDeclaredField("PHOTO_PATH");
        path.setAccessible(true);
        File photos = new File((String) path.get(null));
        assertTrue("photo saved", DeviceHost.idleUntil(() -> {
            File[] files = photos.listFiles((d, n) -> n.endsWith(".jpg"));
            return files != null && files.length == 1 && files[0].length() > 0;
        }, 3000));
    }
}
