/*
 * Counts decimal digits by repeated division by ten: 0 gives 1, and -123 gives 3.
 */
package com.valledor.util;

public class IntegerUtils {
    public static int LengthNum(int num)
    {
        int count=0;


        do
        {
            num /=10;
            count++;
        } while(num!=0);
        return count;
    }
}
