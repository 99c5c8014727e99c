/*
 * Three-valued result naming whether a permission is granted, denied or not found.
 */
package com.eltavel.mba.runtimepermissions;

enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
