/*
 * Shows a generic list in a dropdown-style PopupWindow backed by a ListView, labelling each row
 * with its item's toString and passing row taps to the caller's listener. Each constructor fixes
 * the width, height and background, then init inflates the layout and attaches the inner adapter,
 * which reads the shared list field on every call. showUp and showDown resize the window from the
 * measured content height times the visible row count, then show it above or below an anchor.
 * setList swaps that field and asks the adapter to redraw.
 */
package com.valledor.uiwidgets.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valledor.uiwidgets.R;
import com.valledor.uiwidgets.ScreenUtils;

import java.util.List;

public class SpinerPopWindow<T> extends PopupWindow {
	private LayoutInflater inflater;
	private ListView mListView;
	private List<T> list;
	private MyAdapter mAdapter;
	private PopupWindow mPopupWindow;
	/**
	 * Caps how many rows' worth of height showUp and showDown will allow; longer lists must scroll
	 * inside the ListView.
	 */
	private final int showMaxSize = 4;
	private int width;
	private int height;
	private ColorDrawable dw;
	private Context context;

	@Override
	public int getWidth() {
		return super.getWidth();
	}

	@Override
	public int getHeight() {
		return super.getHeight();
	}

	public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.dw = new ColorDrawable(Color.WHITE);
		this.context = context;
		this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		init(clickListener);
	}

	public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener, ColorDrawable dw) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.dw = dw;
		this.context = context;
		this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		init(clickListener);
	}

	/**
	 * Each relative value above 1 is taken as absolute pixels, below 0 as WRAP_CONTENT, and from 0
	 * to 1 as a fraction of the screen. For example, w_relative 0.5 on a 1080-pixel-wide display
	 * gives a width of 540, and exactly 1 gives the full width.
	 */
	public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener, ColorDrawable dw,
	                       double w_relative, double h_relative) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.dw = dw;
		this.context = context;
		if (w_relative > 1) {
			this.width = (int) w_relative;
		} else if (w_relative < 0) {
			this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			this.width = (int) (w_relative * context.getResources().getDisplayMetrics().widthPixels);
		}
		if (h_relative > 1) {
			this.height = (int) h_relative;
		} else if (h_relative < 0) {
			this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		} else {
			this.height = (int) (h_relative * ScreenUtils.getScreenHeight(context));
		}
		init(clickListener);
	}

	public List<T> getList() {
		return list;
	}

	/**
	 * The adapter reads the list field in getCount and getItem, so replacing the reference and
	 * notifying is enough to show the new items.
	 */
	public void setList(List<T> list) {
		this.list = list;
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Width and height must already be set by the constructor, because they are applied only here.
	 */
	private void init(AdapterView.OnItemClickListener clickListener) {
		View view = inflater.inflate(R.layout.spiner_window_layout, null);
		setContentView(view);
		setWidth(width);
		setHeight(height);
		setTouchable(true);
		setFocusable(true);
		setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.popWindow_anim_style);
		mListView = (ListView) view.findViewById(R.id.listview);
		mAdapter = new MyAdapter();
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(clickListener);
	}

	public void showUp(View anchor) {
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		View rootView = getContentView();
		// Measuring with zero specs (UNSPECIFIED) gives the content's natural height, which is
		// used as one row's height. If it measures 0, the anchor's height is used instead.
		rootView.measure(0, 0);
		int height = rootView.getMeasuredHeight();
		if (height == 0)
			height = anchor.getHeight();
		// For example, a row height of 40 with 6 items is capped at 4 rows, giving 160. An empty
		// list leaves the single-row height unchanged.
		if (list.size() > 0) {
			if (list.size() > showMaxSize)
				height = height * showMaxSize;
			else
				height = height * list.size();
		}
		setHeight(height);
		// Placing the window at the anchor's screen y minus the computed height puts its bottom
		// edge on the anchor's top.
		this.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - height);
	}

	/**
	 * Uses the same height rule as showUp, but lets showAsDropDown place the window below the
	 * anchor.
	 */
	public void showDown(View anchor) {
		View rootView = getContentView();
		rootView.measure(0, 0);
		int height = rootView.getMeasuredHeight();
		if (height == 0)
			height = anchor.getHeight();
		if (list.size() > 0) {
			if (list.size() > showMaxSize)
				height = height * showMaxSize;
			else
				height = height * list.size();
		}
		setHeight(height);
		this.showAsDropDown(anchor);
	}


	private static class ViewHolder {
		private TextView tvName;
	}

	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A row view is inflated only when there is no recycled one. Its TextView is cached in
			// the tag so that reused views skip findViewById.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.spinner_item_layout, null);
				viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
				viewHolder.tvName.setGravity(Gravity.CENTER);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Any item type works, as long as its toString gives the label to display.
			viewHolder.tvName.setText(getItem(position).toString());
			return convertView;
		}
	}
}
