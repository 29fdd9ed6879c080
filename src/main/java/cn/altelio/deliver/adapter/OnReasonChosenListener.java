package cn.altelio.deliver.adapter;

/**
 * Reports the chosen reason's position together with its text.
 */
public interface OnReasonChosenListener {
    void onSelected(int position, String reason);
}
