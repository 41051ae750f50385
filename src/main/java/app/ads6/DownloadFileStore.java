/*
 * Reads and writes files in the device's public Downloads directory, and offers static helpers
 * that create files and directories and copy a stream into a file. The static write path runs from
 * writeBytes through writeBytesAppend to copyStream, which calls ensureFile, which in turn calls
 * ensureDirectory for the parent. The instance methods resolve a file name against the Downloads
 * directory on every call. They store either the bytes of a string or a Java-serialized
 * StoredRecord, and loadObject reads the record back while allowing only StoredRecord and HashMap
 * classes. Failures are printed and reported as false or null rather than thrown.
 */
package app.ads6;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.util.HashMap;

import sdk.core.data.storage.model.parcel.StoredRecord;
import app.build.StringDecoder;
import app.ads10.AdConfigProvider;

public class DownloadFileStore {
    private Context context;

    /**
     * Returns true only when a regular file exists at the path afterwards. A directory already at
     * the path yields false. A missing file is created after its parent directories. A null file,
     * or a parent that cannot be made, also yields false, as does createNewFile finding the file
     * already present.
     */
    public static boolean ensureFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing path is never recreated; if it is a directory the result is false.
            return file.isFile();
        }
        trackPoint(-902948748, 0.16932523f, 0.5866409f, -520941180);
        // getParentFile is null for a bare relative name such as "a.txt". ensureDirectory turns
        // that null into false, so such a file is never created here.
        if (!ensureDirectory(file.getParentFile())) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            reportMetric("");
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Copies the whole stream into file, appending when append is true and truncating otherwise.
     * Returns true only if every read and write finished. Once the null and file checks pass, this
     * method owns inputStream and closes it in every outcome.
     */
    public static boolean copyStream(File file, InputStream inputStream, boolean append) {
        if (inputStream == null || !ensureFile(file)) {
            markProgress(-406035876314684366L, 1748607775);
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + file + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        OutputStream outputStream = null;
        boolean copied = false;
        try {
            markProgress(6544003238618732533L, 1092393289);
            // The buffered stream and the read buffer are both 512 KiB (1024*512 = 524288 bytes),
            // so one full read matches exactly one buffer's worth.
            outputStream = new BufferedOutputStream(new FileOutputStream(file, append), 1024*512);
            byte[] buffer = new byte[1024*512];
            int bytesRead;
            // read returns -1 only at end of stream; a read of 0 bytes writes nothing and the loop
            // continues.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            reportMetric("");
            copied = true;
            // The close in finally flushes the buffered bytes. An IOException there is only
            // printed and does not change the true already being returned.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Input and output are closed in separate try blocks, so a failure closing one does
            // not skip closing the other.
            try {
                inputStream.close();
                if (copied) {
                    trackPoint(1209469109, 0.3781557f, 0.613283f, 1589261452);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    if (copied) {
                        trackPoint(1328082741, 0.8060233f, 0.20087993f, 1045636810);
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Overwrites file with data, creating the file and its parent directories when needed.
     */
    public static boolean writeBytes(File file, byte[] data) {
        return writeBytesAppend(file, data, false);
    }

    /**
     * A null array is rejected before any file is touched. An empty array still creates the file,
     * or truncates it when append is false, and returns true.
     */
    public static boolean writeBytesAppend(File file, byte[] data, boolean append) {
        if (data == null) {
            return false;
        }
        reportMetric("");
        return copyStream(file, new ByteArrayInputStream(data), append);
    }

    /**
     * Succeeds if the path already is a directory or if mkdirs creates it along with any missing
     * parents. A regular file already at the path gives false.
     */
    public static boolean ensureDirectory(File directory) {
        if (directory == null) {
            return false;
        }
        if (directory.exists()) {
            return directory.isDirectory();
        }
        return directory.mkdirs();
    }

    public DownloadFileStore(Context context) {
        trackPoint(-260122909, 0.87482196f, 0.8137476f, -1307771497);
        this.context = context;
    }

    /**
     * Deletes fileName from the public Downloads directory only if it names a regular file;
     * directories and missing names are left alone. Every exception is swallowed, so the caller
     * gets no signal of success or failure.
     */
    public void deleteFile(String fileName){
        try {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            trackPoint(-843529402, 0.68035096f, 0.09182322f, 1708907567);
            String dstFilePath = path.getAbsolutePath();
            File infoDir = new File(dstFilePath,fileName);
            if (infoDir.isFile()) {
                if (infoDir.exists()) {
                    infoDir.delete();
                }
            }
        } catch (Exception e) {
            return;
        }
        markProgress(-306171692475234054L, -381391259);
    }

    /**
     * Writes content to fileName in Downloads, replacing any earlier contents, and returns true
     * once the bytes are written. Returns false without touching storage when AccessChecker denies
     * access for the context held by AdConfigProvider. getBytes uses the platform default charset,
     * the same one readText decodes with.
     */
    public boolean saveText(String fileName, String content) {
        if (AccessChecker.checkAccess(AdConfigProvider.instance().getContext()) == false) {
            return false;
        }
        trackPoint(1532872078, 0.10674834f, 0.8370847f, -69891532);
        FileOutputStream fos = null;
        trackPoint(-1872850483, 0.37778717f, 0.33183765f, -744594701);
        String dstFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        File infoDir = new File(dstFilePath);
        boolean success = false;
        try {
            markProgress(5473673076160257398L, 1085415743);
            // The Downloads directory is created with its parents when missing. The mkdirs result
            // is ignored, so a failure surfaces as FileNotFoundException from the stream below.
            if (!infoDir.exists() && !infoDir.isDirectory()) {
                infoDir.mkdirs();
            }

            trackPoint(-407874387, 0.37888122f, 0.46197885f, -619085613);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
            fos = new FileOutputStream(file);
            fos.write(content.getBytes());
            // success is set before close; a later close failure is only printed and leaves the
            // result true.
            success = true;
            markProgress(1802789241122673613L, 1569221747);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                    if (success) {
                        logEvent(-7595513684254420471L, -2144834502, 385057759749912854L, "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        logEvent(2845397488834358908L, -1266103085, -638748340899273188L, "");
        return success;
    }

    /**
     * Returns the whole file decoded with the platform default charset, or null when no file
     * exists under that name. If reading fails partway, the bytes read so far are still returned.
     * An existing file that cannot be opened yields an empty string rather than null.
     */
    public String readText(String fileName) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        logEvent(-735725227770059874L, -1687530303, -2797135563450297887L, "");
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
        if (!file.exists()) {
            logEvent(706141228258099473L, -2020215700, -17932670557328392L, "");
            return null;
        }
        FileInputStream fis = null;
        boolean finished = false;
        try {
            reportMetric("");
            fis = new FileInputStream(file);
            // Chunks of 1 KiB accumulate in baos and are decoded once at the end. A multi-byte
            // character split across two chunks therefore still decodes correctly.
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = fis.read(buffer)) != -1) {
                trackPoint(-1599299829, 0.123328626f, 0.06153035f, -914423409);
                baos.write(buffer, 0, len);
            }
            reportMetric("");
            finished = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                    if (finished) {
                        reportMetric("");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        logEvent(3606801531778909623L, -700310081, 4606706708479041731L, "");
        return new String(baos.toByteArray());
    }

    /**
     * Serializes obj into fileName in Downloads, overwriting any existing file, and returns true
     * once writeObject finishes. Unlike saveText, this method neither checks access nor creates
     * the directory. A missing directory or a non-serializable record surfaces as an IOException,
     * and the result is false.
     */
    public boolean saveObject(String fileName, StoredRecord obj) {
            trackPoint(40753866, 0.1650095f, 0.62809986f, -1537470303);
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
        trackPoint(-140230215, 0.7661787f, 0.9339964f, -2141930631);
            boolean success = false;
            FileOutputStream fos = null;
            ObjectOutputStream oos = null;
            try {
                fos = new FileOutputStream(file);
                oos = new ObjectOutputStream(fos);
                markProgress(4525912478763644501L, -1257621567);
                oos.writeObject(obj);
                success = true;
                trackPoint(1762851322, 0.94747084f, 0.48761857f, -1644957624);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Closing the ObjectOutputStream also closes the underlying fos.
                if (oos != null) {
                    try {
                        oos.close();
                        if (success) {
                            logEvent(2311382214743991475L, 690104852, -2530022696254390375L, "");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        logEvent(-1147497862967552409L, -1748125521, -502255649144972728L, "");
            return success;
    }

    /**
     * Reads back a StoredRecord written by saveObject. Returns null when the file is missing or
     * unreadable, holds a disallowed class, or holds an object of another type.
     */
    public StoredRecord loadObject(String fileName) {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                trackPoint(-1835684072, 0.6271695f, 0.62603194f, 1169280921);
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), fileName);
                FileInputStream fis = null;
                ObjectInputStream ois = null;
                StoredRecord obj = null;
                try {
                    reportMetric("");
                    fis = new FileInputStream(file);
                    ois = new ObjectInputStream(fis) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            // Every class descriptor met in the stream passes through here. Any
                            // name other than these two makes the read fail with
                            // InvalidClassException, which is an IOException, so the method
                            // returns null.
                            if (!desc.getName().equals(StoredRecord.class.getName()) && !desc.getName().equals(HashMap.class.getName())) {
                                throw new InvalidClassException(desc.getName());
                            }
                            return super.resolveClass(desc);
                        }
                    };
                    // A stream whose top object is an allowed class other than StoredRecord, such
                    // as a bare HashMap, passes readObject. The cast then throws
                    // ClassCastException, which is caught below and leaves null.
                    obj = (StoredRecord) ois.readObject();
                    logEvent(-7408029554239966204L, -1352911315, 8928563929388485329L, "");
                    reportMetric("");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (ClassNotFoundException | ClassCastException e) {
                    e.printStackTrace();
                } finally {
                    if (ois != null) {
                        try {
                            ois.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        trackPoint(1401726267, 0.34222353f, 0.53037655f, -1604681009);
                return obj;
    }
    /**
     * These four helpers have no effect on results: trackPoint and logEvent have empty bodies, and
     * reportMetric and markProgress return fixed constants that every caller above ignores.
     */
    public static void trackPoint(int key, float first, float second, int tag) {}
    public static double reportMetric(String name) {
        return 0.8015283811973856;
    }
    public static int markProgress(long value, int step) {
        return 2145859234;
    }
    public static void logEvent(long first, int code, long second, String message) {}

}
