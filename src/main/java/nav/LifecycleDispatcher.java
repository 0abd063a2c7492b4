/*
 * Routes each event by kind: 0 casts target to NavLifecycleHost for onLifecycleEvent, and any
 * other value casts it to N1.b_2 and calls a. A mismatched target throws ClassCastException only
 * when an event arrives.
 */
package nav;

// Forwards lifecycle events to one of two kinds of target, chosen by kind.
public final class LifecycleDispatcher implements androidx.lifecycle.LifecycleEventObserver {
    public final int kind;
    public final Object target;

    public LifecycleDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                NavLifecycleHost.onLifecycleEvent((NavLifecycleHost) this.target, owner, event);
                return;
            default:
                N1.b_2.a((N1.b_2) this.target, owner, event);
                return;
        }
    }
}
