/*
 * Dialog that lists scanned goods and reports the OK click. The goods list kept from the
 * constructor is only handed to a new adapter in onCreate, where the layout is set, views are
 * bound and the OK listener is attached. Clicking OK passes this dialog to the callback, which
 * decides what happens next.
 */
package cn.altelio.deliver.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.adapter.ScanGoodsListAdapter;
import cn.altelio.deliver.model2.SkuDetail;

import cn.altelio.deliver.R;

import java.util.ArrayList;

public class ScanGoodsListDialog extends Dialog implements View.OnClickListener {

    @Bind(R.id.dialog_scan_goods_list)
    RecyclerView goodsList;
    @Bind(R.id.dialog_scan_goods_list_ok_btn)
    Button okBut;

    private Context context;
    /**
     * Optional; when unset, OK clicks do nothing, and the dialog never closes itself either way.
     */
    private DialogDismissCallback callback;
    private ScanGoodsListAdapter adapter;
    private ArrayList<SkuDetail> goods;

    public void setCallback(DialogDismissCallback callback) {
        this.callback = callback;
    }

    public ScanGoodsListDialog(Context context, ArrayList<SkuDetail> good) {
        super(context);
        this.context = context;
        this.goods = good;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before ButterKnife.bind, which looks the annotated views up in it;
        // goodsList and okBut are null until then.
        setContentView(R.layout.dialog_scan_goods_list);
        ButterKnife.bind(this);
        goodsList.setLayoutManager(new FullyLinearLayoutManager(context));
        adapter = new ScanGoodsListAdapter();
        adapter.setGoodList(goods);
        goodsList.setAdapter(adapter);
        okBut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_scan_goods_list_ok_btn:
                if (callback != null) {
                    callback.onOkClick(this);
                }
                break;
        }
    }
}
