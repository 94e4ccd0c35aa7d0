/*
 * Creates one row per entry in the supplied promotion list, inflating item_promotion_list for each
 * row and keeping its root layout in the holder. A listener that takes a position and a flag can
 * be stored through setOnItemClickListenr.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belbenix.R;
import com.belbenix.bean.PromotionBean;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.ListViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<PromotionBean> list;
    private  onItemClickListenr mOnItemClickListenr;


    public PromotionAdapter(Context context, List<PromotionBean> dictionaryList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, so the row count follows the caller's later edits once
        // the adapter is notified.
        this.list = dictionaryList;
    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_promotion_list, parent, false);
        ListViewHolder holder = new ListViewHolder(itemView);
        return holder;
    }



    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
    }


    @Override
    public int getItemCount() {
        // The count is read from the list on every call, so the list passed to the constructor
        // must not be null.
        return list.size() ;
    }


    public class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;

        public ListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout) ;

        }
    }

    public void setOnItemClickListenr(onItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public interface onItemClickListenr {
        void onItemClick(int position, int flag);
    }
}
