/*
 * Paged delivery listing holding waves, loose packages and paging totals. The constructor and
 * clear both start currentPage at 1 with empty lists. refreshData updates only the totals from a
 * fetched page.
 */
package cn.altelio.deliver.model2;

import java.util.ArrayList;
import java.util.List;

public class DeliveryPageResult extends BaseResponse<DeliveryPageResult> {


    public long totalCount;
    public long pageSize;
    public long currentPage;
    public long totalPage;
    public long totalDocCount;

    public List<DeliveryWave> deliveryWaves;
    public List<DeliveryPackage> deliveryPackages;
    public String totoalPackagesCount;


    public boolean isFirstRequest;
    public boolean isLoadOver;

    public DeliveryPageResult() {
        currentPage = 1;
        deliveryPackages = new ArrayList<DeliveryPackage>();
        deliveryWaves = new ArrayList<DeliveryWave>();
    }

    /**
     * currentPage is not taken: it stays the caller's count of the next page to request.
     */
    public void refreshData(long totalCount, long pageSize, long currentPage, long totalPage, long totalDocCount) {
        this.totalCount = totalCount;
        this.pageSize = pageSize;
        this.totalPage = totalPage;
        this.totalDocCount = totalDocCount;

    }

    /**
     * Resets for a fresh load: both lists are emptied in place, the two flags drop to false and
     * currentPage returns to 1.
     */
    public void clear() {
        deliveryPackages.clear();
        deliveryWaves.clear();
        isFirstRequest = false;
        isLoadOver = false;
        currentPage = 1;
    }

    /**
     * Sums package counts over deliveryWaves only, skipping waves with null or empty lists;
     * deliveryPackages is not counted. Example: waves holding 3, null and 2 packages give 5.
     */
    public int getTotalPackagesCount() {
        int count = 0;
        if (deliveryWaves != null && deliveryWaves.size() > 0) {
            for (DeliveryWave deliveryWave : deliveryWaves) {
                List<DeliveryPackage> packageList = deliveryWave.packages;
                if (packageList != null && packageList.size() > 0) {
                    count += packageList.size();
                }
            }
        }
        return count;
    }
}
