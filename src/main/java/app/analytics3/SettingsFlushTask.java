/*
 * Callable that, when shouldFlush is true, schedules a FlushTask for the stored controller and
 * settings on the controller's executor and otherwise does nothing; call returns null in both
 * cases without waiting.
 */
package app.analytics3;

import session.ExecutorHolder;
import session.FlushTask;
import session.SessionController;
import session.TaskRunnable;

import com.google.android.gms.tasks.TaskCompletionSource;

import settings.SessionSettings;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SettingsFlushTask implements Callable {
  public final boolean shouldFlush;
  public final SessionController controller;
  public final SessionSettings settings;


  @Override
  public  Object call() throws Exception {
    if (shouldFlush) {
      SessionController controller = this.controller;
      SessionSettings settings = this.settings;
      Executor executor = controller.executor;
      FlushTask flushTask = new FlushTask(controller, settings);
      ExecutorService executorService = ExecutorHolder.executor;
      TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
      // The runnable is paired with a fresh TaskCompletionSource whose Task is fetched and then
      // discarded, so this method neither waits for the flush nor reads its outcome.
      executor.execute(new TaskRunnable(flushTask, taskCompletionSource));
      taskCompletionSource.getTask();
    }
    return null;

  }

  public SettingsFlushTask(boolean shouldFlush, SessionController controller, SessionSettings settings) {
    this.shouldFlush = shouldFlush;
    this.controller = controller;
    this.settings = settings;
  }

}
