// Stand-in for the WangMai ad SDK (ad services are not rebuilt): a location handed to the SDK.
package com.wangmai.common.bean;

public class WMLocation {
}
