/*
 * Shows a three-level category tree using two nested ExpandableListViews. The outer groups are the
 * top-level CategoryBeans, and each of their children is drawn as a whole SecondLevelListView.
 * That inner list's SecondAdapter has exactly one group, the second-level category, whose children
 * are the third-level ones. Click handlers on each inner list map its positions back to the outer
 * group and child indexes and pass them to the OnExpandClickListener. Subclasses change the
 * top-level icon by overriding getIcon.
 */
package com.belbenix.adapter.expand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.CategoryBean;

import java.util.List;

/**
 * 产品目录三级分类：一级为组；每个二级分类是一个子项，内嵌一个 ExpandableListView 展开它的三级分类
 */
public class MainAdapter extends BaseExpandableListAdapter {

    private final Context mContext;
    private final List<CategoryBean> mDatas;
    /**
     * Must be set through setOnChildListener before any tap reaches an inner list, because both
     * inner click handlers call it without a null check.
     */
    private OnExpandClickListener mListener;

    public MainAdapter(Context context, List<CategoryBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnChildListener(OnExpandClickListener listener) {
        mListener = listener;
    }

    /**
     * 一级分类的图标
     */
    protected String getIcon(CategoryBean bean) {
        return bean.getP_d_icon();
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<CategoryBean> childs = mDatas.get(groupPosition).getChilds();
        // A missing child list counts as zero children, so such a group expands to nothing.
        return childs == null ? 0 : childs.size();
    }

    @Override
    public CategoryBean getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public CategoryBean getChild(int groupPosition, int childPosition) {
        // Expects childPosition below getChildrenCount. A null child list gives a count of 0, so
        // in that case no valid position exists.
        return mDatas.get(groupPosition).getChilds().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_expand_first, parent, false);
        }
        CategoryBean bean = mDatas.get(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTitle_en());
        // The icon URL comes from getIcon, which MainSupAdapter overrides. A new Glide load into a
        // recycled ImageView replaces the earlier request for that view.
        Glide.with(mContext).load(getIcon(bean)).into((ImageView) convertView.findViewById(R.id.iv_icon));
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Every child view this adapter returns is a SecondLevelListView, so a recycled
        // convertView can be cast back. A fresh SecondAdapter is still set each time, so the list
        // shows the current second-level category.
        SecondLevelListView listView = convertView != null ? (SecondLevelListView) convertView : new SecondLevelListView(mContext);
        listView.setAdapter(new SecondAdapter(getChild(groupPosition, childPosition)));
        // 点二级分类：回调后照常展开/收起
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int position, long id) {
                // The inner list has a single group, so position is always 0. The captured outer
                // groupPosition and childPosition identify which second-level category was tapped.
                mListener.onSecondClick(groupPosition, childPosition);
                return false;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int position, int thirdPosition, long id) {
                mListener.onclick(groupPosition, childPosition, thirdPosition);
                // Returning true consumes the tap, so the inner list does no default handling of
                // child clicks.
                return true;
            }
        });
        return listView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 一个二级分类（唯一的组）及其三级分类（子项）
     */
    private class SecondAdapter extends BaseExpandableListAdapter {
        private final CategoryBean second;

        SecondAdapter(CategoryBean second) {
            this.second = second;
        }

        @Override
        public int getGroupCount() {
            return 1;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A null third-level list counts as zero, the same rule as in the outer
            // getChildrenCount.
            return second.getChilds() == null ? 0 : second.getChilds().size();
        }

        @Override
        public CategoryBean getGroup(int groupPosition) {
            return second;
        }

        @Override
        public CategoryBean getChild(int groupPosition, int childPosition) {
            return second.getChilds().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            return nameView(R.layout.item_expand_second, second, convertView, parent);
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            return nameView(R.layout.item_expand_third, getChild(groupPosition, childPosition), convertView, parent);
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Serves both second- and third-level rows. ExpandableListView recycles group rows and child
     * rows under separate view types, so a reused convertView comes from the same layout.
     */
    private View nameView(int layoutId, CategoryBean bean, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTitle_en());
        return convertView;
    }

    /**
     * 嵌在子项里的列表，按全部内容的高度测量，展开后外层列表随之变高
     */
    private static class SecondLevelListView extends ExpandableListView {
        SecondLevelListView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Integer.MAX_VALUE >> 2 is 536870911, which fits in a MeasureSpec's size bits without
            // touching its mode bits. With AT_MOST and this bound, ListView measures every row and
            // takes their total height, so the nested list is not cut short inside the outer row.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    public interface OnExpandClickListener {
        /** 点了三级分类 */
        void onclick(int parentPosition, int position, int childPostion);

        /** 点了二级分类 */
        void onSecondClick(int groupPosition, int childPosition);
    }
}
