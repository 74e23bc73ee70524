/*
 * List adapter that shows an installed activity's icon and label for each ResolveInfo in the
 * supplied list. getView inflates a row only when no recycled view is passed. It caches the row's
 * two child views in an AppViewHolder stored as the row's tag. On every call it reloads the icon
 * and label through the context's package manager. getItem and getItemId return fixed values (null
 * and 0), so the adapter exposes no item objects or distinct IDs.
 */
package com.obtania.task.view.tasklist;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtania.R;

import java.util.List;

public final class AppListAdapter extends BaseAdapter {
    private LayoutInflater inflater;

    /**
     * Holds the holder of the row most recently bound. It is meaningful only within a single
     * getView call.
     */
    private AppViewHolder holder = null;

    private Context context = null;

    private List resolveInfos = null;

    public AppListAdapter(final Context context, final List resolveInfos) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.resolveInfos = resolveInfos;
    }

    @Override
    public final int getCount() {
        return this.resolveInfos.size();
    }

    @Override
    public final Object getItem(final int pos) {
        return null;
    }

    @Override
    public final long getItemId(final int pos) {
        return 0;
    }

    /**
     * 该方法返回的就是ListView中的每一个条目
     */
    @Override
    public final View getView(final int pos, final View view,
            final ViewGroup parent) {
        View rowView = view;
        if (rowView == null) {
            holder = new AppViewHolder(this);
            rowView = inflater.inflate(R.layout.applist_item, null);
            holder.iconView = (ImageView) rowView.findViewById(R.id.app_icon);
            holder.labelView = (TextView) rowView
                    .findViewById(R.id.app_label);
            rowView.setTag(holder);
        } else {
            holder = (AppViewHolder) rowView.getTag();
        }
        // The icon and label are reloaded on every bind, recycled rows included, so a reused view
        // never keeps the previous item's content.
        holder.iconView.setImageDrawable(((ResolveInfo) resolveInfos.get(pos))
                .loadIcon(context.getPackageManager()));
        holder.labelView.setText(((ResolveInfo) resolveInfos.get(pos))
                .loadLabel(context.getPackageManager()));
        return rowView;
    }
}
