/*
 * Success listener that feeds a task's result into a SuccessContinuation and mirrors the task the
 * continuation returns. That task's result or failure completes the TaskCompletionSource, and its
 * cancellation cancels the CancellationTokenSource. If the continuation throws, the source fails
 * at once and no listeners are attached.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ChainedTaskListener implements OnSuccessListener {
	public final SuccessContinuation continuation;
	public final TaskCompletionSource taskSource;
	public final CancellationTokenSource cancellationSource;

	public ChainedTaskListener(
			SuccessContinuation continuation,
			TaskCompletionSource taskSource,
			CancellationTokenSource cancellationSource) {
		this.continuation = continuation;
		this.taskSource = taskSource;
		this.cancellationSource = cancellationSource;
	}

	@Override
	public final void onSuccess(Object obj) {
		SuccessContinuation successContinuation = this.continuation;
		TaskCompletionSource taskCompletionSource = this.taskSource;
		Task then;
		try {
			// The result must be a TaskChain.Result; any other type throws ClassCastException,
			// which the generic catch turns into a failure.
			then = successContinuation.then((TaskChain.Result) obj);
		} catch (RuntimeExecutionException e) {
			// Unwraps the cause so the source fails with the original exception; a cause that is
			// null or an Error leaves the wrapper itself as the failure.
			if (e.getCause() instanceof Exception) {
				taskCompletionSource.setException((Exception) e.getCause());
			} else {
				taskCompletionSource.setException(e);
			}
			return;
		} catch (Exception e2) {
			taskCompletionSource.setException(e2);
			return;
		}
		taskCompletionSource.getClass();
		then.addOnSuccessListener(obj2 -> taskCompletionSource.setResult(obj2));
		then.addOnFailureListener(exc -> taskCompletionSource.setException(exc));
		CancellationTokenSource cancellationTokenSource = this.cancellationSource;
		cancellationTokenSource.getClass();
		then.addOnCanceledListener(() -> cancellationTokenSource.cancel());
	}
}
