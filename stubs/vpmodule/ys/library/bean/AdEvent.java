// Stands in for the video player library's AdEvent (an ad-position event; the stand-in player shows no ads, so none is posted).
package vpmodule.ys.library.bean;

public class AdEvent {
}
