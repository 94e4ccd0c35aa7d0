/*
 * Lays out a two-dimensional panel grid where row 0 and column 0 are headers and every other cell
 * shows one order string. getItemViewType classifies each cell by position, onCreateViewHolder
 * inflates a layout for that class, and onBindViewHolder casts the holder back and fills it from
 * the three lists. Every list index is shifted by one to skip the header row or column. The grid
 * size follows the date and room lists, so the orders list must match their sizes.
 */
package com.belbenix;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belbenix.adapter.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScrollablePanelAdapter extends PanelAdapter {
    /**
     * The view item type :room, date, title, order
     */
    private static final int ROOM_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ORDER_TYPE = 2;
    /**
     * The four codes only need to be distinct, because getItemViewType, onCreateViewHolder and
     * onBindViewHolder all switch on the same constants.
     */
    private static final int TITLE_TYPE = 4;
    /**
     * The data list
     */
    private List<String> roomInfoList = new ArrayList<>();
    private List<String> dateInfoList = new ArrayList<>();
    /**
     * The outer list is indexed by row - 1, one entry per date, and each inner list is indexed by
     * col - 1, one entry per room.
     */
    private List<List<String>> ordersList = new ArrayList<>();

    @Override
    public int getRowCount() {
        // There is one header row plus one row per date, so three dates give four rows.
        return dateInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        // There is one date-label column plus one column per room, so two rooms give three
        // columns.
        return roomInfoList.size() + 1;
    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int col) {
        // The holder was built by onCreateViewHolder for this same type code, so each cast below
        // matches the class created there.
        switch (getItemViewType(row, col)) {
            case ORDER_TYPE:
                setOrderView(row, col, (OrderViewHolder) holder);
                break;
            case DATE_TYPE:
                setDateView(row, (DateViewHolder) holder);
                break;
            case ROOM_TYPE:
                setRoomView(col, (RoomViewHolder) holder);
                break;
            // The corner cell keeps whatever its inflated title layout shows; no data is bound to
            // it.
            case TITLE_TYPE:
                break;
            // getItemViewType returns only the four codes above, so this branch is not reached for
            // this class's own cells.
            default:
                setOrderView(row, col, (OrderViewHolder) holder);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TITLE_TYPE:
                return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_title, parent, false));
            case ORDER_TYPE:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
            case DATE_TYPE:
                return new DateViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_date_info, parent, false));
            case ROOM_TYPE:
                return new RoomViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_room_info, parent, false));
            default:
                return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_order_info, parent, false));
        }
    }

    private void setDateView(int row, DateViewHolder holder) {
        // Row 0 is the room header, so row 1 reads the first date.
        String info = dateInfoList.get(row - 1);
        // A null entry skips setText, so the view keeps its current text.
        if (info != null) {
            holder.dateTextView.setText(info);
        }
    }

    private void setRoomView(int col, RoomViewHolder holder) {
        // Column 0 holds the date labels, so column 1 reads the first room.
        String info = roomInfoList.get(col - 1);
        if (info != null) {
            holder.roomNameTextView.setText(info);
        }
    }

    private void setOrderView(int row, int col, OrderViewHolder holder) {
        // Every inner list must be at least roomInfoList.size() long, or this throws. For example,
        // cell (2, 3) reads ordersList.get(1).get(2).
        String info = ordersList.get(row - 1).get(col - 1);
        holder.nameTextView.setText(info);
    }

    /**
     * Stores the given list reference itself, and its size becomes the column count minus one.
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
    @Override
    public int getItemViewType(int row, int col) {
        // The corner is tested first because it also matches col == 0. Without this check, (0, 0)
        // would be DATE_TYPE and setDateView would call get(-1).
        if(col == 0 && row ==0) {
            return TITLE_TYPE;
        }
        if (col == 0) {
            return DATE_TYPE;
        } else if (row == 0) {
            return ROOM_TYPE;
        } else {
            return ORDER_TYPE;
        }
    }

    /**
     * ROOM_TYPE
     */
    private static class RoomViewHolder extends RecyclerView.ViewHolder {
        public TextView roomNameTextView;

        public RoomViewHolder(View itemView) {
            super(itemView);
            roomNameTextView = (TextView) itemView.findViewById(R.id.room_name);

        }
    }

    /**
     * DATE_TYPE
     */
    private static class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView dateTextView;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTextView = (TextView) itemView.findViewById(R.id.image_iv);

        }
    }

    /**
     * ORDER_TYPE
     */
    private static class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public View view;

        public OrderViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            nameTextView = (TextView) itemView.findViewById(R.id.guest_name);

        }
    }

    private static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleTextView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.title);

        }
    }

}
