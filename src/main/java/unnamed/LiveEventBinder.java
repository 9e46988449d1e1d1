/*
 * Keeps one MutableLiveData per key in a static map, made on first use by either side. post wraps
 * each code in a fresh Event, so repeated codes still count as new. observe skips the value
 * already held when it subscribes. Channels are never removed from the map.
 */
package unnamed;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands an int event from one screen to the observers of its key, while they are active. An
 * observer gets only the events posted after it started to observe.
 */
public final class LiveEventBinder {

    /**
     * A fresh wrapper per post, so identity tells events apart even when codes repeat, e.g. two
     * posts of 1.
     */
    private static final class Event {
        final int code;

        Event(int code) {
            this.code = code;
        }
    }

    private static final Map<String, MutableLiveData<Event>> CHANNELS = new HashMap<>();

    private LiveEventBinder() {
    }

    /**
     * synchronized guards the plain HashMap, so observe and post from different threads share one
     * channel per key.
     */
    private static synchronized MutableLiveData<Event> channel(String key) {
        MutableLiveData<Event> channel = CHANNELS.get(key);
        if (channel == null) {
            channel = new MutableLiveData<>();
            CHANNELS.put(key, channel);
        }
        return channel;
    }

    public static void observe(String key, LifecycleOwner owner, Observer<Integer> observer) {
        MutableLiveData<Event> channel = channel(key);
        // LiveData replays its current value to a new observer; capturing it here lets the check
        // below drop that replay.
        Event before = channel.getValue();
        channel.observe(owner, event -> {
            // Compares identity: only an Event object posted after this call differs from before.
            if (event != before) {
                observer.onChanged(event.code);
            }
        });
    }

    public static void post(String key, int code) {
        // setValue delivers at once on the main thread. postValue hands off to the main thread,
        // and several posts made before it runs collapse into the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel(key).setValue(new Event(code));
        } else {
            channel(key).postValue(new Event(code));
        }
    }
}
