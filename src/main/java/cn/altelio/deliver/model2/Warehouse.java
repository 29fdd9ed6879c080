/*
 * A warehouse's ids, its name and whether it is the default.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;

public class Warehouse implements Serializable {

    public long id;
    public String whId;
    public String whName;
    public boolean isDefault;

}
