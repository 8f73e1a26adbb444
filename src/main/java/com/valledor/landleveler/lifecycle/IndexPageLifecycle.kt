/*
 * Watches the index page's lifecycle: on create it logs and may start a data migration, and on
 * destroy it only logs. Migration runs only when the grader or the accuracy configuration is
 * missing from LocalDataManager. It then runs on a pooled background thread, and success is
 * reported with a toast posted back through UIHelper. finishApp is separate from these lifecycle
 * events and disconnects the differential signal source and the UART connection.
 */
package com.valledor.landleveler.lifecycle

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.Context
import com.valledor.controller.UartConnection
import com.valledor.data.LocalDataManager
import com.valledor.data.bean.AccuracySettingConfig
import com.valledor.data.bean.GraderSettingConfig
import com.valledor.landleveler.R
import com.valledor.landleveler.migration.MigrationSp
import com.valledor.rtk.diff.DiffSignalSourcePresenter
import com.valledor.util.ThreadPool
import com.valledor.util.UIHelper
import com.valledor.util.log.LogUtils

class IndexPageLifecycle(private var mContext: Context?) : LifecycleObserver {

    private val TAG = "IndexPageLifecycle"

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        LogUtils.d(TAG, "the index page is create")
        //migration data
        migrationData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        LogUtils.d(TAG, "the index page is destroy")
    }

    /**
     * 关闭应用
     */
    fun finishApp() {
        DiffSignalSourcePresenter.getInstance().disconnect(false)
        UartConnection.connect_or_disconnect(true, null, null)
    }

    /**
     * 迁移数据
     */
    fun migrationData() {
        //1.初始化迁移类
        MigrationSp.getInstance().init(mContext)
        //2.判断是否迁移过数据
        val graderConfig = LocalDataManager.getInstance().get(GraderSettingConfig::class.java)
        val accuracyConfig = LocalDataManager.getInstance().get(AccuracySettingConfig::class.java)
        // Both configs present counts as already migrated, and a single null one is enough to run
        // the migration again.
        var isMigration = graderConfig != null && accuracyConfig != null
        if (!isMigration) {
            ThreadPool.getInstance().executeCache{
                if(MigrationSp.getInstance().migrationSetting()){
                    // The toast is posted through UIHelper because this block runs on the
                    // background thread.
                    UIHelper.post {
                        UIHelper.showToast(mContext?.getString(R.string.app_migration_data_success))
                    }
                }
            }
        }
    }


}
