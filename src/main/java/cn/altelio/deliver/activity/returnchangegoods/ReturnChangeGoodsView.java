/*
 * What the presenter needs from the page, implemented by ReturnChangeGoodsFragment. Through
 * ValueAction it receives its presenter, as the activity does by calling accept.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import cn.altelio.deliver.callback.ValueAction;
import cn.altelio.deliver.model2.PackageDetailResult;

public interface ReturnChangeGoodsView extends ValueAction<ReturnChangeGoodsPresenter>{
    public void setBottomVisibility(int visibility);

    public void showToast(String s);

    public String getMissReasonText();

    public void showLoading();

    public void stopRefreshing();

    public void hideLoading();

    public boolean isAttached();

    void bindPackageData(PackageDetailResult result);

    void showPackageDetail(PackageDetailResult result);
}
