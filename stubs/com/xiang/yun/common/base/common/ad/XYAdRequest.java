// Stand-in for the ad SDK (an ad service, not served here): an ad request. The engine only keeps
// requests in its cache's collections and calls none of their members.
package com.xiang.yun.common.base.common.ad;

public class XYAdRequest {
}
