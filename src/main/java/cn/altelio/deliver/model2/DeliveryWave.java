/*
 * Groups delivery packages under one wave code.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;
import java.util.List;

public class DeliveryWave implements Serializable {

    public String deliveryWaveCode;
    public List<DeliveryPackage> packages;
}
