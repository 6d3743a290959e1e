package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

/**
 * 验证类请求的应答 (用户是否存在、验证码、绑定手机)
 */
public class CheckResponseVo extends BaseResponse {
}
