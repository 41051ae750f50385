/*
 * Stand-in for the QR scanner library's scan screen (com.maning.mlkitscanner, outside code): shows the
 * hint and the app's custom action layout; a picture picked through the album is decoded with zxing
 * (QR codes and the usual barcodes) and the texts found go back through app.scanner.ScanManager.
 */
package com.maning.mlkitscanner.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

import app.scanner.ScanManager;

public class ScanPreviewActivity extends AppCompatActivity {
    public static final int REQUEST_PICK_IMAGE = 0x5c4;

    private static ScanPreviewActivity current;

    public static ScanPreviewActivity current() {
        return current;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        // Only a black frame with the hint is drawn. No camera is opened and nothing is scanned
        // live, so a result comes only from a picked picture or a cancel. The library's own screen
        // scans the camera preview instead.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        MNScanConfig config = ScanManager.getConfig();
        if (config != null && !TextUtils.isEmpty(config.getHintText())) {
            TextView hint = new TextView(this);
            hint.setText(config.getHintText());
            if (config.getHintTextSize() > 0) {
                hint.setTextSize(config.getHintTextSize());
            }
            if (!TextUtils.isEmpty(config.getHintTextColor())) {
                hint.setTextColor(Color.parseColor(config.getHintTextColor()));
            }
            root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setContentView(root);
        if (config != null && config.getCustomLayoutId() != 0) {
            View actionView = LayoutInflater.from(this).inflate(config.getCustomLayoutId(), root, false);
            root.addView(actionView);
            if (config.getBindCallback() != null) {
                config.getBindCallback().onBind(actionView);
            }
        }
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public void cancel() {
        ScanManager.deliver(ScanManager.RESULT_CANCEL, null);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = decode(data.getData());
        Intent result = new Intent();
        if (text != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(text);
            result.putStringArrayListExtra(ScanManager.INTENT_KEY_RESULT_SUCCESS, list);
            ScanManager.deliver(ScanManager.RESULT_SUCCESS, result);
        } else {
            result.putExtra(ScanManager.INTENT_KEY_RESULT_ERROR, "未识别到二维码");
            ScanManager.deliver(ScanManager.RESULT_FAIL, result);
        }
        finish();
    }

    /** The text of the code in the picture, or null when it holds none. */
    private String decode(Uri uri) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
        return bitmap == null ? null : decode(bitmap);
    }

    /**
     * Decoding runs synchronously with zxing on the whole bitmap. TRY_HARDER trades speed for more
     * chances to find a code. A picture without a readable code gives null rather than an
     * exception.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
