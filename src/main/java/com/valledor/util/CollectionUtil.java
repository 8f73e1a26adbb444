/*
 * Compares two longs for sorting and flips the sign of the result for descending order.
 */
package com.valledor.util;

/**
 * <p>Description:
 * 集合工具类
 */
public class CollectionUtil {

    /**
     * compare lValueA and lValueB
     */
    public static int collectionResult(long lValueA, long lValueB, boolean bAsc) {
        int iRet = 1;
        if (bAsc) {
            iRet = 1;
        } else {
            iRet = -1;
        }
        // With 3 and 5, ascending gives -1 and descending gives 1; equal values give 0 in either
        // order.
        if (lValueA < lValueB) {
            return (-1) * iRet;
        } else if (lValueA > lValueB) {
            return iRet;
        } else {
            return 0;
        }
    }
}
