package com.valledor.util;

public class IntegerUtils {
    public static int LengthNum(int num)
    {
        int count=0;


        while(num>=1)
        {
            num /=10;
            count++;
        }
        return count;
    }
}
