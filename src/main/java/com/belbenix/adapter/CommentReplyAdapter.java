/*
 * Lists reply comments in a RecyclerView, one TextView per CommentBean. Each bind first calls
 * build on the bean with the adapter's context and then shows the bean's comment content span. A
 * tap on that text passes the bound position to onItemClickListenr, which must be set before any
 * tap.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;
import com.belbenix.bean.CommentBean;

import java.util.List;

public class CommentReplyAdapter extends RecyclerView.Adapter<CommentReplyAdapter.ListViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<CommentBean> list;
    private onItemClickListenr mOnItemClickListenr;


    public CommentReplyAdapter(Context context, List<CommentBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;

    }

    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListViewHolder(inflater.inflate(R.layout.item_list_reply_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ListViewHolder holder, final int position) {
        // build runs on every bind, including each time a recycled holder is rebound to the same
        // position, and always before getCommentContentSpan is read.
        list.get(position).build(context);
        holder.tv_reply.setText(list.get(position).getCommentContentSpan());
        holder.tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position);
            }
        });
    }

    public void setOnItemClickListenr(onItemClickListenr mOnItemClickListenr) {
        this.mOnItemClickListenr = mOnItemClickListenr;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private TextView tv_reply;

        public ListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout);
            tv_reply = (TextView) itemView.findViewById(R.id.tv_reply);


        }
    }

    public interface onItemClickListenr {
        void onItemClick(int position);
    }

}
