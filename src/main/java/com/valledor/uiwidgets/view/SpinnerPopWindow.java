/*
 * Shows a RecyclerView inside a popup window whose rows come from a caller-supplied
 * BaseDefaultAdapter. The shorter constructors chain into the full one with a white background and
 * -1 sizes, which map to WRAP_CONTENT. The full constructor resolves the size, and init builds the
 * content view. getList and setList go through the adapter's information list instead of keeping a
 * separate copy.
 */
package com.valledor.uiwidgets.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valledor.uiwidgets.R;
import com.valledor.uiwidgets.adapter.BaseDefaultAdapter;
import com.valledor.uiwidgets.ScreenUtils;

import java.util.List;

@SuppressLint("InflateParams")
public class SpinnerPopWindow<T> extends HideNavBarPopupWindow {
	private LayoutInflater inflater;
	private ColorDrawable dw;

	private int width;
	private int height;

	private BaseDefaultAdapter<T> adapter;

	@Override
	public int getWidth() {
		return super.getWidth();
	}

	@Override
	public int getHeight() {
		return super.getHeight();
	}

	public SpinnerPopWindow(Context context, BaseDefaultAdapter<T> adapter) {
		this(context, adapter, new ColorDrawable(Color.WHITE));
	}

	public SpinnerPopWindow(Context context, BaseDefaultAdapter<T> adapter, ColorDrawable drawable) {
		this(context, adapter, drawable, -1.0, -1.0);
	}

	/**
	 * Sizes follow the same rule for both axes: above 1 means pixels, below 0 means WRAP_CONTENT,
	 * and 0 to 1 means a screen fraction. For example, h_relative 0.25 on a 1920-pixel-tall screen
	 * gives 480.
	 */
	public SpinnerPopWindow(Context context, BaseDefaultAdapter<T> adapter, ColorDrawable dw, double w_relative, double h_relative) {
		super(context);
		inflater = LayoutInflater.from(context);
		this.dw = dw;
		this.adapter = adapter;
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
		init(context, adapter);
	}

	private void init(Context context, RecyclerView.Adapter adapter) {
		View view = inflater.inflate(R.layout.spinner_window_layout, null);
		setContentView(view);
		setWidth(width);
		setHeight(height);
		setTouchable(true);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.popWindow_anim_style);
		RecyclerView rv = (RecyclerView) view.findViewById(R.id.recycler_view);
		configRecyclerView(rv, new LinearLayoutManager(context));
		rv.setAdapter(adapter);
	}

	/**
	 * Public and static so that other RecyclerViews can reuse the same vertical-list setup. Fixed
	 * size tells the view that adapter changes do not alter its own dimensions.
	 */
	public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	public List<T> getList() {
		return adapter.getInformationList();
	}

	/**
	 * An equal list returns early without redrawing. Otherwise the adapter's list is cleared and
	 * refilled in place, so the caller's list object is not kept and later changes to it are not
	 * seen.
	 */
	public void setList(List<T> list) {
		List<T> listOld = adapter.getInformationList();

		//只有全新的list过来才刷新
		if (listOld.equals(list)) {
			return;
		}
		listOld.clear();
		listOld.addAll(list);
		adapter.notifyDataSetChanged();
	}
}
