// Stands in for the video player library's data-source hook: what PlayerEngine loads a URL through (the app's VideoDataSource implements it).
package vpmodule.ys.library.listener;

import com.google.android.exoplayer2.upstream.DataSource;

public interface DataSourceListener {

    DataSource.Factory getDataSourceFactory();
}
