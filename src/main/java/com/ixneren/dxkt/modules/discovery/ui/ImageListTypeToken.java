/*
 * Gives Gson the full generic type HashMap<String, ArrayList<String>>, kept at run time by
 * subclassing TypeToken, so JSON parses into that map.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ImageListTypeToken extends TypeToken<HashMap<String, ArrayList<String>>> {
    final DoProblemsActivity activity;

    ImageListTypeToken(DoProblemsActivity doProblemsActivity) {
        super();
        this.activity = doProblemsActivity;
    }
}
