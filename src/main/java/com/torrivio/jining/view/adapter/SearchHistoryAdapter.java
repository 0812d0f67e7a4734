/*
 * Shows a list of search strings, one text row each, reusing rows through a ViewHolder kept in the
 * view's tag.
 */
package com.torrivio.jining.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.jining.R;
import com.torrivio.jining.base.MyBaseAdapter;

import java.util.List;

/**
 * 搜索记录适配器
 */
public class SearchHistoryAdapter extends MyBaseAdapter<String> {
	private Context context;
	public SearchHistoryAdapter(Context context,List<String> dataList) {
		super(dataList);
		this.context=context;
	}

	@Override
	public View createView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			convertView=View.inflate(context,R.layout.search_history_item,null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder)convertView.getTag();
		}
		// Text is set on every call, outside the inflate branch, so a reused row drops the string
		// of its previous position.
		String itemData=getItem(position);
		holder.mSearchItem.setText(itemData);
		return convertView;
	}

	/**
	 * Being static, the holder keeps no reference to the adapter; it only carries the bound text
	 * view.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_search_item)
	    TextView mSearchItem;
        ViewHolder(View view) {
	        ButterKnife.bind(this, view);
	    }
	}
}
