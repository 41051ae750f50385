package plib.core.common.utils;

import android.content.Context;

import app.key.AssetReader;

/**
 * The maker's common library's file helper: the text of a JSON file in the assets, or null.
 */
public class FileUtils {

    public static String readAssetsJsonFile2String(Context context, String fileName) {
        return AssetReader.readString(context, fileName);
    }
}
