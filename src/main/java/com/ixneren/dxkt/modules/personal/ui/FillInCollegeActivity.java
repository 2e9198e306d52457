/*
 * Target-college screen. The input is prefilled from the "intention_college" preference, which is
 * empty if unset. Save trims the text and rejects an empty value. Otherwise it returns the text to
 * the caller as result 102 under "college" without storing anything itself.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.base.BaseActivity;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.SystemUtils;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.example.doxue.R;

/**
 * 填写目标院校: 交回个人资料页(结果码 102, "college"), 由它保存
 */
public class FillInCollegeActivity extends BaseActivity {

    @BindView(R.id.et_college)
    EditText etCollege;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_college);
        ButterKnife.bind(this);
        initToolbar("目标院校");
        String college = SharedPreferenceUtil.getInstance().getString("intention_college", "");
        etCollege.setText(college);
        // The caret is placed after the prefilled text; for an empty value this is position 0.
        etCollege.setSelection(college.length());
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked(View view) {
        String college = etCollege.getText().toString().trim();
        SystemUtils.closeSoftInput(this);
        // Whitespace-only input trims to empty and is rejected here, so the caller never receives
        // a blank college.
        if (TextUtils.isEmpty(college)) {
            ToastUtil.showShort("请填写目标院校");
            return;
        }
        setResult(102, new Intent().putExtra("college", college));
        finish();
    }
}
