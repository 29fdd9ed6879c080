package cn.altelio.deliver.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical LinearLayoutManager that lets a wrap_content RecyclerView take the height of all its
 * items, for lists inside a ScrollView or a dialog (auto-measure, on by default here).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }
}
