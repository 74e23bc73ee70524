/*
 * Supplies the rows of the single-select contact list from a shared list of maps with "id", "name"
 * and "number" entries. It copies name and number into a recycled row whose two text views are
 * cached in a SinglePhoneViewHolder tag.
 */
package com.obtania.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtania.R;

import java.util.List;
import java.util.Map;

/**
 * 联系人listView的adapter
 */
public final class SinglePhoneAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private List items;
  private SinglePhoneViewHolder holder = null;


  public SinglePhoneAdapter(Context context, List items) {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
  }


  @Override
  public final int getCount() {
    return items.size();
  }


  @Override
  public final Object getItem(int position) {
    return position;
  }


  @Override
  public final long getItemId(int position) {
    // The "id" entry must be a decimal string, as read from the provider's id column.
    return Long.parseLong((String) ((Map) items.get(position)).get("id"));
  }

  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Inflates and looks up the views only when there is no row to reuse. A reused row brings its
    // holder back through its tag.
    if (convertView == null) {
      holder = new SinglePhoneViewHolder(this);
      convertView = inflater.inflate(R.layout.single_phone_number_item, null);
      holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
      holder.numberView = (TextView) convertView.findViewById(R.id.contact_phone_number);

      convertView.setTag(holder);
    } else {
      holder = (SinglePhoneViewHolder) convertView.getTag();
    }
    holder.nameView.setText(((String) ((Map) items.get(position)).get("name")));
    holder.numberView.setText(((String) ((Map) items.get(position)).get("number")));

    convertView.setTag(holder);
    return convertView;
  }
}
