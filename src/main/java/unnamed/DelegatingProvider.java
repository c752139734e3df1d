/*
 * Wraps one delegate object and serves three interfaces from it; each method casts the delegate to
 * the type it needs, so a delegate of another type makes that method throw ClassCastException. The
 * constructors pick the delegate: a PoolImpl on TaskScheduler.shared with a given or fixed time
 * unit, an ArrayList, a main-looper Handler, or any object passed in. provide wraps a client into
 * an IntegrityServiceHandle, logEvent forwards a bundle with two fixed strings, and get builds a
 * scheduler config from a supplied clock and per-priority settings.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class DelegatingProvider implements InstanceProvider, Factory, EventBundleLogger {

    public final Object delegate;

    public DelegatingProvider(TimeUnit timeUnit) {
        Intrinsics.e(timeUnit, "timeUnit");
        PoolImpl pool = new PoolImpl(TaskScheduler.shared, timeUnit);
        this.delegate = pool;
    }

    public DelegatingProvider(int t) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A value of 1 stores a new ArrayList, 6 a PoolImpl that uses minutes, and every other
        // value a Handler on the main looper.
        switch (t) {
            case 1: {
                ArrayList<Object> list = new ArrayList<>();
                delegate = list;
                break;
            }
            case 6: {
                PoolImpl pool = new PoolImpl(TaskScheduler.shared, TimeUnit.MINUTES);
                this.delegate = pool;
                break;
            }
            default: {
                Handler handler;
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 the Handler comes from HandlerApi28.createAsync; older releases
                // reach the (Looper, Callback, boolean) constructor by reflection and pass true as
                // the boolean.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        Constructor<Handler> constructor = Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE);
                        handler = constructor.newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If that constructor cannot be found, accessed or instantiated, a plain
                        // Handler on the main looper is used instead.
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e2) {
                        Throwable cause = e2.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.delegate = handler;
                break;
            }
        }
    }

    public DelegatingProvider(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final Object provide() {
        // The delegate must be a ClientProvider whose result is an IntegrityServiceClient.
        return new IntegrityServiceHandle((IntegrityServiceClient) ((ClientProvider) this.delegate).provide());
    }

    @Override
    public final void logEvent(Bundle bundle) {
        ((AnalyticsEventSink) this.delegate).logEvent("clx", "_ae", bundle);
    }

    @Override
    public Object get() {
        // The delegate must be a Provider yielding a Clock; a null clock ends in the
        // NullPointerException at the bottom, after the map is built.
        Provider provider = (Provider) this.delegate;
        Clock clock = (Clock) provider.get();
        // Three priorities each get a config built from an empty flag set and two long values:
        // DEFAULT with 30000 and 86400000, HIGHEST with 1000 and 86400000, and VERY_LOW with
        // 86400000 twice.
        HashMap map = new HashMap();
        Priority priority = Priority.DEFAULT;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.b.a builder = new com.google.android.datatransport.runtime.scheduling.jobscheduling.b.a();
        Set<SchedulerConfig.Flag> setEmptySet = Collections.emptySet();
        if (setEmptySet == null) {
            throw new NullPointerException("Null flags");
        }
        builder.c = setEmptySet;
        builder.a = 30000L;
        builder.b = 86400000L;
        map.put(priority, builder.a());
        Priority priority2 = Priority.HIGHEST;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.b.a builder2 = new com.google.android.datatransport.runtime.scheduling.jobscheduling.b.a();
        Set<SchedulerConfig.Flag> setEmptySet2 = Collections.emptySet();
        if (setEmptySet2 == null) {
            throw new NullPointerException("Null flags");
        }
        builder2.c = setEmptySet2;
        builder2.a = 1000L;
        builder2.b = 86400000L;
        map.put(priority2, builder2.a());
        Priority priority3 = Priority.VERY_LOW;
        com.google.android.datatransport.runtime.scheduling.jobscheduling.b.a builder3 = new com.google.android.datatransport.runtime.scheduling.jobscheduling.b.a();
        Set<SchedulerConfig.Flag> setEmptySet3 = Collections.emptySet();
        if (setEmptySet3 == null) {
            throw new NullPointerException("Null flags");
        }
        builder3.c = setEmptySet3;
        builder3.a = 86400000L;
        builder3.b = 86400000L;
        // VERY_LOW then has its flags replaced by an unmodifiable set that holds only DEVICE_IDLE.
        Set hashSetUnmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(SchedulerConfig.Flag.DEVICE_IDLE)));
        if (hashSetUnmodifiableSet == null) {
            throw new NullPointerException("Null flags");
        }
        builder3.c = hashSetUnmodifiableSet;
        map.put(priority3, builder3.a());
        if (clock != null) {
            // The map has three keys, so this throws whenever Priority declares more than three
            // constants.
            if (map.keySet().size() < Priority.values().length) {
                throw new IllegalStateException("Not all priorities have been configured");
            }
            new HashMap();
            return new com.google.android.datatransport.runtime.scheduling.jobscheduling.a(clock, map);
        }
        throw new NullPointerException("missing required property: clock");
    }
}
