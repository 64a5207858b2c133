package util;

import androidx.lifecycle.MutableLiveData;

/** A live data of events (the screens post what to show on it); SingleEventLiveData delivers each event once. */
public class EventLiveData<T> extends MutableLiveData<T> {
}
