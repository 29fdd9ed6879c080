/*
 * Keeps the paged orders shown by WaitDeliveryFragment together with their selection state. Each
 * order's selection follows its disMode string, ACTIVE or UNACTIVE. checkoutAllSelected rebuilds
 * isSelected from disMode and recomputes isAllSelect after every list change or single toggle.
 * setItemSelect calls back into the fragment, so setWaitDeliveryFragment must run before any
 * toggle. Paging fields and clearData behave as in PagingState.
 */
package cn.altelio.deliver.model.store;

import cn.altelio.deliver.model2.Notice;
import cn.altelio.deliver.model2.WaitDeliveryOrder;
import cn.altelio.deliver.fragment.WaitDeliveryFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description：我的配送主页面 订单状态
 */
public class WaitDeliveryState implements Serializable {
	
	/**当前的页码，默认是第一页*/
    public long currentPage = 1;
    /**是否滑动到了最后*/
    public boolean isLoadOver = false;
    /**
     * Starts true; recomputed by checkoutAllSelected and set directly by selectAll.
     */
    public boolean isAllSelect = true;
    /**当前待配送的所有订单*/
    public List<WaitDeliveryOrder> waitDeliveryPackages = new ArrayList<>();
    /**每一次的请求总数*/
    public long totalCount = 0;
    /**每页的数量*/
    public long pageSize = 0;
    /**公告信息数据*/
    public List<Notice> noticeMsg;

    /**待配送的列表界面*/
    public WaitDeliveryFragment waitDeliveryFragment;

    public WaitDeliveryState() {
    }

    /**
     * 设置waitDeliveryFragment方法。
     */
    public void setWaitDeliveryFragment(WaitDeliveryFragment waitDeliveryFragment) {
        this.waitDeliveryFragment = waitDeliveryFragment;
    }

    /**
     * 刷新当前的所有待配送数据
     */
    public void refreshWaitDeliveryPackages(List<WaitDeliveryOrder> waitDeliveryOrders) {
        // The list object is emptied and refilled rather than replaced, so any holder of the same
        // reference sees the new orders.
        waitDeliveryPackages.clear();
        waitDeliveryPackages.addAll(waitDeliveryOrders);
        checkoutAllSelected();
    }

    /**
     * 添加配送数据
     */
    public void addWaitDeliveryPackages(List<WaitDeliveryOrder> waitDeliveryOrders) {
        waitDeliveryPackages.addAll(waitDeliveryOrders);
        checkoutAllSelected();
    }

    /**
     * 改变全选自定义按钮状态
     */
    public void selectAll(boolean isAllSelect) {
        // Writes disMode as well as isSelected; setting isSelected alone would be undone by the
        // next checkoutAllSelected, which reads disMode.
        for (WaitDeliveryOrder waitDeliveryOrder : waitDeliveryPackages) {
            waitDeliveryOrder.isSelected = isAllSelect;
            if (isAllSelect){
                waitDeliveryOrder.disMode = "ACTIVE";

            }else {
                waitDeliveryOrder.disMode ="UNACTIVE";
            }
        }
        this.isAllSelect = isAllSelect;
    }

    /**
     * 设置是否选中
     * @param position  需要选中数据的position
     * @param isSelect 是否选中
     */
    public void setItemSelect(int position, boolean isSelect) {
        // A position at or past the end is ignored, with no state change and no fragment callback.
        if (position < waitDeliveryPackages.size()) {
            waitDeliveryPackages.get(position).isSelected = isSelect;
            if (isSelect){
                waitDeliveryPackages.get(position).disMode ="ACTIVE";
            }else {
                waitDeliveryPackages.get(position).disMode ="UNACTIVE";
            }
            checkoutAllSelected();
            // Needs waitDeliveryFragment to be set; when it is null this line throws
            // NullPointerException after the state has already changed.
            waitDeliveryFragment.updateSelectAllView();
        }
    }

    /**
     *  当选择项发生变化时，判断是否可进行全选
     */
    public boolean checkoutAllSelected() {
        // Each order's flag is set from disMode as the adapter sets it when it binds the row, so a
        // row never drawn counts the same. Any unselected order clears the flag; an empty list
        // yields true.
        boolean isAllSelect = true;
        for (WaitDeliveryOrder waitDeliveryOrder : waitDeliveryPackages) {
            waitDeliveryOrder.isSelected = !"UNACTIVE".equals(waitDeliveryOrder.disMode);
            // For orders with disMode ACTIVE, null and UNACTIVE, the flags become true, true and
            // false, and the method returns false.
            if (!waitDeliveryOrder.isSelected) {
                isAllSelect = false;
            }
        }
        this.isAllSelect = isAllSelect;
        return isAllSelect;
    }

    /**
     * 清空数据
     */
    public void clearData() {
        // Leaves isAllSelect, noticeMsg and the fragment as they are.
        waitDeliveryPackages.clear();
        this.totalCount = 0;
        this.currentPage = 1;
        this.pageSize = 0;
        isLoadOver = false;
    }

    public void setNoticeMsg(List<Notice> noticeMsg) {
        this.noticeMsg = noticeMsg;
    }

    public void addOnePage() {
        this.currentPage++;
    }

    public void setLoadOver() {
        this.isLoadOver = true;
    }

    public boolean isLoadOver() {
        return isLoadOver;
    }

}
