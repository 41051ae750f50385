/*
 * Plain data holder for a rectangle, given by left, top, width and height in int units, plus a
 * parentId that links it to an owning row. DaoSession2 registers it with the
 * CountObjectLocationDao, and Portrait.getFaces loads lists of these through that DAO.
 */
package app.data;

public class LocationBean {

    /**

     * The ID.

     */

    private Long locationId;

    private int left;

    private int top;

    private int width;

    private int height;

    /**
     * Nullable Long, unlike the int geometry fields, which default to 0 when unset.
     */
    private Long parentId;

    public LocationBean(Long locationId, int left, int top, int width, int height,

            Long parentId) {

        this.locationId = locationId;

        this.left = left;

        this.top = top;

        this.width = width;

        this.height = height;

        this.parentId = parentId;

    }

    public LocationBean() {

    }

    public int getWidth() {

        return width;

    }

    public void setWidth(int width) {

        this.width = width;

    }

    public Long getLocationId() {

        return locationId;

    }

    public void setLocationId(Long locationId) {

        this.locationId = locationId;

    }

    public Long getParentId() {

        return parentId;

    }

    public void setParentId(Long parentId) {

        this.parentId = parentId;

    }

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

    public int getHeight() {

        return height;

    }

    public void setHeight(int height) {

        this.height = height;

    }

    @Override

    public String toString() {

        // Prints only the four geometry values. Neither locationId nor parentId is included, so
        // two boxes with equal geometry print the same.
        return "LocationBean{" +

                "left=" + left +

                ", top=" + top +

                ", width=" + width +

                ", height=" + height +

                '}';

    }
}
