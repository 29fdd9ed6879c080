/*
 * Response model for a courier's profile and statistics: identity and warehouse fields, attendance
 * status, monthly and daily counts, overall totals, rates and ranks. Counts are long and default
 * to 0. Rates, times and score are Strings. Ranks are boxed Integer, so they stay null when no
 * value is set.
 */
package cn.altelio.deliver.model2;

/**
 * 查询个人信息
 */
public class CourierStats extends BaseResponse<CourierStats> {
    public String id;
    public String whId;
    public String whName;
    /**
     * 考勤状态(打卡)
     */
    public String attendanceStatus;
    /**
     * 真实姓名
     */
    public String realName;
    /**
     * 用户头像路径
     */
    public String userPic;
    /**
     * 每个月配送总数
     */
    public long totalPerMonth;
    /**
     * 每个月配送成功数
     */
    public long successPerMonth;
    /**
     * 本月配送超时单,值为配送超时的数量
     */
    public long outTimePerMonth;
    /**
     * 每天配送总数
     */
    public long totalPerDay;
    /**
     * 配送总单量
     */
    public long deliveryOrderCounts;
    /**
     * 准点送达单量
     */
    public long onTimeOrderCounts;
    /**
     * 准点送达率
     */
    public String onTimeRate;
    /**
     * 平均送达时间
     */
    public String avgDeliveryTime;
    /**
     * 客户评分
     */
    public String customerScore;
    /**
     * 总送达异常单
     */
    public long abnormalOrderCounts;
    /**
     * 总拒收单
     */
    public long failOrderCounts;
    /**
     * 总预期延时单
     */
    public long delayOrderCounts;
    /**
     * 配送总量排名
     */
    public Integer deliveryOrderCountRank;
    /**
     * 准点送达率排名
     */
    public Integer onTimeRateRank;
    /**
     * 平均送达时间排名
     */
    public Integer avgDeliveryTimeRank;
    /**
     * 客户评分排名
     */
    public Integer customerScoreRank;

    @Override
    public String toString() {
        // The text starts with QueryMyInfoData and lists only the ids, name, picture, warehouse
        // and the four monthly and daily counts; attendance, totals, rates and ranks are left out.
        return "QueryMyInfoData{" +
                "id='" + id + '\'' +
                ", realName='" + realName + '\'' +
                ", userPic='" + userPic + '\'' +
                ", whId='" + whId + '\'' +
                ", whName='" + whName + '\'' +
                ", totalPerMonth=" + totalPerMonth +
                ", successPerMonth=" + successPerMonth +
                ", outTimePerMonth=" + outTimePerMonth +
                ", totalPerDay=" + totalPerDay +
                '}';
    }
}
