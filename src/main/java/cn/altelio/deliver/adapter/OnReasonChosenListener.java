package cn.altelio.deliver.adapter;

/**
 * Reports the visibility for the free-text row (VISIBLE for code "-1", else GONE) with the
 * chosen reason code.
 */
public interface OnReasonChosenListener {
    void onSelected(int visibility, String code);
}
