/*
 * Adds nothing to the MainAdapter from com.belbenix.adapter that it extends; its constructor hands
 * the context and feed list straight to that class.
 */
package com.belbenix.adapter.recycler;

import android.content.Context;

import com.belbenix.adapter.MainAdapter;
import com.belbenix.bean.InfomationData;

import java.util.List;

/**
 * 首页/资讯列表的 RecyclerView 适配器（产品、资讯、代理、采购四种条目），即 MainAdapter
 */
public class DataAdapter extends MainAdapter {

    public DataAdapter(Context context, List<InfomationData> list) {
        super(context, list);
    }
}
