package cn.altelio.deliver.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * TranslateTimeActivity - 列表点击，转发到 onRightItemClick
 */
final class TranslateTimeSelectClickListener implements AdapterView.OnItemClickListener {
    private final TranslateTimeActivity activity;

    private TranslateTimeSelectClickListener(TranslateTimeActivity activity) {
        this.activity = activity;
    }

    public static AdapterView.OnItemClickListener create(TranslateTimeActivity activity) {
        return new TranslateTimeSelectClickListener(activity);
    }

    /**
     * Forwards all four arguments unchanged to onRightItemClick. The constructor is private, so
     * instances come only from the static factory.
     */
    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.onRightItemClick(adapterView, view, position, id);
    }
}
