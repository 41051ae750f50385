/*
 * Stand-in for the QR scanner library's scan settings (com.maning.mlkitscanner, outside code that is
 * not served): MNScanConfig and its builder under the member names the app calls. The settings kept
 * are the ones the stand-in scanner (app.scanner.ScanManager, ScanPreviewActivity) uses.
 */
package com.maning.mlkitscanner.scan.model;

import app.scanview.OnActionViewBindCallback;

public class MNScanConfig {
    private boolean showPhotoAlbum = true;
    private String hintText;
    private int hintTextSize;
    private String hintTextColor;
    private boolean vibrate;
    private int customLayoutId;
    private OnActionViewBindCallback bindCallback;

    public boolean isShowPhotoAlbum() {
        return showPhotoAlbum;
    }

    public String getHintText() {
        return hintText;
    }

    public int getHintTextSize() {
        return hintTextSize;
    }

    public String getHintTextColor() {
        return hintTextColor;
    }

    public boolean isVibrate() {
        return vibrate;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public OnActionViewBindCallback getBindCallback() {
        return bindCallback;
    }

    /** The builder (names as the app calls them). */
    public static class u6c6 {
        private final MNScanConfig config = new MNScanConfig();

        /** Whether the album button is offered. */
        public u6c6 ᰙ(boolean showPhotoAlbum) {
            config.showPhotoAlbum = showPhotoAlbum;
            return this;
        }

        /** The hint shown over the scan frame. */
        public u6c6 䂅(String hintText) {
            config.hintText = hintText;
            return this;
        }

        /** The hint's text size (sp). */
        public u6c6 ᅍ(int size) {
            config.hintTextSize = size;
            return this;
        }

        /** The hint's colour, "#rrggbb". */
        public u6c6 㫜(String color) {
            config.hintTextColor = color;
            return this;
        }

        /** Whether a found code vibrates. */
        public u6c6 ἧ(boolean vibrate) {
            config.vibrate = vibrate;
            return this;
        }

        /** A layout drawn over the scanner, handed to the callback once inflated. */
        public u6c6 ㄲ(int layoutId, OnActionViewBindCallback callback) {
            config.customLayoutId = layoutId;
            config.bindCallback = callback;
            return this;
        }

        /** Builds the settings. */
        public MNScanConfig 㹶() {
            return config;
        }
    }
}
