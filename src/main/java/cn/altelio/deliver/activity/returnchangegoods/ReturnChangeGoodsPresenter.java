/*
 * Presenter contract for the return-and-exchange page, implemented by
 * ReturnChangeGoodsPresenterImpl. Through VoidAction it also carries a run method, which that
 * implementation leaves empty.
 */
package cn.altelio.deliver.activity.returnchangegoods;

import android.content.Context;

import cn.altelio.deliver.callback.VoidAction;
import cn.altelio.deliver.model2.PackageDetailResult;

public interface ReturnChangeGoodsPresenter extends VoidAction {

    public void loadData();

    public void submitReturn();

    public void openFailPage(int type, Context context);

    public void updatePickupQty(long skuId, int num);

    PackageDetailResult getPackageInfo();
}
