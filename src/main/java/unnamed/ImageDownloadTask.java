/*
 * Background task that downloads up to two images by URL and then passes the resulting bitmaps to
 * a notification helper. doInBackground first reads a config value into netState. It returns null
 * at once when display is not allowed, and otherwise fetches the first two URL arguments over
 * HTTP, decoding each successful response. onPostExecute then stores notifyId in push preferences
 * and passes the list, callback, id and netState to NotifyHelper.notify, but only when a callback
 * was given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class ImageDownloadTask extends AsyncTask<String, Void, List<Bitmap>> {
    public Context context;
    public boolean displayAllowed;
    public ImageCallback2 mCallback;
    public long notifyId;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask runs these one after the
     * other, so onPostExecute sees the value just read.
     */
    public int netState = 0;

    public ImageDownloadTask(Context context, ImageCallback2 imageCallback2, long j, boolean z) {
        this.context = context;
        this.mCallback = imageCallback2;
        this.notifyId = j;
        this.displayAllowed = z;
    }

    @Override // android.os.AsyncTask
    public final void onPostExecute(List<Bitmap> list) {
        super.onPostExecute(list);
        SdkLogger.d("ImageDownTask", "onPostExecute");
        if (this.mCallback != null) {
            PushPrefs.getInstance().putLong("com.vivo.push.notify_key", this.notifyId);
            NotifyHelper.notify(this.context, list, this.mCallback, this.notifyId, this.netState);
        }
    }

    @Override // android.os.AsyncTask
    public final List<Bitmap> doInBackground(String... strArr) {
        // Read before the display check, so netState is set even when nothing is downloaded.
        this.netState = ConfigManager.getInstance(this.context).getDplValue();
        boolean z = this.displayAllowed;
        if (!z) {
            SdkLogger.v("ImageDownTask", "bitmap is not display by forbid net");
            // This null list reaches onPostExecute and NotifyHelper unchanged.
            return null;
        }
        ArrayList arrayList = new ArrayList();
        // Always reads strArr[0] and strArr[1], so execute needs at least two strings or it throws
        // ArrayIndexOutOfBoundsException; any further strings are ignored.
        for (int i = 0; i < 2; i++) {
            String str = strArr[i];
            SdkLogger.v("ImageDownTask", "imgUrl=" + str + " i=" + i);
            // An empty first URL adds a null placeholder so that index 0 still stands for the
            // first image, while an empty second URL adds nothing. For example, ("", "") gives
            // [null], and ("", url) gives [null, bitmap].
            if (TextUtils.isEmpty(str)) {
                if (i == 0) {
                    arrayList.add(null);
                }
            } else {
                InputStream inputStream2 = null;
                try {
                    try {
                        HttpURLConnection connection = (HttpURLConnection) new URL(str).openConnection();
                        // Connect and read each time out after 30000 ms.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(30000);
                        connection.setDoInput(true);
                        connection.setUseCaches(false);
                        connection.connect();
                        int responseCode = connection.getResponseCode();
                        SdkLogger.d("ImageDownTask", "code=".concat(String.valueOf(responseCode)));
                        Bitmap decodeStream = null;
                        // Any code other than 200 leaves decodeStream null, so a null entry is
                        // still added; BitmapFactory.decodeStream also returns null when the bytes
                        // are not a decodable image.
                        if (responseCode == 200) {
                            inputStream2 = connection.getInputStream();
                            decodeStream = BitmapFactory.decodeStream(inputStream2);
                        }
                        // A failure while closing is swallowed, so a decoded bitmap is still
                        // added.
                        if (inputStream2 != null) {
                            try {
                                inputStream2.close();
                            } catch (Exception e2) {
                            }
                        }
                        arrayList.add(decodeStream);
                    } catch (MalformedURLException unused) {
                        SdkLogger.e("ImageDownTask", "MalformedURLException");
                        if (inputStream2 != null) {
                            try {
                                inputStream2.close();
                            } catch (Exception e2) {
                            }
                        }
                        // A failed download still adds null, so each non-empty URL yields exactly
                        // one entry.
                        arrayList.add(null);
                    } catch (IOException unused2) {
                        SdkLogger.e("ImageDownTask", "IOException");
                        if (inputStream2 != null) {
                            try {
                                inputStream2.close();
                            } catch (Exception e2) {
                            }
                        }
                        arrayList.add(null);
                    }
                } catch (Throwable th) {
                    if (inputStream2 != null) {
                        try {
                            inputStream2.close();
                        } catch (Exception unused3) {
                        }
                    }
                    throw th;
                }
            }
        }
        return arrayList;
    }
}
