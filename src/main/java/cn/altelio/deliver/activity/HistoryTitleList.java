/*
 * A list prefilled with three fixed tab titles in order, holding its HistoryActivity.
 */
package cn.altelio.deliver.activity;

import java.util.ArrayList;

class HistoryTitleList extends ArrayList<String> {
  final HistoryActivity activity;

  HistoryTitleList(HistoryActivity activity) {
    super();
    this.activity = activity;
    add("顾客评分");
    add("配送准时率");
    add("平均配送时长");
  }
}
