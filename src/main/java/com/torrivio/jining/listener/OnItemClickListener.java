/*
 * Callback reporting which list position was clicked.
 */
package com.torrivio.jining.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
