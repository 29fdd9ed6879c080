/*
 * One carrier's rank and score strings. As a BaseResponse, its content holds a list of further
 * CarrierScore entries.
 */
package cn.altelio.deliver.model2;

import java.util.ArrayList;

public class CarrierScore extends BaseResponse<ArrayList<CarrierScore>> {

    public String avgDeliveryTimeScore;
    public String carrierName;
    public String customerScore;
    public String onTimeScore;
    public String rank;
}
