/*
 * Exposes the app's custom permission name as a compile-time string constant.
 */
package com.eltavel.mba;

public final class Manifest {
  public static final class permission {
    /**
     * 其他应用调起个推组件进行的权限校验
     */
    public static final String mba = "getui.permission.GetuiService.com.byh.mba";
  }
}
