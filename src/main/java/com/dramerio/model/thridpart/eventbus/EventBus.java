/*
 * Reflection-based event bus kept as one lazily created instance. register records one
 * subscription per public one-parameter method named onEventMainThread. post collects, under the
 * bus lock, every subscription whose parameter type accepts the event, then calls them on the main
 * thread: directly when already there, otherwise through a main-looper Handler. unregister removes
 * and deactivates subscriptions, so deliveries already queued skip them.
 */
package com.dramerio.model.thridpart.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus. A registered object receives every posted event through its public
 * one-argument onEventMainThread methods whose parameter type the event is an instance of. The
 * handlers run on the main thread: at once when posted there, else posted to it.
 */
public class EventBus {

    private static final String HANDLER_NAME = "onEventMainThread";
    private static volatile EventBus defaultInstance;

    private final List<Subscription> mSubscriptions = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private static class Subscription {
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        /**
         * Cleared by unregister so that a delivery already queued with this subscription skips it.
         */
        volatile boolean active = true;

        Subscription(Object subscriber, Method method) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
        }
    }

    public static EventBus getDefault() {
        if (defaultInstance == null) {
            synchronized (EventBus.class) {
                if (defaultInstance == null) {
                    defaultInstance = new EventBus();
                }
            }
        }
        return defaultInstance;
    }

    public synchronized void register(Object subscriber) {
        if (isRegistered(subscriber)) {
            // Registering the same object twice throws instead of adding duplicate handlers. An
            // object with no matching method records nothing, so it never counts as registered.
            throw new IllegalStateException("Subscriber " + subscriber.getClass() + " already registered");
        }
        // getMethods returns public methods, inherited ones included, so handlers must be public;
        // only the parameter count is checked.
        for (Method method : subscriber.getClass().getMethods()) {
            if (HANDLER_NAME.equals(method.getName()) && method.getParameterTypes().length == 1) {
                mSubscriptions.add(new Subscription(subscriber, method));
            }
        }
    }

    public synchronized boolean isRegistered(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = mSubscriptions.size() - 1; i >= 0; i--) {
            Subscription s = mSubscriptions.get(i);
            if (s.subscriber == subscriber) {
                s.active = false;
                mSubscriptions.remove(i);
            }
        }
    }

    public void post(final Object event) {
        // The matches are copied under the lock so delivery runs without it, and register or
        // unregister calls made inside a handler do not disturb the loop.
        final List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : mSubscriptions) {
                // Matching uses isInstance, so a handler taking a supertype also receives subtype
                // events, and a primitive parameter type never matches.
                if (s.eventType.isInstance(event)) {
                    targets.add(s);
                }
            }
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(targets, event);
        } else {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(targets, event);
                }
            });
        }
    }

    private void deliver(List<Subscription> targets, Object event) {
        for (Subscription s : targets) {
            if (!s.active) {
                continue;
            }
            try {
                s.method.invoke(s.subscriber, event);
            } catch (InvocationTargetException e) {
                // Unwraps the handler's own exception and rethrows it, which stops delivery to the
                // remaining targets of this post.
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
