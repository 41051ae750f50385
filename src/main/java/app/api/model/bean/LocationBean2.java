package app.api.model.bean;

import java.io.Serializable;

/**
 * Box of one counted object in the image, in image pixels: left, top, width and height
 * (the "location" of a counting result).
 */
public class LocationBean2 implements Serializable {
    private int left;
    private int top;
    private int width;
    private int height;

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "LocationBean2{left=" + left + ", top=" + top + ", width=" + width + ", height=" + height + '}';
    }
}
