package com.pelvatix.library_core.platform.bean.response.capabilitySet;

import java.io.Serializable;

/**
 * 能力集中的设备信息(型号、固件等，客户端未读取)
 */
public class DevInfo implements Serializable {
}
