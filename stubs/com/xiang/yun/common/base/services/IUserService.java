// Stand-in for the ad SDK (an ad service, not served here): the user service the app registers.
package com.xiang.yun.common.base.services;

public interface IUserService {
  /** When the user was attributed to the app, in epoch milliseconds. */
  long getUserAttributionTime();
}
