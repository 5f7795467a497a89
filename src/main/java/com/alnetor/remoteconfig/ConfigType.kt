/*
 * Names the three config kinds: EWA, HUAWEI and CHINA.
 */
package com.alnetor.remoteconfig

enum class ConfigType {
  EWA,
  HUAWEI,
  CHINA,
}
