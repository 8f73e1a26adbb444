package com.valledor.data;

/**
 * Function:BR
 * com.valledor.data
 */
public class BR {
    /**
     * Change identifiers from the comments: _all is 0, location 1, job 2.
     */
    public static final int _all = 0;
    //location 变化
    public static final int location = 1;
    //job 作业信息变化
    public static final int job = 2;
}
