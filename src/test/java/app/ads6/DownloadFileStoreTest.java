/*
 * Saves a StoredRecord under a file name through DownloadFileStore and reads it back. It then
 * overwrites a file of that same name in the public Downloads folder with another serialized
 * object and expects loadObject to return null rather than the foreign object.
 */
package app.ads6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Environment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import cn.evrizo.raise_chickens.AppTest;
import sdk.core.data.storage.model.parcel.StoredRecord;

/** The records the SDK keeps in the shared downloads folder. */
public class DownloadFileStoreTest extends AppTest {

    @Test
    public void readsItsOwnRecordButNotAnotherAppsFileOfTheSameName() throws Exception {
        DownloadFileStore store = new DownloadFileStore(RuntimeEnvironment.getApplication());
        StoredRecord record = new StoredRecord();
        record.put("id", "42");
        store.saveObject("record.dat", record);
        assertEquals("42", store.loadObject("record.dat").get("id"));

        // This file has the same name as the saved record in the public Downloads folder.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        try (ObjectOutputStream other = new ObjectOutputStream(new FileOutputStream(new File(downloads, "record.dat")))) {
            // An ArrayList serializes fine but is not a StoredRecord, so reading it must not yield
            // a record.
            other.writeObject(new ArrayList<>(Arrays.asList("a", "b")));
        }
        assertNull(store.loadObject("record.dat"));
    }
}
