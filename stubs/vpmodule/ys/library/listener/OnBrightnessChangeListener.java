// Stands in for the video player library's OnBrightnessChangeListener (vertical swipe on the left half).
package vpmodule.ys.library.listener;

public interface OnBrightnessChangeListener {

    void onBrightnessChange(int max, int brightness);
}
