// Stand-in for the maker's router service interface of the push module.
package com.telravik.tool.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPushService extends IProvider {
    void scheduleInit(Context context, boolean enable);
}
