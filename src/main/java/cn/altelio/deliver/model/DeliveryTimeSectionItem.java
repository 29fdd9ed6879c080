/*
 * Describes one delivery time slot: a millisecond time value, its formatted text, start and end
 * strings, plus a display label and note. The four time fields are private behind getters and
 * setters. Label and note are public, with no accessors.
 */
package cn.altelio.deliver.model;

public class DeliveryTimeSectionItem {

    private long timeMillis;

    private String formatTime;

    private String startTime;

    private String endTime;

    public String label;

    public String note;


    /**
     * The frontend_label argument is stored in label. Label and note are left out of toString,
     * which prints only the four time fields.
     */
    public DeliveryTimeSectionItem(long timeMillis, String formatTime, String startTime, String endTime, String frontend_label, String note) {
        this.timeMillis = timeMillis;
        this.formatTime = formatTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = frontend_label;
        this.note = note;
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "DeliveryTimeSectionItem{" +
                "timeMillis=" + timeMillis +
                ", formatTime='" + formatTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }

}
