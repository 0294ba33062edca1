// Stands in for the video player library's PlayerEvent: posted on BusUtils whenever the playback state changes.
package vpmodule.ys.library.bean;

public class PlayerEvent {

    public final int playbackState;

    public PlayerEvent(int playbackState) {
        this.playbackState = playbackState;
    }
}
