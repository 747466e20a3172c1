/*
 * Adapts a list of strings to plain one-line rows and keeps the selected position and its text. A
 * shared click listener reads the row position from the clicked view's Integer tag and records it
 * through setSelectedPosition. It then passes the view and position to the registered
 * OnItemClickListener, if one is set.
 */
package com.example.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ArrayAdapter;

import com.gartalix.zjbs.emp.R;

import java.util.List;

/**
 * 简单的选择列表适配器
 */
public class SmartListAdapter extends ArrayAdapter<String> {

	private Context mContext;
	private List<String> mListData;
	private String[] mArrayData;

	// 选中的位置
	private int selectedPos = -1;
	private String selectedText = "";
	private View.OnClickListener onClickListener;
	private Drawable selectedDrawble;
	private int normalDrawbleId;

	public SmartListAdapter(Context context, List<String> listData, int sId,
			int nId) {
		super(context, android.R.layout.simple_list_item_1, listData);
		this.mContext = context;
		this.mListData = listData;
		this.selectedDrawble=mContext.getResources().getDrawable(sId);
		this.normalDrawbleId = nId;
		init();
	}

	private void init() {
		onClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The clicked view's tag must be an Integer holding the row position, or this cast
				// throws.
				selectedPos = (Integer) view.getTag();
				setSelectedPosition(selectedPos);
				if (mOnItemClickListener != null) {
					mOnItemClickListener.onItemClick(view, selectedPos);
				}
			}
		};
	}

	public void setSelectedPosition(int position) {
		// The list is checked before the array; a position at or past the end of both changes
		// nothing and skips the refresh.
		if (mListData != null && position < mListData.size()) {
			selectedPos = position;
			selectedText = mListData.get(position);
			notifyDataSetChanged();
		} else if (mArrayData != null && position < mArrayData.length) {
			selectedPos = position;
			selectedText = mArrayData[position];
			notifyDataSetChanged();
		}
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	private OnItemClickListener mOnItemClickListener;


}
