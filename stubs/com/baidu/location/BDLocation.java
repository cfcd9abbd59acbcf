// Stand-in for Baidu Location SDK's BDLocation: a location result. Here it carries the result type
// and the address line of the stand-in's fixed fix; the other address fields stay empty.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeOffLineLocationFail = 67;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private int locType;
    private String locTypeDescription;
    private String time;
    private String addrStr;

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public void setLocTypeDescription(String description) {
        this.locTypeDescription = description;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public String getTime() {
        return time;
    }

    /**
     * Fixed at Double.MIN_VALUE in this stub, like getLongitude and getAltitude, so even the
     * network fix that LocationClient reports carries no coordinates; the SDK gives the fix's own
     * values.
     */
    public double getLatitude() {
        return Double.MIN_VALUE;
    }

    public double getLongitude() {
        return Double.MIN_VALUE;
    }

    public float getRadius() {
        return 0f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return Double.MIN_VALUE;
    }

    public boolean hasAltitude() {
        return false;
    }

    public float getDirection() {
        return -1f;
    }

    public String getCountryCode() {
        return null;
    }

    public String getCountry() {
        return null;
    }

    public String getCityCode() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return null;
    }

    public String getTown() {
        return null;
    }

    public String getStreetNumber() {
        return null;
    }

    public int getUserIndoorState() {
        return -1;
    }

    public String getLocationDescribe() {
        return null;
    }

    public List<Poi> getPoiList() {
        return null;
    }

    public PoiRegion getPoiRegion() {
        return null;
    }

    public int getOperators() {
        return 0;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }
}
