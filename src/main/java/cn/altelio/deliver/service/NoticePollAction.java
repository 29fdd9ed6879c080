/*
 * One tick of the polling service's timer: the tick count is ignored and the work goes to
 * pollNotices.
 */
package cn.altelio.deliver.service;

import rx.functions.Action1;

/**
 * WaitDeliverUpdataService - one timer tick.
 */
class NoticePollAction implements Action1<Long> {
    final WaitDeliverUpdataService service;

    NoticePollAction(WaitDeliverUpdataService service) {
        this.service = service;
    }

    @Override
    public void call(Long tick) {
        service.pollNotices();
    }
}
