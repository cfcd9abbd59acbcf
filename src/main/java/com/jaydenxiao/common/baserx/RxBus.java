/*
 * Maps each tag to a list of subjects, one per register call, so several observers can share a
 * tag. Post copies that list under the lock and emits outside it, and unregister drops a subject
 * and then the tag once its list is empty.
 */
package com.jaydenxiao.common.baserx;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Process-wide event bus: observers register under a tag and receive what is posted with it.
 */
public class RxBus {
    private static RxBus instance;
    private final ConcurrentHashMap<Object, List<Subject>> subjectMapper = new ConcurrentHashMap<>();

    public static synchronized RxBus getInstance() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Observable<T> register(Object tag) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects == null) {
            subjects = new ArrayList<>();
            subjectMapper.put(tag, subjects);
        }
        // SerializedSubject lets posts from different threads reach the subject safely; as a
        // PublishSubject it delivers only what is posted after subscription.
        Subject<T, T> subject = new SerializedSubject<>(PublishSubject.<T>create());
        subjects.add(subject);
        return subject;
    }

    public synchronized void unregister(Object tag, Observable<?> observable) {
        List<Subject> subjects = subjectMapper.get(tag);
        if (subjects != null) {
            // This finds the entry because register handed out the subject itself, so the caller
            // passes back the same object.
            subjects.remove(observable);
            if (subjects.isEmpty()) {
                subjectMapper.remove(tag);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void post(Object tag, Object content) {
        List<Subject> subjects;
        synchronized (this) {
            List<Subject> registered = subjectMapper.get(tag);
            if (registered == null) {
                return;
            }
            // The copy lets observers register or unregister while events are delivered, and
            // onNext runs without holding the bus lock.
            subjects = new ArrayList<>(registered);
        }
        for (Subject subject : subjects) {
            subject.onNext(content);
        }
    }
}
