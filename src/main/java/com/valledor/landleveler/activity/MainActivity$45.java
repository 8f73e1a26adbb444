package com.valledor.landleveler.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.valledor.landleveler.R;
import com.valledor.landleveler.presenter.MapPresenter;

/**
 * Handles the compass popup menu by switching the map view.
 */
class MainActivity$45 implements PopupMenu.OnMenuItemClickListener {
    final MainActivity mainActivity;
    final PopupMenu popupMenu;

    MainActivity$45(MainActivity mainActivity, PopupMenu popupMenu) {
        this.mainActivity = mainActivity;
        this.popupMenu = popupMenu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.compass_front_dir:
                MapPresenter.getInstance().frontDir();
                break;
            case R.id.compass_overlook:
                MapPresenter.getInstance().overlook();
                break;
            case R.id.compass_geographical_dir:
                MapPresenter.getInstance().backCurrent();
                break;
        }
        // The menu closes for every item, including ids not listed above. Returning false reports
        // the click as not consumed.
        popupMenu.dismiss();
        return false;
    }
}
