/*
 * Item click callback carrying both the position and the item of type T.
 */
package com.torrivio.jining.listener;

public interface OnTItemClickListener<T> {
    void onItemClick(int position, T t);
}
