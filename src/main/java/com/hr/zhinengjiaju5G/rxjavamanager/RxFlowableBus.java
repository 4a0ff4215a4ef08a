/*
 * Keeps a list of serialized PublishProcessors per key: register adds one and returns it as a
 * Flowable, post pushes to each, and unregister completes and drops one.
 */
package com.hr.zhinengjiaju5G.rxjavamanager;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * Event bus by key: every register(key) gets its own Flowable, and post(key, value) reaches all
 * Flowables registered under that key and not yet unregistered. Values arrive on the posting
 * thread.
 */
public class RxFlowableBus {

    private static volatile RxFlowableBus instance;

    /**
     * CopyOnWriteArrayList lets the unsynchronized post iterate a snapshot while the list changes;
     * ConcurrentHashMap rejects null, so a null key throws NullPointerException in every method.
     */
    private final ConcurrentHashMap<Object, List<FlowableProcessor<Object>>> processors = new ConcurrentHashMap<>();

    public static RxFlowableBus getInstance() {
        if (instance == null) {
            synchronized (RxFlowableBus.class) {
                if (instance == null) {
                    instance = new RxFlowableBus();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Flowable<T> register(Object key) {
        List<FlowableProcessor<Object>> list = processors.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            List<FlowableProcessor<Object>> old = processors.putIfAbsent(key, list);
            if (old != null) {
                list = old;
            }
        }
        // PublishProcessor keeps no history, so values posted before subscribing are lost.
        FlowableProcessor<Object> processor = PublishProcessor.create().toSerialized();
        list.add(processor);
        // Unchecked cast: post takes any Object, so a value of another type surfaces as
        // ClassCastException where a subscriber uses it as T.
        return (Flowable<T>) (Flowable<?>) processor;
    }

    public synchronized void unregister(Object key, Flowable<?> flowable) {
        List<FlowableProcessor<Object>> list = processors.get(key);
        if (list == null || flowable == null) {
            return;
        }
        // remove matches by equals, so pass the exact Flowable register returned, not one made
        // from it by operators.
        if (list.remove(flowable)) {
            ((FlowableProcessor<?>) flowable).onComplete();
        }
        if (list.isEmpty()) {
            processors.remove(key, list);
        }
    }

    public void post(Object key, Object value) {
        List<FlowableProcessor<Object>> list = processors.get(key);
        if (list == null) {
            return;
        }
        for (FlowableProcessor<Object> processor : list) {
            processor.onNext(value);
        }
    }
}
