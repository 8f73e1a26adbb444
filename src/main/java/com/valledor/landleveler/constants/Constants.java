/*
 * Holds four integer codes, 5 through 8, each named for a kind of grader; nothing here interprets
 * them.
 */
package com.valledor.landleveler.constants;

public class Constants {

    public static final int GRADER_TYPE_SINGLE_CHANNEL_GRADER = 5;
    public static final int GRADER_TYPE_SINGLE_CHANNEL_SCRAPER = 6;
    public static final int GRADER_TYPE_DUAL_CHANNEL_END_GRADER = 7;
    public static final int GRADER_TYPE_DUAL_CHANNEL_BALANCED_GRADER = 8;
}
