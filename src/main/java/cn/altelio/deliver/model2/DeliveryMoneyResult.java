/*
 * Goods amount and delivery fee as strings, together with a list of package detail results.
 */
package cn.altelio.deliver.model2;

import java.util.List;

public class DeliveryMoneyResult extends BaseResponse<DeliveryMoneyResult> {

    /**
     * 商品金额
     */
    public String goodsMoney;
    /**
     * 配送费
     */
    public String deliveryMoney;

    public List<PackageDetailResult> packageDetails;

}
