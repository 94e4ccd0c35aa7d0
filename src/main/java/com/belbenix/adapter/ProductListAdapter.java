/*
 * Shows product search results in three row kinds: product rows, "other" rows for entries whose
 * isProduct is 0, and a single empty-state row when the list has no entries. getItemViewType picks
 * the kind, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Every
 * tap goes to one listener as a position plus a flag code. The empty-state holder writes its views
 * into adapter fields that setEmptyContent later uses, so that call works only after the empty row
 * has been created.
 */
package com.belbenix.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.ProductBean;
import com.belbenix.util.UIUtils;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on.
     */
    private static final int  EMPTY_VIEW= 0;
    private static final int  ITEM_VIEW = 1;
    private static final int  OTHER_VIEW = 2;

    private final Context context;
    private final LayoutInflater inflater;
    private  onItemClickListenr mOnItemClickListenr;

    private List<ProductBean> list;
    /**
     * These are assigned by the EmptyViewHolder constructor, not by this adapter. They stay null
     * until an empty row has been inflated, and if several empty holders are made they point at
     * the most recent one.
     */
    private TextView tv_content;
    private LinearLayout otherLayout;


    public ProductListAdapter(Context context, List<ProductBean> dictionaryList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = dictionaryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // Each case returns its own holder class, which onBindViewHolder tells apart with
        // instanceof.
        switch (viewType){
            // 当viewType为1的时候，使用第一个item的布局
            case ITEM_VIEW:
                itemView = inflater.inflate(R.layout.item_list_result_product, parent, false);
                return new ListViewHolder(itemView);
            case OTHER_VIEW:
                itemView = inflater.inflate(R.layout.item_list_result_other, parent, false);
                return new OtherViewHolder(itemView);
            case EMPTY_VIEW:
                itemView = inflater.inflate(R.layout.layout_product_empty, parent, false);
                return new EmptyViewHolder(itemView);
        }
        return null;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ListViewHolder){
            ListViewHolder listViewHolder = (ListViewHolder) holder;
            ProductBean bean = list.get(position);
            listViewHolder.tv_title.setText(bean.getTitle());
            listViewHolder.tv_fob_price.setText(bean.getFob_price());
            listViewHolder.tv_order.setText(bean.getMini_order());
            // Title, FOB price and minimum order are shown as given. Only the type gets a "Type: "
            // prefix.
            listViewHolder.tv_type.setText("Type: " + bean.getType());

            Glide.with(UIUtils.getContext()).load(bean.getImg_url()).placeholder(R.drawable.placeholder_1_1).into(listViewHolder.photo);
            // Flag codes passed to the listener are 1 for a heart tap on an item not yet
            // favorited, 2 for a favorited one, 3 for a tap on the row itself and 4 for the send
            // buttons on other and empty rows. Both the heart image and its listener are reset on
            // each bind because holders are reused across rows.
            if(bean.getIs_favorited() == 0){
                listViewHolder.iv_heart.setImageResource(R.drawable.heart_normal_red);
                listViewHolder.iv_heart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListenr.onItemClick(position, 1);
                    }
                });
            }else{
                listViewHolder.iv_heart.setImageResource(R.drawable.heart_press_red);
                listViewHolder.iv_heart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickListenr.onItemClick(position, 2);

                    }
                });
            }

            // Image levels 0 and 1 select the off and on states of the GMP and GOLD badges. For
            // example, icons ["GOLD"] give gmp level 0 and gold level 1. Both badges go back to 0
            // when the list is null or empty, so a recycled row doesn't keep badges from its
            // previous product.
            if(bean.getVerified_icons() != null && bean.getVerified_icons().size() > 0){
                listViewHolder.iv_gmp.setImageLevel(0);
                listViewHolder.iv_gold.setImageLevel(0);

                if(bean.getVerified_icons().contains("GMP")){
                    listViewHolder.iv_gmp.setImageLevel(1);
                }else{
                    listViewHolder.iv_gmp.setImageLevel(0);
                }

                if(bean.getVerified_icons().contains("GOLD")){
                    listViewHolder.iv_gold.setImageLevel(1);
                }else{
                    listViewHolder.iv_gold.setImageLevel(0);
                }
            }else{
                listViewHolder.iv_gmp.setImageLevel(0);
                listViewHolder.iv_gold.setImageLevel(0);
            }

            listViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListenr.onItemClick(position, 3);
                }
            });

        }else if (holder instanceof OtherViewHolder){

            OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
            otherViewHolder.btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListenr.onItemClick(position, 4);
                }
            });
        } else  if(holder instanceof EmptyViewHolder){
            // The empty row sends the same flag 4 as the other row. Its position is always 0,
            // since the empty row appears only when getItemCount reports a single slot.
            EmptyViewHolder emptyViewHolder = (EmptyViewHolder)holder;
            emptyViewHolder.btnSendRFQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListenr.onItemClick(position,4);
                }
            });
        }
    }

    /**
     * The empty row must already have been created, because its holder constructor is what sets
     * tv_content and otherLayout. This shows the given text and makes the layout_other block
     * visible, and nothing in this adapter hides it again.
     */
    public void setEmptyContent(String str){
        tv_content.setText(str);
        otherLayout.setVisibility(View.VISIBLE);
    }

    /**
     * For an empty list, the single slot at position 0 yields EMPTY_VIEW. Otherwise, an entry with
     * isProduct 0 becomes OTHER_VIEW and any other value becomes ITEM_VIEW.
     */
    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0){
            return EMPTY_VIEW;
        }

        if (list.get(position).getIsProduct() == 0){
            return OTHER_VIEW;
        }
        return ITEM_VIEW;
    }

    @Override
    public int getItemCount() {
        // One slot is reported for an empty list so the empty-state row can appear. A 3-item list
        // gives 3, and an empty one gives 1.
        return list.size() >0 ? list.size() : 1;
    }


    public class ListViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootLayout;
        private ImageView photo;
        private ImageView iv_heart;
        private ImageView iv_gmp;
        private ImageView iv_gold;
        private TextView tv_title;
        private TextView tv_fob_price;
        private TextView tv_order;
        private TextView tv_type;


        public ListViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.rootLayout) ;
            photo =  (ImageView) itemView.findViewById(R.id.iv_product);
            iv_heart = (ImageView) itemView.findViewById(R.id.iv_heart);
            iv_gmp = (ImageView) itemView.findViewById(R.id.iv_gmp);
            iv_gold = (ImageView) itemView.findViewById(R.id.iv_gold);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_fob_price = (TextView) itemView.findViewById(R.id.tv_fob_price);
            tv_order = (TextView) itemView.findViewById(R.id.tv_order);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    public class OtherViewHolder extends RecyclerView.ViewHolder{

        private Button btnSend;

        public OtherViewHolder(View itemView) {
            super(itemView);
            btnSend = (Button) itemView.findViewById(R.id.btn_send);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder{
        private Button btnSendRFQ;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            // These two assignments go to the adapter's fields rather than to the holder's, which
            // is how setEmptyContent reaches the empty row's views.
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            otherLayout = (LinearLayout)itemView.findViewById(R.id.layout_other);
            btnSendRFQ = (Button) itemView.findViewById(R.id.btn_send_rfq);
        }
    }

    public void setOnItemClickListenr(onItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public interface onItemClickListenr {
        void onItemClick(int position, int flag);
    }
}
