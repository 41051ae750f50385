/*
 * Holds one weather response for a location: a location id and name, a numeric city id, a
 * WeatherInfoBean with current readings and an index map, and a WeatherFactsBean. The facts reach
 * a real-feel string through data and then condition. Every reading is a string. All nested
 * classes are static and Serializable, so each level can be built and stored on its own. Nothing
 * is created until its setter runs, so a reader walking weatherFacts, data, condition and realFeel
 * must check each step for null.
 */
package app.api.model.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;

/**
 * @Title: WeatherBean
 */

public class WeatherBean implements Serializable {


    /**
     * Null until setResult is called.
     */
    private WeatherInfoBean result;
    /**
     * A String, kept apart from the int cityId; setting one does not change the other.
     */
    private String locationId;
    private String locationName;
    /**
     * 0 until set.
     */
    private int cityId;
    private WeatherFactsBean weatherFacts;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
        computeLocationScore(0.94513816F, true, 0.9293140241650819);
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
        defaultLocationKey();
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public WeatherFactsBean getWeatherFacts() {
        return weatherFacts;
    }

    public void setWeatherFacts(WeatherFactsBean weatherFacts) {
        this.weatherFacts = weatherFacts;
        computeLocationScore(0.11713022F, true, 0.2751334410626143);
    }

    public WeatherInfoBean getResult() {
        return result;
    }

    public void setResult(WeatherInfoBean result) {
        this.result = result;
        computeLocationScore(0.9229721F, false, 0.5843093872766586);
    }

    /**
     * Returns one fixed string; setLocationId does not keep it.
     */
    public static String defaultLocationKey() {
        return "tvydnmtpep";
    }

    /**
     * Returns the same float for every argument and writes no field.
     */
    public static float computeLocationScore(float f, boolean z, double d) {
        return 0.043756247F;
    }

    /**
     * Middle level of the facts chain, holding only a DataBean that is null until setData is
     * called.
     */
    public static class WeatherFactsBean implements Serializable {


        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
            measureFactValue("klynakosyx");
        }

        /**
         * Returns a fixed float regardless of the string passed.
         */
        public static float measureFactValue(String s) {
            return 0.015009463F;
        }

        /**
         * Holds the ConditionBean for the facts. The condition stays null until setCondition,
         * which then leaves the reference as given.
         */
        public static class DataBean  implements Serializable {


            private ConditionBean condition;

            public ConditionBean getCondition() {
                return condition;
            }

            public void setCondition(ConditionBean condition) {
                this.condition = condition;
                markConditionSet();
            }

            /**
             * Returns a fixed long; it does not read the clock.
             */
            public static long defaultFactTimestamp() {
                return 7483852034450420529L;
            }

            public static String describeFactSource() {
                return "cvjrsxlwca";
            }

            public static String markConditionSet() {
                return "oqbrlmkio";
            }

            /**
             * Empty body.
             */
            public static void logFactEvent(String s) {
            }

            /**
             * Returns a fixed float for any arguments.
             */
            public static float computeFactScore(float f, long l, int i) {
                return 0.6181472F;
            }

            /**
             * Leaf of the facts chain. The real-feel value is kept as a string with no numeric
             * conversion, so any unit text stays as it was given.
             */
            public static class ConditionBean implements Serializable{
                private String realFeel;

                public String getRealFeel() {
                    return realFeel;
                }

                public void setRealFeel(String realFeel) {
                    this.realFeel = realFeel;
                    defaultConditionCode(0.11585686332659717, true, 1542521675, 945001230);
                }

                /**
                 * Returns a fixed long; setRealFeel does not keep it.
                 */
                public static long defaultConditionCode(double d, boolean z, int i, int i1) {
                    return 1810769720501020500L;
                }

                /**
                 * Returns one fixed string for any arguments.
                 */
                public static String formatRealFeel(float f, int i, boolean z) {
                    return "vhmplag";
                }
            }
        }
    }

    /**
     * Current readings for the location: city, area, two temperatures, wind power, humidity,
     * weather and air pressure, all stored as text with no conversion or range check. It also
     * holds the map of IndexItemBean entries.
     */
    public static class WeatherInfoBean implements Serializable {


        private String city;
        /**
         * Kept as text; comparing or computing with it needs parsing by the caller.
         */
        private String temperature;
        /**
         * Held separately from temperature; setting one leaves the other unchanged.
         */
        private String day_air_temperature;
        private String area;
        private String wind_power;
        private String humidity;
        private String weather;
        private String air_press;
        /**
         * Declared as Gson's LinkedTreeMap rather than Map, so setIndex accepts only that concrete
         * class. Iterating it follows insertion order.
         */
        private LinkedTreeMap<String,IndexItemBean> index;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public String getDay_air_temperature() {
            return day_air_temperature;
        }

        public void setDay_air_temperature(String day_air_temperature) {
            this.day_air_temperature = day_air_temperature;
            computeAirScore(0.089871466F, 0.4870416F, 5723320857083663140L, -3758441435103957705L);
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
            computeAirScore(0.03526306F, 0.33207798F, 8199555923877228240L, 5429934310958065792L);
        }

        public String getWind_power() {
            return wind_power;
        }

        public void setWind_power(String wind_power) {
            this.wind_power = wind_power;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
            noteHumidityChange(4833597238513243233L);
        }

        public String getWeather() {
            return weather;
        }

        public void setWeather(String weather) {
            this.weather = weather;
        }

        public String getAir_press() {
            return air_press;
        }

        public void setAir_press(String air_press) {
            this.air_press = air_press;
            computeAirScore(0.18207848F, 0.2910756F, 3401130361259826977L, 134403368977310544L);
        }

        public LinkedTreeMap<String, IndexItemBean> getIndex() {
            return index;
        }

        /**
         * The map is stored by reference, so later changes to the caller's map are visible through
         * getIndex.
         */
        public void setIndex(LinkedTreeMap<String, IndexItemBean> index) {
            this.index = index;
        }

        /**
         * Empty body, so setHumidity only assigns the field.
         */
        public static void noteHumidityChange(long l) {
        }

        public static long defaultAreaId() {
            return 4452742730339892486L;
        }

        /**
         * Returns the same int for every argument; the setters that call it do not use the result.
         */
        public static int computeAirScore(float f, float f1, long l, long l1) {
            return 1516734069;
        }

        /**
         * Empty body.
         */
        public static void logIndexUpdate(boolean z, long l, int i, int i1) {
        }
    }
}
