/*
 * A list of the three ranking titles, customer rating, on-time delivery rate and average delivery
 * time, added in that order.
 */
package cn.altelio.deliver.activity;

import java.util.ArrayList;

/**
 * ScoreRankingActivity - 排行标题列表
 */
class ScoreRankingTitles extends ArrayList<String> {
    final ScoreRankingActivity activity;

    ScoreRankingTitles(ScoreRankingActivity activity) {
        this.activity = activity;
        this.add("顾客评分");
        this.add("配送准时率");
        this.add("平均配送时长");
    }
}
