/*
 * Reuses all of MainAdapter's three-level listing and click routing, and changes only the group
 * icon, which it reads from getG_s_c_icon instead of getP_d_icon.
 */
package com.belbenix.adapter.expand;

import android.content.Context;

import com.belbenix.bean.CategoryBean;

import java.util.List;

/**
 * 全球供应商目录：与产品目录同样的三级分类，一级图标用供应商目录的图标
 */
public class MainSupAdapter extends MainAdapter {

    public MainSupAdapter(Context context, List<CategoryBean> datas) {
        super(context, datas);
    }

    @Override
    protected String getIcon(CategoryBean bean) {
        return bean.getG_s_c_icon();
    }

    public interface OnExpandClickListener extends MainAdapter.OnExpandClickListener {
    }
}
