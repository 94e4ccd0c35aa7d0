/*
 * Wraps LitePal queries and writes for the chat contact list, chat messages and inquiry cart rows.
 * Contact rows are keyed by the pair userid (the owner account) and uid (the contact), and most
 * lookups and updates filter on both columns. Incoming DduChat users and messages are copied into
 * ContactBean and ChatMessageBean rows, with the owner taken from APP.getUid(). Message rows get a
 * numeric type chosen from whichever of text, image URL or URL is non-empty, with separate codes
 * for received and sent messages. Some writes are asynchronous with callbacks that only log, so
 * callers can't rely on the row existing right after return.
 */
package com.belbenix.db;

import DduIM.DduChat;

import com.belbenix.app.APP;
import com.belbenix.bean.InquiryCartBean;
import com.belbenix.util.LogUtil;

import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;
import org.litepal.crud.callback.SaveCallback;

public class DBUtils {
    /**
     * 判断是否存在该用户联系人
     * @param uid
     * @param tuid
     * @return
     */
    public static boolean isExistUser(String uid, String tuid){
        // findFirst yields null when nothing matches; the matching row itself is discarded and
        // only its presence is reported.
        ContactBean contactBean=DataSupport.where("userid=? and uid=?",uid,tuid).findFirst(ContactBean.class);
        if(contactBean==null){
            LogUtil.e("IM","没有该用户");
            return false;
        }else{
            LogUtil.e("IM","该用户存在");
            return true;
        }
    }

    /**
     * Same query as isExistUser, but hands back the row found, or null, so a caller gets both the
     * test and the data in one lookup.
     */
    public static ContactBean isExistContact(String uid, String tuid){
        ContactBean contactBean=DataSupport.where("userid=? and uid=?",uid,tuid).findFirst(ContactBean.class);
        if(contactBean==null){
            LogUtil.e("IM","没有该用户");
            return null;
        }else{
            LogUtil.e("IM","该用户存在");
            return contactBean;
        }
    }

    public static ContactBean getContactBean(String uid, String tuid){
        // Same lookup as isExistContact without logging; null when no row pairs these owner and
        // contact ids.
        ContactBean contactBean=DataSupport.where("userid=? and uid=?",uid,tuid).findFirst(ContactBean.class);
        if(contactBean==null){
            return null;
        }else{
            return contactBean;
        }
    }

    public static List<ContactBean> getContacts(){
        // Returns contacts of every owner account, with no order clause.
        List<ContactBean> contacts=DataSupport.findAll(ContactBean.class);
        return contacts;
    }

    public static List<ContactBean> getContacts(String uid){
        // Sorts ascending by timestamp and then reverses, so the most recent contact comes first:
        // timestamps 5, 9, 7 are read as 5, 7, 9 and returned as 9, 7, 5.
        List<ContactBean> contacts=DataSupport.where("userid=?",uid+"").order("timestamp").find(ContactBean.class);
        Collections.reverse(contacts);
        return contacts;
    }

    /**
     * 存储联系人注意多次的联系人去重
     * @param uid
     * @param userList
     */
    public static void saveContacts(String uid, List<DduChat.User> userList){
        // An existing contact only has its head image refreshed, so its stored name, subject and
        // timestamp stay as they were; a new user is inserted whole.
        for(DduChat.User u:userList){

            if(!DBUtils.isExistUser(uid,u.getUid())){
                saveContact(u);
            }else {
                DBUtils.updateContactImage(uid,u.getUid()+"",u.getHeadimg());
            }
        }
    }

    /**
     * 存储单个联系人
     * @param user
     */
    public static void saveContact(DduChat.User user){
        ContactBean con=new ContactBean();
        // The owner column comes from APP.getUid(), not from any argument.
        con.setUserid(APP.getUid());
        con.setHeadimg_(user.getHeadimg());
        con.setSubject_(user.getSubject());
        con.setName_(user.getName());
        con.setUid_(user.getUid());
        con.setTimestamp(user.getTimestamp());
        // Saved off the calling thread, so the method returns before the insert is done; the
        // callback logs the same message whether success is true or false.
        con.saveAsync().listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
                LogUtil.e("IM","存储成功");
            }
        });
    }

    public static void updateContact(String uid,ContactBean contactBean){
        // Builds a blank bean carrying only the new values and applies it to every row matching
        // the owner and contact ids, so fields not set here keep their stored values.
        ContactBean con=new ContactBean();
        con.setTimestamp(contactBean.getTimestamp());
        con.setSubject_(contactBean.getSubject_());
        con.setUnReadSize(contactBean.getUnReadSize());
        // LitePal's updateAll skips fields holding their type's default value, so a zero count
        // would be ignored; setToDefault forces unReadSize to be written as 0.
        if(contactBean.getUnReadSize()==0){
            con.setToDefault("unReadSize");
        }
        con.updateAll("userid = ? and uid = ?",uid,contactBean.getUid_());
    }

    /**
     * 更新联系人
     * @param uid
     * @param fuid
     * @param timestamp
     * @param chatText
     */
    public static void updateContact(String uid,String fuid,long timestamp,String chatText){
        // Overwrites only timestamp and subject (the chat text) of matching rows; unread count and
        // head image are untouched, and a timestamp of 0 would be skipped as a default value.
        ContactBean con=new ContactBean();
        con.setTimestamp(timestamp);
        con.setSubject_(chatText);
        con.updateAll("userid = ? and uid = ?",uid,fuid);
    }

    public static void updateContactImage(String uid,String fuid,String headmig){
        // Changes only the head image column of the matching rows.
        ContactBean con=new ContactBean();
        con.setHeadimg_(headmig);
        con.updateAll("userid = ? and uid = ?",uid,fuid);
    }

    public static void updateContactReadSize(String uid,String fuid){
        ContactBean con=getContactBean(uid,fuid);
        // No row means nothing to reset, so the method returns silently.
        if(con==null){
            return;
        }else {
            con.setUnReadSize(0);
            // The bean was loaded from the database, so the async save writes the zero back into
            // that row instead of inserting a new one.
            con.saveAsync().listen(new SaveCallback() {
                @Override
                public void onFinish(boolean b) {
                    if(b){
                        LogUtil.e("IM","修改未读数量成功");
                    }else{
                        LogUtil.e("IM","修改未读数量失败");
                    }
                }
            });
        }

    }

    /**
     * 获取聊天信息
     * @param uid
     * @return
     */
    public static List<ChatMessageBean> getChatMessages(String uid,String tuid){
        // Matches on the owner and tUid columns; no order clause is given, so rows come back in
        // whatever order the database returns.
        List<ChatMessageBean> ChatMessages=DataSupport.where("userid=? and tUid=?",uid,tuid).find(ChatMessageBean.class);
        return ChatMessages;
    }

    /**
     * 保存好友发来的信息
     * @param chatMessage
     */
    public static void saveChatMessageFrom(DduChat.ChatMessage chatMessage){
        ChatMessageBean msg=new ChatMessageBean();
        msg.setUserid(APP.getUid());
        // Text wins over image and image over URL, so a message with both text and an image URL is
        // stored as type 0 text only. Received codes are 0 text, 2 image, 5 URL; if all three are
        // empty, no type is set here.
        if(chatMessage.getText()!=null&&!chatMessage.getText().equals("")){
            msg.setType(0);
            msg.setText(chatMessage.getText());
        }else if(chatMessage.getImageUrl()!=null&&!chatMessage.getImageUrl().equals("")){
            msg.setType(2);
            msg.setImageUrl(chatMessage.getImageUrl());
        }else if(chatMessage.getUrl()!=null&&!chatMessage.getUrl().equals("")){
            msg.setUrl(chatMessage.getUrl());
            msg.setType(5);
        }

        // The sender's fields fill the peer columns, so tUid holds the sender's uid and
        // getChatMessages(owner, sender) later finds this row; the insert is synchronous.
        msg.setHeadImageFrom(chatMessage.getFUser().getHeadimg());
        msg.settName(chatMessage.getFUser().getName());
        msg.settUid(chatMessage.getFUser().getUid());
        msg.save();
    }

    /**
     * Builds the same row as saveChatMessageFrom without saving it, except that tUid comes from
     * the message's target uid instead of the sender's.
     */
    public static ChatMessageBean changeToMessage(DduChat.ChatMessage chatMessage){
        ChatMessageBean msg=new ChatMessageBean();
        msg.setUserid(APP.getUid());
        if(chatMessage.getText()!=null&&!chatMessage.getText().equals("")){
            msg.setType(0);
            msg.setText(chatMessage.getText());
        }else if(chatMessage.getImageUrl()!=null&&!chatMessage.getImageUrl().equals("")){
            msg.setType(2);
            msg.setImageUrl(chatMessage.getImageUrl());
        }else if(chatMessage.getUrl()!=null&&!chatMessage.getUrl().equals("")){
            msg.setUrl(chatMessage.getUrl());
            msg.setType(5);
        }

        msg.setHeadImageFrom(chatMessage.getFUser().getHeadimg());
        msg.settName(chatMessage.getFUser().getName());
        msg.settUid(chatMessage.getTUid());
        return msg;

    }

    /**
     * 保存自己发出去的信息
     * @param chatMessage
     */
    public static void saveChatMessageTo(ChatMessageBean chatMessage){
        chatMessage.setUserid(APP.getUid());
        // Sent messages use codes 1 text, 3 image, 4 URL with the same text, image, URL priority;
        // the caller's bean is changed in place and inserted synchronously.
        if(chatMessage.getText()!=null&&!chatMessage.getText().equals("")){
            chatMessage.setType(1);
        }else if(chatMessage.getImageUrl()!=null&&!chatMessage.getImageUrl().equals("")){
            chatMessage.setType(3);
        }else if(chatMessage.getUrl()!=null&&!chatMessage.getUrl().equals("")){
            chatMessage.setType(4);
        }
        // The own head image is attached only when a profile with an image is loaded; otherwise
        // headImageTo keeps whatever the caller set.
        if(APP.getUserProfille()!=null && APP.getUserProfille().getHeadimg()!=null){
            chatMessage.setHeadImageTo(APP.getUserProfille().getHeadimg());
        }
        chatMessage.save();
    }

    /*********************** 询价车表 *****************************/

    public static List<InquiryCartBean> getAllInquirys(){
        // Returns every inquiry cart row, not filtered by owner account.
        List<InquiryCartBean> allInquiry = DataSupport.findAll(InquiryCartBean.class);
        return allInquiry;
    }

    public static boolean isExist(String icid){
        // True when any inquiry cart row has this icid.
        InquiryCartBean inquiryCartBean=DataSupport.where("icid=?",icid).findFirst(InquiryCartBean.class);
        if(inquiryCartBean==null){
            return false;
        }else {
            return true;
        }
    }


}
