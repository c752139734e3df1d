/*
 * One class that implements several callback interfaces. The method called picks the interface,
 * and variant picks the behavior within it where a method handles more than one case. subject is
 * cast to the type each path expects, so pairing a subject with the wrong variant or method throws
 * a ClassCastException. The paths are: wiring analytics or registering a listener when a component
 * becomes ready, running a location handler, filling a menu list, forwarding a task outcome, and
 * activating fetched remote configuration.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.selbevik.easydriod.view.LoadingUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public final class CompositeTaskCallback implements LazyComponent.ReadyHandler, Synchronizer.Action, Continuation, DownloadComponents.ListCallback {
    public final int variant;
    public final Object subject;

    public CompositeTaskCallback(Object subject, int variant) {
        this.variant = variant;
        this.subject = subject;
    }

    @Override // unnamed.LazyComponent.ReadyHandler
    public final void onReady(ComponentProvider provider) {
        switch (this.variant) {
            case 3:
                AnalyticsBridge analyticsBridge = (AnalyticsBridge) this.subject;
                // The getClass call throws if subject is null.
                analyticsBridge.getClass();
                AnalyticsClient analyticsClient = (AnalyticsClient) provider.get();
                DelegatingProvider delegatingProvider = new DelegatingProvider(analyticsClient);
                AnalyticsListener analyticsListener = new AnalyticsListener();
                // Registration is tried under one origin name and falls back to a second when the
                // first returns null. If both return null, nothing is wired.
                ListenerHandle handle = analyticsClient.registerListener("clx", analyticsListener);
                if (handle == null) {
                    handle = analyticsClient.registerListener("crash", analyticsListener);
                }
                if (handle != null) {
                    EventReceiver eventReceiver = new EventReceiver();
                    EventLogger eventLogger = new EventLogger(delegatingProvider, TimeUnit.MILLISECONDS);
                    // Holding the bridge's lock makes the listener iteration and the receiver and
                    // logger assignments one step for any other code that also locks the bridge.
                    synchronized (analyticsBridge) {
                        Iterator it = analyticsBridge.listeners.iterator();
                        // Each listener is assigned in turn, so the receiver ends up holding the
                        // last one the iterator returns.
                        while (it.hasNext()) {
                            eventReceiver.listener = (AnalyticsEventListener) it.next();
                        }
                        analyticsListener.receiver = eventReceiver;
                        analyticsListener.logger = eventLogger;
                        analyticsBridge.receiver = eventReceiver;
                        analyticsBridge.logger = eventLogger;
                    }
                    return;
                }
                return;
            default:
                // Any variant other than 3 registers subject as a listener with the provided
                // registry.
                ComponentListener componentListener = (ComponentListener) this.subject;
                ListenerRegistry listenerRegistry = (ListenerRegistry) provider.get();
                listenerRegistry.register(componentListener);
                return;
        }
    }

    @Override // unnamed.Synchronizer.Action
    public final Object perform() {
        ((LocationStore) this.subject).handler.run();
        return null;
    }

    @Override // unnamed.DownloadComponents.ListCallback
    public final void onList(List list) {
        MenuFragment menuFragment = (MenuFragment) this.subject;
        int mode = MenuFragment.MODE;
        // An empty list shows the no-data state, but the adapter is still cleared and refreshed
        // below.
        menuFragment.loadingUtils.setState(list.isEmpty() ? LoadingUtils.State.NO_DATA : LoadingUtils.State.DONE);
        List<MenuEntry> entries = MenuAdapter.toItems(list);
        MenuAdapter menuAdapter = menuFragment.adapter;
        menuAdapter.items.clear();
        // A null result from toItems leaves the adapter empty.
        if (entries != null) {
            menuAdapter.items.addAll(entries);
        }
        menuAdapter.refresh();
        // The previous selection is reapplied after the refresh rebuilds the items.
        menuFragment.adapter.select(menuFragment.selected);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.variant) {
            case 5:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.subject;
                ExecutorService executor = ExecutorHolder.EXECUTOR;
                // A successful task's result is copied to the source, and a failure with an
                // exception is forwarded. A failure without an exception leaves the source unset.
                // Every case returns null.
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                    return null;
                } else if (task.getException() != null) {
                    taskCompletionSource.setException(task.getException());
                    return null;
                } else {
                    return null;
                }
            default:
                // Any variant other than 5 handles a config task: success returns TRUE and
                // anything else returns FALSE.
                ConfigHolder configHolder = (ConfigHolder) this.subject;
                configHolder.getClass();
                if (task.isSuccessful()) {
                    ConfigCache configCache = configHolder.fetchCache;
                    // The cached fetch task is replaced by an already-completed task under the
                    // cache's lock; the storage is then cleared.
                    synchronized (configCache) {
                        configCache.cachedTask = Tasks.forResult(null);
                    }
                    configCache.storage.clear();
                    ConfigContainer configContainer = (ConfigContainer) task.getResult();
                    // A null container skips the experiment and rollout updates but still counts
                    // as success.
                    if (configContainer != null) {
                        JSONArray experiments = configContainer.experiments;
                        ExperimentTracker experimentTracker = configHolder.experimentTracker;
                        if (experimentTracker != null) {
                            try {
                                // Parse or update errors are swallowed, so the rollout step below
                                // still runs.
                                experimentTracker.replaceAll(ConfigHolder.parseExperiments(experiments));
                            } catch (JSONException | AbtException unused) {
                            }
                        }
                        ConfigRepository configRepository = configHolder.configRepository;
                        configRepository.getClass();
                        try {
                            // The rollout state is built once and handed to each callback on the
                            // repository's executor. If building it throws, no callback is run.
                            RolloutsStateValue rolloutsState = configRepository.stateFactory.create(configContainer);
                            for (ConfigCallback configCallback : configRepository.callbacks) {
                                configRepository.executor.execute(new SwitchRunnable2(5, configCallback, rolloutsState));
                            }
                        } catch (FirebaseRemoteConfigException unused2) {
                        }
                    }
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
