// Stand-in for the maker's network SDK response callback.
package com.telravik.tool.network.response;

public interface IResponse<T> {
    void onSuccess(T t);

    void onFailure(String code, String msg);
}
