/*
 * Opens the scan route for a result and checks that ScanActivity resolves with the request code.
 * It then runs the page once per code. scanned() fires the preview surface's callbacks so the
 * camera opens. frameShowing() draws the code into an NV21 frame of the camera's preview size. The
 * frame is fed through the preview callback until the page finishes, and its result text is read.
 * Camera permission and one back camera are set up before the page opens.
 */
package com.zendador.max.common.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.youzan.scan.CameraPreview;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import standin.AppStart;
import unnamed.Navigator2;
import unnamed.ScanIds;

/**
 * The scan page opens from its route for a result, the (Robolectric) camera shows it a QR
 * code, the project's decoders read it and the text goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = AppStart.SANDBOX) // under the app's own start
public class ScanTest {

    @Test
    public void codesBeforeTheCameraGoBackToTheCaller() throws Exception {
        // The device starts ML Kit through the provider the manifest declares (Robolectric installs none).
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.zendador.max.mlkitinitprovider");
        Application app = AppStart.run();
        // Without the granted permission, the scan page would have no camera to open.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers one back camera, id 0, with sensor orientation 90, the camera that opening the
        // page finds.
        ShadowCamera.addCameraInfo(0, back);

        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 150 is the request code; the assertions below check it reaches the started intent.
        Navigator2.instance.navigate(caller, "agmax://common/scan", null, 150, -1, -1, -1);
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        assertNotNull("the route opened nothing", opened);
        assertEquals(150, opened.requestCode);
        // Resolving the intent through the package manager also covers an implicit intent with no
        // component set.
        assertEquals(ScanActivity.class.getName(),
                app.getPackageManager().resolveActivity(opened.intent, 0).activityInfo.name);

        String text = "agmax://goods/detail?goodsId=4711";
        assertEquals(text, scanned(opened.intent, false, text));
        // a bar code held across the screen: the camera's frame shows it turned a quarter
        assertEquals("6901234567892", scanned(opened.intent, true, "6901234567892"));
    }

    /** What the scan page answers for frames showing the code (a QR code, or a Code 128 across the screen). */
    private static String scanned(Intent intent, boolean barCode, String text) throws Exception {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        CameraPreview preview = scan.findViewById(ScanIds.camera_preview);
        // The fake surface holder does not call its callbacks on its own; calling surfaceCreated
        // by hand makes the preview open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        Camera camera = preview.camera;
        assertNotNull("the camera did not open", camera);
        // The frame must match the preview size the camera reports, or the NV21 layout would not
        // line up.
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = frameShowing(text, barCode, size.width, size.height);

        // The camera keeps delivering frames; a frame that no decoder read is followed by the next.
        long end = System.currentTimeMillis() + 10_000;
        while (!scan.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(camera).invokePreviewCallback(frame);
            // Idling runs the result and finish the decoder posts to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the scan page did not answer", scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The decoded text is returned in EXTRA_TEXT of the result intent.
        return shadowOf(scan).getResultIntent().getStringExtra(Intent.EXTRA_TEXT);
    }

    /** An NV21 preview frame: white, with the QR code of text (or its Code 128, turned a quarter) in its middle. */
    private static byte[] frameShowing(String text, boolean barCode, int width, int height) throws Exception {
        // The code fills half the shorter side, so a 640×480 preview gives a 240-pixel square.
        int side = Math.min(width, height) / 2;
        BitMatrix code = barCode ? new Code128Writer().encode(text, BarcodeFormat.CODE_128, side, side)
            : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // NV21 is a full-size Y plane followed by interleaved VU at quarter resolution, so 640×480
        // takes 640·480·3/2 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luma 0xFF makes every pixel white.
        Arrays.fill(frame, (byte) 0xFF);
        // Chroma 0x80 is neutral, so the frame has no colour.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        // Centres the square, so 640×480 with side 240 gives left 200 and top 120.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < side; y++) {
            for (int x = 0; x < side; x++) {
                // Reading the matrix transposed turns the Code 128's vertical bars into horizontal
                // stripes in the frame.
                if (barCode ? code.get(y, x) : code.get(x, y)) { // the bar code's bars run across the frame
                    // Luma 0 paints the module black inside the Y plane only.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }
}
