/*
 * Caches one DeliveryDateAdapter row's date text and checkmark views as the row tag, so recycled
 * rows skip lookups.
 */
package cn.altelio.deliver.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DeliveryDateViewHolder
{
    final DeliveryDateAdapter adapter;

    DeliveryDateViewHolder(DeliveryDateAdapter adapter)
    {
        this.adapter = adapter;
    }

    TextView dateView;
    ImageView checkedView;
}
