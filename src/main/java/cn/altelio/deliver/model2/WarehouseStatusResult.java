/*
 * Response pairing a warehouse id with its status string.
 */
package cn.altelio.deliver.model2;

public class WarehouseStatusResult extends BaseResponse<WarehouseStatusResult> {
    public String whId;
    public String status;

}
