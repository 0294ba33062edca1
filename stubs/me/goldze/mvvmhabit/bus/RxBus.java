// Stand-in for the MVVM base library's (me.goldze.mvvmhabit) RxBus, written from the app's calls.
package me.goldze.mvvmhabit.bus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** App-wide event bus over RxJava; the one instance is {@link OooO0O0#OooO00o()}. */
public class RxBus {
    private final Subject<Object> bus = PublishSubject.create().toSerialized();
    private final Map<Class<?>, Object> stickyEvents = new ConcurrentHashMap<>();

    RxBus() {
    }

    public static RxBus getDefault() {
        return OooO0O0.OooO00o();
    }

    public static RxBus OooO00o() {
        return OooO0O0.OooO00o();
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void OooO0O0(Object event) {
        post(event);
    }

    /** postSticky: kept for later sticky subscribers, then posted. */
    public void OooO0OO(Object event) {
        stickyEvents.put(event.getClass(), event);
        post(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }

    public <T> Observable<T> OooO0Oo(Class<T> eventType) {
        return toObservable(eventType);
    }

    /** Like toObservable, starting with the last sticky event of that type if any. */
    public <T> Observable<T> toObservableSticky(Class<T> eventType) {
        Object event = stickyEvents.get(eventType);
        Observable<T> observable = toObservable(eventType);
        return event == null ? observable : observable.startWith(eventType.cast(event));
    }

    public <T> Observable<T> OooO0o0(Class<T> eventType) {
        return toObservableSticky(eventType);
    }
}
