// Stand-in for the Gensee live-class SDK (not served by any registry here): the chat's emoticon images; the stand-in shows chat as plain text and loads none.
package com.gensee.holder.chat;

import android.content.Context;

public class ExpressionResource {

    public static void initExpressionResource(Context context) {
    }
}
