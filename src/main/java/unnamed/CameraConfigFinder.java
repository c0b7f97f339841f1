/*
 * Picks a camera preview size for code scanning, and also supplies the screen size, the display
 * rotation and a byte-array rotation helper. getBestPreviewSize sorts the supported sizes largest
 * first, then drops sizes that are too small or whose aspect ratio is too far from the screen's.
 * It returns an exact screen match if one exists, otherwise the largest size left, otherwise the
 * camera's current preview size. On devices where isSunmiDevice() is true it prefers sizes no
 * wider or taller than 1024.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/*** 相机预览尺寸与屏幕相关工具  */
public class CameraConfigFinder{

     //扫描二维码时,预览尺寸规则,
    public static Point getBestPreviewSize(Camera.Parameters parameters, Point screenResolution){
        List<Camera.Size> rawSupportedSizes=parameters.getSupportedPreviewSizes();
        // With no list of supported sizes, the current preview size is the answer. If that is
        // missing too, it is an error.
        if(rawSupportedSizes==null){
            Camera.Size defaultSize=parameters.getPreviewSize();
            if(defaultSize==null){
                throw new IllegalStateException("Parameters contained no preview size!");
            }
            return new Point(defaultSize.width,defaultSize.height);
        }
        // Sort by size, descending
        List<Camera.Size> supportedPreviewSizes=new ArrayList<>(rawSupportedSizes);
        // Sorted by pixel count, descending, so after filtering the head of the list is the
        // largest suitable size. Sizes with equal areas keep their relative order because
        // Collections.sort is stable.
        Collections.sort(supportedPreviewSizes,new Comparator<Camera.Size>(){
            @Override
            public int compare(Camera.Size a,Camera.Size b){
                int aPixels=a.height*a.width;
                int bPixels=b.height*b.width;
                if(bPixels<aPixels){
                    return -1;
                }
                if(bPixels>aPixels){
                    return 1;
                }
                return 0;
            }
        });
        if(Log.isLoggable("scanner",Log.INFO)){
            StringBuilder previewSizesToLog=new StringBuilder();
            for(Camera.Size supportedPreviewSize : supportedPreviewSizes){
                previewSizesToLog.append(supportedPreviewSize.width).append('x').append(supportedPreviewSize.height)
                        .append(' ');
            }
            new StringBuilder().append("Supported preview sizes: ").append((Object) previewSizesToLog);
        }
        // Ratio is x divided by y; a 1920x1080 screen gives 1.778.
        double screenAspectRatio=(double)screenResolution.x/(double)screenResolution.y;
        // Find a suitable size, with max resolution
        Iterator<Camera.Size> it=supportedPreviewSizes.iterator();
        while(it.hasNext()){
            Camera.Size supportedPreviewSize=it.next();
            int realWidth=supportedPreviewSize.width;
            int realHeight=supportedPreviewSize.height;
            // Oversized entries are skipped, not removed, so they stay in the list and bypass the
            // checks below. The second loop deals with them.
            if(isSunmiDevice()){
                if(realWidth>1024||realHeight>1024){
                    continue;
                }
            }
            // Sizes under 153600 pixels are removed: 320x240 (76800) is dropped, while 640x480
            // (307200) passes.
            if(realWidth*realHeight<153600){
                it.remove();
                continue;
            }
            // Each candidate is turned long side first before comparing. Against a 1920x1080
            // screen, 720x1280 becomes 1280x720 with ratio 1.778 and is kept; 640x480 has ratio
            // 1.333, is 0.444 off, and is removed.
            boolean isCandidatePortrait=realWidth<realHeight;
            int maybeFlippedWidth=isCandidatePortrait?realHeight:realWidth;
            int maybeFlippedHeight=isCandidatePortrait?realWidth:realHeight;
            double aspectRatio=(double)maybeFlippedWidth/(double)maybeFlippedHeight;
            if(Math.abs(aspectRatio-screenAspectRatio)>0.15){
                it.remove();
                continue;
            }
            // The flipped size is compared with the screen, but the size returned is the camera's
            // unflipped one.
            if(maybeFlippedWidth==screenResolution.x&&maybeFlippedHeight==screenResolution.y){
                Point exactPoint=new Point(realWidth,realHeight);
                new StringBuilder().append("Found preview size exactly matching screen size: ").append(exactPoint);
                return exactPoint;
            }
        }
        // If no exact match, use largest preview size
        if(!supportedPreviewSizes.isEmpty()){
            Camera.Size largestPreview=supportedPreviewSizes.get(0);
            Point largestSize=new Point(largestPreview.width,largestPreview.height);
            if(!isSunmiDevice()){
                new StringBuilder().append("Using largest suitable preview size: ").append(largestSize);
                return largestSize;
            }
            // Walks from the largest size down and returns the first one within 1024 on both
            // sides. If none fits, control falls through to the default preview size.
            for (Camera.Size supportedPreviewSize : supportedPreviewSizes) {
                final int sunmiScanMaxSize = 1024;
                int tempWidth = supportedPreviewSize.width;
                int tempHeight = supportedPreviewSize.height;
                if (tempWidth <= sunmiScanMaxSize && tempHeight <= sunmiScanMaxSize) {
                    largestSize.x = tempWidth;
                    largestSize.y = tempHeight;
                    new StringBuilder().append("Using largest suitable(<1024 for sunmi) preview size: ").append(largestSize);
                    return largestSize;
                }
            }
        }
        // If there is nothing at all suitable, return current preview size
        Camera.Size defaultPreview=parameters.getPreviewSize();
        if(defaultPreview==null){
            throw new IllegalStateException("Parameters contained no preview size!");
        }
        Point defaultSize=new Point(defaultPreview.width,defaultPreview.height);
        new StringBuilder().append("No suitable preview sizes, using default: ").append(defaultSize);
        return defaultSize;
    }

    public static Point getScreenSize(final Context context){
        Point mPoint=new Point();
        ((WindowManager)context.getSystemService( Context.WINDOW_SERVICE )).getDefaultDisplay().getSize(mPoint);
        return mPoint;
    }

    /**
     * Returns one of the Surface.ROTATION_* constants for the default display.
     */
    public static int getDisplayRotation(final Context context){
        Display display=((WindowManager)context.getSystemService( Context.WINDOW_SERVICE )).getDefaultDisplay();
        return display.getRotation();
    }

    public static boolean isSunmiDevice(){
        return "SUNMI".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * Rotates the first width×height bytes by 90° clockwise: source (x, y) lands at row x, column
     * height−1−y of an output whose rows are height bytes wide. With width 4 and height 2, (0,0)
     * goes to index 1 and (3,1) to index 6. Bytes beyond width×height are not written and stay
     * zero.
     */
    public static byte[] rotateYuv(byte[] input,Point camResolution){
        int cameraWidth=camResolution.x;
        int cameraHeight=camResolution.y;
        byte[] rotated=new byte[input.length];
        for(int y=0;y<cameraHeight;y++){
            for(int x=0;x<cameraWidth;x++){
                rotated[x*cameraHeight+cameraHeight-y-1]=input[x+y*cameraWidth];
            }
        }
        return rotated;
    }


}
