package com.ixneren.dxkt.modules.discovery.ui;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class DoProblemsActivityClosure extends TypeToken<HashMap<String, ArrayList<String>>> {
    final DoProblemsActivity activity;

    DoProblemsActivityClosure(DoProblemsActivity doProblemsActivity) {
        super();
        this.activity = doProblemsActivity;
    }
}
