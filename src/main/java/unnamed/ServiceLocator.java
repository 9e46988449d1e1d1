/*
 * Keeps one service object per class in a process-wide concurrent map; registering again for a
 * class replaces the earlier service.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The services the app registers, by type.
 */
public final class ServiceLocator {

    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    /** The service registered for the type, or null. */
    public static <T> T get(Class<T> type) {
        // Class.cast lets the null of an unregistered type through and returns it typed.
        return type.cast(SERVICES.get(type));
    }
}
