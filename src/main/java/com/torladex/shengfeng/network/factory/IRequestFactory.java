/*
 * Contract for turning a request of type T into a Requestable; RequestFactory looks up instances
 * by name.
 */
package com.torladex.shengfeng.network.factory;

import com.torladex.shengfeng.network.request.BaseRequest;
import com.torladex.shengfeng.network.request.Requestable;

public interface IRequestFactory<T extends BaseRequest> {
    Requestable create(T httpRequest);
}
