/*
 * Holds the cache sizes and on/off switches that ImageLoader.init hands to the adapter through
 * setConfig. A Config is only filled in by its Builder, which starts every field from a default,
 * so callers set just what they want to change and then call build.
 */
package com.torladex.shengfeng.imageloader;

/**
 * description:  缓存配置
 **/
public class Config {

    //硬盘缓存最大值
    private int diskCacheMaxSize;
    //内存缓存最大值
    private int memoryCacheMaxSize;
    //是否启用硬盘缓存
    private boolean diskCacheEnable;
    //是否启用内存缓存
    private boolean memoryCacheEnable;

    public int getDiskCacheMaxSize() {
        return diskCacheMaxSize;
    }

    public int getMemoryCacheMaxSize() {
        return memoryCacheMaxSize;
    }

    public boolean isDiskCacheEnable() {
        return diskCacheEnable;
    }

    public boolean isMemoryCacheEnable() {
        return memoryCacheEnable;
    }

    //这里所有属性设置默认值，不传时使用默认
    public static class Builder {

        /**
         * Both sizes start at the 250 * 1024 * 1024 = 262,144,000 defaults from Constants, and
         * both caches start enabled, so new Builder().build() already gives a complete Config.
         */
        private int diskCacheMaxSize = Constants.DEFAULT_DISK_CACHE_MAX_SIZE;
        private int memoryCacheMaxSize = Constants.DEFAULT_MEMORY_CACHE_MAX_SIZE;
        private boolean diskCacheEnable = true;
        private boolean memoryCacheEnable = true;

        public Builder() {

        }

        public Builder setDiskCacheMaxSize(int diskCacheMaxSize) {
            this.diskCacheMaxSize = diskCacheMaxSize;
            return this;
        }

        public Builder setMemoryCacheMaxSize(int memoryCacheMaxSize) {
            this.memoryCacheMaxSize = memoryCacheMaxSize;
            return this;
        }


        public Builder setDiskCacheEnable(boolean diskCacheEnable) {
            this.diskCacheEnable = diskCacheEnable;
            return this;
        }

        public Builder setMemoryCacheEnable(boolean enable) {
            this.memoryCacheEnable = enable;
            return this;
        }

        Config config;

        public Config build() {
            // Each build creates a fresh Config from the builder's current values, so setters
            // called afterwards do not change Configs already built.
            Config config = new Config();
            config.diskCacheEnable = diskCacheEnable;
            config.diskCacheMaxSize = diskCacheMaxSize;
            config.memoryCacheEnable = memoryCacheEnable;
            config.memoryCacheMaxSize = memoryCacheMaxSize;
            return config;
        }

    }
}
