// Stand-in for the ad SDK (an ad service, not served here): an ad position's configuration, as
// the SDK's config sync hands it in; a plain data holder whose values a test or the app sets.
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

public class PositionConfigBean {
  private int adPositionType;
  private String adPosId;
  private String vAdPosId;
  private boolean enableCache;
  private List<PositionConfigBean> multiBidPositionConfigList = new ArrayList<>();

  public int getAdPositionType() {
    return adPositionType;
  }

  public void setAdPositionType(int adPositionType) {
    this.adPositionType = adPositionType;
  }

  public String getAdPosId() {
    return adPosId;
  }

  public void setAdPosId(String adPosId) {
    this.adPosId = adPosId;
  }

  public String getVAdPosId() {
    return vAdPosId;
  }

  public void setVAdPosId(String vAdPosId) {
    this.vAdPosId = vAdPosId;
  }

  public boolean isEnableCache() {
    return enableCache;
  }

  public void setEnableCache(boolean enableCache) {
    this.enableCache = enableCache;
  }

  /** The helper bidding group: positions that bid beside this one. */
  public List<PositionConfigBean> getMultiBidPositionConfigList() {
    return multiBidPositionConfigList;
  }

  public boolean hasHelperBiddingGroup() {
    return !multiBidPositionConfigList.isEmpty();
  }
}
