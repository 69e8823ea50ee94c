package com.zenlavik.bdw.tools;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Event bus keyed by a tag: register returns the events posted under the tag while the owner
 * lives; post delivers on the posting thread.
 */
public class RxBus {

    private static final String DEFAULT_TAG = "";
    private static final RxBus INSTANCE = new RxBus();

    private final Map<String, Subject<Object>> subjects = new HashMap<>();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    /**
     * Events of the given type posted under tag, until the owner is destroyed or the tag is
     * unregistered.
     */
    public synchronized <T> Observable<T> register(LifecycleOwner owner, String tag, Class<T> type) {
        Subject<Object> subject = subjects.get(tag);
        if (subject == null) {
            subject = PublishSubject.create().toSerialized();
            subjects.put(tag, subject);
        }
        final PublishSubject<Object> destroyed = PublishSubject.create();
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    destroyed.onNext(event);
                }
            }
        });
        return subject.ofType(type).takeUntil(destroyed);
    }

    public synchronized void unRegister(String tag) {
        Subject<Object> subject = subjects.remove(tag);
        if (subject != null) subject.onComplete();
    }

    public void post(String tag, Object event) {
        Subject<Object> subject;
        synchronized (this) {
            subject = subjects.get(tag);
        }
        if (subject != null) subject.onNext(event);
    }

    /**
     * Posts under the default tag.
     */
    public void post(Object event) {
        post(DEFAULT_TAG, event);
    }
}
