/*
 * Runs a background pass over a list of AlbumFile items, setting a value on each through OooOo0O,
 * then hands the same list to a ThumbnailCallback. onThumbnailStart fires in onPreExecute before
 * the work, and onThumbnailCallback fires in onPostExecute after it. Items are changed in place.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

public class AlbumThumbnailTask extends AsyncTask<Void, Void, ArrayList<AlbumFile>> {
    public final AlbumImageCache uriHelper;
    public final ThumbnailCallback mCallback;
    public Context mContext;
    public boolean mResolveUris;
    public ArrayList<AlbumFile> albums;

    public AlbumThumbnailTask(@NonNull Context context, @Nullable ArrayList<AlbumFile> albums, boolean resolveUris, @NonNull ThumbnailCallback callback) {
        this.albums = albums;
        // A null list becomes an empty one, so doInBackground iterates without a null check and
        // the callback receives an empty list.
        if (albums == null) {
            this.albums = new ArrayList<>();
        }
        this.mCallback = callback;
        this.mContext = context.getApplicationContext();
        this.uriHelper = new AlbumImageCache(this.mContext);
        this.mResolveUris = resolveUris;
    }


    @Override
    @NonNull
    public ArrayList<AlbumFile> doInBackground(@NonNull Void... voids) {
        for (AlbumFile albumFile : this.albums) {
            int mediaType = albumFile.OooO0o0();
            // Type 1 takes OooO0oO() unchanged. Type 2 goes through AlbumImageCache only when
            // mResolveUris is true, and keeps its old value on a null result. Other types are left
            // as they are.
            if (mediaType == 1) {
                albumFile.OooOo0O(albumFile.OooO0oO());
            } else if (mediaType == 2 && this.mResolveUris) {
                Uri uri = this.uriHelper.createAlbumThumbnail(mContext, albumFile.OooO0oO());
                if (uri != null) {
                    albumFile.OooOo0O(uri);
                }
            }
        }

        return this.albums;
    }

    @Override
    public void onPostExecute(@NonNull ArrayList<AlbumFile> list) {
        this.mCallback.onThumbnailCallback(list);
    }

    @Override
    public void onPreExecute() {
        this.mCallback.onThumbnailStart();
    }

    public interface ThumbnailCallback {
        void onThumbnailCallback(@NonNull ArrayList<AlbumFile> arrayList);

        void onThumbnailStart();
    }
}
