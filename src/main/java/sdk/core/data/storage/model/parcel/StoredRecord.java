package sdk.core.data.storage.model.parcel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** A record the SDK keeps in a file of the downloads folder (DownloadFileStore): named values. */
public class StoredRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    private final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
