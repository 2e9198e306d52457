/*
 * Overrides the two BaseActivity hooks for jar-based integration: it opens the UnionPay payment
 * control through the statically linked UPPayAssistEx, and fills a TextView with the jar setup
 * steps.
 */
package com.renraro.unionpay.sdk;

import android.app.Activity;
import android.widget.TextView;

import com.unionpay.UPPayAssistEx;

/**
 * Jar 形式接入的入口 activity，实现调起银联控件的逻辑
 */
public class JARActivity extends BaseActivity {

	/**
	 * 使用静态链接 jar 的方式调起银联支付控件
	 */
	@Override
	public void doStartUnionPayPlugin(Activity activity, String tn,
			String mode) {
		// Only activity, tn and mode are forwarded; the second and third startPay arguments are
		// passed as null.
		UPPayAssistEx.startPay(activity, null, null, tn, mode);
	}

	@Override
	public void updateTextView(TextView tv) {
		tv.setText("接入指南：\n1:拷贝sdkPro目录下的UPPayAssistEx.jar到libs目录下" +
				"\n2:根据需要拷贝sdkPro/jar/data.bin至工程的assets目录下" +
				"\n3:根据需要拷贝sdkPro/jar/XXX/XXX.so到libs目录下" +
				"\n4:根据需要拷贝sdkPro/jar/UPPayPluginExPro.jar到工程的libs目录下" +
				"\n5:获取tn后通过UPPayAssistEx.startPay(...)方法调用控件");
	}
}
