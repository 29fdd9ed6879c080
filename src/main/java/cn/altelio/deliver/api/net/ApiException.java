/*
 * Holds an error message and an integer type code, both read back through getters. It extends
 * Throwable, so it is a checked type. Some codes share a value: 3 and 7 each appear twice, so a
 * code alone cannot tell those cases apart.
 */
package cn.altelio.deliver.api.net;

public class ApiException extends Throwable {

    private String rx_message;

    public final static int LOGIN_INPUT_CHEXKOUT_ERROR_A = 1;
    public final static int LOGIN_INPUT_CHEXKOUT_ERROR_B = 2;
    public final static int LOGIN_INPUT_CHEXKOUT_ERROR_C = 3;

    public final static int LOGIN_CHECKOUT_ERROR_A = 3;
    public final static int LOGIN_CHECKOUT_ERROR_B = 4;

    public final static int FIRST_HAND_ERROR_A = 5;
    public final static int FIRST_HAND_ERROR_B = 6;

    public final static int LOCATSHOP_FAIL = 7;


    public final static int ADD_ORDER_BY_SCAN_A = 7;


    //服务器异常
    public final static int COMMON_ERROR_SERVER_EXECPTION = -256;


    public ApiException(String rx_message, int rx_type) {
        this.rx_message = rx_message;
        this.rx_type = rx_type;
    }

    private int rx_type;

    public String getRx_message() {
        return rx_message;
    }

    public int getRx_type() {
        return rx_type;
    }

}
