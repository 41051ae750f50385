/*
 * Downloads an image URL on ThreadUtils' IO pool, decodes it into a Bitmap and saves it to the
 * album as JPEG through ImageUtils.save2Album. doInBackground returns the saved file's absolute
 * path, or null when the response fails, decoding fails or saving fails. onSuccess then shows a
 * toast and either calls onCancel for an empty result or passes a one-element path list to the
 * callback. Exceptions thrown in the background, such as network errors, go to onFail, which also
 * toasts and calls onCancel.
 */
package download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.ads.ToastHelper;

import app.config3.StringDecoderAlt;

import callback.DownloadCallback;

public class ImageSaver {

    public static void saveImage(final Context context, final String url, final String fileName, final DownloadCallback<String> callback){
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() throws Throwable {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                // execute blocks until the response arrives, which stays off the caller's thread
                // because this runs on the IO pool.
                Response response = client.newCall(request).execute();
                if (!response.isSuccessful()) {
                    response.close();
                    return null;
                }
                InputStream inputStream = response.body().byteStream();
                // decodeStream consumes the stream before the response is closed. A body that is
                // not a decodable image yields null, and nothing is saved.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                response.close();

                String resultUrl = null;
                if (bitmap != null){
                    File file = ImageUtils.save2Album(bitmap, StringDecoderAlt.decode(new byte[]{}, new byte[]{}), Bitmap.CompressFormat.JPEG);
                    if (file != null){
                        resultUrl = file.getAbsolutePath();
                    }
                }
                return resultUrl;
            }

            @Override
            public void onFail(Throwable t) {
                ToastHelper.show(context, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                if (callback != null) {
                    callback.onCancel();
                }
            }

            @Override
            public void onSuccess(String s) {
                // Null and empty strings both mean nothing was saved, so both take the cancel
                // branch.
                if (StringUtils.isEmpty(s)){
                    ToastHelper.show(context, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        callback.onCancel();
                    }
                }else {
                    ToastHelper.show(context, StringDecoderAlt.decode(new byte[]{}, new byte[]{}));
                    if (callback != null) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(s);
                        callback.onSuccess(list);
                    }
                }
            }
        });
    }
}
