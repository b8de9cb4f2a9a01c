/*
 * Integer priority levels from LOW to IMMEDIATE; the source-only PriorityType annotation lets lint
 * flag other ints passed to priority.
 */
package com.torladex.shengfeng.imageloader;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Priority{

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LOW,NORMAL,HIGH,IMMEDIATE})
    public @interface PriorityType {}

    public static final int LOW = 0;
    public static final int NORMAL = 1;
    public static final int HIGH = 2;
    public static final int IMMEDIATE = 3;

}
