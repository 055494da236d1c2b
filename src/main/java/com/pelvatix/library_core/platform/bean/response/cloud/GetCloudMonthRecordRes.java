package com.pelvatix.library_core.platform.bean.response.cloud;

import com.pelvatix.library_core.platform.bean.base.BaseRes;
import java.util.ArrayList;

/**
 * 按月查询有云录像的日期返回(code为0表示成功)
 */
public class GetCloudMonthRecordRes extends BaseRes<ArrayList<Integer>> {
}
