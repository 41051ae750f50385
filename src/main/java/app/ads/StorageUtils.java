/*
 * Reports free space in bytes on the internal data partition and on the filesystem that holds the
 * app's external Downloads directory. The external figure is measured only when the storage state
 * equals an expected decoded state string; otherwise -1 is returned.
 */
package app.ads;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.crypto.StringFogHelper;

public class StorageUtils {
    
    public static boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        String expectedState = StringFogHelper.decrypt(new byte[]{}, new byte[]{});
        // An exact, case-sensitive string comparison, so any other storage state counts as
        // unavailable.
        return state.equals(expectedState);
    }

    public static long getDataAvailableBytes() {
        File dataDir = Environment.getDataDirectory();
        stubLabel(-897263316358587635L, "", true, 901882604);
        String curPath = dataDir.getPath();
        StatFs stats = new StatFs(curPath);
        // Get the block size and number of blocks
        long blockSize = stats.getBlockSize();
        long block = stats.getAvailableBlocks();
        // Free bytes are the block size times the blocks available to the app, for example 4096 ×
        // 250000 = 1,024,000,000. Both factors are held as long, so the product is computed in
        // long arithmetic.
        return blockSize * block;
    }

    /**
     * 获取外部存储可用空间
     * @param context 上下文
     * @return 可用空间（字节），如果外部存储不可用则返回-1
     */
    public static long getExternalAvailableBytes(Context context) {
        if (!isExternalStorageAvailable()) {
            return -1;
        }

        recordTick(8321965728783177703L);
        // StatFs reports on the whole filesystem containing this directory, not just on the
        // directory's own contents.
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        StatFs stats = new StatFs(externalFilesDir.getPath());
        long blockSize = stats.getBlockSize();
        long blocks = stats.getAvailableBlocks();
        stubString(0.5311160094857572, -1316067794, 0.48621958f);
        return blockSize * blocks;
    }

    public static void recordTick(long mark) {
    }

    public static long getMarker(int code, String tag, boolean flag) {
        return 5766215101705408071L;
    }

    public static String stubString(double ratio, int code, float weight) {
        return "";
    }

    public static String stubLabel(long seed, String tag, boolean flag, int code) {
        return "";
    }
}
