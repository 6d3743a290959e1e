/*
 * Adds a list of PayVoucher entries as data to BaseResponse; the getter returns the stored list
 * itself, not a copy.
 */
package com.yx19196.bean;

import com.yx19196.base.BaseResponse;

import java.util.List;

public class VoucherResponseVo extends BaseResponse{
	
	private List<PayVoucher> data;

	public List<PayVoucher> getData() {
		return data;
	}

	public void setData(List<PayVoucher> data) {
		this.data = data;
	}

}
