// Stand-in for the WangMai ad SDK (ad services are not rebuilt): video playback options of a native ad.
package com.wangmai.common.nativepot;

public class WMVideoOption {
}
