// Stand-in for IRecyclerView's OnRefreshListener: told when the list is pulled (or set) to refresh.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
