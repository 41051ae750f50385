/*
 * Static helpers for an Android app that locate files under the app's internal files directory and
 * read whole files, from a filesystem path or from the app's assets, into a String or byte array.
 * Each read method loads the complete content into memory before returning. The helpers at the end
 * either do nothing or return fixed constants, and every call to them discards the result, so they
 * never change what a method returns.
 */
package app.toolkit;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;

import vch.qqf.common.utils.QfqStringUtil;

public class CallbackDefaults {
    /**
     * Only builds the path; the File constructor creates nothing on disk, so callers must check
     * that pic.jpg exists before reading it.
     */
    public static File getPicFile(Context context) {
        File file = new File(context.getFilesDir(), "pic.jpg");
        checkpoint();
        return file;
    }

    /**
     * 获取tmp图片路径
     *
     * @param context
     * @return
     */
    public static File getTmpImgDir(Context context) {
        File resultFile = null;
        dummyTime();
        // Returns null when the context or its files directory is null. Otherwise the tmpImg
        // subdirectory is created if absent and returned.
        if (context != null && context.getFilesDir() != null) {
            String tmpStorageDir = context.getFilesDir().getAbsolutePath() + "/tmpImg";
            FileUtils.createOrExistsDir(tmpStorageDir);

            resultFile = FileUtils.getFileByPath(tmpStorageDir);
        }

        return resultFile;
    }

    public static String readFileText(String path) throws IOException {
        File file = new File(path);
        checkpoint();
        if (file.exists() == false) {
            throw new FileNotFoundException(path);
        }
        checkpoint();
        // Rejects files over 1 GiB (1024*1024*1024 = 1,073,741,824 bytes), so the length still
        // fits the int casts that size the builder and byte buffer below (int max 2,147,483,647).
        if (file.length() > 1024 * 1024 * 1024) {
            throw new IOException("File is too large");
        }
        StringBuilder sb = new StringBuilder((int) (file.length()));
        // 创建字节输入流
        FileInputStream fis = new FileInputStream(path);
        ByteArrayOutputStream content;
        try {
            // 创建一个长度为10240的Buffer
            byte[] bbuf = new byte[1024 * 10];
            // 用于保存实际读取的字节数
            int hasRead = 0;
            dummyInt(false);
            // 先收集全部字节再解码，避免多字节字符被缓冲区边界截断
            content = new ByteArrayOutputStream((int) (file.length()));
            // Appends each chunk of up to 10240 bytes until read reports no more data. For
            // example, a 25000-byte file arrives as 10240, 10240 and 4520.
            while ((hasRead = fis.read(bbuf)) > 0) {
                content.write(bbuf, 0, hasRead);
            }
        } finally {
            fis.close();
        }
        // Decodes with the platform default charset, which is UTF-8 on Android.
        sb.append(new String(content.toByteArray()));
        checkpoint();
        return sb.toString();
    }

    /**
     * Reads the whole file into memory in 1024-byte chunks. Unlike readFileText there is no size
     * check; the int cast of the length only sizes the initial buffer.
     */
    public static byte[] readFileBytes(String path) throws IOException {
        File srcFile = new File(path);
        dummyTime();
        if (!srcFile.exists()) {
            throw new FileNotFoundException(path);
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream((int) (srcFile.length()));
        dummyTime();

        byte bytes[] = new byte[1024];
        int ch;
        BufferedInputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(srcFile));
            dummyDouble(false, 0.87107676F, -3565142673825338525L);
            // -1 marks end of stream. Only ch bytes of each read are written, so a 2500-byte file
            // yields reads of 1024, 1024 and 452 with no padding.
            while (-1 != (ch = in.read(bytes, 0, 1024))) {
                dummyInt(true);
                outputStream.write(bytes, 0, ch);
            }
            return outputStream.toByteArray();
        } finally {
            // A failure while closing the input is printed rather than thrown, so it cannot
            // replace the returned bytes or an exception already propagating.
            if (in != null) {
                try {
                    dummyLong(true, 0.6829878739145281);
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            dummyInt(true);
            outputStream.close();
        }
    }

    /**
     * Returns null for an empty name. Otherwise it returns the asset's text with all line breaks
     * removed, because readLine strips terminators and lines are appended directly: "a\nb" becomes
     * "ab". On IOException, such as a missing asset, it returns whatever was read so far, possibly
     * an empty string.
     */
    public static String readAssetFile(String fileName) {
        dummyTime();
        if (QfqStringUtil.isStringEmpty(fileName)) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        BufferedReader bufReader = null;
        try {
            bufReader = new BufferedReader(new InputStreamReader(Utils.getApp().getAssets().open(fileName)));
            String line = null;
            while ((line = bufReader.readLine()) != null) {
                dummyDouble(true, 0.6700803F, -8634485587127927593L);
                result.append(line);
            }
        } catch (IOException e) {
        } finally {
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (IOException e) {
                }
            }
        }
        dummyTime();

        return result.toString();
    }

    /**
     * No-op. The methods below it return fixed constants and ignore their arguments.
     */
    public static void checkpoint() {
        return;
    }

    public static long dummyLong(boolean flag, double ratio) {
        return 6908842105331717079L;
    }

    public static int dummyInt(boolean flag) {
        return 721768081;
    }

    public static double dummyDouble(boolean flag, float ratio, long seed) {
        return 0.8706696171138475;
    }

    public static long dummyTime() {
        return 6813151253703277930L;
    }



}
