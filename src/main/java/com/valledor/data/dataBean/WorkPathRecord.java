package com.valledor.data.dataBean;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;

/**
 * 作业路径记录（xUtils 表 workPathRecord）
 */
@Table(name = "workPathRecord", onCreated = "")
public class WorkPathRecord {

    public WorkPathRecord() {
    }

    @Column(name = "id", isId = true, property = "NOT NULL", autoGen = true)
    public int id;

    @Column(name = "c_localId")
    public long localId;

    @Column(name = "c_addTime")
    public long addTime;

    @Column(name = "c_record")
    public String record;
}
