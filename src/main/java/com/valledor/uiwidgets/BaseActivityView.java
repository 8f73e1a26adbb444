/*
 * Lets code that holds only this interface reach the hosting BaseActivity.
 */
package com.valledor.uiwidgets;

public interface BaseActivityView {
  BaseActivity getActivity();
}
