/*
 * Response holding a list of notices and the allocToMeCount number.
 */
package cn.altelio.deliver.model2;

import java.util.List;

public class NoticeListResult extends BaseResponse<NoticeListResult> {
    public long allocToMeCount;
    public List<Notice> notices;
}
