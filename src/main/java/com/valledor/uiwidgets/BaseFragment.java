/*
 * Builds the fragment's view from a subclass hook instead of the inflater. onCreateView stores the
 * view from childImplView() in both fields, runs init(), then returns the view to be attached.
 */
package com.valledor.uiwidgets;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {
  public View contentView;
  protected View _contentView;


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    contentView = childImplView();
    _contentView = contentView;

    // init() runs before the view is returned, so at this point the view is not yet attached to
    // the container.
    init();
    return contentView;
  }

  /**
   * 子类实现视图
   *
   * @return 视图View
   */
  protected abstract View childImplView();

  /**
   * 子类初始化数据
   */
  protected abstract void init();
}
