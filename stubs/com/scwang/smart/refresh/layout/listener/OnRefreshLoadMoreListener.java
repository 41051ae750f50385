/*
 * Stand-in for SmartRefreshLayout's OnRefreshLoadMoreListener (see api.RefreshLayout).
 */
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Declares both callbacks itself, unlike SmartRefreshLayout's, which inherits them from
 * OnRefreshListener and OnLoadMoreListener.
 */
public interface OnRefreshLoadMoreListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
