/*
 * Binds one titled recommendation block of up to six games into a list row. The first two games
 * get full cards with icon, name, type, brief and size; games three to six get compact tiles with
 * only icon, name and button. setData stores the list and title, shows or hides each slot by list
 * size, and wires click listeners: each card or tile opens the detail screen, and each button
 * either drives a package download or opens the H5 play screen, depending on the game kind. The
 * two updateDownload overloads repaint the buttons of slots that have a download URL, using the
 * list that setData stored. Before any setData call that list is null, so they do nothing.
 */
package com.raldanor.mvp.module.home.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.module.base.BaseGuildRecyclerViewHolder;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.game.H5PlayActivity;
import com.raldanor.mvp.utils.FrescoUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.yx19196.yllive.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GuildRecommonViewHolder extends BaseGuildRecyclerViewHolder {

    @BindView(R.id.bt_download_guild_1)
    DownloadProgressButton mBtDownload1;
    @BindView(R.id.bt_download_guild_2)
    DownloadProgressButton mBtDownload2;
    @BindView(R.id.bt_download_guild_3)
    DownloadProgressButton mBtDownload3;
    @BindView(R.id.bt_download_guild_4)
    DownloadProgressButton mBtDownload4;
    @BindView(R.id.bt_download_guild_5)
    DownloadProgressButton mBtDownload5;
    @BindView(R.id.bt_download_guild_6)
    DownloadProgressButton mBtDownload6;
    @BindView(R.id.tv_game_type_tag_guild_1)
    ImageView mImgH5Tag1;
    @BindView(R.id.tv_game_type_tag_guild_2)
    ImageView mImgH5Tag2;
    @BindView(R.id.img_game_image_guild_1)
    SimpleDraweeView mImgIcon1;
    @BindView(R.id.img_game_image_guild_2)
    SimpleDraweeView mImgIcon2;
    @BindView(R.id.img_game_image_guild_3)
    SimpleDraweeView mImgIcon3;
    @BindView(R.id.img_game_image_guild_4)
    SimpleDraweeView mImgIcon4;
    @BindView(R.id.img_game_image_guild_5)
    SimpleDraweeView mImgIcon5;
    @BindView(R.id.img_game_image_guild_6)
    SimpleDraweeView mImgIcon6;
    @BindView(R.id.tv_game_brief_guild_1)
    TextView mTvBrief1;
    @BindView(R.id.tv_game_brief_guild_2)
    TextView mTvBrief2;
    @BindView(R.id.tv_game_name_guild_1)
    TextView mTvName1;
    @BindView(R.id.tv_game_name_guild_2)
    TextView mTvName2;
    @BindView(R.id.tv_game_name_guild_3)
    TextView mTvName3;
    @BindView(R.id.tv_game_name_guild_4)
    TextView mTvName4;
    @BindView(R.id.tv_game_name_guild_5)
    TextView mTvName5;
    @BindView(R.id.tv_game_name_guild_6)
    TextView mTvName6;
    @BindView(R.id.tv_game_padding_guild_1)
    TextView mTvPadding1;
    @BindView(R.id.tv_game_padding_guild_2)
    TextView mTvPadding2;
    @BindView(R.id.tv_game_size_guild_1)
    TextView mTvSize1;
    @BindView(R.id.tv_game_size_guild_2)
    TextView mTvSize2;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_game_type_guild_1)
    TextView mTvType1;
    @BindView(R.id.tv_game_type_guild_2)
    TextView mTvType2;
    /**
     * Click listeners read this field when they fire, not when they are attached. A tap therefore
     * acts on the list from the latest setData call, looked up by the slot's fixed index.
     */
    private List<GameInfo> game_infos;
    private String title;

    public GuildRecommonViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Shows or hides each part by list size. A null list hides the whole content area. An empty
     * list keeps the title but hides all three sections. Example with 4 games: cards one and two
     * are filled, section three is shown, tiles 3 and 4 are filled, and tiles 5 and 6 are set
     * INVISIBLE. INVISIBLE rather than GONE keeps their space, so the filled tiles keep their
     * positions in the row.
     */
    public void setData(String title, List<GameInfo> game_infos) {
        this.game_infos = game_infos;
        this.title = title;
        if (game_infos == null) {
            getView(R.id.layout_recommon_content).setVisibility(View.GONE);
        } else {
            getView(R.id.layout_recommon_content).setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
            // The title is set before this branch, so an empty list still shows a heading over
            // hidden sections.
            if (game_infos.size() == 0) {
                getView(R.id.layout_recommon_one).setVisibility(View.GONE);
                getView(R.id.layout_recommon_two).setVisibility(View.GONE);
                getView(R.id.layout_recommon_three).setVisibility(View.GONE);
            } else {
                getView(R.id.layout_recommon_one).setVisibility(View.VISIBLE);
                // Card two is made visible here on every non-empty list. When the list has only
                // one game, the else branch of the size >= 2 check hides it again, along with
                // section three.
                getView(R.id.layout_recommon_two).setVisibility(View.VISIBLE);

                // Both card listeners index 0 and 1. They are only attached when the list is
                // non-empty, and card two is hidden when there is no second game.
                getView(R.id.layout_recommon_one).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(0).getGame_id(), GuildRecommonViewHolder.this.game_infos.get(0).getGame_name(), GuildRecommonViewHolder.this.game_infos.get(0).getGame_kind());
                    }
                });
                getView(R.id.layout_recommon_two).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(1).getGame_id(), GuildRecommonViewHolder.this.game_infos.get(1).getGame_name(), GuildRecommonViewHolder.this.game_infos.get(1).getGame_kind());
                    }
                });


                // Card one, for index 0, always exists in this branch because the list is known to
                // be non-empty here.
                FrescoUtils.loadRoundIcon10(mContext, this.game_infos.get(0).getGame_log(), mImgIcon1);
                mTvName1.setText(this.game_infos.get(0).getGame_name());
                mTvType1.setText(this.game_infos.get(0).getType_name());
                mTvBrief1.setText(this.game_infos.get(0).getGame_brief());
                // A kind of "sy" takes the installable-package path: it shows the size with an "M"
                // suffix, shows the padding view and hides the H5 tag. Any other kind, including
                // null, takes the H5 path. Calling equals on the literal avoids a null
                // dereference.
                if ("sy".equals(this.game_infos.get(0).getGame_kind())) {
                    mTvSize1.setText(this.game_infos.get(0).getGame_size() + "M");
                    mTvSize1.setVisibility(View.VISIBLE);
                    mTvPadding1.setVisibility(View.VISIBLE);
                    mImgH5Tag1.setVisibility(View.GONE);
                    // An empty or null download URL leaves nothing to fetch. The button is
                    // disabled and _switchViewsEnable gives it its disabled look, and no download
                    // listener is attached in this branch.
                    if (TextUtils.isEmpty(this.game_infos.get(0).getGame_adown())) {
                        mBtDownload1.setEnabled(false);
                        ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload1);
                    } else {
                        mBtDownload1.setEnabled(true);
                        // refreshStatus runs on the GameInfo first, then _switchViews paints the
                        // button from that same object. updateDownload relies on this same pairing
                        // when it writes status and progress into the GameInfo before calling
                        // _switchViews.
                        ApkDownLoadHelper.refreshStatus(this.game_infos.get(0));
                        ApkDownLoadHelper._switchViews(mContext, mBtDownload1, this.game_infos.get(0));
                        mBtDownload1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The click hands the game to ApkDownLoadHelper. The visible
                                // progress then comes back through updateDownload(FileInfo) as
                                // download events arrive.
                                ApkDownLoadHelper._handleClick(mContext, GuildRecommonViewHolder.this.game_infos.get(0));
                            }
                        });
                    }
                } else {
                    // The size text is cleared as well as hidden. This row may have been bound to
                    // a downloadable game before, and the cleared text keeps that game's size from
                    // lingering.
                    mTvSize1.setText("");
                    mTvSize1.setVisibility(View.GONE);
                    mTvPadding1.setVisibility(View.GONE);
                    mImgH5Tag1.setVisibility(View.VISIBLE);
                    // The H5 branch gives the button its play look and opens H5PlayActivity with
                    // the game link and id instead of starting a download.
                    ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload1);
                    mBtDownload1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            H5PlayActivity.launchH5PlayActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(0).getGame_link(), GuildRecommonViewHolder.this.game_infos.get(0).getGame_id());
                        }
                    });
                }

                // Card two repeats card one's logic for index 1, on the full-card views with the
                // suffix 2.
                if (game_infos.size() >= 2) {
                    getView(R.id.layout_recommon_two).setVisibility(View.VISIBLE);
                    FrescoUtils.loadRoundIcon10(mContext, this.game_infos.get(1).getGame_log(), mImgIcon2);
                    mTvName2.setText(this.game_infos.get(1).getGame_name());
                    mTvType2.setText(this.game_infos.get(1).getType_name());
                    mTvBrief2.setText(this.game_infos.get(1).getGame_brief());
                    if ("sy".equals(this.game_infos.get(1).getGame_kind())) {
                        mTvSize2.setText(this.game_infos.get(1).getGame_size() + "M");
                        mTvSize2.setVisibility(View.VISIBLE);
                        mTvPadding2.setVisibility(View.VISIBLE);
                        mImgH5Tag2.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(this.game_infos.get(1).getGame_adown())) {
                            mBtDownload2.setEnabled(false);
                            ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload2);
                        } else {
                            mBtDownload2.setEnabled(true);
                            ApkDownLoadHelper.refreshStatus(this.game_infos.get(1));
                            ApkDownLoadHelper._switchViews(mContext, mBtDownload2, this.game_infos.get(1));
                            mBtDownload2.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ApkDownLoadHelper._handleClick(mContext, GuildRecommonViewHolder.this.game_infos.get(1));
                                }
                            });
                        }
                    } else {
                        mTvSize2.setText("");
                        mTvSize2.setVisibility(View.GONE);
                        mTvPadding2.setVisibility(View.GONE);
                        mImgH5Tag2.setVisibility(View.VISIBLE);
                        ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload2);
                        mBtDownload2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                H5PlayActivity.launchH5PlayActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(1).getGame_link(), GuildRecommonViewHolder.this.game_infos.get(1).getGame_id());
                            }
                        });
                    }
                } else {
                    // With exactly one game, both card two and the tile section are removed with
                    // GONE, so they take no space.
                    getView(R.id.layout_recommon_two).setVisibility(View.GONE);
                    getView(R.id.layout_recommon_three).setVisibility(View.GONE);
                }

                // Tiles for indexes 2 to 5 show only icon, name and button. No size, type, brief
                // or H5 tag is set on them, so the kind only changes the button's behaviour.
                if (game_infos.size() >= 3) {

                    getView(R.id.layout_recommon_three).setVisibility(View.VISIBLE);

                    FrescoUtils.loadRoundIcon10(mContext, this.game_infos.get(2).getGame_log(), mImgIcon3);
                    mTvName3.setText(this.game_infos.get(2).getGame_name());
                    if ("sy".equals(this.game_infos.get(2).getGame_kind())) {
                        // This is the same rule as on the cards. An empty download URL disables
                        // the button, and a non-empty one refreshes the status, paints the button
                        // and attaches a download click.
                        if (TextUtils.isEmpty(this.game_infos.get(2).getGame_adown())) {
                            mBtDownload3.setEnabled(false);
                            ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload3);
                        } else {
                            mBtDownload3.setEnabled(true);
                            ApkDownLoadHelper.refreshStatus(this.game_infos.get(2));
                            ApkDownLoadHelper._switchViews(mContext, mBtDownload3, this.game_infos.get(2));
                            mBtDownload3.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ApkDownLoadHelper._handleClick(mContext, GuildRecommonViewHolder.this.game_infos.get(2));
                                }
                            });
                        }
                    } else {
                        ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload3);
                        mBtDownload3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                H5PlayActivity.launchH5PlayActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(2).getGame_link(), GuildRecommonViewHolder.this.game_infos.get(2).getGame_id());
                            }
                        });
                    }

                    // Tile 1's visibility is never changed here, because this block is only
                    // reached when a third game exists. Only its click target is set, and it opens
                    // the detail screen for index 2.
                    getView(R.id.layout_recommon_three_1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(2).getGame_id(), GuildRecommonViewHolder.this.game_infos.get(2).getGame_name(), GuildRecommonViewHolder.this.game_infos.get(2).getGame_kind());
                        }
                    });

                    // Each later tile is made VISIBLE again explicitly, because a previous binding
                    // with a shorter list may have left it INVISIBLE.
                    if (game_infos.size() >= 4) {
                        getView(R.id.layout_recommon_three_2).setVisibility(View.VISIBLE);
                        FrescoUtils.loadRoundIcon10(mContext, this.game_infos.get(3).getGame_log(), mImgIcon4);
                        mTvName4.setText(this.game_infos.get(3).getGame_name());
                        if ("sy".equals(this.game_infos.get(3).getGame_kind())) {
                            if (TextUtils.isEmpty(this.game_infos.get(3).getGame_adown())) {
                                mBtDownload4.setEnabled(false);
                                ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload4);
                            } else {
                                mBtDownload4.setEnabled(true);
                                ApkDownLoadHelper.refreshStatus(this.game_infos.get(3));
                                ApkDownLoadHelper._switchViews(mContext, mBtDownload4, this.game_infos.get(3));
                                mBtDownload4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ApkDownLoadHelper._handleClick(mContext, GuildRecommonViewHolder.this.game_infos.get(3));
                                    }
                                });
                            }
                        } else {
                            ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload4);
                            mBtDownload4.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    H5PlayActivity.launchH5PlayActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(3).getGame_link(), GuildRecommonViewHolder.this.game_infos.get(3).getGame_id());
                                }
                            });
                        }

                        getView(R.id.layout_recommon_three_2).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(3).getGame_id(), GuildRecommonViewHolder.this.game_infos.get(3).getGame_name(), GuildRecommonViewHolder.this.game_infos.get(3).getGame_kind());
                            }
                        });

                    } else {

                        // With exactly three games, tiles 2 to 4 are all blanked here. The later
                        // size checks repeat the blanking for tiles 3 and 4, which does no harm.
                        getView(R.id.layout_recommon_three_2).setVisibility(View.INVISIBLE);
                        getView(R.id.layout_recommon_three_3).setVisibility(View.INVISIBLE);
                        getView(R.id.layout_recommon_three_4).setVisibility(View.INVISIBLE);
                    }

                    // Tile 3 holds the fifth game, at index 4. Its else branch blanks tiles 3 and
                    // 4, covering lists of exactly four games.
                    if (game_infos.size() >= 5) {
                        getView(R.id.layout_recommon_three_3).setVisibility(View.VISIBLE);
                        FrescoUtils.loadRoundIcon10(mContext, this.game_infos.get(4).getGame_log(), mImgIcon5);
                        mTvName5.setText(this.game_infos.get(4).getGame_name());

                        if ("sy".equals(this.game_infos.get(4).getGame_kind())) {
                            if (TextUtils.isEmpty(this.game_infos.get(4).getGame_adown())) {
                                mBtDownload5.setEnabled(false);
                                ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload5);
                            } else {
                                mBtDownload5.setEnabled(true);
                                ApkDownLoadHelper.refreshStatus(this.game_infos.get(4));
                                ApkDownLoadHelper._switchViews(mContext, mBtDownload5, this.game_infos.get(4));

                                mBtDownload5.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ApkDownLoadHelper._handleClick(mContext, GuildRecommonViewHolder.this.game_infos.get(4));
                                    }
                                });
                            }
                        } else {
                            ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload5);
                            mBtDownload5.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    H5PlayActivity.launchH5PlayActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(4).getGame_link(), GuildRecommonViewHolder.this.game_infos.get(4).getGame_id());
                                }
                            });
                        }

                        getView(R.id.layout_recommon_three_3).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(4).getGame_id(), GuildRecommonViewHolder.this.game_infos.get(4).getGame_name(), GuildRecommonViewHolder.this.game_infos.get(4).getGame_kind());
                            }
                        });

                    } else {
                        getView(R.id.layout_recommon_three_3).setVisibility(View.INVISIBLE);
                        getView(R.id.layout_recommon_three_4).setVisibility(View.INVISIBLE);
                    }
                    // Tile 4 holds the sixth game, at index 5. Any games beyond the sixth are
                    // never shown in this block.
                    if (game_infos.size() >= 6) {
                        getView(R.id.layout_recommon_three_4).setVisibility(View.VISIBLE);
                        FrescoUtils.loadRoundIcon10(mContext, this.game_infos.get(5).getGame_log(), mImgIcon6);
                        mTvName6.setText(this.game_infos.get(5).getGame_name());
                        if ("sy".equals(this.game_infos.get(5).getGame_kind())) {
                            if (TextUtils.isEmpty(this.game_infos.get(5).getGame_adown())) {
                                mBtDownload6.setEnabled(false);
                                ApkDownLoadHelper._switchViewsEnable(mContext, mBtDownload6);
                            } else {
                                mBtDownload6.setEnabled(true);
                                ApkDownLoadHelper.refreshStatus(this.game_infos.get(5));
                                ApkDownLoadHelper._switchViews(mContext, mBtDownload6, this.game_infos.get(5));
                                mBtDownload6.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ApkDownLoadHelper._handleClick(mContext, GuildRecommonViewHolder.this.game_infos.get(5));
                                    }
                                });
                            }
                        } else {
                            ApkDownLoadHelper._switchViewsH5(mContext, mBtDownload6);
                            mBtDownload6.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    H5PlayActivity.launchH5PlayActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(5).getGame_link(), GuildRecommonViewHolder.this.game_infos.get(5).getGame_id());
                                }
                            });
                        }

                        getView(R.id.layout_recommon_three_4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                GameDetailSecondActivity.launchGameDetailSecondActivity(mContext, GuildRecommonViewHolder.this.game_infos.get(5).getGame_id(), GuildRecommonViewHolder.this.game_infos.get(5).getGame_name(), GuildRecommonViewHolder.this.game_infos.get(5).getGame_kind());
                            }
                        });

                    } else {
                        // With exactly five games, only the last tile is blanked.
                        getView(R.id.layout_recommon_three_4).setVisibility(View.INVISIBLE);
                    }

                } else {
                    // With fewer than three games, the whole tile section is removed with GONE.
                    // The tiles inside keep whatever visibility they last had, which matters only
                    // once the section is shown again, and every path that shows it resets tiles 2
                    // to 4.
                    getView(R.id.layout_recommon_three).setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Applies one download event to every slot whose download URL equals the event's URL. The
     * checks are independent ifs rather than else-if, so a URL shared by two slots updates both. A
     * null event, or one with an empty URL, changes nothing. Each match writes status and progress
     * into the GameInfo and repaints that slot's button from it.
     */
    public void updateDownload(FileInfo fileInfo) {
        if (game_infos != null && game_infos.size() >= 1) {
            if (fileInfo != null && !TextUtils.isEmpty(fileInfo.getUrl())) {

                // The empty check on the slot's URL keeps an event from touching a slot with no
                // download. The comparison is called on the event URL, which has already been
                // checked to be non-empty.
                if (!TextUtils.isEmpty(game_infos.get(0).getGame_adown()) && fileInfo.getUrl().equals(game_infos.get(0).getGame_adown())) {
                    game_infos.get(0).setDownloadStatus(fileInfo.getStatus());
                    // Byte counts go through String.valueOf into BigDecimal, so the division below
                    // uses exact decimal arithmetic.
                    BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
                    BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
                    float progress = 0f;
                    // When total bytes are 0, progress stays 0 and the division by zero never
                    // happens.
                    if (total.intValue() != 0) {
                        // The ratio is rounded to two decimals before it is scaled, so progress
                        // moves in whole percents. Example: loaded 1,234,567 of 5,000,000 gives
                        // 0.2469, which rounds HALF_UP to 0.25 and scales to 25.0. Loaded
                        // 5,000,000 of 5,000,000 gives 100.0.
                        progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
                    }
                    // The progress is stored on the GameInfo so that _switchViews, and any later
                    // rebind through setData, see the latest value.
                    game_infos.get(0).setDownloadProgress(progress);
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload1, game_infos.get(0));
                }


                // The same matching is applied to the second card, guarded by the list size so
                // index 1 exists.
                if (game_infos.size() >= 2 && !TextUtils.isEmpty(game_infos.get(1).getGame_adown()) && fileInfo.getUrl().equals(game_infos.get(1).getGame_adown())) {
                    game_infos.get(1).setDownloadStatus(fileInfo.getStatus());
                    BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
                    BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
                    float progress = 0f;
                    if (total.intValue() != 0) {
                        progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
                    }
                    game_infos.get(1).setDownloadProgress(progress);
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload2, game_infos.get(1));
                }

                // Tile slots exist only with three or more games. Each inner check adds its own
                // size guard before indexing 3, 4 or 5.
                if (game_infos.size() >= 3) {
                    // The same percent calculation is applied to the third game's tile, which uses
                    // mBtDownload3.
                    if (!TextUtils.isEmpty(game_infos.get(2).getGame_adown()) && fileInfo.getUrl().equals(game_infos.get(2).getGame_adown())) {
                        game_infos.get(2).setDownloadStatus(fileInfo.getStatus());
                        BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
                        BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
                        float progress = 0f;
                        if (total.intValue() != 0) {
                            progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
                        }
                        game_infos.get(2).setDownloadProgress(progress);
                        ApkDownLoadHelper._switchViews(mContext, mBtDownload3, game_infos.get(2));
                    }

                    // The fourth game matches on its own URL. A list of exactly three games skips
                    // this because of the size guard.
                    if (game_infos.size() >= 4 && !TextUtils.isEmpty(game_infos.get(3).getGame_adown()) && fileInfo.getUrl().equals(game_infos.get(3).getGame_adown())) {
                        game_infos.get(3).setDownloadStatus(fileInfo.getStatus());
                        BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
                        BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
                        float progress = 0f;
                        if (total.intValue() != 0) {
                            progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
                        }
                        game_infos.get(3).setDownloadProgress(progress);
                        ApkDownLoadHelper._switchViews(mContext, mBtDownload4, game_infos.get(3));
                    }

                    // The fifth game goes to tile 3's button, mBtDownload5.
                    if (game_infos.size() >= 5 && !TextUtils.isEmpty(game_infos.get(4).getGame_adown()) && fileInfo.getUrl().equals(game_infos.get(4).getGame_adown())) {
                        game_infos.get(4).setDownloadStatus(fileInfo.getStatus());
                        BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
                        BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
                        float progress = 0f;
                        if (total.intValue() != 0) {
                            progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
                        }
                        game_infos.get(4).setDownloadProgress(progress);
                        ApkDownLoadHelper._switchViews(mContext, mBtDownload5, game_infos.get(4));
                    }

                    // The sixth game goes to tile 4's button, mBtDownload6. Games past index 5
                    // have no button and are never checked.
                    if (game_infos.size() >= 6 && !TextUtils.isEmpty(game_infos.get(5).getGame_adown()) && fileInfo.getUrl().equals(game_infos.get(5).getGame_adown())) {
                        game_infos.get(5).setDownloadStatus(fileInfo.getStatus());
                        BigDecimal loaded = new BigDecimal(String.valueOf(fileInfo.getLoadBytes()));
                        BigDecimal total = new BigDecimal(String.valueOf(fileInfo.getTotalBytes()));
                        float progress = 0f;
                        if (total.intValue() != 0) {
                            progress = loaded.divide(total, 2, RoundingMode.HALF_UP).multiply(new BigDecimal(String.valueOf(100))).floatValue();
                        }
                        game_infos.get(5).setDownloadProgress(progress);
                        ApkDownLoadHelper._switchViews(mContext, mBtDownload6, game_infos.get(5));
                    }
                }
            }
        }
    }

    /**
     * Re-reads the download state of every slot that has a download URL and repaints its button,
     * with no event to apply. A null or empty list does nothing. It only refreshes: for rows with
     * a non-empty download URL the status comes from refreshStatus, while for downloads in
     * progress the per-event overload above supplies the progress.
     */
    public void updateDownload() {
        if (game_infos != null && game_infos.size() >= 1) {
            if (!TextUtils.isEmpty(game_infos.get(0).getGame_adown())) {
                ApkDownLoadHelper.refreshStatus(game_infos.get(0));
                ApkDownLoadHelper._switchViews(mContext, mBtDownload1, game_infos.get(0));
            }

            // The size guard comes before get(1), so lists with a single game never index past
            // their end.
            if (game_infos.size() >= 2 && !TextUtils.isEmpty(game_infos.get(1).getGame_adown())) {
                ApkDownLoadHelper.refreshStatus(game_infos.get(1));
                ApkDownLoadHelper._switchViews(mContext, mBtDownload2, game_infos.get(1));
            }

            // The same nesting as above checks each size before indexing 2 to 5. Slots with an
            // empty download URL are skipped, and their disabled look from setData stays as it is.
            if (game_infos.size() >= 3) {
                if (!TextUtils.isEmpty(game_infos.get(2).getGame_adown())) {
                    ApkDownLoadHelper.refreshStatus(game_infos.get(2));
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload3, game_infos.get(2));
                }

                if (game_infos.size() >= 4 && !TextUtils.isEmpty(game_infos.get(3).getGame_adown())) {
                    ApkDownLoadHelper.refreshStatus(game_infos.get(3));
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload4, game_infos.get(3));
                }

                if (game_infos.size() >= 5 && !TextUtils.isEmpty(game_infos.get(4).getGame_adown())) {
                    ApkDownLoadHelper.refreshStatus(game_infos.get(4));
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload5, game_infos.get(4));
                }

                if (game_infos.size() >= 6 && !TextUtils.isEmpty(game_infos.get(5).getGame_adown())) {
                    ApkDownLoadHelper.refreshStatus(game_infos.get(5));
                    ApkDownLoadHelper._switchViews(mContext, mBtDownload6, game_infos.get(5));
                }
            }
        }
    }
}
