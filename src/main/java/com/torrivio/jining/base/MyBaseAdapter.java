/*
 * List adapter base that holds a list of items, reports its size and items, uses the position as
 * the item id, and passes getView straight to the subclass's createView.
 */
package com.torrivio.jining.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MyBaseAdapter<T> extends BaseAdapter {
    private List<T> items;
    public MyBaseAdapter(List<T> items) {
        this.items=items;
    }

    /**
     * 复写getView 代理给子类实现，参数含义与getView一致
     * @param position
     * @param convertView
     * @param parent
     * @return
     */
    public abstract  View createView(int position, View convertView, ViewGroup parent);
    @Override
    public int getCount() {
        // A null list counts as empty, but getItem still needs a non-null list and a valid
        // position.
        return items==null?0:items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when the list is reordered.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createView(position,convertView,parent);
    }

}
