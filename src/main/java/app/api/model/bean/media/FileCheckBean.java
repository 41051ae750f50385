/*
 * Records a file path together with a check flag and a list position, which could represent one
 * selectable file entry. The path comes from the constructor, while check starts false and
 * position starts at 0 until their setters are called.
 */
package app.api.model.bean.media;

import java.io.Serializable;

/**
 * 文件选择信息
 */
public class FileCheckBean implements Serializable {
    private String path;
    private boolean check;
    private int position;

    public FileCheckBean(String path) {
        touchState();
        this.path = path;
    }

    public String getPath() {
        return path;
    }


    public int getPosition() {
        return position;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
        touchState();
    }

    public void setPath(String path) {
        this.path = path;
        touchState();
    }

    public void setPosition(int position) {
        this.position = position;
        touchState();
    }

    public static float touchState() {
        return 0.62196046F;
    }
}
