/*
 * Drives a RecyclerView feed of InfomationData items in four row kinds, product, information,
 * agency and source, chosen from each item's type string. getItemViewType maps the string to a
 * view type, onCreateViewHolder inflates the matching layout into its holder class, and
 * onBindViewHolder picks a binder by holder class. Each binder fills text and Glide images and
 * reports taps to one shared click listener with the position and an action code; product rows
 * also report long presses to a second listener. Both listeners must be set before rows can be
 * tapped.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belbenix.R;
import com.belbenix.bean.InfomationData;
import com.belbenix.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * onCreateViewHolder switches on these four values, so a new row kind needs a constant here, a
     * branch in getItemViewType and a case there.
     */
    private static final int TYPE_PRODUCT = 0;
    private static final int TYPE_INFOMATION = 1;
    private static final int TYPE_AGENCY = 2;
    private static final int TYPE_SOURCE = 3;
    private final LayoutInflater inflater;
    private List<InfomationData> list;
    private List<String> mImages = new ArrayList<>();
    private final Context context;
    private onItemClickListenr mOnItemClickListenr;
    private onItemLongClickListenr mOnItemLongClickListenr;

    public MainAdapter(Context context, List<InfomationData> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // The strings compare case-sensitively with equals; any type other than "product",
        // "infomation" or "agency", such as "source" or "Product", becomes TYPE_SOURCE.
        if (list.get(position).getType().equals("product")) {
            return TYPE_PRODUCT;
        } else if (list.get(position).getType().equals("infomation")) {
            return TYPE_INFOMATION;
        } else if (list.get(position).getType().equals("agency")) {
            return TYPE_AGENCY;
        } else {
            return TYPE_SOURCE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every value getItemViewType returns has a case here, so the null after the switch is
        // reached only for a view type from elsewhere.
        switch (viewType) {
            case TYPE_PRODUCT:
                return new ProductViewHolder(inflater.inflate(R.layout.item_list_product, parent, false));
            case TYPE_INFOMATION:
                return new InfomationViewHolder(inflater.inflate(R.layout.item_list_infomation, parent, false));
            case TYPE_AGENCY:
                return new AgencyViewHolder(inflater.inflate(R.layout.item_list_agency, parent, false));
            case TYPE_SOURCE:
                return new SourceViewHolder(inflater.inflate(R.layout.item_list_source, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type; each holder was created for its
        // item's type, so the check picks the matching binder.
        if (holder instanceof ProductViewHolder) {
            setProdcutItemValues((ProductViewHolder) holder, position);
        } else if (holder instanceof SourceViewHolder) {
            setSourceItemValues((SourceViewHolder) holder, position);
        } else if (holder instanceof InfomationViewHolder) {
            setInfomationItemValues((InfomationViewHolder) holder, position);
        } else if (holder instanceof AgencyViewHolder) {
            setAgencyItemValues((AgencyViewHolder) holder, position);
        }
    }

    private void setSourceItemValues(SourceViewHolder holder, final int position) {
        InfomationData bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getVaild_to_date());
        // The quote label shows 10 minus quotes_num, so "3" displays "7" and "12" displays "-2";
        // getQuotes_num must hold a decimal integer, as Integer.parseInt throws
        // NumberFormatException otherwise.
        holder.tvQuote.setText("" + (10 - Integer.parseInt(bean.getQuotes_num())));
        holder.tvCountry.setText(bean.getCountry_name());

        // The flag image comes from a CDN path built from the country code plus ".png", loaded
        // with no placeholder.
        Glide.with(UIUtils.getContext())
                .load("http://cdn.example/v2/images/guoqi/" + bean.getCountry_code() + ".png")
                .into(holder.countryImg);

        // Listeners are set on every bind, so each captures the position of the current bind; a
        // row tap in every row kind reports action 0.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position, 0);
            }
        });
    }

    private void setProdcutItemValues(ProductViewHolder holder, final int position) {
        InfomationData bean = list.get(position);
        // The menu is shown for beans flagged by isLongClick and hidden otherwise; both branches
        // run on every bind so a recycled holder never keeps another item's menu state.
        if (bean.isLongClick()) {
            holder.menu.setVisibility(View.VISIBLE);
            holder.btnInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListenr.onItemClick(position, 4);
                }
            });
            holder.btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListenr.onItemClick(position, 5);
                }
            });
        } else {
            holder.menu.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(bean.getTitle());
        holder.tvMinOrder.setText("Min. Order:" + bean.getMin_order());
        holder.tvFobPrice.setText("FOB Price:" + bean.getFob_price());
        holder.tvCompanyName.setText(bean.getCompany_name());

        Glide.with(UIUtils.getContext()).load(bean.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(holder.ivLogo);

        // GMP and GOLD badges each load the colored asset when that code appears in verified_icons
        // and the grey one otherwise; a null or empty list draws both grey. Example: ["GOLD"]
        // gives a grey GMP badge and a colored GOLD badge.
        if (bean.getVerified_icons() != null && bean.getVerified_icons().size() > 0) {
            if (bean.getVerified_icons().contains("GMP")) {
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp.png").into(holder.ivGMP);
            } else {
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(holder.ivGMP);
            }

            if (bean.getVerified_icons().contains("GOLD")) {
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp.png").into(holder.ivGOLD);
            } else {
                Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(holder.ivGOLD);
            }
        } else {
            Glide.with(UIUtils.getContext()).load("file:///android_asset/gmp_grey.png").into(holder.ivGMP);
            Glide.with(UIUtils.getContext()).load("file:///android_asset/gsp_grey.png").into(holder.ivGOLD);
        }

        // At most the first three images are shown. With a null or empty list, the first slot shows
        // the placeholder and the other two are hidden.
        if (bean.getProduct_imgs() != null && bean.getProduct_imgs().size() > 0) {
            // Sizes 1 and 2 hide the unused slots; default has no body and falls into case 3, so a
            // list of 5 shows items 0, 1 and 2. The first slot is never hidden, so it needs no
            // reset.
            switch (bean.getProduct_imgs().size()) {
                case 1:
                    Glide.with(UIUtils.getContext()).load(bean.getProduct_imgs().get(0)).placeholder(R.drawable.placeholder_1_1).into(holder.productImg01);
                    holder.productImg02.setVisibility(View.GONE);
                    holder.productImg03.setVisibility(View.GONE);
                    break;
                case 2:
                    // recycled holders may have the image hidden
                    holder.productImg02.setVisibility(View.VISIBLE);
                    Glide.with(UIUtils.getContext()).load(bean.getProduct_imgs().get(0)).placeholder(R.drawable.placeholder_1_1).into(holder.productImg01);
                    Glide.with(UIUtils.getContext()).load(bean.getProduct_imgs().get(1)).placeholder(R.drawable.placeholder_1_1).into(holder.productImg02);
                    holder.productImg03.setVisibility(View.GONE);
                    break;
                default:
                case 3:
                    // recycled holders may have the images hidden
                    holder.productImg02.setVisibility(View.VISIBLE);
                    holder.productImg03.setVisibility(View.VISIBLE);
                    Glide.with(UIUtils.getContext()).load(bean.getProduct_imgs().get(0)).placeholder(R.drawable.placeholder_1_1).into(holder.productImg01);
                    Glide.with(UIUtils.getContext()).load(bean.getProduct_imgs().get(1)).placeholder(R.drawable.placeholder_1_1).into(holder.productImg02);
                    Glide.with(UIUtils.getContext()).load(bean.getProduct_imgs().get(2)).placeholder(R.drawable.placeholder_1_1).into(holder.productImg03);
                    break;
            }
        } else {
            Glide.with(UIUtils.getContext()).load(R.drawable.placeholder_1_1).into(holder.productImg01);
            holder.productImg02.setVisibility(View.GONE);
            holder.productImg03.setVisibility(View.GONE);
        }
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position, 0);
            }
        });
        // Cancel reports action 1 and inquiry action 2, letting the single listener tell these
        // buttons apart from a row tap, which reports 0.
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position, 1);
            }
        });
        holder.btnInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position, 2);
            }
        });

        // Returning true consumes the long press, so the row's click listener does not fire on
        // release.
        holder.rootLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long-click listener receives only the position; it must be set through
                // setOnItemLongClickListenr before product rows can be long-pressed.
                mOnItemLongClickListenr.onItemLongClick(position);
                return true;
            }
        });
    }

    private void setInfomationItemValues(InfomationViewHolder holder, final int position) {
        InfomationData bean = list.get(position);

        holder.tvTitle.setText(bean.getTitle());
        holder.tvSee.setText(bean.getView_count());
        holder.tvComment.setText(bean.getComment_count());

        // Information rows load their picture from logo_img, the same field product and agency
        // rows use for their logo.
        Glide.with(UIUtils.getContext()).load(bean.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(holder.newsImg);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position, 0);
            }
        });
    }

    private void setAgencyItemValues(AgencyViewHolder holder, final int position) {
        InfomationData bean = list.get(position);

        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getVaild_to_date());
        holder.tvCountry.setText(bean.getCountry_name());

        // Agency logos show the square placeholder while loading, but the flag from the
        // country-code path below has none.
        Glide.with(UIUtils.getContext()).load(bean.getLogo_img()).placeholder(R.drawable.placeholder_1_1).into(holder.ivLogo);

        Glide.with(UIUtils.getContext()).load("http://cdn.example/v2/images/guoqi/" + bean.getCountry_code() + ".png").into(holder.ivCountry);

        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListenr.onItemClick(position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for item_list_product rows; menu and menuLayout both look up layout_menu, and binding
     * toggles visibility through menu.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private RelativeLayout menuLayout;
        private TextView tvTitle;
        private TextView tvMinOrder;
        private TextView tvFobPrice;
        private TextView tvCompanyName;
        private ImageView productImg01, productImg02, productImg03;
        private ImageView ivLogo;
        private ImageView ivGMP;
        private ImageView ivGOLD;
        private RelativeLayout menu;
        private Button btnCancel, btnInquiry;

        public ProductViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout_content);
            menuLayout = (RelativeLayout) itemView.findViewById(R.id.layout_menu);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvMinOrder = (TextView) itemView.findViewById(R.id.tv_min_order);
            tvFobPrice = (TextView) itemView.findViewById(R.id.tv_fob_price);
            tvCompanyName = (TextView) itemView.findViewById(R.id.tv_company_name);
            productImg01 = (ImageView) itemView.findViewById(R.id.image1);
            productImg02 = (ImageView) itemView.findViewById(R.id.image2);
            productImg03 = (ImageView) itemView.findViewById(R.id.image3);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            ivGMP = (ImageView) itemView.findViewById(R.id.iv_gmp);
            ivGOLD = (ImageView) itemView.findViewById(R.id.iv_gold);
            menu = (RelativeLayout) itemView.findViewById(R.id.layout_menu);
            btnCancel = (Button) itemView.findViewById(R.id.btn_cancel);
            btnInquiry = (Button) itemView.findViewById(R.id.btn_inquiry);
        }
    }

    public class InfomationViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private TextView tvTitle;
        private TextView tvSee;
        private TextView tvComment;
        private ImageView newsImg;

        public InfomationViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout_content);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvSee = (TextView) itemView.findViewById(R.id.tv_see);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            newsImg = (ImageView) itemView.findViewById(R.id.iv_news);
        }
    }

    /**
     * Agency and source holders look up the same ids for title, date, country and flag, but are
     * inflated from different layouts, item_list_agency and item_list_source.
     */
    public class AgencyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvCountry;
        private ImageView ivLogo, ivCountry;

        public AgencyViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout_content);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_vaild_data);
            tvCountry = (TextView) itemView.findViewById(R.id.tv_country);
            ivLogo = (ImageView) itemView.findViewById(R.id.iv_logo);
            ivCountry = (ImageView) itemView.findViewById(R.id.iv_country);
        }
    }

    /**
     * Adds the quote count view to the fields it shares with agency rows.
     */
    public class SourceViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout rootLayout;
        private TextView tvTitle;
        private TextView tvTime;
        private TextView tvCountry;
        private TextView tvQuote;
        private ImageView countryImg;

        public SourceViewHolder(View itemView) {
            super(itemView);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.layout_content);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_vaild_data);
            tvCountry = (TextView) itemView.findViewById(R.id.tv_country);
            tvQuote = (TextView) itemView.findViewById(R.id.tv_quotes);
            countryImg = (ImageView) itemView.findViewById(R.id.iv_country);
        }
    }

    /**
     * One listener serves every row kind; setting it again replaces the previous one.
     */
    public void setOnItemClickListenr(onItemClickListenr onItemClickListenr) {
        mOnItemClickListenr = onItemClickListenr;
    }

    public void setOnItemLongClickListenr(onItemLongClickListenr onItemLongClickListenr) {
        mOnItemLongClickListenr = onItemLongClickListenr;
    }

    // Interface
    public interface onItemClickListenr {
        /**
         * type is 0 for a row tap and 1 or 2 for the cancel or inquiry button of a product row;
         * position is the index into the adapter's list as of the last bind.
         */
        void onItemClick(int position, int type);
    }

    public interface onItemLongClickListenr {
        /**
         * Called from product rows, the only kind given a long-click handler.
         */
        void onItemLongClick(int position);
    }
}
