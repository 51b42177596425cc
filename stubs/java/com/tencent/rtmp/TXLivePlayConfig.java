// Plain stand-in for Tencent LiteAV's TXLivePlayConfig (not served): the code sets no option on it.
package com.tencent.rtmp;

public class TXLivePlayConfig {
}
