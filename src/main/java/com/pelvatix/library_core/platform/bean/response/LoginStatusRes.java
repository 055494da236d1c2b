/*
 * Uses BaseRes raw, with no type argument and no members of its own.
 */
package com.pelvatix.library_core.platform.bean.response;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class LoginStatusRes extends BaseRes {
}
