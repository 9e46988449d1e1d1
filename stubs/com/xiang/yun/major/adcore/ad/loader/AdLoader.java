// Stand-in for the ad SDK (an ad service, not served here): one loaded (or loading) ad from an ad
// source; a plain data holder whose values a test or the app sets. Its ecpm is its price.
package com.xiang.yun.major.adcore.ad.loader;

import com.xiang.yun.major.adcore.core.XYAdHandler;

public class AdLoader {
  private final String name;
  private final String source;
  private final String positionId;
  private final double ecpm;
  private String sourceId;
  private XYAdHandler adHandler;
  private int backupPositionId = -1;
  private boolean ready = true;
  private boolean loading;
  private boolean pending;
  private boolean expired;
  private long cachedTime;

  public AdLoader(String name, String source, String positionId, double ecpm) {
    this.name = name;
    this.source = source;
    this.positionId = positionId;
    this.ecpm = ecpm;
  }

  public String getName() {
    return name;
  }

  public String getSource() {
    return source;
  }

  public String getAdSource() {
    return source;
  }

  public String getSourceName() {
    return source;
  }

  public String getSourceId() {
    return sourceId;
  }

  public void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }

  public String getPositionId() {
    return positionId;
  }

  public double getEcpm() {
    return ecpm;
  }

  public double getPrice() {
    return ecpm;
  }

  public XYAdHandler getAdHandler() {
    return adHandler;
  }

  public void setAdHandler(XYAdHandler adHandler) {
    this.adHandler = adHandler;
  }

  public int getBackupPositionId() {
    return backupPositionId;
  }

  /** A position that takes this ad when it prices at or over the threshold; -1 for none. */
  public void setBackupPositionId(int backupPositionId) {
    this.backupPositionId = backupPositionId;
  }

  public boolean isBackupSupported() {
    return backupPositionId >= 0;
  }

  public boolean isReady() {
    return ready;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  public boolean isLoading() {
    return loading;
  }

  public void setLoading(boolean loading) {
    this.loading = loading;
  }

  public boolean isPending() {
    return pending;
  }

  public void setPending(boolean pending) {
    this.pending = pending;
  }

  public boolean isExpired() {
    return expired;
  }

  public void setExpired(boolean expired) {
    this.expired = expired;
  }

  /** Notes when the ad first went into a cache. */
  public void markCached() {
    if (cachedTime == 0L) {
      cachedTime = System.currentTimeMillis();
    }
  }

  public long getCachedTime() {
    return cachedTime;
  }

  /** The real SDK shows the ad on screen here; the stand-in has no screen of its own. */
  public void show() {
  }
}
