// Stands in for the video player library's PlayerEngine: builds the ExoPlayer media source for a URL through the given data source.
package vpmodule.ys.library.whole;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import vpmodule.ys.library.listener.DataSourceListener;

public class PlayerEngine {

    private final Context context;
    private DataSourceListener dataSource;

    public PlayerEngine(Context context, DataSourceListener dataSource) {
        this.context = context.getApplicationContext();
        this.dataSource = dataSource;
    }

    public void setDataSource(DataSourceListener dataSource) {
        this.dataSource = dataSource;
    }

    public void setListener(DataSourceListener dataSource) {
        setDataSource(dataSource);
    }

    public MediaSource createMediaSource(String url) {
        DataSource.Factory factory = dataSource == null ? null : dataSource.getDataSourceFactory();
        if (factory == null) factory = new DefaultDataSourceFactory(context);
        return new DefaultMediaSourceFactory(factory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));
    }
}
