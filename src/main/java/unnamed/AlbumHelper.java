/*
 * Builds the cropper's intent step by step. Each setter writes one extra and returns the same
 * helper. start launches the intent from the fragment with the stored request code, and
 * parseResult turns the result intent back into the cropped paths. An extra set twice keeps the
 * last value.
 */
package unnamed;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;

/**
 * Opens the cropper (the served durban page) from an androidx Fragment, so that the cropped paths
 * come back to that fragment's onActivityResult; the served starter takes only an Activity or an
 * older Fragment. The extras are the ones the served page reads.
 */
public final class AlbumHelper {

    public final Fragment fragment;

    public final Intent intent;

    /**
     * Used by start when requestCode is never called.
     */
    public int requestCode = 1;

    public AlbumHelper(Fragment fragment) {
        this.fragment = fragment;
        // requireContext throws when the fragment is not attached, so a helper can be made only
        // while it is. The target activity is named by class name, not by a class reference.
        this.intent = new Intent().setClassName(fragment.requireContext(), "com.yanzhenjie.durban.DurbanActivity");
    }

    public static AlbumHelper with(Fragment fragment) {
        return new AlbumHelper(fragment);
    }

    public AlbumHelper selectFiles(ArrayList<String> paths) {
        intent.putStringArrayListExtra("AlbumCrop.KEY_INPUT_PATH_ARRAY", paths);
        return this;
    }

    public AlbumHelper ratio(float x, float y) {
        // Both values go as one float array, x first and then y.
        intent.putExtra("AlbumCrop.KEY_INPUT_ASPECT_RATIO", new float[] {x, y});
        return this;
    }

    /** The output format: Durban.COMPRESS_JPEG (0) or Durban.COMPRESS_PNG (1). */
    public AlbumHelper minCount(int format) {
        intent.putExtra("AlbumCrop.KEY_INPUT_COMPRESS_FORMAT", format);
        return this;
    }

    public AlbumHelper quality(int quality) {
        intent.putExtra("AlbumCrop.KEY_INPUT_COMPRESS_QUALITY", quality);
        return this;
    }

    public AlbumHelper gesture(int gesture) {
        intent.putExtra("AlbumCrop.KEY_INPUT_GESTURE", gesture);
        return this;
    }

    public AlbumHelper options(Controller controller) {
        intent.putExtra("AlbumCrop.KEY_INPUT_CONTROLLER", controller);
        return this;
    }

    public AlbumHelper requestCode(int requestCode) {
        this.requestCode = requestCode;
        // Written both to the field that start uses and as an extra on the intent.
        intent.putExtra("requestCode", requestCode);
        return this;
    }

    public void start() {
        fragment.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<String> parseResult(Intent data) {
        return Durban.parseResult(data);
    }
}
