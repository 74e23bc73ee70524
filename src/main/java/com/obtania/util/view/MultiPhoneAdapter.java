/*
 * Supplies the rows of the multi-select contact list. Each item is a map with "id", "name",
 * "number" and "checked" entries, and getView copies them into a recycled row whose views are
 * cached in a MultiPhoneViewHolder kept as the row's tag. The activity shares the same list, flips
 * "checked", then calls notifyDataSetChanged so the rows redraw.
 */
package com.obtania.util.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obtania.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人listView的adapter
 */
public final class MultiPhoneAdapter extends BaseAdapter {
  private Context context; // 使用该适配器的Activity
  private LayoutInflater inflater;
  /**
   * The activity's own list object, assigned and not copied, so its changes show after
   * notifyDataSetChanged.
   */
  private List items;
  private MultiPhoneViewHolder holder = null;
  private Map extras = new HashMap();


  public MultiPhoneAdapter(Context context, List items) {
    this.inflater = LayoutInflater.from(context);
    this.items = items;
    this.context = context;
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
    // With no row to reuse, the layout is inflated and its views looked up once. A reused row
    // brings them back through its tag.
    if (convertView == null) {
      holder = new MultiPhoneViewHolder(this);
      convertView = inflater.inflate(R.layout.muti_phone_number_item, null);
      holder.nameView = (TextView) convertView.findViewById(R.id.contact_name);
      holder.numberView = (TextView) convertView.findViewById(R.id.contact_phone_number);
      holder.checkBox = (CheckBox) convertView.findViewById(R.id.phone_number_muti_chose);
      convertView.setTag(holder);
    } else {
      holder = (MultiPhoneViewHolder) convertView.getTag();
    }
    holder.nameView.setText(((String) ((Map) items.get(position)).get("name")));
    holder.numberView.setText(((String) ((Map) items.get(position)).get("number")));
    Boolean checked = (Boolean) ((Map) items.get(position)).get("checked");
    // Both branches are needed because a reused row keeps the checkbox state of the contact it
    // showed before.
    if (checked) {
      holder.checkBox.setChecked(true);
    } else {
      holder.checkBox.setChecked(false);
    }
    convertView.setTag(holder);
    return convertView;
  }
}
