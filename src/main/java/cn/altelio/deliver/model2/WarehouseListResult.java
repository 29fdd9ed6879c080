/*
 * Deprecated response holding a list of Warehouse entries.
 */
package cn.altelio.deliver.model2;

import java.util.List;

@Deprecated
public class WarehouseListResult extends BaseResponse<WarehouseListResult> {

    public List<Warehouse> whList;
}
