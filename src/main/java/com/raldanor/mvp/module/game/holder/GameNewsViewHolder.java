/*
 * Shows a game's news list in a recycler row and opens news screens on taps. setData stores the
 * list, wires the header and the rows, and attaches a GameNewsListAdapter. Both handlers read the
 * newsInfos field when tapped, so they follow the latest setData call.
 */
package com.raldanor.mvp.module.game.holder;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raldanor.mvp.api.object.NewsInfo;
import com.raldanor.mvp.module.base.BaseRecyclerViewHolder;
import com.raldanor.mvp.module.game.adapter.GameNewsListAdapter;
import com.raldanor.mvp.module.home.NewsActivity;
import com.raldanor.mvp.module.home.NewsSecondActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.widget.NoScrollListView;
import com.yx19196.yllive.R;

import java.util.List;

public class GameNewsViewHolder extends BaseRecyclerViewHolder {

    @BindView(R.id.listview_gift)
    NoScrollListView listView;
    @BindView(R.id.layout_jump_gift)
    LinearLayout layoutJumpGift;
    @BindView(R.id.view_padding_title)
    View viewPadding;

    private List<NewsInfo> newsInfos;

    public GameNewsViewHolder(View itemView, String pageTag, boolean isNewSkin, boolean isChannel) {
        super(itemView, pageTag, isNewSkin, isChannel);
        // The skinned background is used only for the new skin outside channel mode.
        if (isNewSkin && !isChannel) {
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item_skin);
        } else {
            viewPadding.setBackgroundResource(R.drawable.background_game_datail_item);
        }
    }

    public void setData(List<NewsInfo> newsInfos) {
        this.newsInfos = newsInfos;
        layoutJumpGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header opens the article list of the first item; with a null or empty list,
                // url stays null and the screen is still launched.
                String url = null;
                if (GameNewsViewHolder.this.newsInfos != null && GameNewsViewHolder.this.newsInfos.size() != 0) {
                    url = GameNewsViewHolder.this.newsInfos.get(0).getArticle_list();
                }
                // When the activity manager holds no entry under MainActivity's class name, the
                // header goes to NewsSecondActivity; otherwise it goes to NewsActivity.
                if (!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
                    NewsSecondActivity.launchNewsSecondActivity(mContext, url);
                } else {
                    NewsActivity.launchNewsActivity(mContext, url);
                }
            }
        });
        GameNewsListAdapter newsListAdapter = new GameNewsListAdapter(mContext, this.newsInfos, isNewSkin);
        listView.setAdapter(newsListAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The null and size checks skip taps when there is no list or the position is past
                // its end.
                if (GameNewsViewHolder.this.newsInfos != null && GameNewsViewHolder.this.newsInfos.size() > position) {
                    NewsSecondActivity.launchNewsSecondActivity(mContext, GameNewsViewHolder.this.newsInfos.get(position).getArticle_url());
                }
            }
        });
    }
}
