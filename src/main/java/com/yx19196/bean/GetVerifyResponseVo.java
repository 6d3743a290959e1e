package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

/**
 * 发送验证码的应答
 */
public class GetVerifyResponseVo extends BaseResponse {
}
