/*
 * Fixes the generic payload of BaseRes to CloudStatusModel for cloud status replies.
 */
package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;

public class GetCloudStatusRes extends BaseRes<CloudStatusModel> {
}
