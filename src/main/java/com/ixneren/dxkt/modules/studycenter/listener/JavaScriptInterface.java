package com.ixneren.dxkt.modules.studycenter.listener;

//定义javascript接口
public interface JavaScriptInterface {
}
