/*
 * Per-row cache of the icon and label views. AppListAdapter fills it once on inflation and reads
 * it back from the row's tag when a view is reused.
 */
package com.obtania.task.view.tasklist;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 该类保存的就是列表项中对应的组件
 */
public final class AppViewHolder {
    private AppListAdapter adapter;

    public ImageView iconView;

    public TextView labelView;

    public AppViewHolder(final AppListAdapter adapter) {
        this.adapter = adapter;
    }
}
