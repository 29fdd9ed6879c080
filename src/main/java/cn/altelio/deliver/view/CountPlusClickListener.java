/*
 * Plus-button counterpart: raises the CountOperatorView's count up to maxCount, updates its text
 * and button colors, and reports the value to the listener unless forbidClick is set.
 */
package cn.altelio.deliver.view;

import android.view.View;

class CountPlusClickListener implements View.OnClickListener {
    final CountOperatorView countView;

     CountPlusClickListener(CountOperatorView countOperatorView) {
        this.countView = countOperatorView;
    }

    @Override
    public void onClick(View v) {

         if(countView.forbidClick)return;
        // At the limit, e.g. count 5 with maxCount 5, the count stays 5 but the listener is still
        // called with 5.
        if(countView.count<countView.maxCount){
            countView.count++;
            countView.countText.setText(""+countView.count);
        }
        countView.setButtonColorState(countView.count);
        if(countView.countChangeListener!=null){
            countView.countChangeListener.onCountChanged(countView.count);
        }
    }
}
