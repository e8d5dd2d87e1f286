package app.keyboard;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Kind 1 of ScrollToButtonRunnable, moved here: the messaging library's notification-delegation
 * task. Its fields: the Context, the auth flag and the TaskCompletionSource.
 */
public final class NotificationDelegationRunnable implements Runnable {
  public final Context context;
  public final boolean auth;
  public final TaskCompletionSource taskCompletionSource;

  public NotificationDelegationRunnable(Context context, boolean auth, TaskCompletionSource taskCompletionSource) {
    this.context = context;
    this.auth = auth;
    this.taskCompletionSource = taskCompletionSource;
  }

  @Override
  public final void run() {
    xm.w_2.a(this.context,
        this.auth,
        this.taskCompletionSource);
  }
}
