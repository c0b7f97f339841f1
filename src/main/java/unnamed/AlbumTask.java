/*
 * Initialises the album library with the app's Application and a loader that draws every thumbnail
 * through Glide. execute is the task's body.
 */
package unnamed;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Start-up task "Album": configures the album picker before any picker opens, with a loader that
 * shows its thumbnails through Glide.
 */
public final class AlbumTask extends BaseTask {
    public final TaskConfig config;

    public AlbumTask(TaskConfig config) {
        super(config);
        this.config = config;
    }

    @Override
    public void execute() {
        Album.initialize(AlbumConfig.newBuilder(AppInfoProvider.getApp()).setAlbumLoader(new AlbumLoader() {
            @Override
            public void load(ImageView imageView, AlbumFile albumFile) {
                // A picked file is drawn from its path, through the same code as a url.
                load(imageView, albumFile.getPath());
            }

            @Override
            public void load(ImageView imageView, String url) {
                // Glide.with(imageView) ties the request to the host of the view, so the request
                // ends when that host goes away.
                Glide.with(imageView).load(url).into(imageView);
            }
        }).build());
    }
}
