package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

/**
 * 验证令牌的应答：state "1" 有效，"600" 过期
 */
public class CheckTokenInfo extends BaseResponse {
}
