// Stands in for the video player library's BusUtils: the Rx bus the player posts its PlayerEvents on.
package vpmodule.ys.library.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class BusUtils {

    private static final BusUtils INSTANCE = new BusUtils();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static BusUtils getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }
}
