package com.valledor.data.bean;

import com.valledor.data.AccuracySetting;

/**
 * 精度设置（accuracy、select_pos），以类名为 key 存入 LocalDataManager
 */
public class AccuracySettingConfig extends AccuracySetting {
}
