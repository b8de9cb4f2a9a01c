/*
 * Shared defaults that Config.Builder uses for both cache limits; each size works out to 250 *
 * 1024 * 1024 = 262,144,000, which still fits in an int.
 */
package com.torladex.shengfeng.imageloader;

public class Constants {
    /**
     * 默认磁盘缓存-250M
     */
    public static final int DEFAULT_DISK_CACHE_MAX_SIZE = 250 * 1024 * 1024;

    /**
     * 默认内存缓存-250M
     */
    public static final int DEFAULT_MEMORY_CACHE_MAX_SIZE = 250 * 1024 * 1024;
    /**
     * 默认硬盘缓存目录
     */
    public static final String DEFAULT_DISK_CACHE_DIR="";

}
