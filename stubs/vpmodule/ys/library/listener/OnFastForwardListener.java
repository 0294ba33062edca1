// Stands in for the video player library's OnFastForwardListener (long press on the player).
package vpmodule.ys.library.listener;

public interface OnFastForwardListener {

    void onFastForward(int forward);
}
