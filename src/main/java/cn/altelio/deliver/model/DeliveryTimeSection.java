/*
 * Pairs a date string with its delivery time slot items; the constructor stores the given list
 * itself, not a copy.
 */
package cn.altelio.deliver.model;

import java.util.List;

public class DeliveryTimeSection {

    private static final long VERSION = 1L;

    public String date;

    public List<DeliveryTimeSectionItem> items;

    public DeliveryTimeSection(String date, List<DeliveryTimeSectionItem> items) {
        this.date = date;
        this.items = items;
    }
}
