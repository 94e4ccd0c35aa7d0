/*
 * Connects the chat screen's layout to ChatActivity. The constructor looks up the title bar,
 * message list and input field and stores them in the activity's fields. It also hooks three
 * clickable views to the activity's single onClick, which receives the clicked view. unbind
 * reverses all of this, clearing the fields and listeners, and may be called only once per
 * binding.
 */
package com.belbenix.modules.message;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belbenix.R;
import com.belbenix.widget.TitleBar;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks this binding as already released.
     */
    private ChatActivity target;

    private View view2131231827;
    private View view2131231185;
    private View view2131231530;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window.
     */
    public ChatActivity_ViewBinding(ChatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChatActivity_ViewBinding(final ChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the layout lacks the id or
        // the view has another type, so a layout change fails at bind time rather than later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", ListView.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
        view2131231827 = view;
        // The debouncing listener drops repeated taps that come in before the first is handled.
        // The send, camera and root views all call the same onClick, which has to tell them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_camera, "method 'onClick'");
        view2131231185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root_view, "method 'onClick'");
        view2131231530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatActivity target = this.target;
        // A second call finds target already null and throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.lvChat = null;
        target.edtContent = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        view2131231827.setOnClickListener(null);
        view2131231827 = null;
        view2131231185.setOnClickListener(null);
        view2131231185 = null;
        view2131231530.setOnClickListener(null);
        view2131231530 = null;
    }
}
