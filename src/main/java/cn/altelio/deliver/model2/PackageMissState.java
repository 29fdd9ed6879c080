/*
 * Deprecated holder of one package's missing-item state: the pickup lines, the MissReason choices,
 * the selected reason index and a derived isMiss flag. Both lists are created by the constructor
 * and refilled in place by their setters.
 */
package cn.altelio.deliver.model2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 专门记录包裹的缺件状态
 */
@Deprecated
public class PackageMissState extends BaseResponse<PackageMissState> {
    public String package_id;
    public boolean isMiss = false;
    /**
     * Starts at 0, whereas PackageDetailResult starts its selected position at -1.
     */
    public int SelectedMissReasonPosition = 0;

    public List<SkuDeliveryItem> pickupDetails;
    public List<MissReason> missReasonDataList;

    public PackageMissState() {
        pickupDetails = new ArrayList<SkuDeliveryItem>();
        missReasonDataList = new ArrayList<MissReason>();
    }

    /**
     * Copies the given reasons into the existing list and checks the first one. With an empty list
     * nothing is checked and SelectedMissReasonPosition keeps its old value.
     */
    public void setMissReasonDataList(List<MissReason> missReasonDataList) {
        this.missReasonDataList.clear();
        this.missReasonDataList.addAll(missReasonDataList);
        setMissReasonSelected(0);
    }

    public List<MissReason> getMissReasonDataList() {
        return missReasonDataList;
    }

    public void setPickupDetails(List<SkuDeliveryItem> pickupDetails) {
        this.pickupDetails.clear();
        this.pickupDetails.addAll(pickupDetails);
    }

    public List<SkuDeliveryItem> getPickupDetails() {
        return pickupDetails;
    }

    /**
     * isMiss becomes true when any pickup line is marked missing.
     */
    public void checkoutIsMiss() {
        isMiss = false;
        if (pickupDetails != null) {
            for (SkuDeliveryItem deliveryItem : pickupDetails) {
                if (deliveryItem.isMiss) {
                    isMiss = true;
                }
            }
        }
    }

    public void resetMissResonSelectState() {
        Iterator<MissReason> missReasonIterator = missReasonDataList.iterator();
        while (missReasonIterator.hasNext()) {
            MissReason missReason = missReasonIterator.next();
            missReason.isSelect = false;
        }
    }


    /**
     * Positions at or past the list size are ignored. Earlier checks are not cleared, so
     * resetMissResonSelectState must run first for a single choice.
     */
    public void setMissReasonSelected(int selectedMissReasonPosition) {
        if (selectedMissReasonPosition < missReasonDataList.size()) {
            missReasonDataList.get(selectedMissReasonPosition).isSelect = true;
            SelectedMissReasonPosition = selectedMissReasonPosition;
        }
    }
}
