/*
 * Lays out a two-dimensional panel from parallel lists: row 0 shows room names, column 0 shows one
 * image per date entry, and the remaining cells show order strings, with promotion beans supplying
 * the ids used when a cell is tapped. The panel asks for row and column counts, then
 * getItemViewType picks a cell type from the position and onBindViewHolder passes the cell to the
 * matching set…View method. Each setter subtracts one from the row or column to index its list.
 * The lists are swapped in by the four setters, and the indexing assumes that ordersList has one
 * row per date entry, each holding one string per room, and that promotionBeanList follows the
 * same order as dateInfoList.
 */
package com.belbenix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.PromotionBean;
import com.belbenix.modules.user.promotion.AdPromotionActivity;
import com.belbenix.modules.user.promotion.RechargeActivity;
import com.belbenix.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionListAdapter1 extends PanelAdapter {

    /**
     * Cell-type codes returned by getItemViewType and switched on by both onCreateViewHolder and
     * onBindViewHolder, so the two switches must keep matching cases.
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    private static final int TITLE_TYPE = 4;
    /**
     * Serves as the Glide context and as the launcher for activities, and the click handlers cast
     * it to Activity.
     */
    private Context mContext;
    // 房间号列表
    private List<String> roomInfoList = new ArrayList<>();
    // 日期列表
    private List<String> dateInfoList = new ArrayList<>();

    // 订单列表
    private List<List<String>> ordersList = new ArrayList<List<String>>();

    /**
     * Read by index row - 1, so a tap on panel row r opens the promotion at index r - 1.
     */
    private List<PromotionBean> promotionBeanList = new ArrayList<PromotionBean>();

    public PromotionListAdapter1(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getRowCount() {
        // Adds one row for the header of room names at row 0, so 3 dates give 4 rows.
        return dateInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // Adds one column for the date column at column 0, so 5 rooms give 6 columns.
        return roomInfoList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        int type = getItemViewType(row, column);
        switch (type) {
            // The top-left corner gets the title layout but is bound with no content.
            case TITLE_TYPE:
                break;
            case ROOM_TYPE: {
                RoomViewHolder roomViewHolder = (RoomViewHolder) holder;
                setRoomView(column, roomViewHolder);
            }
            break;
            case DATE_TYPE: {
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                setDateView(row, dateViewHolder);
            }
            break;
            case ORDER_TYPE:
                OrderViewHolder orderViewHolder = (OrderViewHolder) holder;
                setOrderView(row, column, orderViewHolder);
                break;
            // Any other type is bound as an order cell, matching the default case in
            // onCreateViewHolder.
            default:
                setOrderView(row, column, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewTypes) {
        switch (viewTypes) {
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info1, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private static class RoomViewHolder extends RecyclerView.ViewHolder {

        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomNameTextView = (TextView) itemView.findViewById(R.id.room_name);
        }
    }

    private static class DateViewHolder extends RecyclerView.ViewHolder {

        // 日期线性布局
        public LinearLayout dateLly;
        public ImageView dateIv;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateLly = (LinearLayout) itemView.findViewById(R.id.date_lly);
            dateIv = (ImageView) itemView.findViewById(R.id.image_iv);
        }
    }

    private static class OrderViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public LinearLayout nameLly;
        public TextView nameTextView;

        public OrderViewHolder(View view) {
            super(view);
            this.view = view;
            nameLly = (LinearLayout) view.findViewById(R.id.guest_layout);
            nameTextView = (TextView) view.findViewById(R.id.guest_name);

        }
    }

    /**
     * Binds a column-0 cell, where panel row pos maps to dateInfoList[pos - 1], so row 1 reads
     * index 0. The date string is handed to Glide as the image source, and a tap opens
     * AdPromotionActivity for a result with request code 10002 and the id of the promotion at the
     * same index. A null entry sets neither image nor listener, so the recycled view keeps
     * whatever it showed before.
     */
    private void setDateView(final int pos, DateViewHolder dateViewHolder) {
        final String date = dateInfoList.get(pos - 1);
        if (date != null) {
            Glide.with(mContext).load(date).placeholder(R.drawable.placeholder_1_1).into(dateViewHolder.dateIv);
            // pos is final so the listener keeps the row it was bound for.
            dateViewHolder.dateLly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdPromotionActivity.newInstanceForResult(((Activity) mContext), 10002, promotionBeanList.get(pos - 1).getId());
                }
            });
        }
    }

    /**
     * Panel column 1 maps to roomInfoList[0], and a null entry leaves the old text in place.
     */
    private void setRoomView(int position, RoomViewHolder roomViewHolder) {
        String roomInfo = roomInfoList.get(position - 1);
        if (roomInfo != null) {
            roomViewHolder.roomNameTextView.setText(roomInfo);
        }
    }

    /**
     * Binds a body cell with the text at ordersList[row - 1][column - 1]. The colour is first
     * reset to the secondary colour because holders are recycled and an earlier bind may have set
     * red or green.
     */
    private void setOrderView(final int row, int column, OrderViewHolder orderViewHolder) {
        String orderName = ordersList.get(row - 1).get(column - 1);
        orderViewHolder.nameTextView.setText(orderName);
        orderViewHolder.nameTextView.setTextColor(UIUtils.getColor(R.color.colorSecondText));
        boolean isToRecharge = false;
        // Only panel column 2, the second entry of each order row, is read as a status: "Reject"
        // turns red, "Active" green, and "Unpaid" red plus a tap that opens recharge, while
        // "Pending", "Completed", "Pause" or any other text keep the default colour.
        if (column == 2) {
            if (!(orderName.equals("Pending") || orderName.equals("Completed") || orderName.equals("Pause"))) {
                if (orderName.equals("Reject")) {
                    orderViewHolder.nameTextView.setTextColor(UIUtils.getColor(R.color.red_pressed));
                } else if (orderName.equals("Active")) {
                    orderViewHolder.nameTextView.setTextColor(UIUtils.getColor(R.color.colorGreenText));
                } else if (orderName.equals("Unpaid")) {
                    isToRecharge = true;
                    orderViewHolder.nameTextView.setTextColor(UIUtils.getColor(R.color.red_pressed));
                }
            }
        }
        // Each branch sets a listener, so a recycled cell never keeps a recharge handler from an
        // earlier "Unpaid" bind, and any other cell opens the promotion for its row.
        if (isToRecharge) {
            orderViewHolder.nameLly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(new Intent(mContext, RechargeActivity.class));
                }
            });
        } else {
            orderViewHolder.nameLly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdPromotionActivity.newInstanceForResult(((Activity) mContext), 10002, promotionBeanList.get(row - 1).getId());
                }
            });
        }
    }

    /**
     * Keeps the caller's list itself, so later changes to it change getColumnCount.
     */
    public void setRoomInfoList(List<String> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<String> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setOrdersList(List<List<String>> ordersList) {
        this.ordersList = ordersList;
    }

    public void setTotalList(List<PromotionBean> list) {
        this.promotionBeanList = list;
    }

    /**
     * Row 0 and column 0 are headers: (0,0) is the corner, (2,0) is DATE_TYPE, (0,3) is ROOM_TYPE
     * and (2,3) is ORDER_TYPE.
     */
    @Override
    public int getItemViewType(int row, int column) {
        if (column == 0 && row == 0) {
            //左上角
            return TITLE_TYPE;
        }
        // 日期 第0列
        if (column == 0) {
            return DATE_TYPE;
        }
        // 房间号 第0行
        if (row == 0) {
            return ROOM_TYPE;
        }
        return ORDER_TYPE;
    }

}
