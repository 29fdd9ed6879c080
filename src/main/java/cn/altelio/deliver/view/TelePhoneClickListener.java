package cn.altelio.deliver.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

/**
 * Opens the dialer with the number shown in a TelePhoneTextView. The dialer only shows the number;
 * the courier places the call, so no call permission is needed.
 */
class TelePhoneClickListener implements View.OnClickListener {
    final TelePhoneTextView owner;

    TelePhoneClickListener(TelePhoneTextView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CharSequence number = owner.textView.getText();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.toString().trim()));
        v.getContext().startActivity(intent);
    }
}
