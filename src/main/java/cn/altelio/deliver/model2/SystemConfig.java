/*
 * Named server configuration whose configDatas hold reason items. PackageDetailResult selects the
 * entry named PICK_DIFFER_REASON to build its miss-reason list.
 */
package cn.altelio.deliver.model2;

import java.io.Serializable;
import java.util.List;

public class SystemConfig implements Serializable {

    public final static String PICK_DIFFER_REASON = "pickDifferReason";
    public final static String DETAINED_REASON = "detainedReason";
    public final static String REFUSE_REASON = "refuseReason";

    /**
     * configName		配置名称
     * configDatas	子节点·配置具体数据
     */

    public String configName;

    public List<ReasonItem> configDatas;

}
