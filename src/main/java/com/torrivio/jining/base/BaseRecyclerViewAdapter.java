package com.torrivio.jining.base;

import android.support.v7.widget.RecyclerView;

/**
 * Base type of the RecyclerView adapters used with BaseRecyclerView. Subclasses supply the view
 * holders, binding and item count.
 */
public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
