package app.api.model.state;

import androidx.lifecycle.MutableLiveData;

/**
 * An observable value that starts with the given one.
 */
public class StateValue<T> extends MutableLiveData<T> {
    public StateValue(T value) {
        super(value);
    }

    public StateValue() {
        super();
    }
}
