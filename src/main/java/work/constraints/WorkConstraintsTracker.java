/*
 * Tracks a fixed array of seven constraint controllers and reports which work spec ids have all
 * their constraints met. Every public method runs under one lock object, so checks, reporting and
 * replacing the tracked specs do not interleave. A spec counts as met only when no controller
 * returns true from d for its id. Met ids go to the callback through b, and ids passed to c are
 * forwarded unchanged through the callback's e.
 */
package work.constraints;

import android.content.Context;

import coroutine.future.j_2;

import work.constraints.c_2;

import g2.e_2;
import g2.f_2;
import g2.g_2;
import g2.h_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class WorkConstraintsTracker implements g2.c_2.a_2 {
    private static final String TAG = j_2.f("WorkConstraintsTracker");
    private final c_2 callback;
    private final g2.c_2<?>[] constraintControllers;
    private final Object lock;

    public WorkConstraintsTracker(Context context, l2.a_2 taskExecutor, c_2 constraintsCallback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = constraintsCallback;
        // The controllers are built once from the application context; their array order decides
        // which controller is named first in the log when several constrain the same work.
        this.constraintControllers = new g2.c_2[]{new g2.a_2(applicationContext, taskExecutor), new g2.b_2(applicationContext, taskExecutor), new h_2(applicationContext, taskExecutor), new g2.d_2(applicationContext, taskExecutor), new g_2(applicationContext, taskExecutor), new f_2(applicationContext, taskExecutor), new e_2(applicationContext, taskExecutor)};
        // Shared by every method below; the monitor is reentrant, so b can call areConstraintsMet
        // while holding it.
        this.lock = new Object();
    }

    /**
     * Walks the controllers in array order and returns false at the first one whose d returns true
     * for this id, logging that controller's simple class name. It returns true only when every
     * controller returns false.
     */
    public final boolean areConstraintsMet(String workSpecId) {
        synchronized (this.lock) {
            g2.c_2[] controllers = this.constraintControllers;
            int length = controllers.length;
            int i = 0;
            while (i < length) {
                g2.c_2 controller = controllers[i];
                if (controller.d(workSpecId)) {
                    j_2.c().a(TAG, String.format("Work %s constrained by %s", new Object[]{workSpecId, controller.getClass().getSimpleName()}));
                    return false;
                }
                i++;
            }
            return true;
        }
    }

    /**
     * Keeps the ids that pass areConstraintsMet and hands the list to the callback, if any. An
     * empty input still reaches the callback, as an empty list.
     */
    public final void b(ArrayList workSpecIds) {
        synchronized (this.lock) {
            ArrayList metWorkSpecIds = new ArrayList();
            Iterator it = workSpecIds.iterator();
            while (it.hasNext()) {
                String workSpecId = (String) it.next();
                if (areConstraintsMet(workSpecId)) {
                    j_2.c().a(TAG, String.format("Constraints met for %s", new Object[]{workSpecId}));
                    metWorkSpecIds.add(workSpecId);
                }
            }
            c_2 constraintsCallback = this.callback;
            if (constraintsCallback != null) {
                constraintsCallback.f(metWorkSpecIds);
            }
        }
    }

    /**
     * Passes the ids to the callback's e as given, without checking any constraint.
     */
    public final void c(ArrayList workSpecIds) {
        synchronized (this.lock) {
            c_2 constraintsCallback = this.callback;
            if (constraintsCallback != null) {
                constraintsCallback.e(workSpecIds);
            }
        }
    }

    /**
     * Three separate passes: every controller first gets g(null), then e with the collection, then
     * g(this). No controller receives this tracker through g until all of them have received the
     * new collection.
     */
    public final void replaceWorkSpecs(Collection collection) {
        synchronized (this.lock) {
            for (g2.c_2 controller : this.constraintControllers) {
                controller.g(null);
            }
            for (g2.c_2 controller : this.constraintControllers) {
                controller.e(collection);
            }
            for (g2.c_2 controller : this.constraintControllers) {
                controller.g(this);
            }
        }
    }

    /**
     * Calls f on each controller under the lock.
     */
    public final void reset() {
        synchronized (this.lock) {
            for (g2.c_2 controller : this.constraintControllers) {
                controller.f();
            }
        }
    }
}
