// Stands in for the video player library's PlayerUtils: only its progress listener is used.
package vpmodule.ys.library.utils;

public class PlayerUtils {

    public interface UpdateProgressListener {

        void onProgressUpdate(long position, long bufferedPosition, long duration);
    }
}
