// Stand-in for Umeng push's UMessage: a push message read from its JSON (msg_id, body title/text/custom, extra key-values).
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public final String msg_id;
    public final String title;
    public final String text;
    public final String custom;
    public final Map<String, String> extra = new HashMap<>();

    /**
     * Only msg_id, title, text, custom and extra are read, and a missing one becomes "". Umeng's
     * class reads many more fields, such as the display type and what to do after opening.
     */
    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        title = body.optString("title");
        text = body.optString("text");
        custom = body.optString("custom");
        JSONObject extras = json.optJSONObject("extra");
        if (extras != null) {
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.getString(key));
            }
        }
    }
}
