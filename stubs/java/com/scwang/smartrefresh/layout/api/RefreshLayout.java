package com.scwang.smartrefresh.layout.api;

/** Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: what the listeners get back. */
public interface RefreshLayout {

    RefreshLayout finishLoadMore();
}
