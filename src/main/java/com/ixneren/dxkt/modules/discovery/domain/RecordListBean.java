/*
 * Declares no fields or methods, so an instance holds no data.
 */
package com.ixneren.dxkt.modules.discovery.domain;

public class RecordListBean {
}
