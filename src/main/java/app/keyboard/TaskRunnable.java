/*
 * Runs one of two tasks chosen by kind, with target and flag as its inputs. Kind 0 shows or hides
 * the service's blur view. Any other kind reads a stored entry from the target under a shared
 * lock, builds an updated entry, writes it back under the same lock and notifies listeners when
 * its b field changed. It then records the token and reports either an exception or the new entry.
 */
package app.keyboard;

import android.text.TextUtils;
import android.view.View;

import com.google.firebase.installations.FirebaseInstallationsException;

import g0.i2_2;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public TaskRunnable(Object target, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        LegacyFontsInputMethodService service = (LegacyFontsInputMethodService) this.target;
        boolean visible = this.flag;
        Intrinsics.checkNotNullParameter(service, "this$0");
        View blurView = service.blurView;
        if (blurView != null) {
          // true maps to View.VISIBLE (0) and false to View.GONE (8); a null blur view is skipped
          // silently.
          int visibility = visible ? 0 : 8;
          blurView.setVisibility(visibility);
        }
        break;
      default:
        sm.c_2 installations = (sm.c_2) this.target;
        boolean forceRefresh = this.flag;
        Objects.requireNonNull(installations);
        Object lock = sm.c_2.m;
        um.d_2 prefsEntry;
        // Besides the static lock, the second lock from i2_2.e, when not null, is released in
        // finally even if the read throws.
        synchronized (lock) {
          ol.d_2 app = installations.a;
          app.a();
          i2_2 processLock = i2_2.e(app.a);
          try {
            prefsEntry = installations.c.c();
          } finally {
            if (processLock != null) {
              processLock.k();
            }
          }
        }

        um.d_2 updatedEntry;
        try {
          // An entry for which h() holds or whose c field is 3 goes through j(); otherwise it goes
          // through c() only when forceRefresh is set or d.d(entry) is true, and else the task
          // ends with nothing written.
          if (!prefsEntry.h() && ((um.a_2) prefsEntry).c != 3) {
            if (!forceRefresh && !installations.d.d(prefsEntry)) {
              return;
            }
            updatedEntry = installations.c(prefsEntry);
          } else {
            updatedEntry = installations.j(prefsEntry);
          }
        } catch (FirebaseInstallationsException e) {
          // On failure the exception is passed to k() and nothing is written back.
          installations.k(e);
          return;
        }

        // The new entry is written under the same two locks that guarded the read.
        synchronized (lock) {
          ol.d_2 app = installations.a;
          app.a();
          i2_2 processLock = i2_2.e(app.a);

          try {
            installations.c.b(updatedEntry);
          } finally {
            if (processLock != null) {
              processLock.k();
            }
          }
        }

        synchronized (installations) {
          // Listeners fire only when some are registered and the b field differs between the old
          // and the new entry.
          if (installations.k.size() != 0
              && !TextUtils.equals(((um.a_2) prefsEntry).b, ((um.a_2) updatedEntry).b)) {
            for (tm.a_2 listener : (HashSet<tm.a_2>) installations.k) {
              listener.a();
            }
          }
        }

        if (updatedEntry.j()) {
          String token = ((um.a_2) updatedEntry).b;
          synchronized (installations) {
            installations.j = token;
          }
        }

        // Exactly one outcome is reported: an exception when h() holds, an IOException when i()
        // holds, and otherwise the new entry through l().
        if (updatedEntry.h()) {
          installations.k(new FirebaseInstallationsException());
        } else if (updatedEntry.i()) {
          installations.k(
              new IOException(
                  "Installation ID could not be validated with the Firebase servers (maybe it was"
                      + " deleted). Firebase Installations will need to create a new Installation"
                      + " ID and auth token. Please retry your last request."));
        } else {
          installations.l(updatedEntry);
        }
    }
  }
}
