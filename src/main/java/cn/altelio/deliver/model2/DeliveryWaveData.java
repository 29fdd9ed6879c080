/*
 * Response naming one delivery wave by code and numeric id; toString prints both fields.
 */
package cn.altelio.deliver.model2;

public class DeliveryWaveData extends BaseResponse<DeliveryWaveData> {

    public String deliveryWaveCode;

    public long deliveryWaveId;

    @Override
    public String toString() {
        return "DeliveryingWaveData{" +
                "deliveryWaveCode='" + deliveryWaveCode + '\'' +
                ", deliveryWaveId=" + deliveryWaveId +
                '}';
    }
}
