// Stands in for the video player library's OnVolumeChangeListener (vertical swipe on the right half).
package vpmodule.ys.library.listener;

public interface OnVolumeChangeListener {

    void onVolumeChange(int max, int volume);
}
