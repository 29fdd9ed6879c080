/*
 * Handles the minus button of a CountOperatorView by lowering its shared count, refreshing the
 * text and button colors, then notifying the count listener; does nothing while forbidClick is
 * set.
 */
package cn.altelio.deliver.view;

import android.view.View;

import cn.altelio.deliver.utils.LogUtils;

class CountMinusClickListener implements View.OnClickListener {
    final CountOperatorView countView;

    CountMinusClickListener(CountOperatorView countOperatorView) {
        this.countView = countOperatorView;
    }

    @Override
    public void onClick(View v) {
        LogUtils.log("onClick()");
        if(countView.forbidClick)return;

        // Never goes below zero: at 0 a click leaves count and text as they are, yet colors are
        // refreshed and the listener still gets 0.
        if(countView.count>0){
            countView.count--;
            countView.countText.setText(""+countView.count);
        }
        countView.setButtonColorState(countView.count);
        if(countView.countChangeListener!=null){
            countView.countChangeListener.onCountChanged(countView.count);
        }

    }
}
