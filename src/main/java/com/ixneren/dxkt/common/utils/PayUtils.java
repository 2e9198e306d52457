/*
 * Builds payment requests for Alipay and WeChat Pay. For Alipay, getOrderInfo assembles a quoted
 * key="value" order string and signedOrderInfo appends its SHA1withRSA signature, URL-encoded. For
 * WeChat, payByWeChat checks that the client is installed, then on a worker thread has
 * genProductArgs build an MD5-signed XML order, posts it to the unified order endpoint, reads
 * prepay_id through decodeXml and hands a PayReq to the WeChat client. Both flows read the same
 * static merchant constants.
 */
package com.ixneren.dxkt.common.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.util.Xml;

import com.ixneren.dxkt.component.IxnerenApi;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import net.sourceforge.simcpux.Util;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 支付宝和微信支付的订单参数与签名
 */
public class PayUtils {

    // 商户配置(由商户平台给出)
    private static final String ALIPAY_PARTNER = "YOUR_ALIPAY_PARTNER";
    private static final String ALIPAY_SELLER = "YOUR_ALIPAY_SELLER";
    private static final String ALIPAY_RSA_PRIVATE = "YOUR_ALIPAY_RSA_PRIVATE_KEY";
    private static final String ALIPAY_NOTIFY_URL = IxnerenApi.API_IXNEREN + "alipay/notify";
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MCH_ID = "YOUR_WX_PARTNER_ID";
    private static final String WX_API_KEY = "YOUR_WX_API_KEY";
    private static final String WX_NOTIFY_URL = IxnerenApi.API_IXNEREN + "wxpay/notify";

    /**
     * 支付宝订单信息
     */
    public static String getOrderInfo(String subject, String body, Object price, String orderNo) {
        // price can be any object and is written through its toString, so a BigDecimal 0.01
        // appears as 0.01.
        return "partner=\"" + ALIPAY_PARTNER + "\""
                + "&seller_id=\"" + ALIPAY_SELLER + "\""
                + "&out_trade_no=\"" + orderNo + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\""
                + "&notify_url=\"" + ALIPAY_NOTIFY_URL + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\""
                + "&return_url=\"m.alipay.com\"";
    }

    /**
     * 完整的支付宝订单信息: 订单信息加上 URL 编码的签名
     */
    public static String signedOrderInfo(String subject, String body, Object price, String orderNo) {
        String orderInfo = getOrderInfo(subject, body, price, orderNo);
        String sign = sign(orderInfo);
        try {
            // Base64 signatures can contain +, / and =, which URL encoding turns into %2B, %2F and
            // %3D; if encoding throws, the raw signature is appended.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return orderInfo + "&sign=\"" + sign + "\"&sign_type=\"RSA\"";
    }

    /**
     * 用商户 RSA 私钥对订单信息签名(SHA1withRSA, Base64); 私钥不可用时返回空串
     */
    public static String sign(String content) {
        try {
            // The key constant is read as a Base64 PKCS#8 private key; any decode, key or signing
            // error lands in the catch below.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(ALIPAY_RSA_PRIVATE, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 text on one line so it fits inside the quoted sign value.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 是否装有微信
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        try {
            // Only checks that the com.tencent.mm package is installed; it does not query API
            // support.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String genNonceStr() {
        Random random = new Random();
        // MD5 of a random number below 10000 plus System.nanoTime(), giving 32 lowercase hex
        // characters.
        return md5(String.valueOf(random.nextInt(10000) + System.nanoTime()));
    }

    /**
     * 微信签名: 参数按给出的顺序拼成 k=v&..., 加上 key=API密钥, MD5 大写
     */
    public static String genSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        for (NameValuePair param : params) {
            // The signed string follows list order with no sorting, so the signature depends on
            // the order callers add pairs; genProductArgs adds them by ascending name, e.g.
            // appid=A, body=B gives appid=A&body=B&key=... before hashing.
            sb.append(param.getName()).append('=').append(param.getValue()).append('&');
        }
        sb.append("key=").append(WX_API_KEY);
        return md5(sb.toString()).toUpperCase();
    }

    /**
     * 微信支付: 统一下单后调起微信; 未装微信或下单失败时提示
     */
    public static void payByWeChat(Context context, String totalFee, String orderNo) {
        if (!isWXAppInstalledAndSupported(context)) {
            ToastUtil.showShort("尚未微信客户端");
            return;
        }
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(WX_APP_ID);
        // The unified order call does network I/O, so it runs on a new thread; ToastUtil posts its
        // toast to the main thread from here.
        new Thread(() -> {
            String entity = genProductArgs(context, totalFee, orderNo);
            Map<String, String> xml = decodeXml(new String(Util.httpPost("https://api.mch.weixin.qq.com/pay/unifiedorder", entity)));
            PayReq req = new PayReq();
            req.appId = WX_APP_ID;
            req.partnerId = WX_MCH_ID;
            // Null when the response has no prepay_id element, for example an error reply or a
            // failed parse.
            req.prepayId = xml.get("prepay_id");
            req.packageValue = "Sign=WXPay";
            // A fresh nonce and a second-based timestamp for the client request, independent of
            // the nonce sent in the order XML.
            req.nonceStr = genNonceStr();
            req.timeStamp = String.valueOf(SystemUtils.getSysTime() / 1000);
            // A missing prepay id skips sendReq; otherwise a false return from sendReq also shows
            // the failure toast.
            if (req.prepayId == null || !msgApi.sendReq(req)) {
                ToastUtil.showShort("微信支付失败");
            }
        }).start();
    }

    /**
     * 微信统一下单的请求体(XML); totalFee 单位为元
     */
    public static String genProductArgs(Context context, String totalFee, String orderNo) {
        // LinkedList keeps insertion order, which is the order genSign hashes and the XML lists.
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("appid", WX_APP_ID));
        params.add(new BasicNameValuePair("body", "课程购买"));
        params.add(new BasicNameValuePair("mch_id", WX_MCH_ID));
        params.add(new BasicNameValuePair("nonce_str", genNonceStr()));
        params.add(new BasicNameValuePair("notify_url", WX_NOTIFY_URL));
        params.add(new BasicNameValuePair("out_trade_no", orderNo));
        params.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
        // Converted to fen, so "12.34" becomes 1234.
        params.add(new BasicNameValuePair("total_fee", yuanToFen(totalFee)));
        params.add(new BasicNameValuePair("trade_type", "APP"));
        // sign is computed over the nine pairs added above and appended last, so it is not part of
        // its own input.
        params.add(new BasicNameValuePair("sign", genSign(params)));
        StringBuilder sb = new StringBuilder("<xml>");
        for (NameValuePair param : params) {
            sb.append('<').append(param.getName()).append('>')
                    .append(param.getValue())
                    .append("</").append(param.getName()).append('>');
        }
        sb.append("</xml>");
        return sb.toString();
    }

    /**
     * 微信返回的 XML 转为 Map(只取 xml 下一层的元素)
     */
    public static Map<String, String> decodeXml(String content) {
        Map<String, String> xml = new HashMap<String, String>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // The root element is skipped; nextText reads each child's text and leaves the
                // parser on its end tag.
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    xml.put(parser.getName(), parser.nextText());
                }
                event = parser.next();
            }
        } catch (Exception e) {
            // On a parse error the entries read so far are returned, so the result is never null.
            e.printStackTrace();
        }
        return xml;
    }

    private static String yuanToFen(String yuan) {
        try {
            // Rounds half up to whole fen: "12.345" gives 1234.5 and then 1235, and " 1.5 " gives
            // 150 after trimming.
            return new BigDecimal(yuan.trim()).multiply(new BigDecimal(100)).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            // Null or non-numeric input yields "0".
            return "0";
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking to 0-255 with %02x gives exactly two lowercase hex digits per byte, 32
                // in total.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure is rethrown unchecked, so callers never receive a partial hash.
            throw new IllegalStateException(e);
        }
    }
}
