/*
 * Keeps a global map from classes to listeners and fires the listener registered for a target's
 * exact runtime class; subclasses and superclasses are not matched.
 */
package app.json;

import java.util.HashMap;

public final class ClassListeners {
    public static HashMap listenersByClass = new HashMap<>();

    public static void notifyListeners(String name, Object target) {
        // A null target throws here.
        Class targetClass = target.getClass();
        if (listenersByClass.containsKey(targetClass)) {
            ((ClassListeners.Listener)listenersByClass.get(targetClass)).onEvent();
        }
    }

    public static void initialize(String name, Object target) {
        notifyListeners(name, target);
    }

    public interface Listener {
        void onEvent();
    }
}
