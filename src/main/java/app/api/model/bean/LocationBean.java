/*
 * Describes one location: province and location ids, location and city names, a type, a view type,
 * and latitude and longitude held as strings. Instances are the elements of CityBean's result
 * list. The setters store the value and then call static helpers that return fixed values whatever
 * their arguments and write no field, so setter order has no effect. toString lists all eight
 * fields and quotes only the two names.
 */
package app.api.model.bean;

import java.io.Serializable;

/**
 * @Title: LocationBean
 */

public class LocationBean implements Serializable {

    private int provinceId;
    private int locationId;
    private String locationName;
    private String cityName;
    private int type;
    /**
     * Latitude is kept as a String, not a number. Parsing and checks for empty or non-numeric text
     * are left to the caller, and toString prints it unquoted.
     */
    private String mLatitude;
    /**
     * Same string form as latitude, so a null prints as null in toString.
     */
    private String mLongitude;
    private int viewType;


    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
        scaleLocation("pgniau", 0.027504874680685076);
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
        formatProvince(3996861649113827711L, -1730889159173576763L, 2029003836, false);
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
        recordCoordinate("pryjyp", -7729084715631065494L);
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
        buildCityKey(-1660202660, "dvvnsls");
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        scaleLocation("xll", 0.8883966239012633);
    }

    public String getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(String mLatitude) {
        this.mLatitude = mLatitude;
        recordCoordinate("poopyhyhi", 1549985940497758023L);
    }

    public String getmLongitude() {
        return mLongitude;
    }

    public void setmLongitude(String mLongitude) {
        this.mLongitude = mLongitude;
        buildCityKey(-456956985, "iauwxag");
    }

    /**
     * Leaves all ints at 0 and all strings null.
     */
    public LocationBean() {
    }

    @Override
    public String toString() {
        return "LocationBean{" +
                "type=" + type +
                ", mLatitude=" + mLatitude +
                ", mLongitude=" + mLongitude +
                ", cityName='" + cityName + '\'' +
                ", provinceId=" + provinceId +
                ", locationId=" + locationId +
                ", locationName='" + locationName + '\'' +
                ", viewType=" + viewType +
                '}';
    }

    /**
     * Returns a fixed float for any arguments.
     */
    public static float scaleLocation(String s, double d) {
        return 0.49248803F;
    }

    /**
     * Returns true for every input, including NaN coordinates and a null string.
     */
    public static boolean isLocationValid(float f, float f1, double d, String s) {
        return true;
    }

    /**
     * Returns a fixed double whatever string and long are passed.
     */
    public static double recordCoordinate(String s, long l) {
        return 0.5735268680639497;
    }

    /**
     * Returns one fixed string for any ids.
     */
    public static String formatProvince(long l, long l1, int i, boolean z) {
        return "sfcpivwv";
    }

    /**
     * Returns one fixed string; setCityName and setmLongitude do not use it.
     */
    public static String buildCityKey(int i, String s) {
        return "dnlgxhbg";
    }
}
