/*
 * Short warehouse entry with an id, a default flag and WhName.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class WarehouseBrief implements Serializable {

    public long id;
    public boolean isDefault;
    public String WhName;
}
