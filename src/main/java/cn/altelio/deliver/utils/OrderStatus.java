/*
 * Holds order status codes as strings and maps the six STATUS_ codes to Chinese display labels.
 * Any code not matched by a case gives the empty string.
 */
package cn.altelio.deliver.utils;

public class OrderStatus {
    public static final String STATUS_STAGNANT = "803"; // 滞留
    public static final String STATUS_ASSIGNED = "805"; // 已分配
    public static final String STATUS_DISPATCHED = "810"; // 派件
    public static final String STATUS_PARTIALLY_SIGNED = "815"; // 部分签收
    public static final String STATUS_SIGNED = "820"; // 已签收
    public static final String STATUS_DELIVERY_FAILED = "830"; // 配送失败

    /**
     * None of the CODE_ constants is a case in getStatusText. "300", "800" and "900" map to the
     * empty string, while the 810, 820 and 830 values equal STATUS_ constants and get their
     * labels.
     */
    public static final String CODE_300="300";
    public static final String CODE_800="800";
    public static final String CODE_810_ALT="810";
    public static final String CODE_820_ALT="820";
    public static final String CODE_830_ALT="830";



    public static final String CODE_900 = "900";

    public static String getStatusText(String statusCode) {
        String re = "";
        // A switch on a null String throws NullPointerException, so callers must pass a code.
        switch (statusCode) {
            case OrderStatus.STATUS_DISPATCHED: // 派件
                re = "派件";
                break;

            case OrderStatus.STATUS_STAGNANT: // 滞留
                re = "滞留";
                break;

            case OrderStatus.STATUS_DELIVERY_FAILED: // 配送失败
                re = "配送失败";
                break;

            case OrderStatus.STATUS_SIGNED:
                re = "已签收";
                break;

            case OrderStatus.STATUS_ASSIGNED:
                re = "已分配";
                break;
            case OrderStatus.STATUS_PARTIALLY_SIGNED:
                re = "部分签收";
                break;

        }
        return re;
    }
}
