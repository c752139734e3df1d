package unnamed;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Base service that passes every started intent to a single background thread and stops itself
 * once all started work has finished.
 */
@SuppressLint("UnwrappedWakefulBroadcastReceiver")
public abstract class IntentHandlingService extends Service {
  /**
   * Start code used by this class; not read by the methods shown.
   */
  public static final int defaultCode = 0;

  public final ExecutorService executor;

  public IntentMessenger messenger;

  public final Object lock = new Object();
  public int lastStartId;
  /**
   * pendingCount counts started intents whose work has not finished; lastStartId is the newest
   * startId. Both change only under lock.
   */
  public int pendingCount = 0;

  public IntentHandlingService() {
    ThreadPoolExecutor threadPool =
        new ThreadPoolExecutor(
            1,
            1,
            60L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            new NamedThreadFactory("Firebase-Messaging-Intent-Handle"));
    // Lets the single worker thread end after 60 seconds without work.
    threadPool.allowCoreThreadTimeOut(true);
    // The wrapper hides the pool's setters, so the single-thread size and timeout cannot be
    // changed later.
    executor = Executors.unconfigurableExecutorService(threadPool);
  }

  /**
   * Processes an intent returned by {@link #prepareIntent(Intent)}.
   *
   * @param intent the prepared intent
   */
  public abstract void handleIntent(Intent intent);

  /**
   * Prepares an incoming intent before it is handled.
   *
   * <p>If {@code null} is returned, the intent is not handled and the work started for it is
   * finished at once.
   *
   * @param intent the Intent passed to {@link #onStartCommand(Intent, int, int)}
   * @return the Intent to hand to the background task, or {@code null} to skip it
   */
  public Intent prepareIntent(Intent intent) {
    return intent;
  }

  /**
   * Releases the wake lock of the given intent and stops the service once no started work is
   * left.
   */
  public final void stopIfDone(Intent intent) {
    if (intent != null) {
      IntentWakeLocks.releaseWakefulIntent(intent);
    }
    synchronized (lock) {
      // Stop only when every started intent has finished. stopSelfResult does nothing if a newer
      // startId arrived after lastStartId.
      if (--pendingCount == 0) {
        stopSelfResult(lastStartId);
      }
    }
  }

  @Override
  public final synchronized IBinder onBind(Intent intent) {
    if (messenger == null) {
      // Created on first bind; the synchronized method keeps it to one instance.
      messenger = new IntentMessenger(new IntentMessenger.MessageHandler() {});
    }
    return messenger;
  }

  @Override
  public final void onDestroy() {
    executor.shutdown();
    super.onDestroy();
  }

  @Override
  public final int onStartCommand(Intent intent, int flags, int startId) {
    synchronized (lock) {
      // Count the start before any work is queued, so a fast task cannot bring pendingCount to
      // zero early.
      lastStartId = startId;
      pendingCount++;
    }

    Intent processedIntent = prepareIntent(intent);
    if (processedIntent == null) {
      // Passes the original intent, not the prepared one, so its wake lock is released.
      stopIfDone(intent);
      return START_NOT_STICKY;
    }

    TaskCompletionSource<Void> taskCompletionSource = new TaskCompletionSource<>();
    executor.execute(new IntentTask(1, this, processedIntent, taskCompletionSource));

    Task<Void> task = taskCompletionSource.getTask();

    // If the worker has already finished, finish here instead of adding a listener.
    if (task.isComplete()) {
      stopIfDone(intent);
      return START_NOT_STICKY;
    }

    task.addOnCompleteListener(
        new DirectExecutor(1), new IntentCompletionListener(this, intent));

    // If the process dies before the task completes, the system delivers this intent again.
    return START_REDELIVER_INTENT;
  }
}
