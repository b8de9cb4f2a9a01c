/*
 * Declares the network service interface and the base address handed to the network creator.
 */
package com.torladex.shengfeng.business.api;

public interface Api {
    String RELEASE_URL = "";
}
