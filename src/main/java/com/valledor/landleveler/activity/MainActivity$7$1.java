package com.valledor.landleveler.activity;

import com.valledor.landleveler.utils.CheckUtils;
import com.valledor.util.UIHelper;

/**
 * Delayed activation check, run after a VERSION message.
 */
class MainActivity$7$1 implements Runnable {
    final MainActivity$7 outer;

    MainActivity$7$1(MainActivity$7 outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // On success, the stored GGA date and time are reset to 0. Otherwise the no-activation
        // notice is posted only when both values are non-zero.
        if (CheckUtils.checkActivationTime(outer.mainActivity.GGADate, outer.mainActivity.GGATime, outer.mainActivity.parseDataBean.getPositionPlateVersion().getActivationDate())) {
            outer.mainActivity.GGADate = 0;
            outer.mainActivity.GGATime = 0;
        } else {
            if (outer.mainActivity.GGADate == 0 || outer.mainActivity.GGATime == 0) return;
            UIHelper.post(outer.mainActivity.noActivationRunnable);
        }
    }
}
