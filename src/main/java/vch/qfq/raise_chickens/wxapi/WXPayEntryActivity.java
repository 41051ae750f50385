package vch.qfq.raise_chickens.wxapi;

/**
 * Where WeChat sends the answer of a payment (package.wxapi.WXPayEntryActivity).
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
