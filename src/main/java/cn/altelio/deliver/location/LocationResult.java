/*
 * Holds one position as longitude and latitude strings plus a map type code.
 * OneShotLocationListener sets GAODE for a real fix, and 0 with FALLBACK_CODE coordinates for a
 * failed one.
 */
package cn.altelio.deliver.location;

import java.io.Serializable;

/**
 * 用于保存地图类型的类
 */
public class LocationResult implements Serializable {
    /**
     * 当前是高德地图类型及定位的坐标
     */
    public static final int GAODE = 1;
    /**
     * 当前是百度地图类型及定位的坐标
     */
    public static final int BAIDU = 2;

    /**
     * @param longitude 获取到的经度
     * @param latitude  获取到的纬度
     * @param mapType   定位应用的是哪个sdk?百度还是高德地图定位
     */
    public LocationResult(String longitude, String latitude, int mapType) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.mapType = mapType;
    }

    public String longitude;
    public String latitude;
    public int mapType;
}
