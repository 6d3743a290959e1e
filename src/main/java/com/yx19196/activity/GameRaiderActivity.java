/*
 * A BaseWebActivity titled "游戏攻略" by default; its url must come from the Intent.
 */
package com.yx19196.activity;

/**
 * 游戏攻略网页
 */
public class GameRaiderActivity extends BaseWebActivity {

	@Override
	protected String getDefaultTitle() {
		return "游戏攻略";
	}
}
