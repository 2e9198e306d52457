/*
 * Full-screen dialog where the user types feedback on one question and sends it to the server.
 * Callers pass the question id through setData, which stores it and shows the dialog. The confirm
 * button dismisses the dialog, and then submitData posts the user id, the question id and the
 * typed text, showing the server's msg as a toast. Cancel only dismisses the dialog.
 */
package com.ixneren.dxkt.modules.tiku.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixneren.dxkt.common.utils.DensityUtil;
import com.ixneren.dxkt.common.utils.SharedPreferenceUtil;
import com.ixneren.dxkt.common.utils.ToastUtil;
import com.ixneren.dxkt.component.RetrofitSingleton;
import com.example.doxue.R;
import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TikuFeedBackDialog extends Dialog {


    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.et_evaluate)
    EditText etEvaluate;
    /**
     * Kept for the screen-size lookup in onCreate.
     */
    private Context context;

    private String id;

    public TikuFeedBackDialog(@NonNull Context context) {
        super(context, R.style.ActivityMainAdDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tiku_feedback_dialog);
        ButterKnife.bind(this);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Sets the window to the screen's full width and height instead of the default dialog
        // size.
        attributes.width = DensityUtil.getScreenWidth(context);
        attributes.height = DensityUtil.getScreenHeight(context);
        getWindow().setAttributes(attributes);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onclick
            (View
                     view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // submitData runs after dismiss and still reads the typed text from etEvaluate.
                dismiss();
                submitData();
                break;
        }
    }

    /**
     * This is the way to open the dialog, since it sets the id that submitData sends; showing the
     * dialog any other way leaves id null.
     */
    public void setData(String id) {
        this.id = id;
        show();
    }

    public void submitData() {
        int uid = SharedPreferenceUtil.getInstance().getUser().getUid();
        RetrofitSingleton.getInstance().getsApiService().submitFeedbackQuestion("" + uid, id, etEvaluate.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        ToastUtil.showShort(jsonObject.get("msg").getAsString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure only prints its stack trace, and the user sees no message.
                        throwable.printStackTrace();
                    }
                });
    }
}
