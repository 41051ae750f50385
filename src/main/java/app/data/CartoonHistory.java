/*
 * Plain data holder for one cartoon history entry: the paths of a generated cartoon image and its
 * source image, a save time and a deletion flag. DaoSession2 registers it with the
 * AiCartoonHistoryDao, which stores and loads it through these getters, setters and constructors.
 */
package app.data;

public class CartoonHistory {

    /**

     * The ID.

     */

    private Long historyId;

    private String imgCartoonFilePath;

    private String imgOriginalFilePath;

    private Long saveTime;

    /**
     * Starts at 0 when the no-argument constructor is used; the full constructor replaces it with
     * the value it is given.
     */
    private int isDelete=0;

    public CartoonHistory() {

    }

    /**
     * Sets all five fields, including the id, so a loader can rebuild a stored row in one call.
     */
    public CartoonHistory(Long historyId, String imgCartoonFilePath,

            String imgOriginalFilePath, Long saveTime, int isDelete) {

        this.historyId = historyId;

        this.imgCartoonFilePath = imgCartoonFilePath;

        this.imgOriginalFilePath = imgOriginalFilePath;

        this.saveTime = saveTime;

        this.isDelete = isDelete;

    }

    public Long getHistoryId() {

        return historyId;

    }

    public void setHistoryId(Long historyId) {

        this.historyId = historyId;

    }

    public String getImgCartoonFilePath() {

        return imgCartoonFilePath;

    }

    public void setImgCartoonFilePath(String imgCartoonFilePath) {

        this.imgCartoonFilePath = imgCartoonFilePath;

    }

    public String getImgOriginalFilePath() {

        return imgOriginalFilePath;

    }

    public void setImgOriginalFilePath(String imgOriginalFilePath) {

        this.imgOriginalFilePath = imgOriginalFilePath;

    }

    public Long getSaveTime() {

        return saveTime;

    }

    public void setSaveTime(Long saveTime) {

        this.saveTime = saveTime;

    }

    public int getIsDelete() {

        return isDelete;

    }

    public void setIsDelete(int isDelete) {

        this.isDelete = isDelete;

    }

    @Override

    public String toString() {

        // The label printed is AICartoonHistoryDao, not the class name, and all five fields are
        // shown; quotes surround only the two path strings.
        return "AICartoonHistoryDao{" +

                "historyId=" + historyId +

                ", imgCartoonFilePath='" + imgCartoonFilePath + '\'' +

                ", imgOriginalFilePath='" + imgOriginalFilePath + '\'' +

                ", saveTime=" + saveTime +

                ", isDelete=" + isDelete +

                '}';

    }

}
