/*
 * Adds no behavior to Fragment beyond declaring the callback through which a host receives a Uri.
 */
package com.ixneren.dxkt.modules.mycourse.ui;

import android.net.Uri;
import android.support.v4.app.Fragment;

/**
 * 课程网页介绍页：详情页实现其回调接口（首个提交中只用到接口与字段类型）
 */
public class WebIntroFragment extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
