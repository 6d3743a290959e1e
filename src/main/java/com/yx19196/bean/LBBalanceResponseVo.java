/*
 * Coin-balance reply; coin is an int, so a missing value parses as zero.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

/**
 * 龙币余额的应答
 */
public class LBBalanceResponseVo extends BaseResponse {

	// 龙币余额
	private int coin;

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}
}
