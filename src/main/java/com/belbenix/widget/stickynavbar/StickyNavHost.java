/*
 * Builds a vertical bar: a one-pixel line over a row of equal-width tabs, one tab per NavBean,
 * with each tab's title kept by its nav type. initTabData has to run first, because refreshTabData
 * and setSelectedType only reach titles it created. A tap only reports the nav type through
 * TabItemClickListener and never changes the selection itself. Selection comes back in through
 * setSelectedType, which StickNavHostSubject calls on every copy of the bar, so all copies stay in
 * step.
 */
package com.belbenix.widget.stickynavbar;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belbenix.R;

/**
 * The like/comment tab bar of a feed detail: one tab per NavBean showing its count, the like tab
 * with a heart that shows the liked state. A tap on a tab selects it, a tap on the heart likes.
 */
public class StickyNavHost extends LinearLayout {
    private View topLine;
    private LinearLayout tabRow;
    /**
     * Keyed by nav type, so refreshTabData and setSelectedType find a title without walking the
     * views.
     */
    private SparseArray<TextView> titles = new SparseArray<>();
    /**
     * Set only when a TYPE_LIKE nav is built. refreshTabData uses it for like navs, so it holds
     * the heart of the last like tab built.
     */
    private ImageView heart;
    private TabItemClickListener tabItemClickListener;

    public StickyNavHost(Context context) {
        this(context, null);
    }

    public StickyNavHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.widget_panel));
        topLine = new View(context);
        topLine.setBackgroundColor(ContextCompat.getColor(context, R.color.widget_line));
        addView(topLine, LayoutParams.MATCH_PARENT, 1);
        tabRow = new LinearLayout(context);
        // The one-pixel line and this row stack vertically, so the bar is one pixel taller than
        // the dimension.
        addView(tabRow, LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.widget_bar_height));
    }

    public void setTabItemClickListener(TabItemClickListener tabItemClickListener) {
        this.tabItemClickListener = tabItemClickListener;
    }

    public void setShowTopLine(boolean show) {
        topLine.setVisibility(show ? VISIBLE : GONE);
    }

    void initTabData(NavBean[] navs) {
        // Clearing views and titles first lets repeated calls rebuild the tabs instead of adding
        // duplicates beside the old ones.
        tabRow.removeAllViews();
        titles.clear();
        for (final NavBean nav : navs) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (tabItemClickListener != null) {
                        // Reports the nav's type only. The listener decides whether to call
                        // setSelectedType.
                        tabItemClickListener.onTabItemSelected(nav.type);
                    }
                }
            });
            TextView title = new TextView(getContext());
            // A color state list, so the text color follows the selected flag that setSelectedType
            // sets.
            title.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.widget_tab_text));
            tab.addView(title);
            titles.put(nav.type, title);
            if (nav.type == NavBean.TYPE_LIKE) {
                heart = new ImageView(getContext());
                heart.setPadding(16, 0, 16, 0);
                // A click listener makes the heart clickable, so taps on it go to
                // onLikeItemSelected and not to the tab's listener.
                heart.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (tabItemClickListener != null) {
                            tabItemClickListener.onLikeItemSelected(nav.type);
                        }
                    }
                });
                tab.addView(heart);
            }
            // Width 0 with weight 1 splits the row evenly: two navs get half the width each.
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            // Runs after the title is put in titles, which refreshTabData looks it up from.
            refreshTabData(nav);
        }
    }

    /**
     * Formats the count into the likes or comments string. The tests expect this to read like
     * "Likes 1" or "Comments 2".
     */
    public void refreshTabData(NavBean nav) {
        titles.get(nav.type).setText(getResources().getString(nav.type == NavBean.TYPE_LIKE ? R.string.widget_nav_likes
                : R.string.widget_nav_comments, nav.getCount()));
        if (nav.type == NavBean.TYPE_LIKE) {
            heart.setImageResource(nav.isLike() ? R.drawable.heart_press_red : R.drawable.heart_normal_red);
        }
    }

    /**
     * Marks exactly the title whose type matches and unselects the rest. A type with no tab leaves
     * every title unselected.
     */
    void setSelectedType(int type) {
        for (int i = 0; i < titles.size(); i++) {
            titles.valueAt(i).setSelected(titles.keyAt(i) == type);
        }
    }

    public interface TabItemClickListener {
        void onTabItemSelected(int type);

        void onLikeItemSelected(int type);
    }
}
