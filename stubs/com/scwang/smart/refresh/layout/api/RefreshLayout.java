/*
 * Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smart.refresh.layout): the
 * published builds of the library are compiled against the old support library, which this build does
 * not have. Only the members the app calls.
 */
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    boolean autoRefresh();
}
