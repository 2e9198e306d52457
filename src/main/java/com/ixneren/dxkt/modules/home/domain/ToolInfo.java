/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.ixneren.dxkt.modules.home.domain;

public class ToolInfo {
}
