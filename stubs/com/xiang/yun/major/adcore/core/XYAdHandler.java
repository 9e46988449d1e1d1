// Stand-in for the ad SDK (an ad service, not served here): the object that asks for an ad at a
// position; a plain data holder whose values a test or the app sets.
package com.xiang.yun.major.adcore.core;

import android.text.TextUtils;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class XYAdHandler {
  private final String uuid;
  private final String posId;
  private final String posType;
  private final String posName;

  public XYAdHandler(String uuid, String posId, String posType, String posName) {
    this.uuid = uuid;
    this.posId = posId;
    this.posType = posType;
    this.posName = posName;
  }

  /** The position an ad is cached under: the virtual position id when there is one. */
  public static String resolvePositionId(PositionConfigBean config) {
    return TextUtils.isEmpty(config.getVAdPosId()) ? config.getAdPosId() : config.getVAdPosId();
  }

  /** The real SDK loads its position settings here; the stand-in has them from its constructor. */
  public void init() {
  }

  public String getUuid() {
    return uuid;
  }

  public String getPosId() {
    return posId;
  }

  public String getPosType() {
    return posType;
  }

  public String getPosName() {
    return posName;
  }
}
